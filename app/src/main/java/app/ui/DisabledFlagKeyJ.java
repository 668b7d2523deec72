/*
 * Passes Boolean.FALSE to WritableValueHolder as the holder's starting value.
 */
package app.ui;

public final class DisabledFlagKeyJ extends WritableValueHolder<Boolean> {
    public DisabledFlagKeyJ() {
        super(Boolean.FALSE);
    }
}
