/*
 * Singleton priority queue that delivers live messages one at a time to a weakly referenced sink.
 * add inserts into a SortedMessageList and calls processNext, which pops the head unless a message
 * is already in flight; onMessageFinish clears that flag and releases the next message. When the
 * gap setting is on, gift broadcasts from another room are parked in a FIFO gap queue until 15
 * seconds have passed since the last dispatch, and a delayed runnable posted through
 * MainThreadHandler brings them back. Messages of suppressed types are held aside until
 * removeSuppressMessage puts them back. start must run before add has any effect, and stop
 * discards all state.
 */
package app.ui;

import app.lambda.ProcessRunnable;

import android.os.SystemClock;

import com.bytedance.android.livesdk.livesetting.privilege.LiveAdvanceMessageQueueWithGapSetting;
import com.bytedance.android.livesdk.livesetting.privilege.LivePrivilegeAnnouncementContainerSetting;
import com.bytedance.android.livesdk.model.message.PollMessage;
import com.bytedance.android.livesdk.model.message.PrivilegeAdvanceMessage;
import com.bytedance.android.livesdk.model.message.RoomNotifyMessage;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.android.livesdkapi.message.BaseMessage;
import com.bytedance.android.livesdkapi.message.CommonMessageData;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;
import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Enum with the single constant INSTANCE, so the queue and all its state are process-wide.
 */
public enum MessageQueue3 {
    INSTANCE;
    
    /**
     * Weak, so the queue does not keep the sink alive. If the sink has been collected, dispatch
     * returns without delivering anything.
     */
    public WeakReference<MessageSink> containerRef;
    /**
     * Set from the moment a message is popped until onMessageFinish runs. While it is set,
     * processNext delivers nothing new.
     */
    public boolean isProcessing;
    /**
     * elapsedRealtime of the last dispatch, or 0 if nothing has been dispatched since start. The
     * 15-second gap is measured from this value.
     */
    public long lastMessageStartTime;
    /**
     * FIFO of other-room gift broadcasts waiting for their gap to pass; only its head is ever
     * checked.
     */
    public final ArrayDeque<BaseMessage> gapQueue = new ArrayDeque<>();
    /**
     * Posted with a delay by scheduleNext to come back to the gap queue, and cancelled on start,
     * on stop and before each reschedule.
     */
    public final ProcessRunnable processRunnable = new ProcessRunnable(this, 4);
    public PollMessage pollMessage;
    /**
     * Null before start and after stop. While it is null, add ignores messages and processNext
     * does nothing.
     */
    public SortedMessageList sortedQueue;
    public boolean started;
    /**
     * Null outside a start/stop session. Holds messages whose type was suppressed when they
     * reached the head.
     */
    public List<BaseMessage> suppressedMessages;
    public List<MessageType2> suppressTypes;

    public final boolean hasPendingMessages() {
        SortedMessageList sortedMessageList = this.sortedQueue;
        // True if either queue holds anything. A message currently in flight is not counted here;
        // that is tracked by isProcessing.
        return (sortedMessageList != null && sortedMessageList.messages.size() > 0) || !this.gapQueue.isEmpty();
    }

    public final void processNext() {
        // Without start and a sink reference, control falls through to the idle check at the end.
        if (this.started && this.containerRef != null) {
            SortedMessageList sortedMessageList = this.sortedQueue;
            if (sortedMessageList != null) {
                if (this.isProcessing) {
                    return;
                }
                if (!sortedMessageList.messages.isEmpty()) {
                    // Takes the head, which is the highest-priority, earliest-added entry.
                    BaseMessage message = ListProtector.remove(sortedMessageList.messages, 0).message;
                    if (message != null) {
                        // Set before the suppression check, so the onMessageFinish call below
                        // clears it and moves straight on to the next entry.
                        this.isProcessing = true;
                        List<MessageType2> list = this.suppressTypes;
                        if (list != null) {
                            MessageType2 messageType = message.getMessageType();
                            // A suppressed type is stored instead of shown, and processing
                            // continues with the next entry without waiting for the sink.
                            if (list.contains(messageType)) {
                                List<BaseMessage> list2 = this.suppressedMessages;
                                if (list2 != null) {
                                    list2.add(message);
                                }
                                onMessageFinish();
                                return;
                            }
                        }
                        if (LiveAdvanceMessageQueueWithGapSetting.INSTANCE.getValue()) {
                            // Gift broadcasts from other rooms wait in the gap queue until the gap has passed
                            if (isGiftBroadcastFromOtherRoom(message) && calculateGapDelay(message) > 0) {
                                // For example, last dispatch at 10,000 ms and now 14,000 ms leaves
                                // an 11,000 ms gap, so the message is parked. The busy flag is
                                // cleared and processNext recurses, so the next sorted message can
                                // be shown without waiting.
                                this.gapQueue.addLast(message);
                                this.isProcessing = false;
                                scheduleNext();
                                processNext();
                                return;
                            }
                        }
                        dispatch(message);
                        return;
                    }
                }
                // Only parked gap messages remain: the head is shown once its gap has passed,
                // otherwise its timer is kept armed.
                if (!this.gapQueue.isEmpty()) {
                    BaseMessage parked = this.gapQueue.peekFirst();
                    // Only the head is checked, so later parked messages wait behind it in FIFO
                    // order even if they are ready.
                    if (parked != null && calculateGapDelay(parked) <= 0) {
                        this.gapQueue.pollFirst();
                        this.isProcessing = true;
                        dispatch(parked);
                        return;
                    }
                    scheduleNext();
                }
                return;
            }
        }
        if (!this.isProcessing) {
            hasPendingMessages();
        }
    }

