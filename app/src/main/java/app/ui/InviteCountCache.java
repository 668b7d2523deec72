/*
 * Shared per-key count maps keyed by Long, plus plain dirty and version fields.
 */
package app.ui;

import java.util.concurrent.ConcurrentHashMap;

public final class InviteCountCache {
    /**
     * Concurrent maps allow reads and writes from several threads without outside locking.
     */
    public final ConcurrentHashMap<Long, Integer> guestCountMap = new ConcurrentHashMap<>();
    public final ConcurrentHashMap<Long, Integer> inviteCountMap = new ConcurrentHashMap<>();
    public boolean dirty;
    public int version;
}
