/*
 * Completion passed to applyItem. When it is signalled with false, it hands the stored item state
 * and position back to the panel's onItemSelected. A true signal is ignored.
 */
package app.ui;

public final class ResourceLoadCompletion implements VisibilityListener5 {
    public final ResourceListView panel;
    public final EffectItemState state;
    public final int position;
    public final EffectItemState retryState;

    public ResourceLoadCompletion(ResourceListView resourceListView, EffectItemState effectItemState, int i, EffectItemState effectItemState2) {
        this.panel = resourceListView;
        this.state = effectItemState;
        this.position = i;
        this.retryState = effectItemState2;
    }

    @Override
    public final void onVisibilityChanged(boolean isVisible) {
        if (isVisible) {
            return;
        }
        this.panel.onItemSelected(this.state, this.position, this.retryState);
    }
}