    public final void scheduleNext() {
        long max;
        // With no parked messages, or after stop, any pending timer is cancelled and none is
        // posted.
        if (this.gapQueue.isEmpty() || !this.started) {
            MainThreadHandler.cancel(this.processRunnable);
            return;
        }
        if (this.gapQueue.isEmpty()) {
            max = 0;
        } else if (this.isProcessing) {
            // While a message is in flight, check again after 50 ms.
            max = 50;
        } else {
            BaseMessage peekFirst = this.gapQueue.peekFirst();
            if (peekFirst != null) {
                // Otherwise wait exactly until the head's gap expires; for example, 4,000 ms
                // remaining posts a 4,000 ms delay. The result is clamped so it is never negative.
                max = calculateGapDelay(peekFirst);
            } else {
                max = 0;
            }
            max = Math.max(max, 0);
        }
        // Cancelling first keeps at most one pending post of the runnable.
        MainThreadHandler.cancel(this.processRunnable);
        MainThreadHandler.postDelayed(this.processRunnable, max);
    }

    /**
     * Called once the sink has finished a message; it clears the busy flag and shows the next
     * entry.
     */
    public void onMessageFinish() {
        this.isProcessing = false;
        processNext();
    }

    /**
     * Resets everything and installs a fresh empty queue, so calling start again drops anything
     * queued before. A zero start time means the first other-room broadcast gets no gap.
     */
    public void start(WeakReference<MessageSink> weakReference) {
        this.containerRef = weakReference;
        this.sortedQueue = new SortedMessageList();
        this.started = true;
        this.isProcessing = false;
        this.lastMessageStartTime = 0;
        MainThreadHandler.cancel(this.processRunnable);
        this.gapQueue.clear();
        this.suppressTypes = new ArrayList<>();
        this.suppressedMessages = new ArrayList<>();
    }

    /**
     * Discards queued, parked and suppressed messages; add is ignored until start is called again.
     */
    public void stop() {
        MainThreadHandler.cancel(this.processRunnable);
        this.gapQueue.clear();
        this.containerRef = null;
        this.sortedQueue = null;
        this.started = false;
        this.isProcessing = false;
        this.lastMessageStartTime = 0;
        this.suppressTypes = null;
        this.suppressedMessages = null;
    }

    /**
     * True only for a PrivilegeAdvanceMessage of subtype gift_broadcast_msg whose inner notify
     * message carries a positive room id that differs from the current room's positive id.
     */
    public static boolean isGiftBroadcastFromOtherRoom(BaseMessage baseMessage) {
        long j;
        if (!(baseMessage instanceof PrivilegeAdvanceMessage) || !"gift_broadcast_msg".equals(((PrivilegeAdvanceMessage) baseMessage).subType)) {
            return false;
        }
        BaseMessage baseMessage2 = ((PrivilegeAdvanceMessage) baseMessage).notify;
        if (baseMessage2 == null) {
            return false;
        }
        CommonMessageData commonMessageData = baseMessage2.baseMessage;
        if (commonMessageData == null) {
            return false;
        }
        long roomId = commonMessageData.roomId;
        Room room = (Room) DataChannelGlobal.INSTANCE.get(RoomSetting.class);
        if (room != null) {
            j = room.getId();
        } else {
            j = 0;
        }
        // An unknown id on either side, meaning 0 or less or no current room, counts as the same
        // room, so no gap applies. For example, room ids 7 and 9 return true, while 7 and 0 return
        // false.
        if (roomId <= 0 || j <= 0 || roomId == j) {
            return false;
        }
        return true;
    }

    /**
     * Returns the milliseconds left of the 15-second gap since the last dispatch. It returns 0
     * when the setting is off, when the message is not an other-room gift broadcast, when nothing
     * has been dispatched yet, or when the gap is already over.
     */
    public final long calculateGapDelay(BaseMessage baseMessage) {
        if (!LiveAdvanceMessageQueueWithGapSetting.INSTANCE.getValue()) {
            return 0;
        }
        if (!isGiftBroadcastFromOtherRoom(baseMessage)) {
            return 0;
        }
        if (this.lastMessageStartTime <= 0) {
            StringBuilder buildString = StringBuilderUtils.newBuilder();
            buildString.append("lastMessageStartTimestamp ");
            buildString.append(this.lastMessageStartTime);
            Logger26.log("GapQueue", StringBuilderUtils.buildString(buildString));
            return 0;
        }
        long elapsedRealtime = SystemClock.elapsedRealtime();
        long j = 0;
        long j2 = 15000;
        long longValue = elapsedRealtime - this.lastMessageStartTime;
        if (longValue >= j2) {
            StringBuilder buildString2 = StringBuilderUtils.newBuilder();
            buildString2.append("elapsed --->");
            buildString2.append(longValue);
            Logger26.log("GapQueue", StringBuilderUtils.buildString(buildString2));
            return j;
        }
        // For example, last dispatch at 100,000 ms and now 106,000 ms gives 6,000 ms elapsed, so
        // 9,000 is returned.
        return j2 - longValue;
    }

