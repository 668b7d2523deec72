/*
 * Boolean holder subclass whose constructor seeds it with Boolean.FALSE, not null.
 */
package app.ui;

public final class FlagFalseStateA extends WritableValueHolder<Boolean> {
    public FlagFalseStateA() {
        super(Boolean.FALSE);
    }
}
