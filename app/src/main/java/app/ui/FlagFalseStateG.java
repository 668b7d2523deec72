/*
 * Boolean holder subclass whose constructor seeds it with Boolean.FALSE, not null.
 */
package app.ui;

public final class FlagFalseStateG extends WritableValueHolder<Boolean> {
    public FlagFalseStateG() {
        super(Boolean.FALSE);
    }
}
