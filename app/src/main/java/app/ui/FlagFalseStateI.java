/*
 * Boolean holder subclass whose constructor seeds it with Boolean.FALSE, not null.
 */
package app.ui;

public final class FlagFalseStateI extends WritableValueHolder<Boolean> {
    public FlagFalseStateI() {
        super(Boolean.FALSE);
    }
}
