/*
 * Boolean holder subclass whose constructor seeds it with Boolean.FALSE, not null.
 */
package app.ui;

public final class FlagFalseStateO extends WritableValueHolder<Boolean> {
    public FlagFalseStateO() {
        super(Boolean.FALSE);
    }
}
