/*
 * Keeps one RangeToggleState per (min, max) pair, seeded with a 0..0 default state.
 */
package app.ui;

import java.util.List;

public final class RangeStateRegistry {
    public final RangeToggleState defaultState = new RangeToggleState(0, 0, 31);
    public final List<RangeToggleState> states = ListBuilders.asMutableList(new RangeToggleState[]{defaultState});

    public final RangeToggleState getOrCreateState(int i, int i2) {
        for (RangeToggleState state : this.states) {
            if (state.minValue == i && state.maxValue == i2) {
                return state;
            }
        }
        // Reached only after the linear search finds no match; mask 28 keeps the given bounds and
        // creates listeners, and getOrCreateState(0, 0) finds defaultState first.
        RangeToggleState newState = new RangeToggleState(i, i2, 28);
        this.states.add(newState);
        return newState;
    }
}
