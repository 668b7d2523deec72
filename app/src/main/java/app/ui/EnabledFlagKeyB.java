/*
 * Passes Boolean.TRUE to WritableValueHolder as the holder's starting value.
 */
package app.ui;

public final class EnabledFlagKeyB extends WritableValueHolder<Boolean> {
    public EnabledFlagKeyB() {
        super(Boolean.TRUE);
    }
}
