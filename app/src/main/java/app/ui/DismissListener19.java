/*
 * Shared, stateless dismiss listener whose callback does nothing, so the single INSTANCE can be
 * reused by any dialog.
 */
package app.ui;

import android.content.DialogInterface;

public final class DismissListener19 implements DialogInterface.OnDismissListener {
    public static final DismissListener19 INSTANCE = new DismissListener19();

    @Override
    public void onDismiss(DialogInterface dialog) {
    }
}
