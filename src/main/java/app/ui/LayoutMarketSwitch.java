/*
 * Returns the multi_guest_layout_market_enable value. It reads LiveAbLabelSetting when the feature
 * switch is on or the preview is on top, and otherwise reads GuestHintStore, defaulting to 0 when
 * unset.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.linkmic.multilive.LiveAbLabelSetting;

public final class LayoutMarketSwitch {
	public static int getMarketLayoutEnable() {
		boolean isFeatureEnabled = FeatureSwitch.isFeatureEnabled();
		String str = "multi_guest_layout_market_enable";
		if (isFeatureEnabled) {
			return LiveAbLabelSetting.INSTANCE.getIntValue(str);
		}
		if (ViewUtils.isPreviewOnTop()) {
			return LiveAbLabelSetting.INSTANCE.getIntValue(str);
		}
		Integer intOrNull = GuestHintStore.getIntOrNull(str);
		return intOrNull != null ? intOrNull.intValue() : 0;
	}
}
