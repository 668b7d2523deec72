/*
 * Zero-argument supplier that, on every invoke, asks AbilityFinder for the
 * BottomBarPriorityAbility registered on the owner of the wrapped GameLiveBottomBarAssemTriggerV2
 * and returns it cast to that type.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.cell.interact.bottom.bar.GameLiveBottomBarAssemTriggerV2;
import com.ss.android.ugc.feed.platform.container.protocol.priority.BottomBarPriorityAbility;

import kotlin.jvm.functions.Function0;

public final class GameLiveBottomBarPriorityProvider extends BaseLambda implements Function0<BottomBarPriorityAbility> {
    public final GameLiveBottomBarAssemTriggerV2 trigger;

    public GameLiveBottomBarPriorityProvider(GameLiveBottomBarAssemTriggerV2 gameLiveBottomBarAssemTriggerV2) {
        // The 0 matches the arity of Function0.
        super(0);
        this.trigger = gameLiveBottomBarAssemTriggerV2;
    }

    @Override
    public final BottomBarPriorityAbility invoke() {
        return (BottomBarPriorityAbility) AbilityFinder.findAbility(AbilityFinder.getOwner(this.trigger), BottomBarPriorityAbility.class, null);
    }
}
