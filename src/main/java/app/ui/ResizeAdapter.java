/*
 * Adapts dimension-change callbacks into count-change calls on a ShrinkAbilityAdapter2, passing
 * count and limit through unchanged.
 */
package app.ui;

public final class ResizeAdapter implements OnDimensionsChangedListener {

    public final OnCountChangedListener delegate;

    public ResizeAdapter(ShrinkAbilityAdapter2 adapter) {
        this.delegate = adapter;
    }

    @Override
    public void onDimensionsChanged(int count, int limit) {
        delegate.onCountChanged(count, limit);
    }
}
