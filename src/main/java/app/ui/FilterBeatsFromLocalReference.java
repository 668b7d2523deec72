/*
 * Thins a list of beats so that each 10-second window reached by some beat keeps at most 20 beats,
 * dropping beats by their value rather than by time. The beats are copied into a working list.
 * Then, for every input beat and every one-second start its timestamp covers, the window's beats
 * are trimmed and written back into that list. Trimming flags the BeatInfo objects themselves with
 * setMarkedForRemoval, so the input objects keep those flags after the call. The result is the
 * working list sorted with BeatComparator(22).
 */
package app.ui;

import Y.BeatComparator;

import com.ss.android.ugc.gamora.editorpro.audio.BeatInfo;
import com.ss.android.ugc.gamora.editorpro.bottom.panel.AudioBeatsPanelFragment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.ranges.IntRange;

public final class FilterBeatsFromLocalReference extends FunctionReference implements Function1 {
    @Override
    public final Object invoke(Object beatList) {
        List beats = (List) beatList;
        // Null check of the bound receiver
        this.receiver.getClass();
        // Empty input returns the shared empty list without touching any beat.
        if (beats.isEmpty()) {
            return EmptyList2.INSTANCE;
        }

        // Maps a second index to a beat count. Phase 1 fills it, and phase 2 overwrites entries
        // with the trimmed window sizes.
        LinkedHashMap beatsPerSecond = new LinkedHashMap();
        // The working list of surviving beats. It starts as a copy of the input in input order and
        // shrinks as windows are trimmed.
        ArrayList selected = new ArrayList();
        for (Object b : beats) {
            selected.add(b);
        }

        // Phase 1: count beats per second
        Iterator beatIter = beats.iterator();
        while (beatIter.hasNext()) {
            long timestamp = ((BeatInfo) beatIter.next()).getTimestampInMS();
            // Window of coverage
            long start = (timestamp - 10000L + 1L) / 1000L;
            if (start < 0L) {
                start = 0L;
            }
            // IntRange is inclusive at both ends, so the second that holds the timestamp itself is
            // counted.
            Iterator secIter = ListUtils17.toIterable(new IntRange(
                    (int) start,
                    (int) (timestamp / 1000L)
            )).iterator();
            while (secIter.hasNext()) {
                int second = ((Number) secIter.next()).intValue();
                int count = 0;
                Object existing = beatsPerSecond.get(
                        second
                );
                if (existing != null) {
                    // A missing key means no beat has been counted for that second yet, so
                    // counting starts from 0.
                    count = (int) existing;
                }
                beatsPerSecond.put(
                        second, count + 1
                );
            }
        }

        // Phase 2: trim each second to ≤20 beats
        Iterator beatIter2 = beats.iterator();
        while (beatIter2.hasNext()) {
            long timestamp = ((BeatInfo) beatIter2.next()).getTimestampInMS();
            // Recomputes the same covered-second range as phase 1, once for each input beat.
            long start = (timestamp - 10000L + 1L) / 1000L;
            if (start < 0L) {
                start = 0L;
            }
            Iterator secIter = ListUtils17.toIterable(new IntRange(
                    (int) start,
                    (int) (timestamp / 1000L)
            )).iterator();
            while (secIter.hasNext()) {
                int second = ((Number) secIter.next()).intValue();

                // Gather beats whose timestamp lies in [second * 1000, second * 1000 + 10000] ms
                ArrayList windowBeats = new ArrayList();
                // Only beats still in the working list are gathered, so beats dropped by an
                // earlier window never return in a later one.
                Iterator allIter = selected.iterator();
                while (allIter.hasNext()) {
                    Object candidate = allIter.next();
                    BeatInfo info = (BeatInfo) candidate;
                    long beatTime = info.getTimestampInMS();
                    // Both bounds are inclusive, so a window spans 10001 ms, and a beat at exactly
                    // second * 1000 + 10000 belongs to it.
                    if ((long) second * 1000L <= beatTime && beatTime <= (long) second * 1000L + 10000L) {
                        windowBeats.add(candidate);
                    }
                }
                // Keeps the window as it was gathered, so the whole original window can be taken
                // out of the working list before the trimmed beats are put back.
                ArrayList snapshot = new ArrayList(windowBeats);

                // A window of 20 or fewer beats skips trimming and is written back unchanged.
                while (windowBeats.size() > 20) {
                    // Regroups by getValue on every pass because earlier passes change the window.
                    // Each group keeps the window's order, and the alternating removals below
                    // count positions in that order.
                    LinkedHashMap valueGroups = new LinkedHashMap();
                    Iterator wbi = windowBeats.iterator();
                    while (wbi.hasNext()) {
                        Object item = wbi.next();
                        Integer val_ = ((BeatInfo) item).getValue();
                        Object group = valueGroups.get(val_);
                        if (group == null) {
                            group = new ArrayList();
                            valueGroups.put(val_, group);
                        }
                        ((List) group).add(item);
                    }

                    // Remove whole value groups in the order 4, 2, 3
                    ValueBox windowRef = new ValueBox();
                    windowRef.element = windowBeats;
                    Iterator priIter = ListUtils16.listOf(
                            4, 2, 3
                    ).iterator();
                    while (priIter.hasNext()) {
                        int priority = ((Number) priIter.next()).intValue();
                        // The size is checked before each value, and a whole group is removed even
                        // if that overshoots below 20. For example, 30 beats with eight of value 4
                        // and five of value 2 drop to 22 after value 4 and to 17 after value 2, so
                        // value 3 is left untouched.
                        if (((List) windowRef.element).size() > 20) {
                            List toRemove = (List) valueGroups.get(priority);
                            // If there are no beats of this value, the filter below leaves the
                            // window as it is.
                            if (toRemove != null) {
                                Iterator removeIter = toRemove.iterator();
                                while (removeIter.hasNext()) {
                                    ((BeatInfo) removeIter.next()).setMarkedForRemoval(true);
                                }
                            }
                            // Filter out marked beats
                            Iterable source = (Iterable) windowRef.element;
                            ArrayList kept = new ArrayList();
                            Iterator keepIter = source.iterator();
                            while (keepIter.hasNext()) {
                                Object item = keepIter.next();
                                BeatInfo b = (BeatInfo) item;
                                if (!b.getMarkedForRemoval()) {
                                    kept.add(item);
                                }
                            }
                            // The filtered copy replaces the list in the box, so the next value is
                            // tested against the reduced size.
                            windowRef.element = new ArrayList(kept);
                        }
                    }

                    // If still >20: remove every OTHER beat with value=1
                    if (((List) windowRef.element).size() > 20) {
                        List onesList = (List) valueGroups.get(1);
                        if (onesList != null && !onesList.isEmpty()) {
                            List onesForRemoval = (List) valueGroups.get(1);
                            if (onesForRemoval != null) {
                                ArrayList removeTargets = new ArrayList();
                                int k = 0;
                                Iterator rmIter = onesForRemoval.iterator();
                                while (rmIter.hasNext()) {
                                    Object item = rmIter.next();
                                    // idx is the 1-based position, so beats at positions 2, 4, 6
                                    // and so on in the value-1 group are flagged. For example, a
                                    // group of five loses its second and fourth beats.
                                    int idx = k + 1;
                                    // Guards the position counter against int overflow before it
                                    // is used.
                                    if (k < 0) {
                                        ListUtils16.throwIndexOverflow();
                                        throw null;
                                    }
                                    if (idx % 2 == 0) {
                                        removeTargets.add(item);
                                    }
                                    k = idx;
                                }
                                Iterator markIter = removeTargets.iterator();
                                while (markIter.hasNext()) {
                                    ((BeatInfo) markIter.next()).setMarkedForRemoval(true);
                                }
                            }
                            Iterable source = (Iterable) windowRef.element;
                            ArrayList kept = new ArrayList();
                            Iterator keepIter = source.iterator();
                            while (keepIter.hasNext()) {
                                Object item = keepIter.next();
                                BeatInfo b = (BeatInfo) item;
                                if (!b.getMarkedForRemoval()) {
                                    kept.add(item);
                                }
                            }
                            windowRef.element = new ArrayList(kept);
                        }
                    }

                    // Still >20: remove every even-indexed beat with value=1
                    if (((List) windowRef.element).size() > 20) {
                        List onesList = (List) valueGroups.get(1);
                        if (onesList != null && !onesList.isEmpty()) {
                            List onesForRemoval = (List) valueGroups.get(1);
                            if (onesForRemoval != null) {
                                ArrayList removeTargets = new ArrayList();
                                int k = 0;
                                Iterator rmIter = onesForRemoval.iterator();
                                while (rmIter.hasNext()) {
                                    Object item = rmIter.next();
                                    int idx = k + 1;
                                    if (k < 0) {
                                        ListUtils16.throwIndexOverflow();
                                        throw null;
                                    }
                                    // Here the 0-based position is tested, so positions 0, 2, 4
                                    // and so on are flagged. The group was built before both
                                    // passes, so together they flag every beat of value 1.
                                    if (k % 2 == 0) {
                                        removeTargets.add(item);
                                    }
                                    k = idx;
                                }
                                Iterator markIter = removeTargets.iterator();
                                while (markIter.hasNext()) {
                                    ((BeatInfo) markIter.next()).setMarkedForRemoval(true);
                                }
                            }
                            Iterable source = (Iterable) windowRef.element;
                            ArrayList kept = new ArrayList();
                            Iterator keepIter = source.iterator();
                            while (keepIter.hasNext()) {
                                Object item = keepIter.next();
                                BeatInfo b = (BeatInfo) item;
                                if (!b.getMarkedForRemoval()) {
                                    kept.add(item);
                                }
                            }
                            windowRef.element = new ArrayList(kept);
                        }
                    }

                    // The loop regroups and repeats while the window is still above 20 and a pass
                    // removed something.
                    boolean progressed = ((List) windowRef.element).size() < windowBeats.size();
                    windowBeats = (ArrayList) new ArrayList(
                            (Collection) windowRef.element
                    );
                    if (!progressed) {
                        break;
                    }
                }

                // Update selected: remove old, add trimmed
                selected.removeAll(snapshot);
                selected.addAll(windowBeats);

                // Records the trimmed size for this second. Later windows gather from the working
                // list, not from this map.
                beatsPerSecond.put(
                        second, windowBeats.size()
                );
            }
        }

        // The final sort is needed because the appends above have moved beats away from the input
        // order.
        return ListUtils17.sortedWith(
                new BeatComparator(22), selected
        );
    }

    /**
     * Passes arity 1, the panel as the bound receiver, and the referenced method's name and JVM
     * signature to FunctionReference.
     */
    public FilterBeatsFromLocalReference(AudioBeatsPanelFragment panel) {
        super(1, panel, AudioBeatsPanelFragment.class,
                "filterBeatsFromLocal",
                "filterBeatsFromLocal(Ljava/util/List;)Ljava/util/List;",
                0);
    }
}
