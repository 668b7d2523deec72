/*
 * Selects beats greedily in BeatComparator(21) order, keeping a beat only if no second it covers
 * already holds 20 kept beats. It returns the kept beats sorted with BeatComparator(20). Earlier
 * beats in the sorted order win, and no flag is set on any BeatInfo.
 */
package app.ui;

import Y.BeatComparator;

import com.ss.android.ugc.gamora.editorpro.audio.BeatInfo;
import com.ss.android.ugc.gamora.editorpro.bottom.panel.AudioBeatsPanelFragment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class FilterBeatsReference extends FunctionReference implements Function1 {
    @Override
    public final Object invoke(Object beatList) {
        List beats = (List) beatList;
        // Null check of the bound receiver
        this.receiver.getClass();
        if (beats.isEmpty()) {
            return EmptyList2.INSTANCE;
        }
        // Sorts into a new list; this order decides which beats win once a second fills up.
        List sorted = ListUtils17.sortedWith(
                new BeatComparator(21), beats
        );
        LinkedHashMap beatsPerSecond = new LinkedHashMap();
        ArrayList selected = new ArrayList();

        // A beat is kept only while none of the seconds it covers already holds 20 beats
        for (BeatInfo beat : (List<BeatInfo>) sorted) {
            long timestamp = beat.getTimestampInMS();
            // Window of coverage
            long start = (timestamp - 10000L + 1L) / 1000L;
            if (start < 0L) {
                start = 0L;
            }
            long end = timestamp / 1000L;

            boolean skip = false;
            ArrayList seconds = new ArrayList();
            // The covered range matches FilterBeatsFromLocalReference: from max(0, (t - 9999) /
            // 1000) through t / 1000, inclusive.
            for (long second = start; second <= end; second++) {
                seconds.add((int) second);
                int count = 0;
                Object existing = beatsPerSecond.get(
                        (int) second
                );
                if (existing != null) {
                    count = (int) existing;
                }
                // The check stops at the first full second, and the seconds collected so far are
                // discarded together with the skipped beat.
                if (count >= 20) {
                    skip = true;
                    break;
                }
            }

            if (skip) {
                continue;
            }
            selected.add(beat);
            // Counts rise only after the beat is accepted, in every second it covers. For example,
            // the 21st beat covering second 5 is skipped.
            for (Number secondKey : (ArrayList<Number>) seconds) {
                int second = secondKey.intValue();
                int count = 0;
                Object existing = beatsPerSecond.get(second);
                if (existing != null) {
                    count = (int) existing;
                }
                beatsPerSecond.put(
                        second, count + 1
                );
            }
        }

        return ListUtils17.sortedWith(
                new BeatComparator(20), selected
        );
    }

    /**
     * Arity 1 with the panel as the bound receiver; the strings give the referenced method's name
     * and signature.
     */
    public FilterBeatsReference(AudioBeatsPanelFragment panel) {
        super(1, panel,
                AudioBeatsPanelFragment.class, "filterBeats",
                "filterBeats(Ljava/util/List;)Ljava/util/List;", 0);
    }
}
