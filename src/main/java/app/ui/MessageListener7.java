/*
 * Declares the message callbacks that MessageDispatcher4 and BasePublicScreenPresenter deliver,
 * one per event kind. None has a default body, so every implementation must supply all of them.
 * Because it extends ViewLifecycleCallback, each listener also receives the onPause and onResume
 * calls made by pauseAll and resumeAll.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.User;

import java.util.List;

public interface MessageListener7 extends ViewLifecycleCallback {
    void onMessagesReceived(List<? extends ChatMessage3> messages, BuffersInfo bufferInfo);

    void onMessageUpdated(BaseMessage2 message);

    void onEnd();

    void onMessageRemoved(ChatMessage3 message);

    void onScrollTo(int position);

    void onStart();

    void onUserMessage(BaseMessage2 message, PublicScreenMessageFilter<BaseMessage2> filter, long id, boolean leave, User user);

    void onBatchUpdate(long id, List list);

    void onClear();

    void onRefresh();

    void onCountChanged(int count);

    void onMessageClicked(ChatMessage3 message);

    void onMessageHidden(ChatMessage3 message);

    void onMessageStateChanged(ChatMessage3 message, boolean state);

    void onReset();

    void onMessageTop(ChatMessage3 message);

    void onSizeChanged(int size);

    void onDetach();

    /**
     * index comes from indexCount, starting at 0 and shared by all listeners for one call.
     */
    void onMessageIndexed(long index, ChatMessage3 message);

    void onRestore();

    void onStop();

    void onFinish();

    void onTick();

    void onPrepare();

    void onUserAction(BaseMessage2 message, PublicScreenMessageFilter filter, boolean z, User user);

    void onMessageRead(BaseMessage2 message);

    /**
     * index comes from replaceCount, which advances once per unpaused replacement.
     */
    void onMessageReplaced(long index, ChatMessage3 message);

    void onSelect(int index);

    void onHeightChanged(int height);

    void onMessageAdded(long index, ChatMessage3 message);

    void onUpdate();

    void onLoadMore();
}
