/*
 * Shared stateless action-sheet handler that dismisses the sheet first and then reports the
 * dismissal to DialogUtils4, in that order.
 */
package app.ui;

import com.bytedance.android.live.design.view.sheet.action.LiveActionSheetDialog;

public final class ActionSheetDismisser implements ActionSheetAction {
    public static final ActionSheetDismisser INSTANCE = new ActionSheetDismisser();

    @Override
    public final void onSheetAction(LiveActionSheetDialog actionSheetDialog) {
        actionSheetDialog.dismiss();
        DialogUtils4.onDialogDismissed(actionSheetDialog);
    }
}
