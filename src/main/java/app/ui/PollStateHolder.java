/*
 * Wraps a single StickerContext2 reference in an immutable holder.
 */
package app.ui;

public final class PollStateHolder {
    public final StickerContext2 state;

    public PollStateHolder(StickerContext2 state) {
        this.state = state;
    }
}
