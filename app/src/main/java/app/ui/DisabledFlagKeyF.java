/*
 * Passes Boolean.FALSE to WritableValueHolder as the holder's starting value.
 */
package app.ui;

public final class DisabledFlagKeyF extends WritableValueHolder<Boolean> {
    public DisabledFlagKeyF() {
        super(Boolean.FALSE);
    }
}
