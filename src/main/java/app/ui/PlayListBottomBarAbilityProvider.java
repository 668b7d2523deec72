package app.ui;

import com.ss.android.ugc.feed.platform.cell.interact.bottom.bar.PlayListBottomBarAssemTrigger;
import com.ss.android.ugc.feed.platform.container.protocol.priority.BottomBarPriorityAbility;

import kotlin.jvm.functions.Function0;

/**
 * Zero-argument lambda returning the BottomBarPriorityAbility registered in the scope of the
 * captured playlist bottom-bar trigger, passing null as the final argument.
 */
public final class PlayListBottomBarAbilityProvider extends LambdaBase implements Function0 {
    public final PlayListBottomBarAssemTrigger trigger;

    @Override
    public final Object invoke() {
        // The lookup runs afresh on each invoke.
        return AbilityRegistry.getAbility(AbilityRegistry.getScope(this.trigger), BottomBarPriorityAbility.class, null);
    }

    public PlayListBottomBarAbilityProvider(PlayListBottomBarAssemTrigger trigger) {
        super(0);
        this.trigger = trigger;
    }
}
