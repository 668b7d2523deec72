/*
 * Passes Boolean.FALSE to WritableValueHolder as the holder's starting value.
 */
package app.ui;

public final class DisabledFlagKeyG extends WritableValueHolder<Boolean> {
    public DisabledFlagKeyG() {
        super(Boolean.FALSE);
    }
}
