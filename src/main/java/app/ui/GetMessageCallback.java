/*
 * Callback that forwards to MessageModel.onGetMessage with the stored message list, index and
 * AiReplyCallback on both success and error. The get flow therefore resumes the same way
 * regardless of outcome.
 */
package app.ui;

import java.util.List;

public final class GetMessageCallback implements ContentUpdateCallback {
    public final MessageModel owner;
    public final List messages;
    public final int index;
    public final AiReplyCallback callback;

    public GetMessageCallback(MessageModel messageModel, List list, int i, AiReplyCallback aiReplyCallback) {
        this.owner = messageModel;
        this.messages = list;
        this.index = i;
        this.callback = aiReplyCallback;
    }

    @Override // app.ui.ContentUpdateCallback
    public final void onError(ApiError apiError) {
        // The ApiError is dropped, so onGetMessage receives the same arguments it would get after
        // a success.
        this.owner.onGetMessage(this.messages, this.index, this.callback);
    }

    @Override // app.ui.ContentUpdateCallback
    public final void onSuccess(Object obj) {
        this.owner.onGetMessage(this.messages, this.index, this.callback);
    }
}
