/*
 * Zero-argument supplier that, on every invoke, asks AbilityFinder for the
 * CellAdaptionComponentAbility registered on the owner of the wrapped
 * FeedSearchBottomBarAssemTrigger and returns it cast to that type.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.cell.component.adaption.CellAdaptionComponentAbility;
import com.ss.android.ugc.feed.platform.cell.interact.bottom.bar.FeedSearchBottomBarAssemTrigger;

import kotlin.jvm.functions.Function0;

public final class FeedSearchCellAdaptionProvider extends BaseLambda implements Function0<CellAdaptionComponentAbility> {
    public final FeedSearchBottomBarAssemTrigger trigger;

    public FeedSearchCellAdaptionProvider(FeedSearchBottomBarAssemTrigger feedSearchBottomBarAssemTrigger) {
        // The 0 matches the arity of Function0.
        super(0);
        this.trigger = feedSearchBottomBarAssemTrigger;
    }

    @Override
    public final CellAdaptionComponentAbility invoke() {
        return (CellAdaptionComponentAbility) AbilityFinder.findAbility(AbilityFinder.getOwner(this.trigger), CellAdaptionComponentAbility.class, null);
    }
}
