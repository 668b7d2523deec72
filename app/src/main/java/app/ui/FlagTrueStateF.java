/*
 * Boolean holder subclass whose constructor seeds it with Boolean.TRUE from the start.
 */
package app.ui;

public final class FlagTrueStateF extends WritableValueHolder<Boolean> {
    public FlagTrueStateF() {
        super(Boolean.TRUE);
    }
}
