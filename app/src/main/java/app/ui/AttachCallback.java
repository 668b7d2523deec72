/*
 * Callback interface that receives a Context through its single onAttached method.
 */
package app.ui;

import android.content.Context;

public interface AttachCallback {

    void onAttached(Context context);
}
