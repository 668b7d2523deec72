package app.ui;

public final class ScrollRatingProperty extends PropertyGetterRef {
    public static final ScrollRatingProperty INSTANCE = new ScrollRatingProperty();

    @Override
    public final Object get(Object target) {
        return ((ConstraintSizeState) target).scrollRating;
    }

    public ScrollRatingProperty() {
        super(ConstraintSizeState.class, "scrollRating", "getScrollRating()I", 0);
    }
}
