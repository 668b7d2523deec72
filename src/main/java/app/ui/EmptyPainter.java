/*
 * Painter that draws nothing and reports the unspecified size; it is chosen for a null drawable.
 */
package app.ui;

public final class EmptyPainter extends BadgeData {
    public static final EmptyPainter INSTANCE = new EmptyPainter();

    // Unspecified size
    @Override
    public final long getIntrinsicSize() {
        return 9205357640488583168L;
    }

    @Override
    public final void onDraw(DrawScope2 drawScope) {
    }
}
