/*
 * Scores a name 1.0 when the search text is found right after the configured delimiter and returns
 * the range of that text, otherwise 0.0 with no ranges. It also describes itself as a map tagged
 * "post_delimiter", with its delimiter and any tracking data.
 */
package app.ui;

import java.util.Collections;
import java.util.Map;

import kotlin.Pair;
import kotlin.ranges.IntRange;
import kotlin.text.a0;

public final class PostDelimiterMatcher implements OrganizationDataSource {
    
    public final char delimiter;
    
    public final Map<String, Object> eventTracking;
    
    @Override
    public Map<String, Object> getEventTracking() {
        return eventTracking;
    }
    
    public PostDelimiterMatcher(char delimiter, Map<String, ?> eventTracking) {
        this.delimiter = delimiter;
        this.eventTracking = (Map<String, Object>) eventTracking;
    }
    
    @Override
    public MatcherResult fetchOrganizations(String searchText, String orgName) {
        // Both arguments must be non-null; an empty one skips the search and scores zero.
        if (searchText.length() == 0 || orgName.length() == 0) {
            return new MatcherResult(0.0, EmptyListSingleton.INSTANCE);
        }
        
        // Putting the delimiter in front ties a hit to a delimiter position, and the pooled
        // builder is released once the string is built.
        String delimiterSearchText = StringBuilderPool.toStringAndRelease(StringBuilderPool.acquire().append(delimiter).append(searchText));
        // The returned int is taken as the start of the delimiter in orgName, with -1 meaning no
        // hit.
        int startIndex = a0.LJJIL(orgName, delimiterSearchText, 0, true, 2);
        
        if (startIndex != -1) {
            // The highlighted range skips the delimiter itself.
            IntRange range = new IntRange(startIndex + 1, startIndex + searchText.length());
            return new MatcherResult(1.0, Collections.singletonList(range));
        }
        
        return new MatcherResult(0.0, EmptyListSingleton.INSTANCE);
    }
    
    @Override
    public String toString() {
        return "post_delimiter";
    }
    
    @Override
    public Map<String, Object> toMap() {
        // The delimiter is stored boxed as a Character.
        Map<String, Object> result = MapUtilsKt.mutableMapOf(
            new Pair<>("matcher_type", "post_delimiter"),
            new Pair<>("delimiter", delimiter)
        );
        // A null tracking map leaves the event_tracking key out of the result entirely.
        if (eventTracking != null) {
            result.put("event_tracking", eventTracking);
        }
        return result;
    }
}
