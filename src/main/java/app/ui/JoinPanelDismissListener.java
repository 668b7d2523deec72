/*
 * Shared dismiss listener set on the join panel sheet. On dismiss it only dereferences the manager
 * singleton and changes no state.
 */
package app.ui;

import android.content.DialogInterface;

public final class JoinPanelDismissListener implements DialogInterface.OnDismissListener {

    public static final JoinPanelDismissListener instance = new JoinPanelDismissListener();

    @Override 
    public final void onDismiss(DialogInterface dialogInterface) {

        FanGroupJoinManager.instance.getClass();
    }
}
