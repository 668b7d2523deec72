package app.ui;

/**
 * Reads and writes MultiGuestTheme.emptyMaskBackgroundColor directly, and the boxed Integer can
 * hold null.
 */
public final class EmptyMaskBackgroundColorPropertyD extends MutablePropertyAccessor {
    public static final EmptyMaskBackgroundColorPropertyD INSTANCE = new EmptyMaskBackgroundColorPropertyD();

    public EmptyMaskBackgroundColorPropertyD() {
        // MultiGuestTheme.emptyMaskBackgroundColor:java.lang.Integer
        super(MultiGuestTheme.class, "emptyMaskBackgroundColor", "getEmptyMaskBackgroundColor()Ljava/lang/Integer;", 0);
    }

    @Override
    public Object get(Object obj) {
        return ((MultiGuestTheme) obj).emptyMaskBackgroundColor;
    }

    /**
     * Null passes the Integer cast, and any other non-Integer throws ClassCastException.
     */
    @Override
    public void set(Object obj, Object val) {
        ((MultiGuestTheme) obj).emptyMaskBackgroundColor = (Integer) val;
    }
}
