/*
 * Computes a movement score for a message list from the tracker's recorded position snapshots,
 * then reports it as an event. Each snapshot maps an item key to a pair of a float position and an
 * integer state. For every key, the code builds one entry per snapshot: the position delta from
 * the previous snapshot, plus the state when that delta is zero. For each frame index, it takes
 * the largest absolute delta across keys divided by that frame's height, damps it by the sum of
 * positive states over the same height, and adds the result to the score. Both tracker lists are
 * then cleared, and the score is sent.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.perf.cls.MessageListCLSTrackerImpl;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.perf.cls.MessageListCLSTrackerImpl$calculateTotalMovement$1", f = "MessageListCLSTrackerImpl.kt", l = {}, m = "invokeSuspend")
public final class MovementScoreCoroutine extends SuspendLambda implements Function2 {
    public final MessageListCLSTrackerImpl tracker;
    public final EventSender eventSender;

    public MovementScoreCoroutine(MessageListCLSTrackerImpl messageListCLSTrackerImpl, EventSender eventSender, Continuation<? super MovementScoreCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.tracker = messageListCLSTrackerImpl;
        this.eventSender = eventSender;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new MovementScoreCoroutine(this.tracker, this.eventSender, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        return ((MovementScoreCoroutine) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("MessageListCLSTrackerImpl@1d7b.calculateTotalMovement$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        MovementScore score = new MovementScore();
        List<Map<Integer, Pair<Float, Integer>>> snapshots = this.tracker.positionSnapshots;
        // Every item key that appears in any snapshot
        ArrayList allKeys = new ArrayList<>();
        // Keys are gathered from every snapshot, since an item may appear in only some of them.
        for (Map<Integer, Pair<Float, Integer>> snapshot : (ArrayList<Map<Integer, Pair<Float, Integer>>>) (ArrayList) snapshots) {
            MutableCollectionUtils.addAll(snapshot.keySet(), allKeys);
        }
        // Duplicates are removed so each key gets exactly one list in each map below.
        Iterable keys = IterableUtils.distinct(allKeys);
        // Both maps are LinkedHashMaps filled with the same key order, so their values() iterate
        // in step.
        LinkedHashMap offsetsByKey = new LinkedHashMap<>();
        LinkedHashMap statesByKey = new LinkedHashMap<>();
        for (Number number : (Iterable<Number>) keys) {
            int key = number.intValue();
            offsetsByKey.put(BoxingUtils.boxInt(key), new ArrayList<>());
            statesByKey.put(BoxingUtils.boxInt(key), new ArrayList<>());
        }
        // Per item: the offset against the previous snapshot, and its state when it did not move
        MessageListCLSTrackerImpl currentTracker = this.tracker;
        for (Number number : (Iterable<Number>) keys) {
            int key = number.intValue();
            // previous is reset for each key, so the first snapshot always yields a null offset at
            // index 0.
            Float previous = null;
            for (Map<Integer, Pair<Float, Integer>> snapshot : (ArrayList<Map<Integer, Pair<Float, Integer>>>) (ArrayList) currentTracker.positionSnapshots) {
                Pair<Float, Integer> pair = snapshot.get(BoxingUtils.boxInt(key));
                Float first;
                if (pair != null) {
                    first = pair.getFirst();
                } else {
                    first = null;
                }
                // -1 marks an item absent from this snapshot.
                int state = pair != null ? ((Number) pair.getSecond()).intValue() : -1;
                Integer offset;
                if (previous != null && first != null) {
                    // The delta is truncated to int toward zero: positions 10.0 then 12.7 give 2,
                    // and 10.0 then 9.6 give 0, which counts as not moving.
                    offset = BoxingUtils.boxInt((int) (first - previous));
                } else {
                    offset = null;
                }
                // The lists were prefilled, and each snapshot appends exactly one entry per key,
                // so index i in every list refers to snapshot i.
                List offsets = (List) offsetsByKey.get(BoxingUtils.boxInt(key));
                if (offsets != null) {
                    offsets.add(offset);
                }
                // Only a zero delta records the real state; a move, a first sighting or an absence
                // records -1, which the positive-state filter drops later.
                if (offset != null && offset.intValue() == 0) {
                    List states = (List) statesByKey.get(BoxingUtils.boxInt(key));
                    if (states != null) {
                        states.add(BoxingUtils.boxInt(state));
                    }
                } else {
                    List states = (List) statesByKey.get(BoxingUtils.boxInt(key));
                    if (states != null) {
                        states.add(BoxingUtils.boxInt(-1));
                    }
                }
                // A missing item sets previous to null, so the snapshot where it reappears also
                // gets a null offset.
                previous = first;
            }
        }
        for (Map.Entry entry : (Set<Map.Entry>) offsetsByKey.entrySet()) {
            ((Number) entry.getKey()).intValue();
            IterableUtils.joinToString((Iterable) entry.getValue(), " -> ", null, null, null, 62);
        }
        for (Map.Entry entry : (Set<Map.Entry>) statesByKey.entrySet()) {
            ((Number) entry.getKey()).intValue();
            IterableUtils.joinToString((Iterable) entry.getValue(), " -> ", null, null, null, 62);
        }
        // Accumulate the largest shift of each frame, scaled by the frame's height
        int size = ((ArrayList) this.tracker.frameHeights).size();
        for (int i = 0; i < size; i++) {
            Iterable offsetLists = offsetsByKey.values();
            ArrayList magnitudes = new ArrayList<>();
            for (List offsets : (Iterable<List>) offsetLists) {
                // Null offsets (first sighting, absence or out of range) are skipped instead of
                // counting as zero.
                Integer offset = (Integer) IterableUtils.getOrNull(i, offsets);
                if (offset != null) {
                    Integer magnitude = BoxingUtils.boxInt(Math.abs(offset.intValue()));
                    if (magnitude != null) {
                        magnitudes.add(magnitude);
                    }
                }
            }
            // When no key has an offset at this index, the max is null and is treated as a shift
            // of 0.
            Integer maxMagnitude = (Integer) IterableUtils.max(magnitudes);
            int maxShift = maxMagnitude != null ? maxMagnitude.intValue() : 0;
            Integer height = (Integer) IterableUtils.getOrNull(i, this.tracker.frameHeights);
            // A missing height falls back to 1. For example, a max shift of 30 over a height of
            // 600 gives a fraction of 0.05.
            float divisor = height != null ? height.intValue() : 1;
            float shiftFraction = maxShift / divisor;
            Iterable stateLists = statesByKey.values();
            ArrayList frameStates = new ArrayList<>();
            for (List states : (Iterable<List>) stateLists) {
                Object state = IterableUtils.getOrNull(i, states);
                if (state != null) {
                    frameStates.add(state);
                }
            }
            // Only states above 0 count; the -1 markers and zero states drop out.
            ArrayList positiveStates = new ArrayList<>();
            for (Object state : frameStates) {
                if (((Number) state).intValue() > 0) {
                    positiveStates.add(state);
                }
            }
            // For example, states 2 and 3 over height 600 give 5/600 ≈ 0.00833; with a shift
            // fraction of 0.05, the frame adds 0.05 × 0.99167 ≈ 0.0496.
            float stateFraction = IterableUtils.sum(positiveStates) / divisor;
            score.element += shiftFraction * (1 - stateFraction);
        }
        ((ArrayList) this.tracker.positionSnapshots).clear();
        ((ArrayList) this.tracker.frameHeights).clear();
        // Both tracker lists were cleared just above, so the next run scores only data recorded
        // after this one.
        EventSender sender = this.eventSender;
        MessageListCLSTrackerImpl sourceTracker = this.tracker;
        EventParamsBuilder params = new EventParamsBuilder<>();
        // The score goes out as its decimal string, the same form MovementScore.toString gives.
        params.put("score", String.valueOf(score.element));
        Map<String, String> extraParams = sourceTracker.extraParams;
        // With null extraParams, the event carries the score alone.
        if (extraParams != null) {
            params.putAll(extraParams);
        }
        sender.sendEvent("im_message_list_cls", params.build());
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("MessageListCLSTrackerImpl@1d7b.calculateTotalMovement$1");
        return unit;
    }
}
