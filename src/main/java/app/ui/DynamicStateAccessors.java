/*
 * Static getters that read the current value of four observable slots of a DynamicViewState. Each
 * one dereferences the given state directly, so a null state throws NullPointerException.
 */
package app.ui;

import com.ss.android.ugc.aweme.discover.mixfeed.DynamicPatch;
import com.ss.android.ugc.aweme.search.lynx.core.ui.viewholder.DynamicViewHolder;

public final class DynamicStateAccessors {
    public static final HybridContextManager getCardModel(DynamicViewState state) {
        return state.cardModel.getValue();
    }

    public static final DynamicPatch getPatch(DynamicViewState state) {
        return state.patch.getValue();
    }

    public static final String getSchema(DynamicViewState state) {
        return state.schema.getValue();
    }

    public static final DynamicViewHolder getViewHolder(DynamicViewState state) {
        return state.viewHolder.getValue();
    }
}
