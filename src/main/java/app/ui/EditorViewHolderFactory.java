/*
 * Tip manager whose tip views are new editor item view holders built from the parent's context.
 * The toolbar views and promote config arguments are ignored.
 */
package app.ui;

import android.view.ViewGroup;

public final class EditorViewHolderFactory extends TipManager {
    public EditorViewHolderFactory() {
        super(null);
    }

    @Override
    public final PromoteView createTipView(ViewGroup viewGroup, ToolbarViews toolbarViews, PromoteConfig2 promoteConfig2) {
        return new EditorItemViewHolder(viewGroup.getContext(), null, 0);
    }
}
