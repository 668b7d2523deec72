/*
 * Writable Boolean holder whose stored value starts as Boolean.FALSE.
 */
package app.ui;

public final class FalseBooleanState extends WritableValueHolder<Boolean> {
    public FalseBooleanState() {
        super(Boolean.FALSE);
    }
}
