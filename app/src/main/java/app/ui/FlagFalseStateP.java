/*
 * Boolean holder subclass whose constructor seeds it with Boolean.FALSE, not null.
 */
package app.ui;

public final class FlagFalseStateP extends WritableValueHolder<Boolean> {
    public FlagFalseStateP() {
        super(Boolean.FALSE);
    }
}
