/*
 * A singleton property reference returning the String name field of a PoiReviewsLandingState
 * receiver, cast from the given object.
 */
package app.ui;

public final class NameProperty extends PropertyReference1Impl {
    public static final NameProperty INSTANCE = new NameProperty();

    @Override
    public final Object get(Object receiver) {
        return ((PoiReviewsLandingState) receiver).name;
    }

    public NameProperty() {
        super(PoiReviewsLandingState.class, "name", "getName()Ljava/lang/String;", 0);
    }
}
