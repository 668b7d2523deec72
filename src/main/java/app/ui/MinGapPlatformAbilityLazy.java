/*
 * Derives the view-pager component ability from the min-gap monitor component's platform ability,
 * forcing that lazy value on first use.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.assem.ability.IFeedPanelPlatformAbility;
import com.ss.android.ugc.aweme.feed.mingap.MinGapMonitorComponent;

import kotlin.jvm.functions.Function0;

public final class MinGapPlatformAbilityLazy extends LambdaBase implements Function0 {
    public final MinGapMonitorComponent component;

    public MinGapPlatformAbilityLazy(MinGapMonitorComponent minGapMonitorComponent) {
        super(0);
        this.component = minGapMonitorComponent;
    }

    @Override
    public final Object invoke() {
        IFeedPanelPlatformAbility iFeedPanelPlatformAbility = (IFeedPanelPlatformAbility) this.component.platformAbilityLazy.getValue();
        // A missing platform ability yields null rather than an exception, so callers must handle
        // an absent view-pager ability.
        if (iFeedPanelPlatformAbility != null) {
            return iFeedPanelPlatformAbility.getViewPagerComponentAbility();
        }
        return null;
    }
}
