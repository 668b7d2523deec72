package app.ui;

/**
 * Accessor for the boxed emptyMaskPlusIconResId field on MultiGuestTheme, where null is allowed.
 */
public final class EmptyMaskPlusIconResIdPropertyB extends MutablePropertyAccessor {
    public static final EmptyMaskPlusIconResIdPropertyB INSTANCE = new EmptyMaskPlusIconResIdPropertyB();

    public EmptyMaskPlusIconResIdPropertyB() {
        // MultiGuestTheme.emptyMaskPlusIconResId:java.lang.Integer
        super(MultiGuestTheme.class, "emptyMaskPlusIconResId", "getEmptyMaskPlusIconResId()Ljava/lang/Integer;", 0);
    }

    @Override
    public Object get(Object obj) {
        return ((MultiGuestTheme) obj).emptyMaskPlusIconResId;
    }

    /**
     * Null passes the Integer cast, so it clears the field.
     */
    @Override
    public void set(Object obj, Object val) {
        ((MultiGuestTheme) obj).emptyMaskPlusIconResId = (Integer) val;
    }
}
