/*
 * Singleton accessor for LoadStateEvent.addFeedsID, a List; the super call gets owner class,
 * property name and getter descriptor, and get reads the field directly.
 */
package app.ui;

public final class AddFeedsIdProperty extends _18oh {
    public static final AddFeedsIdProperty INSTANCE = new AddFeedsIdProperty();
    public AddFeedsIdProperty() {
        super(LoadStateEvent.class, "addFeedsID", "getAddFeedsID()Ljava/util/List;", 0);
    }

    @Override
    public final Object get(Object instance) {
        return ((LoadStateEvent) instance).addFeedsID;
    }
}
