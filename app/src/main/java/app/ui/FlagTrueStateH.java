/*
 * Boolean holder subclass whose constructor seeds it with Boolean.TRUE from the start.
 */
package app.ui;

public final class FlagTrueStateH extends WritableValueHolder<Boolean> {
    public FlagTrueStateH() {
        super(Boolean.TRUE);
    }
}
