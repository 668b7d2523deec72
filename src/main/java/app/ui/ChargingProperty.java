/*
 * A property reference that reads the isCharging flag of a TopStatusBarState. Its get boxes the
 * field into a Boolean for the generic Object return.
 */
package app.ui;

public final class ChargingProperty extends PropertyRef {
    public static final ChargingProperty INSTANCE = new ChargingProperty();

    public ChargingProperty() {
        super(TopStatusBarState.class, "isCharging", "isCharging()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return Boolean.valueOf(((TopStatusBarState) obj).isCharging);
    }
}
