/*
 * Boolean bridge value that holds null for both of its values.
 */
package app.ui;

public final class EmptyBooleanValue extends BridgeValue<Boolean, Boolean> {
    public EmptyBooleanValue() {
        super(null, null);
    }
}
