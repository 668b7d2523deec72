/*
 * Holds an integer range plus an active flag and notifies callbacks when that flag changes.
 * setActive does nothing when the value is unchanged; otherwise it stores the value, then calls
 * each listener in list order with the new value and this state.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RangeToggleState {
    public boolean active;
    public final List<Function2<Boolean, RangeToggleState, Unit>> listeners;
    public int maxValue;
    public int minValue;

    public RangeToggleState() {
        // Mask 31 sets bits 1, 2 and 16, giving range 0..0 and an empty listener list.
        this(0, 0, 31);
    }

    public final void setActive(boolean isActive) {
        if (isActive != this.active) {
            this.active = isActive;
            for (Function2<Boolean, RangeToggleState, Unit> listener : this.listeners) {
                listener.invoke(Boolean.valueOf(this.active), this);
            }
        }
    }

    // Bit 1 and bit 2 of the mask reset the values to 0, bit 16 creates the listener list.
    public RangeToggleState(int minValue, int maxValue, int defaultsMask) {
        ArrayList arrayList = (defaultsMask & 16) != 0 ? new ArrayList() : null;
        minValue = (defaultsMask & 1) != 0 ? 0 : minValue;
        maxValue = (defaultsMask & 2) != 0 ? 0 : maxValue;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.active = false;
        this.listeners = arrayList;
    }
}
