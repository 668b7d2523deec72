/*
 * A shared dismiss listener that posts a true boolean event on the app event bus each time a
 * dialog closes.
 */
package app.ui;

import android.content.DialogInterface;

public final class AdDismissListener implements DialogInterface.OnDismissListener {
    public static final AdDismissListener instance = new AdDismissListener();

    @Override  // android.content.DialogInterface$OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        EventBus2.post(new BooleanEvent6(true));
    }
}
