/*
 * Holds one key's load times, method times and extras, and turns them into a PerfReport. build
 * pairs each point type's start and end entries from loadTimes into a PerfPointValue, marks the
 * latest-ending and earliest-starting points, and derives the total duration and the time from the
 * cell-selected and scroll-end points to the final point. The first build sets built and caches
 * the report; AwemeEventTracker reads built and methodBuilt to stop storing further times of each
 * kind.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class AwemeTrackState {

    public final String name;

    public PerfReport report;

    public final List<ScrollEventType> pointTypes;
    public final ConcurrentHashMap<String, MultiPointBase> loadTimes;
    public final ConcurrentHashMap<String, MultiPointBase> methodTimes;
    public final Map<String, String> extras;
    /**
     * Set by build; once true, AwemeEventTracker stops storing load times.
     */
    public boolean built;
    /**
     * When true, AwemeEventTracker ignores further method times.
     */
    public boolean methodBuilt;

    public final PerfReport build() {
        // A cached report is reused only when built is true and report is non-null.
        if (this.built) {
            PerfReport cached = this.report;
            if (cached != null) {
                return cached;
            }
        }
        this.built = true;
        LinkedHashMap<String, PerfPointValue> points = new LinkedHashMap<>();
        String anchorKey = PerfExtraKey.ANCHOR_KEY.getValue();
        String anchor = this.extras.get(anchorKey);
        // Without an anchor the anchor FCP end point is dropped
        if (this.loadTimes.get(ScrollEventType.P_ANCHOR_FCP.getEnd()) != null && anchor == null) {
            // The entry is removed from loadTimes itself, so it is gone for later builds as well
            // as this one.
            this.loadTimes.remove(ScrollEventType.P_ANCHOR_FCP.getEnd());
        }
        // -1 means no end or start has been seen yet.
        long finalTime = -1L;
        long startTime = -1L;
        for (ScrollEventType scrollEventType : this.pointTypes) {
            MultiPointBase start = this.loadTimes.get(scrollEventType.getStart());
            MultiPointBase end = this.loadTimes.get(scrollEventType.getEnd());
            if (start == null && end == null) {
                continue;
            }
            PerfPointValue perfPointValue;
            // A duration is computed only when both sides exist with equal counts, as end.time()
            // minus start.time(); a missing side or mismatched counts gives duration 0 and count
            // 0.
            if (start != null && end != null && start.count() == end.count()) {
                perfPointValue = new PerfPointValue(scrollEventType.getPointName(), start, end, end.time() - start.time(), start.count());
            } else {
                perfPointValue = new PerfPointValue(scrollEventType.getPointName(), start, end, 0L, 0);
            }
            points.put(scrollEventType.getPointName(), perfPointValue);
            // final_point follows the point whose end has the latest firstTime seen so far, and
            // finalTime then holds that end's time().
            if (end != null && end.firstTime() > finalTime) {
                finalTime = end.time();
                points.put("final_point", perfPointValue);
            }
            // start_point takes the first start seen, then any later start whose firstTime is
            // above 1 and below the current one; for example starts at 500 then 300 leave 300.
            if (start != null && (startTime == -1L || start.firstTime() > 1L && start.firstTime() < startTime)) {
                startTime = start.firstTime();
                points.put("start_point", perfPointValue);
            }
        }
        LinkedHashMap<String, PerfPointValue> methodPoints = new LinkedHashMap<>();
        // Method points have no start or end; each keeps its stored time and count.
        for (Map.Entry<String, MultiPointBase> entry : this.methodTimes.entrySet()) {
            String key = entry.getKey();
            MultiPointBase value = entry.getValue();
            methodPoints.put(key, new PerfPointValue(key, null, null, value.time(), value.count()));
        }
        // If no start or no end was seen, that side stays -1; for example finalTime 900 with no
        // start gives 901.
        long duration = finalTime - startTime;
        PerfPointValue selected = points.get(ScrollEventType.P_CELL_SELECTED.getPointName());
        MultiPointBase selectedEnd;
        long selectedTime;
        if (selected != null && (selectedEnd = selected.end) != null) {
            selectedTime = selectedEnd.firstTime();
        } else {
            selectedTime = -1L;
        }
        MultiPointBase scrollEnd = this.loadTimes.get(ScrollEventType.P_CELL_SCROLL_END.getEnd());
        long scrollEndTime = scrollEnd != null ? scrollEnd.firstTime() : -1L;
        // Each offset is -1 when its reference time is absent or not positive; for example final
        // 900 and selected end 600 give 300.
        long sinceSelected = selectedTime > 0L ? finalTime - selectedTime : -1L;
        long sinceScrollEnd = scrollEndTime > 0L ? finalTime - scrollEndTime : -1L;
        this.report = new PerfReport(this.name, points, methodPoints, duration, sinceSelected, sinceScrollEnd, this.extras);
        return this.report;
    }

    @SuppressWarnings("unchecked")
    public AwemeTrackState(String str, List<? extends ScrollEventType> list) {
        this.name = str;
        this.pointTypes = (List<ScrollEventType>) list;
        this.loadTimes = new ConcurrentHashMap<>();
        this.methodTimes = new ConcurrentHashMap<>();
        // extras keeps insertion order, so the report lists extras in the order they were added.
        this.extras = new LinkedHashMap<>();
    }
}
