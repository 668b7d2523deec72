/*
 * Shared, stateless dialog dismiss listener: every dismissal posts a new EventParams11(false,
 * false, 6) on EventBus2, whichever dialog fired it.
 */
package app.ui;

import android.content.DialogInterface;

public final class DismissListener implements DialogInterface.OnDismissListener {

    public static final DismissListener INSTANCE = new DismissListener();

    @Override
    public final void onDismiss(final DialogInterface dialogInterface) {
        EventBus2.post(new EventParams11(false, false, 6));
    }

}
