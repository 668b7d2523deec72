/*
 * Acts as the base presenter for a public-screen view and implements ChatMessageManager by
 * relaying each callback through its MessageDispatcher4. Adapter and view-holder callbacks fan out
 * to dispatcher.sinks and are delivered even while the dispatcher is paused. Message callbacks fan
 * out to dispatcher.listeners and are dropped while paused. Several relays call a listener method
 * with a different name, so read the mapping method by method. Subclasses supply initDisplay,
 * which the constructor calls, and layoutState must be non-null by the time attachView runs with
 * the visible-log setting on.
 */
package app.ui;

import Y.AObjectS395S0100000_34;

import com.bytedance.android.live.pin.PinMessageViewModel;
import com.bytedance.android.livesdk.livesetting.performance.LivePublicScreenVisibleLogSetting;

import java.util.Iterator;
import java.util.Objects;

public abstract class BasePublicScreenPresenter<T extends PublicScreenView> extends BasePresenter2<T> implements ChatMessageManager {
    public PinMessageViewModel pinViewModel;
    /**
     * Created by the field initializer, so it already exists when the constructor body calls
     * initDisplay. pinViewModel and layoutState start as null.
     */
    public final MessageDispatcher4 dispatcher = new MessageDispatcher4();
    public PublicScreenLayoutState layoutState;

    @Override
    public final void dispatchItemChanged(BaseModelAdapter<? extends ChatMessage3, ? extends AiReplyState<? extends ChatMessage3>> baseModelAdapter) {
        // Sink relays do not check dispatcher.paused, unlike the listener relays.
        Iterator<PublicScreenItemListener> it = this.dispatcher.sinks.iterator();
        while (it.hasNext()) {
            it.next().onItemChanged(baseModelAdapter);
        }
    }

    @Override
    public final void update() {
        MessageDispatcher4 messageDispatcher = this.dispatcher;
        // While paused, the update is dropped rather than queued, so listeners never see it after
        // resumeAll.
        if (messageDispatcher.paused) {
            return;
        }
        Iterator<MessageListener7> it = messageDispatcher.listeners.iterator();
        while (it.hasNext()) {
            it.next().onUpdate();
        }
    }

    @Override
    public final void onAttachView(AiReplyState<? extends ChatMessage3> aiReplyState) {
        Iterator<PublicScreenItemListener> it = this.dispatcher.sinks.iterator();
        while (it.hasNext()) {
            it.next().onHolderBound(aiReplyState);
        }
    }

    @Override
    public final void onPreDraw(BaseModelAdapter<? extends ChatMessage3, ? extends AiReplyState<? extends ChatMessage3>> baseModelAdapter) {
        // onPreDraw reaches onItemRemoved on each sink. In the same way, onLayout, onPostDraw,
        // onRecycle, onMeasure and onDetach reach onItemMoved, onItemUpdated, onItemInserted,
        // onItemFocused and onItemBound.
        Iterator<PublicScreenItemListener> it = this.dispatcher.sinks.iterator();
        while (it.hasNext()) {
            it.next().onItemRemoved(baseModelAdapter);
        }
    }

    @Override
    public final void onLayout(BaseModelAdapter<? extends ChatMessage3, ? extends AiReplyState<? extends ChatMessage3>> baseModelAdapter) {
        Iterator<PublicScreenItemListener> it = this.dispatcher.sinks.iterator();
        while (it.hasNext()) {
            it.next().onItemMoved(baseModelAdapter);
        }
    }

    @Override
    public final void onPostDraw(BaseModelAdapter<? extends ChatMessage3, ? extends AiReplyState<? extends ChatMessage3>> baseModelAdapter) {
        Iterator<PublicScreenItemListener> it = this.dispatcher.sinks.iterator();
        while (it.hasNext()) {
            it.next().onItemUpdated(baseModelAdapter);
        }
    }

    @Override
    public final void onReplaceView(AiReplyState<? extends ChatMessage3> aiReplyState, BaseModelAdapter<? extends ChatMessage3, ? extends AiReplyState<? extends ChatMessage3>> baseModelAdapter) {
        Iterator<PublicScreenItemListener> it = this.dispatcher.sinks.iterator();
        while (it.hasNext()) {
            it.next().onItemSwapped(aiReplyState, baseModelAdapter);
        }
    }

