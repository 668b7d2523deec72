/*
 * Read-only reflective reference to ConstraintSizeState.scrollRating; get on the shared INSTANCE
 * casts its target and returns that int field boxed.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ScrollRatingProperty extends PropertyReference1Impl {
    public static final ScrollRatingProperty INSTANCE = new ScrollRatingProperty();

    @Override
    public final Object get(Object target) {
        return ((ConstraintSizeState) target).scrollRating;
    }

    public ScrollRatingProperty() {
        super(ConstraintSizeState.class, "scrollRating", "getScrollRating()I", 0);
    }
}
