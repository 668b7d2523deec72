/*
 * Lazy supplier that looks up the InteractAreaCommonAbility in the ability scope of a
 * BubbleListAssem.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.assem.bubblelist.BubbleListAssem;
import com.ss.android.ugc.feed.platform.cell.interact.InteractAreaCommonAbility;

import kotlin.jvm.functions.Function0;

public final class InteractAreaAbilityProvider extends LambdaBase implements Function0 {
    public final BubbleListAssem bubbleListAssem;

    @Override
    public final Object invoke() {
        // The scope and ability are looked up again on every invoke, with no caching.
        SearchTreeEntry scope = AbilityRegistry.getScope(this.bubbleListAssem);
        return AbilityRegistry.getAbility(scope, InteractAreaCommonAbility.class, null);
    }

    public InteractAreaAbilityProvider(BubbleListAssem assem) {
        super(0);
        this.bubbleListAssem = assem;
    }
}
