/*
 * Boolean holder subclass whose constructor seeds it with Boolean.TRUE from the start.
 */
package app.ui;

public final class FlagTrueStateE extends WritableValueHolder<Boolean> {
    public FlagTrueStateE() {
        super(Boolean.TRUE);
    }
}
