/*
 * Two-argument callback that ignores both arguments and forwards the holder's bound item, if any,
 * to the adapter's item-click function; it always returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HolderUpdateCallback extends BaseLambda implements Function2 {
    public final ItemViewHolder17 holder;
    public final ProfileSectionAdapter adapter;

    public HolderUpdateCallback(ItemViewHolder17 itemViewHolder, ProfileSectionAdapter profileSectionAdapter) {
        super(2);
        this.holder = itemViewHolder;
        this.adapter= profileSectionAdapter;

    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Read at call time, so a holder rebound to a new item reports that item; a null item
        // skips the adapter.
        ServiceBioItem serviceBioItem = this.holder.item ;

        if (serviceBioItem != null) {
           adapter.onItemClick.invoke(serviceBioItem);
        }
        return Unit.INSTANCE;
    }
}
