/*
 * Boolean holder subclass whose constructor seeds it with Boolean.FALSE, not null.
 */
package app.ui;

public final class FlagFalseStateH extends WritableValueHolder<Boolean> {
    public FlagFalseStateH() {
        super(Boolean.FALSE);
    }
}
