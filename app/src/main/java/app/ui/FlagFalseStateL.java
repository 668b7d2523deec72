/*
 * Boolean holder subclass whose constructor seeds it with Boolean.FALSE, not null.
 */
package app.ui;

public final class FlagFalseStateL extends WritableValueHolder<Boolean> {
    public FlagFalseStateL() {
        super(Boolean.FALSE);
    }
}
