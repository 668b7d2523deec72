package app.ui;

/**
 * Reads and writes MultiGuestTheme.emptyMaskBackgroundColor directly, and the boxed Integer allows
 * null.
 */
public final class EmptyMaskBackgroundColorPropertyB extends MutablePropertyAccessor {
    public static final EmptyMaskBackgroundColorPropertyB INSTANCE = new EmptyMaskBackgroundColorPropertyB();

    public EmptyMaskBackgroundColorPropertyB() {
        // MultiGuestTheme.emptyMaskBackgroundColor:java.lang.Integer
        super(MultiGuestTheme.class, "emptyMaskBackgroundColor", "getEmptyMaskBackgroundColor()Ljava/lang/Integer;", 0);
    }

    @Override
    public Object get(Object obj) {
        return ((MultiGuestTheme) obj).emptyMaskBackgroundColor;
    }

    /**
     * Any val other than an Integer or null throws ClassCastException.
     */
    @Override
    public void set(Object obj, Object val) {
        ((MultiGuestTheme) obj).emptyMaskBackgroundColor = (Integer) val;
    }
}
