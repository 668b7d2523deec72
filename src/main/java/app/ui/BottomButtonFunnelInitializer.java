/*
 * Records a funnel event through the bottom-button container's InteractAreaFunnelAbility, which is
 * resolved from the container's ability host on first use and kept in funnelAbility.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.cell.interact.InteractAreaFunnelAbility;
import com.ss.android.ugc.feed.platform.container.info.button.FeedBottomButtonContainer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BottomButtonFunnelInitializer extends Lambda implements Function0<Unit> {

    public final FeedBottomButtonContainer container;

    public BottomButtonFunnelInitializer(FeedBottomButtonContainer container) {
        super(0);
        this.container = container;
    }

    @Override
    public final Unit invoke() {
        FeedBottomButtonContainer owner = container;
        // Unlocked read of the cached ability; a non-null value skips the lock entirely.
        InteractAreaFunnelAbility ability = owner.funnelAbility;
        if (ability == null) {
            // double-checked lookup, cached on the container
            synchronized (owner) {
                // Re-read under the container's monitor, since another thread may have filled the
                // field in the meantime.
                ability = owner.funnelAbility;
                if (ability == null) {
                    AbilityHost host = owner.getAbilityHost();
                    if (host != null) {
                        ability = (InteractAreaFunnelAbility) host.getAbility(InteractAreaFunnelAbility.class);
                    } else {
                        ability = null;
                    }
                    // A null host or a null lookup is stored as null too, so the lookup runs again
                    // on the next call.
                    owner.funnelAbility = ability;
                }
            }
            // If there is still no ability, nothing is recorded.
            if (ability == null) return Unit.INSTANCE;
        }

        ability.recordFunnel();
        return Unit.INSTANCE;
    }
}
