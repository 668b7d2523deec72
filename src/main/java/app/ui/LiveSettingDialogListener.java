/*
 * Handles the outcome of a layout switch from the anchor setting dialog. Errors are only logged, a
 * success carrying a layout callback dismisses the guide dialog, and the no-argument success does
 * nothing.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.anchor.settting.MultiLiveSettingDialog;
import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkCoreError;

public final class LiveSettingDialogListener implements LayoutSwitchListener {
	public final MultiLiveSettingDialog dialog;

	public LiveSettingDialogListener(MultiLiveSettingDialog multiLiveSettingDialog) {
		this.dialog = multiLiveSettingDialog;
	}

	@Override
	public final void onError(LinkCoreError linkCoreError) {
		LiveLogger.log("MultiLiveAnchorSettingDialog", StringBuilderUtils.buildString(StringBuilderUtils.obtain().append("error = ").append(linkCoreError)));
	}

	@Override
	public final void onSuccess(LayoutCallback linkCoreError) {
		// guideDialog is used without a null check, so it must be set before this success arrives.
		this.dialog.guideDialog.dismiss();
	}

	@Override
	public final void onSuccess() {
	}
}
