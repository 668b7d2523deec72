/*
 * Boolean holder subclass whose constructor seeds it with Boolean.TRUE from the start.
 */
package app.ui;

public final class FlagTrueStateD extends WritableValueHolder<Boolean> {
    public FlagTrueStateD() {
        super(Boolean.TRUE);
    }
}
