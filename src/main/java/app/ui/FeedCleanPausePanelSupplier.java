/*
 * Zero-argument function that looks up the IPausePanelAbility in the feed clean component's scope
 * through AbilityRegistry and returns what the registry gives.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.panel.clean.FeedCleanComponent;
import com.ss.android.ugc.feed.platform.panel.pause.IPausePanelAbility;

import kotlin.jvm.functions.Function0;

public final class FeedCleanPausePanelSupplier extends LambdaBase implements Function0<IPausePanelAbility> {
    public final FeedCleanComponent this$0;

    public FeedCleanPausePanelSupplier(FeedCleanComponent feedCleanComponent) {
        super(0);
        this.this$0 = feedCleanComponent;
    }

    @Override // kotlin.jvm.functions.Function0
    public final IPausePanelAbility invoke() {
        // Each invoke repeats the scope resolution and the lookup, passing null as the last
        // argument.
        return AbilityRegistry.getAbility(AbilityRegistry.getScope(this.this$0), IPausePanelAbility.class, null);
    }
}
