/*
 * Content-update callback that resumes the owning MessageModel through onAddMessageInner with the
 * stored message and index. It makes the same call whether the update succeeds or fails, so the
 * add continues either way.
 */
package app.ui;

public final class AddMessageCallback implements ContentUpdateCallback {
    public final MessageModel owner;
    public final int index;
    public final ChatMessage message;

    public AddMessageCallback(int i, ChatMessage chatMessage, MessageModel messageModel) {
        this.owner = messageModel;
        this.index = i;
        this.message = chatMessage;
    }

    @Override // app.ui.ContentUpdateCallback
    public final void onError(ApiError apiError) {
        // The ApiError is ignored and the call is identical to the success path.
        this.owner.onAddMessageInner(this.message, this.index);
    }

    @Override // app.ui.ContentUpdateCallback
    public final void onSuccess(Object obj) {
        // The result object is not used; only the captured message and index are passed on.
        this.owner.onAddMessageInner(this.message, this.index);
    }
}
