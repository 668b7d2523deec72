/*
 * Boolean holder subclass whose constructor seeds it with Boolean.FALSE, not null.
 */
package app.ui;

public final class FlagFalseStateD extends WritableValueHolder<Boolean> {
    public FlagFalseStateD() {
        super(Boolean.FALSE);
    }
}
