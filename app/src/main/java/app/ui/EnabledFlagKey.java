/*
 * Passes Boolean.TRUE to WritableValueHolder as the holder's starting value.
 */
package app.ui;

public final class EnabledFlagKey extends WritableValueHolder<Boolean> {
    public EnabledFlagKey() {
        super(Boolean.TRUE);
    }
}
