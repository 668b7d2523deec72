/*
 * Runs one queued live-state refresh for a user and carries every callback waiting on it. run
 * calls fetch, which either answers at once from the manager's roomCache when the user was seen
 * live within the refresh interval, or asks the API for every uid in the manager's roomIdCache
 * plus this user. deliverCallbacks hands roomCache to each collected callback, clears inFlight and
 * asks the manager to start the next queued request.
 */
package app.ui;

import Y.DispatchingConsumer7;
import Y.StateSyncConsumer;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class RefreshRequest3 implements Runnable {

    /**
     * True from the start of fetch until deliverCallbacks; while it is set, runNextRequest will
     * not start another request.
     */
    public boolean inFlight = false;
    /**
     * Null until fetch goes to the network; enqueueRefresh reads it to add callbacks to this
     * request instead of queuing another one.
     */
    public Set<Long> requestedUids;
    /**
     * Starts with the constructor's callback; enqueueRefresh may append more while this request is
     * current.
     */
    public final List<Consumer2<Map<Long, Long>>> callbacks = new ArrayList<>(3);
    public final Long userId;
    public final Long roomId;
    public final String tag;
    public final LiveStateManager2 manager;

    public RefreshRequest3(LiveStateManager2 manager, Long userId, Long roomId,
                                   Consumer2 callback, String tag) {
        this.manager = manager;
        this.callbacks.add(callback);
        this.userId = userId;
        this.roomId = roomId;
        this.tag = tag;
    }

    public final void fetch() {
        this.inFlight = true;
        // Puts this user into the LRU first, so the batch built below includes this user along
        // with the others.
        if (userId != null && roomId != null) {
            this.manager.roomIdCache.put(userId, roomId);
        }

        long now = System.currentTimeMillis();
        // A user id of 0 skips the freshness check and always goes to the network.
        if (this.userId != 0L) {
            Long refreshTime = this.manager.refreshTimes.get(this.userId);
            long timeSinceRefresh = now - (refreshTime != null ? refreshTime : 0L);

            // For example, with a 60000 ms interval and a live sighting 20000 ms ago, the
            // callbacks get the cached map at once and no request is sent.
            if (timeSinceRefresh < LiveStateManager2.getRefreshIntervalMs()) {
                this.deliverCallbacks();
                return;
            }
        }
        // Copies the LRU's current keys, so later changes to the cache do not alter this request's
        // uid set.
        this.requestedUids = new HashSet<>(this.manager.roomIdCache.snapshot().keySet());

        StringBuilder ids = new StringBuilder();
        this.requestedUids.add(userId);
        if (!ListUtils6.isEmpty(this.requestedUids)) {
            for (Long uid : this.requestedUids) {
                ids.append(String.valueOf(uid)).append(",");
            }
        }
        String idsStr = ids.toString();
        // Trims the trailing comma, e.g. uids 5 and 7 give "5,7".
        if (idsStr.endsWith(",")) {
            idsStr = idsStr.substring(0, idsStr.length() - 1);
        }

        this.manager.liveStateApi.liveStates(idsStr, this.tag)
                .LJJZZI(IoScheduler2.getScheduler())
                .LJJJLIIL(MainScheduler.getScheduler())
                .LJJLJ(
                        new StateSyncConsumer(now, this, 2),
                        new DispatchingConsumer7(this, 59));
    }

    public final void deliverCallbacks() {
        this.inFlight = false;
        Map<Long, Long> result = this.manager.roomCache;

        if (!ListUtils6.isEmpty(this.callbacks)) {
            // A callback that throws is logged, and the remaining callbacks still run.
            for (Consumer2<Map<Long, Long>> callback : this.callbacks) {
                try {
                    ((Consumer2<Map<Long, Long>>) callback).accept(result);
                } catch (Exception ex) {
                    ErrorReporter5.logError("LiveStateManager",
                            StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                                    .append("onResult:")
                                    .append(Log.getStackTraceString(ex))));
                }
            }
        }

        // Continues the queue; this must come after inFlight is cleared, or runNextRequest would
        // see this request as busy and stop.
        this.manager.runNextRequest();
    }

    @Override
    public final void run() {
        TraceLogger.begin("LiveStateManager$RefreshRequest@a83.run");

        try {
            this.fetch();
        } catch (Throwable e) {
            // Throwables that ExceptionFilter does not swallow are rethrown to the caller.
            if (!ExceptionFilter.shouldSwallow(e)) {
                throw e;
            }
        }
        TraceLogger.end("LiveStateManager$RefreshRequest@a83.run");
    }
}
