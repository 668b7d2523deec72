/*
 * Forwards a dialog dismissal to the owner only while the shared flag's element is false. The flag
 * is read when the dismissal happens, so setting it to true beforehand suppresses the forward.
 */
package app.ui;

import android.content.DialogInterface;

public final class DismissListener5 implements DialogInterface.OnDismissListener {
    public final BooleanHolder flag;
    public final DismissOwner owner;

    public DismissListener5(DismissOwner dismissOwner, BooleanHolder booleanHolder) {
        this.flag = booleanHolder;
        this.owner = dismissOwner;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        if (!flag.element) {
            owner.dismiss();
        }
    }
}
