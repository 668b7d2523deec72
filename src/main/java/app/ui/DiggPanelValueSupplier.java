/*
 * Zero-argument function that returns the view pager component ability from the digg panel's
 * platform ability, or null when platformAbility$delegate yields none.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.assem.ability.IFeedPanelPlatformAbility;
import com.ss.android.ugc.feed.platform.panel.digg.DiggPanelComponent;

import kotlin.jvm.functions.Function0;

public final class DiggPanelValueSupplier extends LambdaBase implements Function0<Object> {
    public final DiggPanelComponent this$0;

    public DiggPanelValueSupplier(DiggPanelComponent diggPanelComponent) {
        super(0);
        this.this$0 = diggPanelComponent;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The delegate is read fresh on every invoke, and its value is cast to
        // IFeedPanelPlatformAbility.
        IFeedPanelPlatformAbility iFeedPanelPlatformAbility = (IFeedPanelPlatformAbility) this.this$0.platformAbility$delegate.getValue();
        if (iFeedPanelPlatformAbility != null) {
            return iFeedPanelPlatformAbility.getViewPagerComponentAbility();
        }
        return null;
    }
}
