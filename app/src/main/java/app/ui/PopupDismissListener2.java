/*
 * Shared listener that decrements the FollowStateManager singleton's count on each dialog
 * dismissal, doing nothing while disabled.
 */
package app.ui;

import android.content.DialogInterface;

public final class PopupDismissListener2 implements DialogInterface.OnDismissListener {
    public static final PopupDismissListener2 INSTANCE = new PopupDismissListener2();

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        FollowStateManager.getInstance().decrement();
    }
}
