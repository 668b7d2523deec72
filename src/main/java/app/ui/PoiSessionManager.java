/*
 * Process-wide store of per-session attribute maps keyed by session id, plus a map of page hosts.
 * A write merges into the session's map and creates that map on first use, while a read returns
 * the stored map itself. A null or empty id, or any thrown error, is reported to the error monitor
 * rather than propagated, and a read returns null in those cases.
 */
package app.ui;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class PoiSessionManager {
    /**
     * Both the outer map and each inner session map are concurrent maps.
     */
    public static final ConcurrentHashMap<String, ConcurrentHashMap<String, Object>> sessionInfos = new ConcurrentHashMap<>();
    public static final ConcurrentHashMap<String, SlashPageHost> dataSources = new ConcurrentHashMap<>();

    public static void putSessionInfo(String str, Map<String, ? extends Object> map) {
        ConcurrentHashMap<String, Object> putIfAbsent;
        try {
            if (!(str == null || str.length() == 0)) {
                ConcurrentHashMap<String, ConcurrentHashMap<String, Object>> concurrentHashMap = sessionInfos;
                ConcurrentHashMap<String, Object> concurrentHashMap2 = concurrentHashMap.get(str);
                // putIfAbsent settles a race between threads: if another thread stored a map
                // first, that map is used and the new one is discarded, so no write is lost.
                if (concurrentHashMap2 == null && (putIfAbsent = concurrentHashMap.putIfAbsent(str, (concurrentHashMap2 = new ConcurrentHashMap<>()))) != null) {
                    concurrentHashMap2 = putIfAbsent;
                }
                // Existing keys are overwritten. A null argument map throws, and the error is
                // reported by the catch below.
                concurrentHashMap2.putAll(map);
                return;
            }
            LocalServiceErrorMonitor.INSTANCE.reportError(ErrorCode26.POI_SESSION_MANAGER_ERR, new Exception("session_id is null or empty when put session_info"));
        } catch (Throwable th) {
            LocalServiceErrorMonitor.INSTANCE.reportError(ErrorCode26.POI_SESSION_MANAGER_ERR, th);
        }
    }

    public static Map<String, Object> getSessionInfo(String str) {
        try {
            if (!(str == null || str.length() == 0)) {
                StringBuilderPool.recycle(StringBuilderPool.obtain().append("get sessionInfo: ").append(str));
                // Returns the stored inner map, or null for an unknown session, so changes made
                // through the returned map affect the session itself.
                return sessionInfos.get(str);
            }
            LocalServiceErrorMonitor.INSTANCE.reportError(ErrorCode26.POI_SESSION_MANAGER_ERR, new Exception("session_id is null or empty when get session_info"));
            return null;
        } catch (Throwable th) {
            LocalServiceErrorMonitor.INSTANCE.reportError(ErrorCode26.POI_SESSION_MANAGER_ERR, th);
            return null;
        }
    }
}
