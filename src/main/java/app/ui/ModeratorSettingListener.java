/*
 * Handles the outcome of a layout switch from the moderator setting dialog. Errors are logged. A
 * success carrying a callback may show a toast and then dismisses the guide dialog if one exists.
 * The no-argument success does nothing.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.moderator.guest.settingdialog.MultiGuestModeratorSettingDialog;
import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkCoreError;
import com.ss.android.ugc.tiktok.lite.R;

public final class ModeratorSettingListener implements LayoutSwitchListener {
	public final MultiGuestModeratorSettingDialog dialog;

	public ModeratorSettingListener(MultiGuestModeratorSettingDialog multiGuestModeratorSettingDialog) {
		this.dialog = multiGuestModeratorSettingDialog;
	}

	@Override
	public final void onError(LinkCoreError linkCoreError) {
		LiveLogger.log("BaseMultiLiveAnchorSettingView", StringBuilderUtils.buildString(StringBuilderUtils.obtain().append("MultiGuestModeratorSettingDialog#onFail, ").append(linkCoreError)));
	}

	@Override
	public final void onSuccess() {
	}

	@Override
	public final void onSuccess(LayoutCallback layoutCallback) {
		MultiGuestServiceLocator.getMultiGuestV3Service();
		// A toast is shown only when no multi-guest session is active. A null callback picks w4t,
		// and any other picks w4s.
		if (!MultiGuestServiceUtils.isMultiGuestActive()) {
			if (layoutCallback == null) {
				ToastUtils.showToast(R.string.w4t);
			} else {
				ToastUtils.showToast(R.string.w4s);
			}
		}
		// Unlike the anchor listener, this one tolerates a missing guide dialog.
		GuideDialog guideDialog = this.dialog.guideDialog;
		if (guideDialog != null) {
			guideDialog.dismiss();
		}
	}
}
