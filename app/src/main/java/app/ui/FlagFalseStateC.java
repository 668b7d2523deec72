/*
 * Boolean holder subclass whose constructor seeds it with Boolean.FALSE, not null.
 */
package app.ui;

public final class FlagFalseStateC extends WritableValueHolder<Boolean> {
    public FlagFalseStateC() {
        super(Boolean.FALSE);
    }
}
