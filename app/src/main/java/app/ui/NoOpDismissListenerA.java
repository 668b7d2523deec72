/*
 * Dialog dismiss listener that ignores every dismiss; callers share its one INSTANCE instead of
 * allocating a new one.
 */
package app.ui;

import android.content.DialogInterface;

public final class NoOpDismissListenerA implements DialogInterface.OnDismissListener {
    public static final NoOpDismissListenerA INSTANCE = new NoOpDismissListenerA();

    @Override
    public final void onDismiss(DialogInterface v) {
    }
}
