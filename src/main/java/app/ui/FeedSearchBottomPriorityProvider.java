/*
 * Zero-argument supplier that, on every invoke, asks AbilityFinder for the
 * BottomBarPriorityAbility registered on the owner of the wrapped FeedSearchBottomBarAssemTrigger
 * and returns it cast to that type.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.cell.interact.bottom.bar.FeedSearchBottomBarAssemTrigger;
import com.ss.android.ugc.feed.platform.container.protocol.priority.BottomBarPriorityAbility;

import kotlin.jvm.functions.Function0;

public final class FeedSearchBottomPriorityProvider extends BaseLambda implements Function0<BottomBarPriorityAbility> {
    public final FeedSearchBottomBarAssemTrigger trigger;

    public FeedSearchBottomPriorityProvider(FeedSearchBottomBarAssemTrigger feedSearchBottomBarAssemTrigger) {
        // The 0 matches the arity of Function0.
        super(0);
        this.trigger = feedSearchBottomBarAssemTrigger;
    }

    @Override
    public final BottomBarPriorityAbility invoke() {
        return (BottomBarPriorityAbility) AbilityFinder.findAbility(AbilityFinder.getOwner(this.trigger), BottomBarPriorityAbility.class, null);
    }
}
