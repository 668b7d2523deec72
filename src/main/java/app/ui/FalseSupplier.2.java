/*
 * ValueSupplier whose get always returns Boolean.FALSE and reads no state.
 */
package app.ui;

public final class FalseSupplier implements ValueSupplier {
    @Override
    public final Object get() {
        return Boolean.FALSE;
    }
}
