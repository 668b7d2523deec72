/*
 * Integer holder subclass whose constructor seeds it with 0, not null.
 */
package app.ui;

public final class IntStateF extends WritableValueHolder<Integer> {
    public IntStateF() {
        super(0);
    }
}
