/*
 * Boolean holder subclass whose constructor seeds it with Boolean.FALSE, not null.
 */
package app.ui;

public final class FlagFalseStateK extends WritableValueHolder<Boolean> {
    public FlagFalseStateK() {
        super(Boolean.FALSE);
    }
}
