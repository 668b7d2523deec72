/*
 * Horizontal scroll state attached to text as a span: scrollX is the current offset and maxScroll
 * its limit. Dragging clamps scrollX to [-maxScroll - m, m] with m = |maxScroll| ×
 * overScrollFactor (default 0.1), so maxScroll 200 allows -220 to 20.
 */
package app.ui;

public final class HorizontalScrollable {
    public float maxScroll;
    public final float overScrollFactor;
    public float scrollX;

    public HorizontalScrollable() {
        this(0.1f);
    }

    public HorizontalScrollable(float f) {
        this.overScrollFactor = f;
    }

    @Override
    public final String toString() {
        StringBuilder A14 = StringBuilderPool.obtain();
        A14.append("HorizontalScrollable(scrollX=");
        A14.append(this.scrollX);
        A14.append(", maxScroll=");
        A14.append(this.maxScroll);
        A14.append(')');
        return StringBuilderPool.release(A14);
    }
}
