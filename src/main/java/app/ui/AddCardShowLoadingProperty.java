/*
 * Property reference to the showLoading field of a CcdcAddCardState; get casts its argument, so
 * passing any other type throws ClassCastException.
 */
package app.ui;

public final class AddCardShowLoadingProperty extends PropertyReference {
    public static final AddCardShowLoadingProperty INSTANCE = new AddCardShowLoadingProperty();

    @Override public final Object get(Object m) {
        return ((CcdcAddCardState) m).showLoading;
    }

    public AddCardShowLoadingProperty() {
        super(CcdcAddCardState.class, "showLoading", "getShowLoading()Z", 0);
    }
}
