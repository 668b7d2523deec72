/*
 * Boolean holder subclass whose constructor seeds it with Boolean.FALSE, not null.
 */
package app.ui;

public final class FlagFalseStateB extends WritableValueHolder<Boolean> {
    public FlagFalseStateB() {
        super(Boolean.FALSE);
    }
}
