/*
 * Read-only reflective reference to ConstraintSizeState.scrollRating, identical in behaviour to
 * ScrollRatingProperty; get casts its target and returns that int field boxed.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ScrollRatingAltProperty extends PropertyReference1Impl {
    public static final ScrollRatingAltProperty INSTANCE = new ScrollRatingAltProperty();

    @Override
    public final Object get(Object target) {
        return ((ConstraintSizeState) target).scrollRating;
    }

    public ScrollRatingAltProperty() {
        super(ConstraintSizeState.class, "scrollRating", "getScrollRating()I", 0);
    }
}
