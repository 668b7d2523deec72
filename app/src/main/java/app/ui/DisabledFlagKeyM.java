/*
 * Passes Boolean.FALSE to WritableValueHolder as the holder's starting value.
 */
package app.ui;

public final class DisabledFlagKeyM extends WritableValueHolder<Boolean> {
    public DisabledFlagKeyM() {
        super(Boolean.FALSE);
    }
}
