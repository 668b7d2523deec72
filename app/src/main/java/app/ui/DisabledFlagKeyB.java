/*
 * Passes Boolean.FALSE to WritableValueHolder as the holder's starting value.
 */
package app.ui;

public final class DisabledFlagKeyB extends WritableValueHolder<Boolean> {
    public DisabledFlagKeyB() {
        super(Boolean.FALSE);
    }
}
