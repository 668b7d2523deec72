/*
 * Fans events out to registered presenters, gated by a single paused flag. Each dispatch method
 * returns at once while paused; otherwise it calls the matching MessageListener7 method on every
 * listener in registration order. Dropped events are neither stored nor replayed. pauseAll and
 * resumeAll set the flag first and then notify every lifecycle callback, and this notification is
 * the one path the flag does not gate. BasePublicScreenPresenter also advances indexCount and
 * reads addSequence directly.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.User;
import com.ss.ugc.live.sdk.message.data.IMessage;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class MessageDispatcher4 {
    /**
     * Running number handed to onMessageReplaced. It starts at 0 and rises by one per unpaused
     * dispatchMessageReplaced.
     */
    public long replaceCount;
    public long indexCount;
    /**
     * Running number handed to onMessageAdded. It starts at 0 and rises by one per unpaused
     * dispatchMessageAdded.
     */
    public long addSequence;
    public long addCount;
    /**
     * These are plain ArrayLists walked with their own iterators, so adding a listener from inside
     * a callback throws ConcurrentModificationException.
     */
    public final List<MessageListener7> listeners = new ArrayList();
    public final List<PublicScreenItemListener> sinks = new ArrayList();
    public final List<ViewLifecycleCallback> lifecycles = new ArrayList();
    public boolean paused;

    /**
     * Registers one presenter for both message and lifecycle events. There is no duplicate check,
     * so registering a presenter twice delivers every event to it twice.
     */
    public final void addListener(PublicScreenPresenterBase presenter) {
        this.listeners.add(presenter);
        this.lifecycles.add(presenter);
    }

    public final void dispatchSelect(ChatMessage3 chatMessage, int index) {
        // Every dispatch method in this class opens with this same early return.
        if (this.paused) {
            return;
        }
        Iterator<MessageListener7> it = this.listeners.iterator();
        while (it.hasNext()) {
            it.next().onSelect(index);
        }
    }

    public final void dispatchCountChanged(ChatMessage3 chatMessage, int count) {
        if (this.paused) {
            return;
        }
        Iterator<MessageListener7> it = this.listeners.iterator();
        while (it.hasNext()) {
            it.next().onCountChanged(count);
        }
    }

    public final void dispatchStart(ChatMessage3 chatMessage) {
        if (this.paused) {
            return;
        }
        Iterator<MessageListener7> it = this.listeners.iterator();
        while (it.hasNext()) {
            it.next().onStart();
        }
    }

    public final void dispatchHeightChanged(ChatMessage3 chatMessage, int height) {
        if (this.paused) {
            return;
        }
        Iterator<MessageListener7> it = this.listeners.iterator();
        while (it.hasNext()) {
            it.next().onHeightChanged(height);
        }
    }

    public final void dispatchEnd(ChatMessage3 chatMessage) {
        if (this.paused) {
            return;
        }
        Iterator<MessageListener7> it = this.listeners.iterator();
        while (it.hasNext()) {
            it.next().onEnd();
        }
    }

    public final void dispatchMessageAdded(ChatMessage3 chatMessage) {
        if (this.paused) {
            return;
        }
        Iterator<MessageListener7> it = this.listeners.iterator();
        while (it.hasNext()) {
            it.next().onMessageAdded(this.addSequence, chatMessage);
        }
        // Incremented after the loop, so every listener sees the same number for one message. A
        // paused call returns earlier and consumes no number. Example: three unpaused adds pass 0,
        // 1 and 2.
        this.addSequence++;
    }

    public final void dispatchMessageReplaced(ChatMessage3 chatMessage) {
        if (this.paused) {
            return;
        }
        Iterator<MessageListener7> it = this.listeners.iterator();
        while (it.hasNext()) {
            it.next().onMessageReplaced(this.replaceCount, chatMessage);
        }
        // Follows the same numbering rule as addSequence, kept separately for replacements.
        this.replaceCount++;
    }

    public final void dispatchRefresh(ChatMessage3 chatMessage) {
        if (this.paused) {
            return;
        }
        Iterator<MessageListener7> it = this.listeners.iterator();
        while (it.hasNext()) {
            it.next().onRefresh();
        }
    }

    public final void dispatchUserAction(BaseMessage2 baseMessage, PublicScreenMessageFilter publicScreenMessageFilter, boolean z, User user) {
        if (this.paused) {
            return;
        }
        Iterator<MessageListener7> it = this.listeners.iterator();
        while (it.hasNext()) {
            it.next().onUserAction(baseMessage, publicScreenMessageFilter, z, user);
        }
    }

    public final void dispatchMessageStateChanged(ChatMessage3 chatMessage, boolean state) {
        if (this.paused) {
            return;
        }
        Iterator<MessageListener7> it = this.listeners.iterator();
        while (it.hasNext()) {
            it.next().onMessageStateChanged(chatMessage, state);
        }
    }

    public final void dispatchDetach(ChatMessage3 chatMessage) {
        if (this.paused) {
            return;
        }
        Iterator<MessageListener7> it = this.listeners.iterator();
        while (it.hasNext()) {
            it.next().onDetach();
        }
    }

    public final void dispatchMessageRead(MessageFilter2<? extends IMessage> messageFilter, BaseMessage2 baseMessage) {
        if (this.paused) {
            return;
        }
        Iterator<MessageListener7> it = this.listeners.iterator();
        while (it.hasNext()) {
            it.next().onMessageRead(baseMessage);
        }
    }

    public final void pauseAll() {
        // The flag is set before onPause runs, so any dispatch triggered from inside onPause is
        // already dropped. Calling pauseAll twice calls onPause twice.
        this.paused = true;
        Iterator<ViewLifecycleCallback> it = this.lifecycles.iterator();
        while (it.hasNext()) {
            it.next().onPause();
        }
    }

    public final void dispatchMessagesReceived(List<? extends ChatMessage3> list, BuffersInfo bufferInfo) {
        if (this.paused) {
            return;
        }
        Iterator<MessageListener7> it = this.listeners.iterator();
        while (it.hasNext()) {
            it.next().onMessagesReceived(list, bufferInfo);
        }
    }

    public final void resumeAll() {
        // The flag is cleared before onResume runs, so dispatches issued from inside onResume go
        // through.
        this.paused = false;
        Iterator<ViewLifecycleCallback> it = this.lifecycles.iterator();
        while (it.hasNext()) {
            it.next().onResume();
        }
    }

    public final void dispatchBatchUpdate(long id, List list) {
        if (this.paused) {
            return;
        }
        Iterator<MessageListener7> it = this.listeners.iterator();
        while (it.hasNext()) {
            it.next().onBatchUpdate(id, list);
        }
    }

    public final void dispatchMessageTop(ChatMessage3 chatMessage) {
        if (this.paused) {
            return;
        }
        Iterator<MessageListener7> it = this.listeners.iterator();
        while (it.hasNext()) {
            it.next().onMessageTop(chatMessage);
        }
    }
}
