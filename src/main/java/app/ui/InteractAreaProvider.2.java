/*
 * A zero-argument lambda that fetches the InteractAreaCommonAbility from the ability scope of a
 * series feed author-info trigger.
 */
package app.ui;

import com.ss.android.ugc.aweme.series.feed.tab.feed.author.SeriesFeedAuthorInfoAssemTrigger;
import com.ss.android.ugc.feed.platform.cell.interact.InteractAreaCommonAbility;

import kotlin.jvm.functions.Function0;

public final class InteractAreaProvider extends LambdaBase implements Function0 {
    public final SeriesFeedAuthorInfoAssemTrigger trigger;

    public InteractAreaProvider(SeriesFeedAuthorInfoAssemTrigger seriesFeedAuthorInfoAssemTrigger) {
        super(0);
        this.trigger = seriesFeedAuthorInfoAssemTrigger;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The lookup is not cached, so each invoke reflects what the scope holds at that moment.
        return AbilityRegistry.getAbility(AbilityRegistry.getScope(this.trigger), InteractAreaCommonAbility.class, null);
    }
}
