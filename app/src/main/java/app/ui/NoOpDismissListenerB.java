/*
 * Dismiss listener whose onDismiss does nothing at all; a single shared INSTANCE serves every
 * caller.
 */
package app.ui;

import android.content.DialogInterface;

public final class NoOpDismissListenerB implements DialogInterface.OnDismissListener {
    public static final NoOpDismissListenerB INSTANCE = new NoOpDismissListenerB();

    @Override
    public final void onDismiss(DialogInterface v) {
    }
}
