package app.ui;

/**
 * Accessor for the boxed MultiGuestTheme.emptyMaskBackgroundColor field, so null is a valid stored
 * value.
 */
public final class EmptyMaskBackgroundColorPropertyA extends MutablePropertyAccessor {
    public static final EmptyMaskBackgroundColorPropertyA INSTANCE = new EmptyMaskBackgroundColorPropertyA();

    public EmptyMaskBackgroundColorPropertyA() {
        // MultiGuestTheme.emptyMaskBackgroundColor:java.lang.Integer
        super(MultiGuestTheme.class, "emptyMaskBackgroundColor", "getEmptyMaskBackgroundColor()Ljava/lang/Integer;", 0);
    }

    @Override
    public Object get(Object obj) {
        return ((MultiGuestTheme) obj).emptyMaskBackgroundColor;
    }

    /**
     * A null val passes the Integer cast and clears the color.
     */
    @Override
    public void set(Object obj, Object val) {
        ((MultiGuestTheme) obj).emptyMaskBackgroundColor = (Integer) val;
    }
}
