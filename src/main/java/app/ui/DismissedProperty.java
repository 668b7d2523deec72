/*
 * Singleton accessor that returns the dismissed field of a PopupDataState. Any other argument type
 * fails the cast.
 */
package app.ui;

public final class DismissedProperty extends PropertyAccessor {
    public static final DismissedProperty INSTANCE = new DismissedProperty();

    public final Object get(Object obj) {
        return ((PopupDataState) obj).dismissed;
    }

    public DismissedProperty() {
        super(PopupDataState.class, "dismissed", "getDismissed()Z", 0);
    }
}
