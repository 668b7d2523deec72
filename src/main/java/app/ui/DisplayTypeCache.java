package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Per-room cache for resolved display types.
 */
public final class DisplayTypeCache {

    /**
     * Plain LinkedHashMap, unsynchronized. Keeps insertion order and allows a null room id key.
     */
    public static final Map<Long, AiSummaryDisplayType> typesByRoomId = new LinkedHashMap<>();
}
