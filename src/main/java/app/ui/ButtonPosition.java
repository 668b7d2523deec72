/*
 * Pairs a slot type with an integer index, both fixed when the object is built.
 */
package app.ui;

public final class ButtonPosition {
    public final int index;
    public final SlotType3 slotType;

    public ButtonPosition(int index, SlotType3 slotType3) {
        this.index = index;
        this.slotType = slotType3;
    }
}
