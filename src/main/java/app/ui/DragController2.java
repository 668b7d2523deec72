/*
 * Holds the shared drag-to-reorder state that SelectionDragHandler reads and updates. It keeps the
 * list scroll state, the (from, to) move callback, the hovered item and the target index (both
 * starting null), and a float drag offset starting at 0.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DragController2 {
    public final Function2<Integer, Integer, Unit> onItemMoved;
    public final ScrollState10 layout;
    public final MutableValueHolder<IndexedItem4> hoveredItem;
    public final MutableValueHolder<Integer> targetIndex;
    public final ImageTransformable offsetState;

    public DragController2(ScrollState10 layout,
                   Function2<? super Integer, ? super Integer, Unit> onItemMoved) {
        this.layout = layout;
        this.onItemMoved = (Function2<Integer, Integer, Unit>) onItemMoved;
        this.targetIndex = StateFactory9.mutableStateOf(null);
        this.hoveredItem = StateFactory9.mutableStateOf(null);
        this.offsetState = LazyValue7.mutableFloatStateOf(0.0f);
    }

    public final float currentOffset() {
        return offsetState.getFloatValue();
    }
}
