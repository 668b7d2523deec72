/*
 * Boolean holder subclass whose constructor seeds it with Boolean.FALSE, not null.
 */
package app.ui;

public final class FlagFalseStateR extends WritableValueHolder<Boolean> {
    public FlagFalseStateR() {
        super(Boolean.FALSE);
    }
}
