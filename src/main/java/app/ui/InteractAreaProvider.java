/*
 * Gets the interact area view component on demand from the assem's multiTagLazy value, and returns
 * null instead of throwing when that value is null.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.assem.multitag.VideoFeedMultiTagAssem;
import com.ss.android.ugc.feed.platform.cell.interact.InteractAreaCommonAbility;

import kotlin.jvm.functions.Function0;

public final class InteractAreaProvider
extends Lambda
implements Function0<IInteractAreaViewComponent> {
    public final VideoFeedMultiTagAssem assem;

    public InteractAreaProvider(VideoFeedMultiTagAssem assem) {
        super(0);
        this.assem = assem;
    }

    @Override
    public final IInteractAreaViewComponent invoke() {
        // The value is cast to InteractAreaCommonAbility, so a value of another type would throw
        // ClassCastException.
        InteractAreaCommonAbility interactAreaCommonAbility = (InteractAreaCommonAbility)this.assem.multiTagLazy.getValue();
        return interactAreaCommonAbility != null ? interactAreaCommonAbility.getInteractAreaViewComponent() : null;
    }
}
