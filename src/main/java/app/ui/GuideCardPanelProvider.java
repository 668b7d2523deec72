/*
 * Resolves the view-pager component ability for a guide card panel component. When invoked, it
 * reads the component's platformAbility holder and, if that yields an IFeedPanelPlatformAbility,
 * returns its view-pager ability; otherwise it returns null.
 */
package app.ui;

import androidx.annotation.Nullable;

import com.ss.android.ugc.aweme.feed.assem.ability.IFeedPanelPlatformAbility;
import com.ss.android.ugc.aweme.series.specialcard.component.MiniDramaDNUGuideCardPanelComponent;

import kotlin.jvm.functions.Function0;

public final class GuideCardPanelProvider extends LambdaBase implements Function0<Object> {
    public final MiniDramaDNUGuideCardPanelComponent component;

    public GuideCardPanelProvider(MiniDramaDNUGuideCardPanelComponent miniDramaDNUGuideCardPanelComponent) {
        super(0);
        this.component = miniDramaDNUGuideCardPanelComponent;
    }

    @Override
    @Nullable
    public final Object invoke() {
        // The platform ability is read on every invoke, so a holder that later becomes non-null is
        // picked up.
        IFeedPanelPlatformAbility iFeedPanelPlatformAbility = (IFeedPanelPlatformAbility) this.component.platformAbility.getValue();
        // A null platform ability yields null rather than a failed call.
        if (iFeedPanelPlatformAbility != null) {
            return iFeedPanelPlatformAbility.getViewPagerComponentAbility();
        }
        return null;
    }
}
