/*
 * Ad page controller that can be attached to a context, detached, and given an attach callback.
 */
package app.ui;

import android.content.Context;

public interface RewardAdController extends AdPageController {

    void attach(Context context);

    void detach();

    void setCallback(AttachCallback callback);
}
