package app.ui;

/**
 * Field accessor for the boxed emptyMaskBackgroundColor on MultiGuestTheme, so null is allowed.
 */
public final class EmptyMaskBackgroundColorPropertyE extends MutablePropertyAccessor {
    public static final EmptyMaskBackgroundColorPropertyE INSTANCE = new EmptyMaskBackgroundColorPropertyE();

    public EmptyMaskBackgroundColorPropertyE() {
        // MultiGuestTheme.emptyMaskBackgroundColor:java.lang.Integer
        super(MultiGuestTheme.class, "emptyMaskBackgroundColor", "getEmptyMaskBackgroundColor()Ljava/lang/Integer;", 0);
    }

    @Override
    public Object get(Object obj) {
        return ((MultiGuestTheme) obj).emptyMaskBackgroundColor;
    }

    /**
     * A null val clears the color, and a non-Integer throws ClassCastException.
     */
    @Override
    public void set(Object obj, Object val) {
        ((MultiGuestTheme) obj).emptyMaskBackgroundColor = (Integer) val;
    }
}
