/*
 * Static accessor that returns the AnchorSettingDistributeFromServerManager held by its
 * instanceLazy field, so callers need not reach into that field themselves.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.anchor.service.AnchorSettingDistributeFromServerManager;

public final class AnchorSettingsAccess {
	public static AnchorSettingDistributeFromServerManager getAnchorSettingsManager() {
		return AnchorSettingDistributeFromServerManager.instanceLazy.getValue();
	}
}
