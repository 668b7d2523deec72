/*
 * Zero-argument function that looks up the IFeedPanelPlatformAbility registered in the digg panel
 * component's scope, passing null as the last argument to getAbility.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.assem.ability.IFeedPanelPlatformAbility;
import com.ss.android.ugc.feed.platform.panel.digg.DiggPanelComponent;

import kotlin.jvm.functions.Function0;

public final class DiggPanelPlatformAbilitySupplier extends LambdaBase implements Function0<IFeedPanelPlatformAbility> {
    public final DiggPanelComponent this$0;

    public DiggPanelPlatformAbilitySupplier(DiggPanelComponent diggPanelComponent) {
        super(0);
        this.this$0 = diggPanelComponent;
    }

    @Override // kotlin.jvm.functions.Function0
    public final IFeedPanelPlatformAbility invoke() {
        // The scope is resolved from the captured component on every call and is not cached here.
        return AbilityRegistry.getAbility(AbilityRegistry.getScope(this.this$0), IFeedPanelPlatformAbility.class, null);
    }
}
