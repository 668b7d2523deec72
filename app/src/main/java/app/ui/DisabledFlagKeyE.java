/*
 * Passes Boolean.FALSE to WritableValueHolder as the holder's starting value.
 */
package app.ui;

public final class DisabledFlagKeyE extends WritableValueHolder<Boolean> {
    public DisabledFlagKeyE() {
        super(Boolean.FALSE);
    }
}
