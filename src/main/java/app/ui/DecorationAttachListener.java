package app.ui;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Adds and removes the caption panel's edge padding decoration as the selection changes and keeps
 * the panel's decorationActive flag in step.
 */
public final class DecorationAttachListener implements IndexListener2 {
    public final CaptionPresenter owner;

    public DecorationAttachListener(CaptionPresenter captionPresenter) {
        this.owner = captionPresenter;
    }

    @Override
    public final void onItemSelected(int i) {
        // The decoration is added only when none is attached, so repeated selects neither add a
        // second one nor scroll again.
        if (this.owner.edgeDecoration == null) {
            this.owner.edgeDecoration = new EdgePaddingDecoration(0, i);
            this.owner.recyclerView.addItemDecoration(this.owner.edgeDecoration);
            ((LinearLayoutManager) this.owner.recyclerView.getLayoutManager()).scrollToPositionWithOffset(this.owner.adapter.selectedPosition, (int) ViewVisibility4.dpToPx(100.0f, (Context) this.owner.contextHolder.getValue()));
        }
        // Set on every select, whether or not a decoration was added.
        this.owner.decorationActive = true;
    }

    @Override
    public final void onItemReselected(int i) {
        // Reselecting detaches and clears the decoration, so the next select adds a new one.
        if (this.owner.edgeDecoration != null) {
            this.owner.recyclerView.removeItemDecoration(this.owner.edgeDecoration);
            this.owner.edgeDecoration = null;
        }
        this.owner.decorationActive = false;
    }

    @Override
    public final void onItemUnselected(int i) {
    }
}
