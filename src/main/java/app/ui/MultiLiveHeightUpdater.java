/*
 * Function bound to a MultiLiveSettingDialog that resizes its guide dialog from the last recorded
 * height to the current one. It then records the current height as the last. The receiver must be
 * a BaseMultiLiveSettingView with a guideDialog.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.anchor.settting.MultiLiveSettingDialog;
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.setting.BaseMultiLiveSettingView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MultiLiveHeightUpdater extends FunctionReferenceBase implements Function0 {
	public MultiLiveHeightUpdater(Object obj) {
		super(0, obj, MultiLiveSettingDialog.class, "updateDialogHeight", "updateDialogHeight()V", 0);
	}

	@Override
	public final Object invoke() {
		BaseMultiLiveSettingView receiver = (BaseMultiLiveSettingView) this.receiver;
		receiver.guideDialog.updateSize(receiver.lastHeight, receiver.currentHeight);
		receiver.lastHeight = receiver.currentHeight;
		return Unit.INSTANCE;
	}
}
