/*
 * Property reference that reads the float rangeCursor field of a VideoAdjustState and returns it
 * boxed.
 */
package app.ui;

public final class RangeCursorProperty extends PropertyReference {
    public static final RangeCursorProperty INSTANCE = new RangeCursorProperty();

    public RangeCursorProperty() {
        super(VideoAdjustState.class, "rangeCursor", "getRangeCursor()F", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((VideoAdjustState) obj).rangeCursor;
    }
}
