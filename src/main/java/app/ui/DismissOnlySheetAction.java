/*
 * Shared sheet action that only closes the dialog: it dismisses it, then passes it to
 * DialogHelper.closeSheet, and does nothing else.
 */
package app.ui;

import com.bytedance.android.live.design.view.sheet.action.LiveActionSheetDialog;

public final class DismissOnlySheetAction implements ActionSheetAction {

    public static final DismissOnlySheetAction INSTANCE = new DismissOnlySheetAction();

    @Override
    public final void execute(LiveActionSheetDialog liveActionSheetDialog) {
        liveActionSheetDialog.dismiss();
        DialogHelper.closeSheet(liveActionSheetDialog);
    }
}
