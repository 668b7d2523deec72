/*
 * Passes Boolean.FALSE to WritableValueHolder as the holder's starting value.
 */
package app.ui;

public final class DisabledFlagKeyL extends WritableValueHolder<Boolean> {
    public DisabledFlagKeyL() {
        super(Boolean.FALSE);
    }
}
