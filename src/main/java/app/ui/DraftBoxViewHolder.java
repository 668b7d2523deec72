/*
 * View holder for a draft list row that sets the row's visibility from the bound item and installs
 * a fresh click listener on every bind. A hidden item forces 8, the value of View.GONE. Otherwise
 * a VisibilityItem supplies its own visibility value, and any other item falls back to 8.
 */
package app.ui;

import android.view.View;

import app.ui.click.ActionClickListener2;

import com.ss.android.ugc.aweme.tools.draft.draftbox.DraftBoxFragment;

public final class DraftBoxViewHolder extends BaseViewHolder15<ViewItem2> {

    public final DraftBoxVisibilityListener fragmentCallback;

    public DraftBoxViewHolder(View view, DraftBoxFragment fragment) {
        super(view);
        // The fragment is kept only through its DraftBoxVisibilityListener view.
        fragmentCallback = fragment;
    }

    @Override
    public final void bind(ViewItem2 viewItem, int pos) {
        boolean hidden = viewItem.hidden;
        int visibility = 8;
        if (hidden) {
            ViewUtils5.applyVisibility(8, this.itemView);
        } else {
            View itemView = this.itemView;
            if (viewItem instanceof VisibilityItem) {
                VisibilityItem visibilityItem = (VisibilityItem) viewItem;
                if (visibilityItem != null) {
                    visibility = visibilityItem.visibility;
                }
            }
            ViewUtils5.applyVisibility(visibility, itemView);
        }
        View itemView = this.itemView;
        ViewUtils5.setItemClickListener(new ActionClickListener2(this, 0), itemView);
    }
}
