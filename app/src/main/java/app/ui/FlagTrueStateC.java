/*
 * Boolean holder subclass whose constructor seeds it with Boolean.TRUE from the start.
 */
package app.ui;

public final class FlagTrueStateC extends WritableValueHolder<Boolean> {
    public FlagTrueStateC() {
        super(Boolean.TRUE);
    }
}
