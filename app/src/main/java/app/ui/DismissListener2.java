/*
 * Dialog dismiss listener shared through one static instance; each dismiss posts
 * EventParams11(false, false, 6) to EventBus2.
 */
package app.ui;

import android.content.DialogInterface;

public final class DismissListener2 implements DialogInterface.OnDismissListener {
    public static final DismissListener2 INSTANCE = new DismissListener2();

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        EventBus2.post(new EventParams11(false, false, 6));
    }
}
