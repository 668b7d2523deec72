/*
 * Boolean holder subclass whose constructor seeds it with Boolean.FALSE, not null.
 */
package app.ui;

public final class FlagFalseStateF extends WritableValueHolder<Boolean> {
    public FlagFalseStateF() {
        super(Boolean.FALSE);
    }
}
