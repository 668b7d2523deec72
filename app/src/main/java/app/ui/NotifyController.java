/*
 * Abstract contract for notification controllers: a subclass shows a notification tied to an
 * impression id, and can later clear it by that id.
 */
package app.ui;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

public abstract class NotifyController {
    public abstract void clearNotification(long impressionId);

    public abstract void showNotification(Context context, LifecycleOwner lifecycleOwner, String str,
            long impressionId);
}
