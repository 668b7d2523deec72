package app.ui;

/**
 * Reads the same property as ScrollRatingProperty but is held as a separate singleton instance.
 */
public final class ScrollRatingAltProperty extends PropertyGetterRef {
    public static final ScrollRatingAltProperty INSTANCE = new ScrollRatingAltProperty();

    @Override
    public final Object get(Object target) {
        return ((ConstraintSizeState) target).scrollRating;
    }

    public ScrollRatingAltProperty() {
        super(ConstraintSizeState.class, "scrollRating", "getScrollRating()I", 0);
    }
}
