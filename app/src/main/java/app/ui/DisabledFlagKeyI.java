/*
 * Passes Boolean.FALSE to WritableValueHolder as the holder's starting value.
 */
package app.ui;

public final class DisabledFlagKeyI extends WritableValueHolder<Boolean> {
    public DisabledFlagKeyI() {
        super(Boolean.FALSE);
    }
}