    @Override
    public final void onRecycle(BaseModelAdapter<? extends ChatMessage3, ? extends AiReplyState<? extends ChatMessage3>> baseModelAdapter) {
        Iterator<PublicScreenItemListener> it = this.dispatcher.sinks.iterator();
        while (it.hasNext()) {
            it.next().onItemInserted(baseModelAdapter);
        }
    }

    @Override
    public final void onItemRemoved(ChatMessage3 chatMessage3) {
        MessageDispatcher4 messageDispatcher = this.dispatcher;
        if (messageDispatcher.paused) {
            return;
        }
        Iterator<MessageListener7> it = messageDispatcher.listeners.iterator();
        while (it.hasNext()) {
            it.next().onMessageRemoved(chatMessage3);
        }
    }

    @Override
    public final void onMeasure(BaseModelAdapter<? extends ChatMessage3, ? extends AiReplyState<? extends ChatMessage3>> baseModelAdapter) {
        Iterator<PublicScreenItemListener> it = this.dispatcher.sinks.iterator();
        while (it.hasNext()) {
            it.next().onItemFocused(baseModelAdapter);
        }
    }

    @Override
    public final void onItemAdded(ChatMessage3 chatMessage3) {
        MessageDispatcher4 messageDispatcher = this.dispatcher;
        if (messageDispatcher.paused) {
            return;
        }
        // An unpaused add reaches listeners as onFinish, with no message argument. Likewise,
        // onItemUpdated becomes onMessageClicked and onItemRemoved becomes onMessageRemoved.
        Iterator<MessageListener7> it = messageDispatcher.listeners.iterator();
        while (it.hasNext()) {
            it.next().onFinish();
        }
    }

    @Override
    public final void onItemUpdated(ChatMessage3 chatMessage3) {
        MessageDispatcher4 messageDispatcher = this.dispatcher;
        if (messageDispatcher.paused) {
            return;
        }
        Iterator<MessageListener7> it = messageDispatcher.listeners.iterator();
        while (it.hasNext()) {
            it.next().onMessageClicked(chatMessage3);
        }
    }

    @Override
    public final void onItemChanged(ChatMessage3 chatMessage3) {
        MessageDispatcher4 messageDispatcher = this.dispatcher;
        if (messageDispatcher.paused) {
            return;
        }
        Iterator<MessageListener7> it = messageDispatcher.listeners.iterator();
        while (it.hasNext()) {
            // Every listener receives the same indexCount for this call. The counter advances only
            // afterwards, and only when not paused, so the first unpaused change is index 0, the
            // next is 1, and so on.
            it.next().onMessageIndexed(messageDispatcher.indexCount, chatMessage3);
        }
        messageDispatcher.indexCount++;
    }

    @Override
    public final void onDetach(BaseModelAdapter<? extends ChatMessage3, ? extends AiReplyState<? extends ChatMessage3>> baseModelAdapter) {
        Iterator<PublicScreenItemListener> it = this.dispatcher.sinks.iterator();
        while (it.hasNext()) {
            it.next().onItemBound(baseModelAdapter);
        }
    }

    @Override
    public final long getLastUpdateTime() {
        // Returns addSequence, which counts the unpaused dispatchMessageAdded calls so far; it is
        // not a clock reading.
        return this.dispatcher.addSequence;
    }

    @Override
    public final void onVisibilityChanged(BaseModelAdapter<? extends ChatMessage3, ? extends AiReplyState<? extends ChatMessage3>> baseModelAdapter) {
        Iterator<PublicScreenItemListener> it = this.dispatcher.sinks.iterator();
        while (it.hasNext()) {
            it.next().onItemVisibilityChanged(baseModelAdapter);
        }
    }

    @Override
    public void attachView(T t) {
        // super.attachView runs before the setting check, so the view is attached whether or not
        // the layout callback gets installed.
        super.attachView(t);
        if (LivePublicScreenVisibleLogSetting.INSTANCE.getValue()) {
            PublicScreenLayoutState areaTimeRecord = this.layoutState;
            // Throws NullPointerException for a null view, but only when the setting is on. A null
            // layoutState also makes the assignment below throw.
            Objects.requireNonNull(t);
            areaTimeRecord.layoutCallback = new AObjectS395S0100000_34(t, 17);
        }
    }

    public abstract void initDisplay();

    public BasePublicScreenPresenter() {
        // Because an abstract method is called from the constructor, the subclass override runs
        // before the subclass's own field initializers and constructor body. initDisplay therefore
        // cannot rely on subclass fields, although this class's dispatcher is already set.
        initDisplay();
    }
}
