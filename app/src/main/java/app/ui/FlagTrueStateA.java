/*
 * Boolean holder subclass whose constructor seeds it with Boolean.TRUE from the start.
 */
package app.ui;

public final class FlagTrueStateA extends WritableValueHolder<Boolean> {
    public FlagTrueStateA() {
        super(Boolean.TRUE);
    }
}
