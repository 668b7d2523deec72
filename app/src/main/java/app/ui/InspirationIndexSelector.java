/*
 * Tracks, per index, which positions of a visible range have been seen, and tells a listener which
 * ones are new on each range change. onVisibleRangeChanged compares the new range with the range
 * last recorded for that index. When caching is on, it also compares with every position cached
 * since the index was last switched to.
 */
package app.ui;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class InspirationIndexSelector {
    public int currentIndex;
    public InspirationSelectionListener listener;
    public boolean cacheEnabled;
    public final Map<Integer, List<Integer>> loadedIndexes = new LinkedHashMap<>();
    public final Map<Integer, List<Integer>> cachedIndexes = new LinkedHashMap<>();

    // Reports the positions in [first, last] of the given index that were not reported before.
    public final void onVisibleRangeChanged(int index, int first, int last) {
        // Switching to a different index wipes that index's old lists, so returning to it reports
        // its whole range again.
        if (this.currentIndex != index) {
            List<Integer> previousLoaded = this.loadedIndexes.get(index);
            if (previousLoaded != null) {
                previousLoaded.clear();
            }
            List<Integer> previousCached = this.cachedIndexes.get(index);
            if (previousCached != null) {
                previousCached.clear();
            }
        }
        List<Integer> visible = new ArrayList<>();
        // Builds the inclusive range: first=2 and last=5 give [2, 3, 4, 5], and last < first gives
        // an empty list.
        int end = last + 1;
        for (int position = first; position < end; position++) {
            visible.add(position);
        }
        List<Integer> newlyVisible = new ArrayList<>();
        for (Integer position : visible) {
            List<Integer> alreadyLoaded = this.loadedIndexes.get(index);
            if (alreadyLoaded != null && alreadyLoaded.contains(position)) {
                continue;
            }
            newlyVisible.add(position);
        }
        this.currentIndex = index;
        // The stored list is replaced, not extended. Later calls compare against this range only,
        // so positions that scroll out and back in count as new again.
        this.loadedIndexes.put(index, new ArrayList<>());
        List<Integer> loaded = this.loadedIndexes.get(index);
        if (loaded != null) {
            loaded.addAll(visible);
        }
        // The cache accumulates positions for the index. For example, the ranges 0-3, 2-5 and 0-3
        // report [0..3], then [4, 5], then an empty list.
        if (this.cacheEnabled) {
            List<Integer> cached = this.cachedIndexes.get(index);
            if (cached == null) {
                cached = new ArrayList<>();
                this.cachedIndexes.put(index, cached);
            }
            List<Integer> uncached = new ArrayList<>();
            for (Integer position : newlyVisible) {
                if (!cached.contains(position)) {
                    uncached.add(position);
                }
            }
            List<Integer> cachedList = this.cachedIndexes.get(index);
            if (cachedList != null) {
                cachedList.addAll(uncached);
            }
            InspirationSelectionListener inspirationSelectionListener = this.listener;
            // The listener is called even when the list it gets is empty.
            if (inspirationSelectionListener != null) {
                inspirationSelectionListener.onSelectionChanged(index, uncached);
            }
        } else {
            InspirationSelectionListener inspirationSelectionListener = this.listener;
            if (inspirationSelectionListener != null) {
                inspirationSelectionListener.onSelectionChanged(index, newlyVisible);
            }
        }
    }
}
