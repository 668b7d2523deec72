/*
 * Property reference to OneStopViewState's isFooterVisible flag; get casts the receiver and
 * returns the boolean field boxed as an Object.
 */
package app.ui;

public final class FooterVisibleProperty extends PropertyRef {
    public static final FooterVisibleProperty INSTANCE = new FooterVisibleProperty();

    public FooterVisibleProperty() {
        super(OneStopViewState.class, "isFooterVisible", "isFooterVisible()Z", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((OneStopViewState) receiver).isFooterVisible;
    }
}
