/*
 * Passes Boolean.FALSE to WritableValueHolder as the holder's starting value.
 */
package app.ui;

public final class DisabledFlagKeyN extends WritableValueHolder<Boolean> {
    public DisabledFlagKeyN() {
        super(Boolean.FALSE);
    }
}
