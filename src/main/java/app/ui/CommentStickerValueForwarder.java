/*
 * Listens for size changes from a CommentStickerFragment and reports each new value to the
 * fragment's visibilityChange callback, dropping calls where the value did not change.
 */
package app.ui;

public final class CommentStickerValueForwarder implements TextSizeListener {
    public final CommentStickerFragment owner;

    public CommentStickerValueForwarder(CommentStickerFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onSizeChanged(int old, int next) {
        // Equal values are ignored, so (120, 120) sends nothing, while (0, 240) sends 240.
        if (old == next) {
            return;
        }

        ((CommentStickerListeners) this.owner.getCommentListeners()).visibilityChange.invoke(next);
    }
}
