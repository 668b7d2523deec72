/*
 * Scores a name 1.0, with the range of its leading characters, when u.LJJIII returns true for the
 * name and search text; otherwise it gives 0.0 and no ranges. It describes itself as a map tagged
 * "prefix".
 */
package app.ui;

import java.util.Collections;
import java.util.Map;

import kotlin.Pair;
import kotlin.ranges.IntRange;
import kotlin.text.u;

public final class PrefixMatcher implements OrganizationDataSource {
    
    public final Map<String, Object> eventTracking;
    
    @Override
    public Map<String, Object> getEventTracking() {
        return eventTracking;
    }
    
    public PrefixMatcher(Map<String, ?> eventTracking) {
        this.eventTracking = (Map<String, Object>) eventTracking;
    }
    
    @Override
    public MatcherResult fetchOrganizations(String searchText, String orgName) {
        // An empty string on either side never matches, and a null argument throws.
        if (searchText.length() == 0 || orgName.length() == 0) {
            return new MatcherResult(0.0, EmptyListSingleton.INSTANCE);
        }
        
        if (u.LJJIII(orgName, searchText, true)) {
            // A hit always highlights from index 0: for search text "ab" the inclusive range is
            // 0..1.
            IntRange range = new IntRange(0, searchText.length() - 1);
            return new MatcherResult(1.0, Collections.singletonList(range));
        }
        
        return new MatcherResult(0.0, EmptyListSingleton.INSTANCE);
    }
    
    @Override
    public String toString() {
        return "prefix";
    }
    
    @Override
    public Map<String, Object> toMap() {
        // The matcher_type value equals what toString returns.
        Map<String, Object> result = MapUtilsKt.mutableMapOf(new Pair<>("matcher_type", "prefix"));
        // event_tracking is written only when present, so a null map leaves no key.
        if (eventTracking != null) {
            result.put("event_tracking", eventTracking);
        }
        return result;
    }
}
