/*
 * Passes Boolean.FALSE to WritableValueHolder as the holder's starting value.
 */
package app.ui;

public final class DisabledFlagKeyH extends WritableValueHolder<Boolean> {
    public DisabledFlagKeyH() {
        super(Boolean.FALSE);
    }
}
