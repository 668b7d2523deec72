/*
 * Boolean holder subclass whose constructor seeds it with Boolean.TRUE from the start.
 */
package app.ui;

public final class FlagTrueStateG extends WritableValueHolder<Boolean> {
    public FlagTrueStateG() {
        super(Boolean.TRUE);
    }
}
