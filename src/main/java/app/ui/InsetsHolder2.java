/*
 * Wraps a ReusableSlots and hands out ViewGeometry through three getters. All three make the
 * identical getSlot() call, so any difference between their results comes only from ReusableSlots.
 */
package app.ui;

public final class InsetsHolder2 {
    public final ReusableSlots slots;

    public InsetsHolder2(ReusableSlots slots) {
        this.slots = slots;
    }

    public final ViewGeometry getFirst() {
        return this.slots.getSlot();
    }

    public final ViewGeometry getSecond() {
        return this.slots.getSlot();
    }

    public final ViewGeometry getThird() {
        return this.slots.getSlot();
    }
}
