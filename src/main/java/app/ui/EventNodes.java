/*
 * Bit masks for the video pipeline nodes an event can target, plus event creation and hand-off to
 * frames. createEvent numbers events from one shared atomic counter, so numbers rise across all
 * event types and threads. attachSerializedEvents moves the enabled events from a pending list
 * onto a video frame. When given an uploader, it reports each moved event as delivered at the
 * effect node. nodeMaskToString turns masks into the readable text used in event JSON and toString
 * output.
 */
package app.ui;

import com.ss.ttlivestreamer.core.buffer.VideoFrame;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class EventNodes {
    /**
     * Each mask is a distinct power of two, so several nodes can be combined into one int with
     * bitwise OR.
     */
    public static final int CAPTURE_NODE_MASK = 1;
    public static final int EFFECT_NODE_MASK = 4;
    public static final int PUSHER_ENCODE_NODE_MASK = 8;
    /**
     * No branch of nodeMaskToString names this bit, so a mask of 32 alone renders as an empty
     * string.
     */
    public static final int RESERVED_NODE_MASK = 32;
    public static final int RTC_ENCODE_NODE_MASK = 16;
    /**
     * Shared across all threads; incrementAndGet makes the first event number 1.
     */
    public static final AtomicInteger sequenceCounter = new AtomicInteger(0);
    public static final int VIDEO_ADAPTER_NODE_MASK = 2;

    /**
     * Appends a name for each set bit in pipeline order and joins the names with "|". For example,
     * a mask of 5 (1|4) gives "CAPTURE_NODE|EFFECT_NODE", and a mask of 0 gives "".
     */
    public static String nodeMaskToString(int nodeMask) {
        String base = "";
        if ((CAPTURE_NODE_MASK & nodeMask) != 0) {
            base = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(base).append("CAPTURE_NODE"));
        }
        if ((VIDEO_ADAPTER_NODE_MASK & nodeMask) != 0) {
            // The separator is added only when something was already written, so there is never a
            // leading "|".
            if (base.length() > 0) {
                base = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(base).append("|"));
            }
            base = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(base).append("VIDEO_ADAPTER_NODE"));
        }
        if ((EFFECT_NODE_MASK & nodeMask) != 0) {
            if (base.length() > 0) {
                base = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(base).append("|"));
            }
            base = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(base).append("EFFECT_NODE"));
        }
        if ((PUSHER_ENCODE_NODE_MASK & nodeMask) != 0) {
            if (base.length() > 0) {
                base = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(base).append("|"));
            }
            base = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(base).append("PUSHER_ENCODE_NODE"));
        }
        // The last bit is checked inverted so the function can return early without one more
        // rebuild of the string.
        if ((nodeMask & RTC_ENCODE_NODE_MASK) == 0) {
            return base;
        }
        if (base.length() > 0) {
            base = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(base).append("|"));
        }
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(base).append("RTC_ENCODE_NODE"));
    }

    /**
     * The counter is incremented before the switch, so the sequence number is used up even if the
     * default branch returns null.
     */
    public static SerializedEvent createEvent(EventType13 evtType, int targetNodeMask) {
        int seq = sequenceCounter.incrementAndGet();
        switch (evtType) {
            case UpdateVideoParameters:
                return new UpdateVideoParametersEvent(seq, EventType13.UpdateVideoParameters, targetNodeMask);
            case EffectEnableSwitch:
                return new EffectEnableSwitchEvent(seq, EventType13.EffectEnableSwitch, targetNodeMask);
            case SimulcastUpdateLayoutConfig:
                return new SimulcastLayoutEvent(seq, EventType13.SimulcastUpdateLayoutConfig, targetNodeMask);
            default:
                return null;
        }
    }

    /**
     * Clears the frame's existing events first, so a frame carries only the events attached in
     * this call. Each enabled event is removed from pending through the iterator, which requires
     * pending to support removal. Events that are not yet enabled stay in pending for a later
     * frame, in their original order. A null or empty pending list just leaves the frame cleared.
     */
    public static void attachSerializedEvents(VideoFrame videoFrame, List<SerializedEvent> pending, LogUploader logUploader) {
        videoFrame.clearSerializedEvents();
        LinkedList<SerializedEvent> collected = new LinkedList<>();
        if (pending != null && !pending.isEmpty()) {
            Iterator<SerializedEvent> iterator = pending.iterator();
            while (iterator.hasNext()) {
                SerializedEvent serializedEvent = iterator.next();
                if (serializedEvent.isEnabled()) {
                    collected.add(serializedEvent);
                    iterator.remove();
                    if (logUploader != null) {
                        // Delivery is always reported with the effect node mask, whatever nodeMask
                        // the event itself carries.
                        logUploader.report(serializedEvent.toDeliverJson(EFFECT_NODE_MASK));
                    }
                }
            }
        }
        // Skips the append call when no event was ready.
        if (!collected.isEmpty()) {
            videoFrame.appendSerializedEvents(collected);
        }
    }
}
