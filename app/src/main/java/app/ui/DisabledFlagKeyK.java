/*
 * Passes Boolean.FALSE to WritableValueHolder as the holder's starting value.
 */
package app.ui;

public final class DisabledFlagKeyK extends WritableValueHolder<Boolean> {
    public DisabledFlagKeyK() {
        super(Boolean.FALSE);
    }
}
