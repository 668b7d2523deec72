/*
 * Implements EffectEditListener as an inert source: it reports no support, ignores edit-state
 * changes, returns EmptyImmutableList.INSTANCE for effect points and reports a duration of 0.
 */
package app.ui;

import com.ss.android.ugc.aweme.effect.EffectPointModel;

import java.util.List;

/**
 * No-op implementation: not supported, no effect points, zero duration.
 */
public final class EmptyEffectSource implements EffectEditListener {

    @Override
    public final boolean isSupported() {
        return false;
    }

    @Override
    public final void onEditStateChanged(EditStateValue state) {
        // no-op
    }

    @Override
    public final List<EffectPointModel> getEffectPoints() {
        return EmptyImmutableList.INSTANCE;
    }

    @Override
    public final int getDuration() {
        return 0;
    }
}
