/*
 * Wraps a MultiLiveSettingDialog as a one-argument function. Invoking it with a Number calls
 * callUpdateAnchorPanelSettingsApi on the bound dialog with that value's int and returns Unit.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.anchor.settting.MultiLiveSettingDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AnchorPanelUpdateAdapter extends FunctionReferenceBase implements Function1 {
	public AnchorPanelUpdateAdapter(Object obj) {
		super(1, obj, MultiLiveSettingDialog.class, "callUpdateAnchorPanelSettingsApi", "callUpdateAnchorPanelSettingsApi(I)V", 0);
	}

	@Override
	public final Object invoke(Object obj) {
		((MultiLiveSettingDialog) this.receiver).callUpdateAnchorPanelSettingsApi(((Number) obj).intValue());
		return Unit.INSTANCE;
	}
}
