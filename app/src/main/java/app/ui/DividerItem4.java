package app.ui;

import kotlin.math.MathKt;

public final class DividerItem4 extends CommentEntry {
    public final int height;
    public DividerItem4() {
        this(0);
    }
    // The argument is ignored; the divider is always half a dp high.
    public DividerItem4(int unused) {
        // Fixed half-dp height, converted to whole pixels once when the item is built.
        this.height = MathKt.roundToInt(DpConverter2.dpToPx(0.5));
    }
    @Override public final ItemType5 getItemType() { return ItemType5.DIVIDER; }
}
