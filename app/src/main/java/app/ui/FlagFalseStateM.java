/*
 * Boolean holder subclass whose constructor seeds it with Boolean.FALSE, not null.
 */
package app.ui;

public final class FlagFalseStateM extends WritableValueHolder<Boolean> {
    public FlagFalseStateM() {
        super(Boolean.FALSE);
    }
}
