/*
 * Kotlin property reference that reads the boolean onDownOrUp field of a BottomTabWidgetStates.
 */
package app.ui;

public final class OnDownOrUpProperty extends PropertyReference1Impl {
    public static final OnDownOrUpProperty INSTANCE = new OnDownOrUpProperty();

    public OnDownOrUpProperty() {
        super(BottomTabWidgetStates.class, "onDownOrUp", "getOnDownOrUp()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((BottomTabWidgetStates) obj).onDownOrUp;
    }
}
