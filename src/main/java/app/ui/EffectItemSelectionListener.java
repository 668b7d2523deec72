/*
 * Turns a position change into an effect click by reading the adapter's item at that position and
 * passing both to the adapter's click listener, when one is set.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;

public final class EffectItemSelectionListener implements PositionChangeListener2 {

    public final BaseEffectAdapter5 adapter;

    public EffectItemSelectionListener(final BaseEffectAdapter5 adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onPositionChanged(final int position) {
        // The value -1 is dropped before the list lookup, so no click is sent for it.
        if (-1 == position) {
            return;
        }

        final EffectItemState2 effectItemState = ListProtector.get(this.adapter.effects, position);

        EffectClickListener5 clickListener = this.adapter.clickListener;
        if (clickListener != null) {
            clickListener.onEffectClick(position, effectItemState);
        }
    }
}