    public final void dispatch(BaseMessage baseMessage) {
        WeakReference<MessageSink> weakReference = this.containerRef;
        if (weakReference == null) {
            return;
        }
        MessageSink messageSink = weakReference.get();
        if (messageSink == null) {
            return;
        }
        // Recorded before delivery, so the gap for the next parked broadcast counts from this
        // moment.
        this.lastMessageStartTime = SystemClock.elapsedRealtime();
        // With the announcement-container setting off, privilege messages are unwrapped. Scene,
        // log extra and left icon are copied onto the inner notify message, which is flagged prior
        // and delivered in place of the wrapper.
        if (!LivePrivilegeAnnouncementContainerSetting.INSTANCE.getValue() && (baseMessage instanceof PrivilegeAdvanceMessage)) {
            PrivilegeAdvanceMessage privilegeMessage = (PrivilegeAdvanceMessage) baseMessage;
            RoomNotifyMessage baseMessage2 = privilegeMessage.notify;
            if (baseMessage2 != null) {
                baseMessage2.source = privilegeMessage.scene;
                baseMessage2.logExtra = privilegeMessage.privilegeLogExtra;
                baseMessage2.leftIcon = privilegeMessage.leftIcon;
                baseMessage2.isPrior = true;
            }
            messageSink.onMessage(baseMessage2);
            return;
        }
        messageSink.onMessage(baseMessage);
    }

    public void add(BaseMessage baseMessage) {
        // Uses the default priority of 0.
        add(baseMessage, 0);
    }

    MessageQueue3() {
    }

    public void add(BaseMessage baseMessage, int i) {
        // Ignored before start, after stop, or for a null message.
        if (this.started && baseMessage != null && this.sortedQueue != null) {
            // Messages for the current room get a higher priority
            if (LiveAdvanceMessageQueueWithGapSetting.INSTANCE.getValue() && (baseMessage instanceof PrivilegeAdvanceMessage)) {
                // Reads the wrapper's own room id, not the inner notify's id that
                // isGiftBroadcastFromOtherRoom checks.
                CommonMessageData commonMessageData = baseMessage.baseMessage;
                if (commonMessageData != null) {
                    long roomId = commonMessageData.roomId;
                    Room room = (Room) DataChannelGlobal.INSTANCE.get(RoomSetting.class);
                    if (room != null) {
                        long id = room.getId();
                        if (id > 0 && roomId == id) {
                            // Saturating add: priority 5 becomes 1005, and anything above
                            // Integer.MAX_VALUE - 1000 is clamped to MAX_VALUE instead of
                            // overflowing.
                            if (i > Integer.MAX_VALUE - 1000) {
                                i = Integer.MAX_VALUE;
                            } else {
                                i += 1000;
                            }
                        }
                    }
                }
            }
            this.sortedQueue.insert(baseMessage, i);
            processNext();
        }
    }

    public void addSuppressMessage(List<MessageType2> list) {
        // Adds each type at most once and does nothing outside a start/stop session. Messages
        // already queued are suppressed when they reach the head, not at this call.
        if (this.suppressTypes != null) {
            for (MessageType2 messageType : list) {
                if (!this.suppressTypes.contains(messageType)) {
                    this.suppressTypes.add(messageType);
                }
            }
        }
    }

    public void registerFinishCallback(FinishCallback4 finishCallback) {
        // Calls back at once only when both queues are empty and nothing is in flight. Otherwise
        // the callback is not stored and will not run later.
        if (!hasPendingMessages() && !this.isProcessing && finishCallback != null) {
            finishCallback.onFinish();
        }
    }

    public void removeSuppressMessage(List<MessageType2> list) {
        if (this.suppressTypes != null) {
            // Removes the types, after which messages of these types are shown again when they
            // reach the head.
            for (Object add : list) {
                if (this.suppressTypes.contains(add)) {
                    this.suppressTypes.remove(add);
                }
            }
        }
        List<BaseMessage> list4 = this.suppressedMessages;
        if (list4 != null) {
            Iterator<BaseMessage> it = list4.iterator();
            while (it.hasNext()) {
                BaseMessage baseMessage = it.next();
                // Held messages of these types go back into the sorted queue at priority 0, behind
                // every higher-priority entry; their original priority is not kept.
                if (list.contains(baseMessage.getMessageType())) {
                    it.remove();
                    SortedMessageList sortedMessageList = this.sortedQueue;
                    if (sortedMessageList != null) {
                        sortedMessageList.insert(baseMessage, 0);
                    }
                }
            }
        }
        // Restarts delivery so the reinserted messages do not wait for the next add.
        processNext();
    }
}
