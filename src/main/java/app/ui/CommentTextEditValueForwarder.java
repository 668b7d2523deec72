/*
 * Listens for size changes from a CommentStickerTextEditActivity and passes each new value to the
 * activity's int callback, dropping calls where the value did not change.
 */
package app.ui;

public final class CommentTextEditValueForwarder implements TextSizeListener {
    public final CommentStickerTextEditActivity owner;

    public CommentTextEditValueForwarder(CommentStickerTextEditActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onSizeChanged(int old, int next) {
        // With old 80 and next 80 nothing is sent; with old 80 and next 0 the callback receives 0.
        if (old == next) {
            return;
        }

        ((IntCallbackHolder) this.owner.getIntCallbackHolder()).callback.invoke(next);
    }
}
