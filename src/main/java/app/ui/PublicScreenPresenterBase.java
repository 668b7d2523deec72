/*
 * Gives every MessageListener7 callback an empty body, so subclasses override only the events they
 * handle. The only state is the MessageContext3 passed to setPresenter, which getPresenter
 * returns. Apart from those two methods, each callback here does nothing unless a subclass
 * overrides it.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.live.base.model.user.User;

import java.util.List;

public abstract class PublicScreenPresenterBase implements MessageListener7 {
    /**
     * Null until setPresenter runs. The field is public, so other code can also assign it
     * directly.
     */
    public MessageContext3 presenter;

    @Override
    public void onMessageUpdated(BaseMessage2 message) {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onEnd() {
    }

    @Override
    public void setPresenter(MessageContext3 messageContext) {
        // Stores the reference as given, so a null argument clears it.
        this.presenter = messageContext;
    }

    @Override
    public void onBatchUpdate(long start, List items) {
    }

    @Override
    public void onCountChanged(int count) {
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onHeightChanged(int height) {
    }

    @Override
    public void onMessageAdded(long j, ChatMessage3 chatMessage3) {
    }

    @Override
    public void onMessageClicked(ChatMessage3 chatMessage3) {
    }

    @Override
    public void onMessageIndexed(long start, ChatMessage3 item) {
    }

    @Override
    public void onMessageRead(BaseMessage2 baseMessage2) {
    }

    @Override
    public void onMessageRemoved(ChatMessage3 chatMessage3) {
    }

    @Override
    public void onMessageReplaced(long j, ChatMessage3 chatMessage3) {
    }

    @Override
    public void onMessageStateChanged(ChatMessage3 chatMessage3, boolean z) {
    }

    @Override
    public void onMessageTop(ChatMessage3 chatMessage3) {
    }

    @Override
    public void onMessageHidden(ChatMessage3 chatMessage3) {
    }

    /**
     * Receives a batch of messages together with its BuffersInfo. The base class ignores it, so a
     * subclass that needs incoming messages must override this method.
     */
    @Override
    public void onMessagesReceived(List<? extends ChatMessage3> messages, BuffersInfo buffersInfo) {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onTick() {
    }

    @Override
    public void onLoadMore() {
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onReset() {
    }

    @Override
    public void onSelect(int handleId) {
    }

    @Override
    public void onScrollTo(int position) {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onPrepare() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onRestore() {
    }

    @Override
    public void onSizeChanged(int size) {
    }

    @Override
    public void onUnload() {
    }

    /**
     * Returns the field unchanged: the null check falls through to null anyway, so callers must
     * handle a null result before setPresenter has run.
     */
    public final MessageContext3 getPresenter() {
        MessageContext3 messageContext3 = this.presenter;
        if (messageContext3 != null) {
            return messageContext3;
        }
        return null;
    }

    /**
     * The user callbacks take a PublicScreenMessageFilter, for example EmptyUserConverter. The
     * base class ignores them.
     */
    @Override
    public void onUserAction(BaseMessage2 user, PublicScreenMessageFilter filter, boolean z, User self) {
    }

    @Override
    public void onDetach() {
    }

    @Override
    public void onUpdate() {
    }

    @Override
    public void onUserMessage(BaseMessage2 user, PublicScreenMessageFilter<BaseMessage2> filter, long j, boolean z, User self) {
    }

    @Override
    public void onViewStateChanged(View view, boolean z) {
    }

    @Override
    public void onDispose() {
    }
}
