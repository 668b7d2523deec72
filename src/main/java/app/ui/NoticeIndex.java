/*
 * Keeps wrappers by id in a caller-supplied map and, when enabled, also in one concurrent map per
 * RiskLevel, created on first use. put adds to every level that NoticeRiskFilter matches, and
 * remove clears the id from all of them.
 */
package app.ui;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Entries by id, optionally also indexed by every risk level they match.
 */
public final class NoticeIndex {
    public final boolean useCategoryIndex;
    public final Map<RiskLevel, ConcurrentHashMap<String, AggregationWrapperType>> categoryIndex;
    public final Map<String, AggregationWrapperType> byId;

    public NoticeIndex(Map<String, AggregationWrapperType> map, boolean z) {
        // The given map is stored as is, so put and remove change the caller's map too.
        this.byId = map;
        this.useCategoryIndex = z;
        this.categoryIndex = new ConcurrentHashMap();
    }

    public final void put(String id, AggregationWrapperType wrapper) {
        this.byId.put(id, wrapper);
        if (this.useCategoryIndex) {
            for (RiskLevel category : RiskLevel.values()) {
                // Example: a stranger that is not risky lands in STRANGER_NOT_RISKY and
                // ALL_STRANGER; a risky stranger lands in ALL_STRANGER and ALL_RISKY.
                if (NoticeRiskFilter.matchesRiskLevel(wrapper, category)) {
                    ConcurrentHashMap concurrentHashMap = (ConcurrentHashMap) this.categoryIndex.get(category);
                    if (concurrentHashMap == null) {
                        concurrentHashMap = new ConcurrentHashMap();
                        this.categoryIndex.put(category, concurrentHashMap);
                    }
                    concurrentHashMap.put(id, wrapper);
                }
            }
        }
    }

    public final void remove(String id) {
        this.byId.remove(id);
        if (this.useCategoryIndex) {
            for (ConcurrentHashMap index : this.categoryIndex.values()) {
                index.remove(id);
            }
        }
    }
}
