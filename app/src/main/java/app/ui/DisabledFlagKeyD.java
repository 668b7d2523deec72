/*
 * Passes Boolean.FALSE to WritableValueHolder as the holder's starting value.
 */
package app.ui;

public final class DisabledFlagKeyD extends WritableValueHolder<Boolean> {
    public DisabledFlagKeyD() {
        super(Boolean.FALSE);
    }
}
