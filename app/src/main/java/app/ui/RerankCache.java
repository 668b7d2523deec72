package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

public final class RerankCache {
    public final Map<String, Map<String, ScoredFeedEntry>> forwardCache = new LinkedHashMap<>();
    public final Map<String, Map<String, ScoredFeedEntry>> backwardCache = new LinkedHashMap<>();

    public static int toInt(Boolean bool) {
        // null and false both give 0; only true gives 1.
        return bool != null && bool.booleanValue() ? 1 : 0;
    }
}
