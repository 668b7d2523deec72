/*
 * Bridge value that passes the same Boolean as both of the base class's values.
 */
package app.ui;

public final class BooleanBridgeValue extends BridgeValue<Boolean, Boolean> {
    public BooleanBridgeValue(Boolean bool) {
        super(bool, bool);
    }
}
