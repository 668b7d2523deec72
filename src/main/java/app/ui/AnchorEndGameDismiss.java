package app.ui;

import com.bytedance.android.live.design.app.LiveDialog;

public final class AnchorEndGameDismiss implements LiveDialogAction {
	public static final AnchorEndGameDismiss INSTANCE = new AnchorEndGameDismiss();

	@Override
	public final void onAction(LiveDialog liveDialog) {
		WallpaperReporter.logAnchorConfirmation("anchor_end_game", "click", "cancel");
		liveDialog.dismiss();
	}
}
