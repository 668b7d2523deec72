/*
 * Passes Boolean.FALSE to WritableValueHolder as the holder's starting value.
 */
package app.ui;

public final class DisabledFlagKey extends WritableValueHolder<Boolean> {
    public DisabledFlagKey() {
        super(Boolean.FALSE);
    }
}
