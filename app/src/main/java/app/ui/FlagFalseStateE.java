/*
 * Boolean holder subclass whose constructor seeds it with Boolean.FALSE, not null.
 */
package app.ui;

public final class FlagFalseStateE extends WritableValueHolder<Boolean> {
    public FlagFalseStateE() {
        super(Boolean.FALSE);
    }
}
