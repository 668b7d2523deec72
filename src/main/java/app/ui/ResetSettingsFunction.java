/*
 * Retry action that first resets the banner panel, hiding and emptying it through the fragment's
 * lazily resolved bannerPanel, and then asks the fragment to load its settings again.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.setting.view.fragment.SubSpaceSettingFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetSettingsFunction extends Lambda implements Function0<Unit> {
    public final SubSpaceSettingFragment fragment;

    public ResetSettingsFunction(SubSpaceSettingFragment sub) {
        super(0);
        this.fragment = sub;
    }

    @Override
    public final Unit invoke() {
        ((SpaceBannerPanel) fragment.bannerPanel.getValue()).resetVisibility();
        // Resetting before the reload means the old banner is already gone when the new request
        // starts.
        this.fragment.loadSettings();
        return Unit.INSTANCE;
    }
}
