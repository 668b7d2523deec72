/*
 * Zero-argument function bound to a moderator setting dialog. It resizes the guide dialog from the
 * last recorded height to the current one, then stores the current height as the last, so the next
 * call starts from it. The receiver must be a BaseMultiLiveSettingView with a non-null
 * guideDialog.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.common.setting.BaseMultiLiveSettingView;
import com.bytedance.android.live.liveinteract.multiguestv3.main.moderator.guest.settingdialog.MultiGuestModeratorSettingDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class GuestModeratorHeightUpdater extends FunctionReferenceBase implements Function0 {
	public GuestModeratorHeightUpdater(Object obj) {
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
