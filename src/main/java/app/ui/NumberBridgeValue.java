/*
 * Bridge value that passes the same Number as both of the base class's values.
 */
package app.ui;

public final class NumberBridgeValue extends BridgeValue<Number, Number> {
    public NumberBridgeValue(Number number) {
        super(number, number);
    }
}
