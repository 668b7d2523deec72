/*
 * Boolean holder subclass whose constructor seeds it with Boolean.TRUE from the start.
 */
package app.ui;

public final class FlagTrueStateB extends WritableValueHolder<Boolean> {
    public FlagTrueStateB() {
        super(Boolean.TRUE);
    }
}
