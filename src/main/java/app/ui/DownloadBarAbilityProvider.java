/*
 * Zero-argument lambda that resolves the view pager ability through the download bar component's
 * feed panel ability.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.assem.ability.IFeedPanelPlatformAbility;
import com.ss.android.ugc.feed.platform.panel.downloadbar.DownloadBarComponent;

import kotlin.jvm.functions.Function0;

public final class DownloadBarAbilityProvider extends Lambda implements Function0 {
    public final DownloadBarComponent component;

    public DownloadBarAbilityProvider(DownloadBarComponent downloadBarComponent) {
        super(0);
        this.component = downloadBarComponent;
    }

    @Override
    public final Object invoke() {
        // Reading abilityLazy may resolve the panel ability on the first call; null is returned
        // when no panel ability is available.
        IFeedPanelPlatformAbility iFeedPanelPlatformAbility = (IFeedPanelPlatformAbility) this.component.abilityLazy.getValue();
        if (iFeedPanelPlatformAbility != null) {
            return iFeedPanelPlatformAbility.getViewPagerComponentAbility();
        }
        return null;
    }
}
