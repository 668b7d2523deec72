/*
 * Wraps a MessageAbility and filters its message list, forwarding every other call unchanged.
 * getMessageList alone differs: it builds a new list that leaves out one message type and keeps
 * null entries.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

public final class MsgTypeFilterModel implements MessageAbility {
    public final MessageAbility model;

    /**
     * MessageModelCreator adds this wrapper only for non-preview sessions.
     */
    public MsgTypeFilterModel(MessageAbility messageAbility) {
        this.model = messageAbility;
    }

    @Override // app.ui.MessageAbility
    public void clearListeners() {
        this.model.clearListeners();
    }

    @Override // app.ui.MessageAbility
    public int getPendingCount() {
        return this.model.getPendingCount();
    }

    @Override // app.ui.MessageAbility
    public void pause() {
        this.model.pause();
    }

    @Override // app.ui.MessageAbility
    public void addListener(FeedRenderer feedRenderer) {
        this.model.addListener(feedRenderer);
    }

    @Override // app.ui.MessageAbility
    public Object load(LoadRequest loadRequest) {
        return this.model.load(loadRequest);
    }

    @Override // app.ui.MessageAbility
    public Object fetchMessages(SuspendContinuation<? super List<? extends Message2>> continuation) {
        return this.model.fetchMessages(continuation);
    }

    @Override // app.ui.MessageAbility
    public boolean hasMore() {
        return this.model.hasMore();
    }

    @Override // app.ui.MessageAbility
    public void clearCache() {
        this.model.clearCache();
    }

    @Override // app.ui.MessageAbility
    public String getConversationId() {
        return this.model.getConversationId();
    }

    @Override // app.ui.MessageAbility
    public void stop() {
        this.model.stop();
    }

    @Override // app.ui.MessageAbility
    public void removeListener(FeedRenderer feedRenderer) {
        this.model.removeListener(feedRenderer);
    }

    @Override // app.ui.MessageAbility
    public List<Message2> getMessageList() {
        List<Message2> messageList = this.model.getMessageList();
        // A new list is built on each call; the inner list is only read.
        List<Message2> arrayList = new ArrayList<>();
        // Messages of type 15 are left out of the list.
        for (Message2 message2 : messageList) {
            // A null entry is kept, because the type test applies only to non-null messages.
            // Example: [a of type 1, null, b of type 15] becomes [a, null].
            if (!(message2 != null && message2.getMsgType() == 15)) {
                arrayList.add(message2);
            }
        }
        return arrayList;
    }

    @Override // app.ui.MessageAbility
    public void resume() {
        this.model.resume();
    }

    @Override // app.ui.MessageAbility
    public Message2 getLastMessage() {
        // Read straight from the inner model without the type filter, as getFirstMessage is.
        return this.model.getLastMessage();
    }

    @Override // app.ui.MessageAbility
    public void refresh() {
        this.model.refresh();
    }

    @Override // app.ui.MessageAbility
    public Message2 getFirstMessage() {
        return this.model.getFirstMessage();
    }

    @Override // app.ui.MessageAbility
    public void setCursor(long j) {
        this.model.setCursor(j);
    }

    @Override // app.ui.MessageAbility
    public void setPageSize(int i) {
        this.model.setPageSize(i);
    }

    @Override // app.ui.MessageAbility
    public boolean isRemoteSource() {
        return this.model.isRemoteSource();
    }

    @Override // app.ui.MessageAbility
    public boolean isInitialized() {
        return this.model.isInitialized();
    }
}
