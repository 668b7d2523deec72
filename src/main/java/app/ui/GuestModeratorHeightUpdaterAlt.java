/*
 * Function bound to a moderator setting dialog that calls updateSize on its guide dialog with the
 * last and current heights. It then copies currentHeight into lastHeight, so a repeated call with
 * no height change passes equal values.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.common.setting.BaseMultiLiveSettingView;
import com.bytedance.android.live.liveinteract.multiguestv3.main.moderator.guest.settingdialog.MultiGuestModeratorSettingDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class GuestModeratorHeightUpdaterAlt extends FunctionReferenceBase implements Function0 {
	public GuestModeratorHeightUpdaterAlt(Object obj) {
		super(0, obj, MultiGuestModeratorSettingDialog.class, "updateDialogHeight", "updateDialogHeight()V", 0);
	}

	@Override
	public final Object invoke() {
		BaseMultiLiveSettingView receiver = (BaseMultiLiveSettingView) this.receiver;
		receiver.guideDialog.updateSize(receiver.lastHeight, receiver.currentHeight);
		receiver.lastHeight = receiver.currentHeight;
		return Unit.INSTANCE;
	}
}
