/*
 * Long-click handler for a list cell that forwards the cell's item to the panel's action listener,
 * which it reaches through the adapter's loader.
 */
package app.ui;

import android.view.View;

public final class ResourceLongClickListener implements android.view.View.OnLongClickListener {
    public final EffectItemAdapter adapter;
    public final EffectItemState state;

    public ResourceLongClickListener(EffectItemAdapter adapter, EffectItemState effectItemState, int position) {
        this.adapter = adapter;
        this.state = effectItemState;
    }

    @Override
    public final boolean onLongClick(View view) {
        ResourceItemLoader resourceItemLoader = this.adapter.loadingHolderView;
        // With no loader or no action listener the event is still consumed. Returning true keeps
        // Android from also firing a normal click for this press.
        if (resourceItemLoader != null) {
            EffectItemState effectItemState = this.state;
            ResourceItemActionListener resourceItemActionListener = resourceItemLoader.panel.itemActionListener;
            if (resourceItemActionListener != null) {
                resourceItemActionListener.onItemLongClick(effectItemState.resourceItem);
            }
        }
        return true;
    }
}
