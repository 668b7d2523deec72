/*
 * Router contract: check whether a request is handled, then display it.
 */
package app.ui;

import android.app.Activity;

import java.lang.ref.WeakReference;

public interface FlowRouter {
    boolean canHandle(FlowRequest request);

    void route(FlowRequest request, WeakReference<Activity> activityRef);
}
