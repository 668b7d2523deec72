/*
 * Integer holder starting at 0; CoverHeaderHolder uses its class as a data channel key.
 */
package app.ui;

public final class IntegerZeroState extends WritableValueHolder<Integer> {
    public IntegerZeroState() {
        super(0);
    }
}
