/*
 * Boolean holder subclass whose constructor seeds it with Boolean.FALSE, not null.
 */
package app.ui;

public final class FlagFalseStateJ extends WritableValueHolder<Boolean> {
    public FlagFalseStateJ() {
        super(Boolean.FALSE);
    }
}
