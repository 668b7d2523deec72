/*
 * A singleton property reference to CountDownPresenter's boolean arrowVisible; get casts the
 * receiver and reads the field directly.
 */
package app.ui;

public final class ArrowVisibleProperty extends PropertyReference3 {
    public static final ArrowVisibleProperty INSTANCE = new ArrowVisibleProperty();

    public ArrowVisibleProperty() {
        super(CountDownPresenter.class, "arrowVisible", "getArrowVisible()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((CountDownPresenter) obj).arrowVisible;
    }
}
