/*
 * Mutable holder for an index, an offset and a dragging flag; equals compares all three fields one
 * by one.
 */
package app.ui;

public final class ScrollPosition {
    public int index;
    public int offset;

    public ScrollPosition() {
        this(0);
    }

    /**
     * The argument i is ignored: both constructors start at index 0, offset 0 and not dragging.
     */
    public ScrollPosition(int i) {
        this.index = 0;
        this.offset = 0;
        this.isDragging = false;
    }

    public boolean isDragging;

    public final boolean equals(Object obj) {
        ScrollPosition scrollPosition = obj instanceof ScrollPosition ? (ScrollPosition) obj : null;
        return scrollPosition != null && this.index == scrollPosition.index && this.offset == scrollPosition.offset && this.isDragging == scrollPosition.isDragging;
    }
}
