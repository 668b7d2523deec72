/*
 * Boolean holder subclass whose constructor seeds it with Boolean.FALSE, not null.
 */
package app.ui;

public final class FlagFalseStateN extends WritableValueHolder<Boolean> {
    public FlagFalseStateN() {
        super(Boolean.FALSE);
    }
}
