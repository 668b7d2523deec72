/*
 * A singleton Kotlin property reference that exposes
 * FeedRightBottomEntranceState.slotViewMarginBottom, described by the int getter signature, to
 * code that takes a KProperty1.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class SlotViewMarginBottomAccessor extends PropertyReference1Impl {
    public static final SlotViewMarginBottomAccessor INSTANCE = new SlotViewMarginBottomAccessor();

    public SlotViewMarginBottomAccessor() {
        super(FeedRightBottomEntranceState.class, "slotViewMarginBottom", "getSlotViewMarginBottom()I", 0);
    }

    /**
     * Returns the int field boxed. A receiver that is not a FeedRightBottomEntranceState fails the
     * cast with ClassCastException.
     */
    @Override
    public final Object get(Object o) {
        return ((FeedRightBottomEntranceState) o).slotViewMarginBottom;
    }
}
