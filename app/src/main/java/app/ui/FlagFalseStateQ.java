/*
 * Boolean holder subclass whose constructor seeds it with Boolean.FALSE, not null.
 */
package app.ui;

public final class FlagFalseStateQ extends WritableValueHolder<Boolean> {
    public FlagFalseStateQ() {
        super(Boolean.FALSE);
    }
}
