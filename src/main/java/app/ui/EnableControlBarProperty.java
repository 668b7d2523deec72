/*
 * Shared read-only property accessor whose get casts its argument to FullScreenStates and returns
 * that object's enableControlBar field.
 */
package app.ui;

public final class EnableControlBarProperty
extends PropertyReference {
    public static final EnableControlBarProperty INSTANCE = new EnableControlBarProperty();

    public EnableControlBarProperty() {
        super(FullScreenStates.class, "enableControlBar", "getEnableControlBar()Z", 0);
    }

    @Override
    public final Object get(Object object) {
        return ((FullScreenStates)object).enableControlBar;
    }
}
