/*
 * Passes Boolean.FALSE to WritableValueHolder as the holder's starting value.
 */
package app.ui;

public final class DisabledFlagKeyC extends WritableValueHolder<Boolean> {
    public DisabledFlagKeyC() {
        super(Boolean.FALSE);
    }
}
