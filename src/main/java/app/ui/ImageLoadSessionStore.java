/*
 * Tracks image-load sessions by key in two shared static maps. sessions collects the snapshots
 * recorded so far for each key, along with its scene. states tells whether a key is waiting on a
 * load or holds a failure that has not yet become a snapshot. startSession marks a key pending or
 * turns a stored failure into a snapshot, addSnapshot appends a snapshot and clears the key's
 * state, and finishSession reports what was collected and drops the key. Start and finish do
 * nothing while sampling is off, but addSnapshot is not gated.
 */
package app.ui;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

public final class ImageLoadSessionStore {
    /**
     * Per-key snapshot collections waiting to be reported; finishSession removes each entry once
     * it is reported.
     */
    public static final ConcurrentHashMap<String, SnapshotItems> sessions = new ConcurrentHashMap<>();
    public static final ConcurrentHashMap<String, SessionState> states = new ConcurrentHashMap<>();

    public static void addSnapshot(String str, String str2, MonitorSnapshot monitorSnapshot) {
        ConcurrentHashMap<String, SnapshotItems> concurrentHashMap = sessions;
        SnapshotItems snapshotItems = concurrentHashMap.get(str);
        // The scene argument is used only when the key has no entry yet; an existing entry keeps
        // the scene it was created with.
        if (snapshotItems == null) {
            snapshotItems = new SnapshotItems(str, str2, new ArrayList<>(), false);
        }
        // The snapshot is appended before the entry is stored again through SnapshotItems.copy.
        snapshotItems.snapshots.add(monitorSnapshot);
        concurrentHashMap.put(str, SnapshotItems.copy(snapshotItems, snapshotItems.snapshots, false, 11));
        // Recording a snapshot ends any pending or failed state, so a later finishSession takes
        // the path for keys with no state.
        states.remove(str);
    }

    public static void finishSession(String str, String str2) {
        // With sampling off, finishing leaves both maps untouched.
        if (ImageMessageSamplingHolder.isSamplingEnabled()) {
            ConcurrentHashMap<String, SessionState> concurrentHashMap = states;
            SessionState sessionState = concurrentHashMap.get(str);
            if (sessionState instanceof PendingSessionState) {
                // Still loading when finished: report the session as cancelled
                ConcurrentHashMap<String, SnapshotItems> concurrentHashMap2 = sessions;
                SnapshotItems snapshotItems = concurrentHashMap2.get(str);
                concurrentHashMap2.put(str,
                        SnapshotItems.copy(snapshotItems == null ? new SnapshotItems(str, str2, new ArrayList<>(), true) : snapshotItems, null, true, 7));
                // The state is removed before reporting, so the key no longer counts as pending.
                concurrentHashMap.remove(str);
                SnapshotItems snapshotItems2 = concurrentHashMap2.get(str);
                if (snapshotItems2 != null) {
                    SnapshotItems.report(snapshotItems2);
                }
                concurrentHashMap2.remove(str);
            } else if (sessionState instanceof FailedSessionState) {
                // The stored failure becomes the last snapshot, and addSnapshot also removes the
                // failed state.
                addSnapshot(str, str2, new MonitorSnapshot(0L, ((FailedSessionState) sessionState).result));
                ConcurrentHashMap<String, SnapshotItems> concurrentHashMap2 = sessions;
                SnapshotItems snapshotItems = concurrentHashMap2.get(str);
                if (snapshotItems != null) {
                    SnapshotItems.report(snapshotItems);
                }
                concurrentHashMap2.remove(str);
            } else if (sessionState != null) {
                // Any other SessionState type is rejected with an exception.
                throw new NoWhenBranchMatchedException();
            }
            // Every branch reaches this point. After the pending or failed path the entry is
            // already gone, so nothing is reported twice, while a key with no state reports
            // whatever snapshots it has.
            ConcurrentHashMap<String, SnapshotItems> concurrentHashMap2 = sessions;
            SnapshotItems snapshotItems = concurrentHashMap2.get(str);
            if (snapshotItems != null) {
                SnapshotItems.report(snapshotItems);
            }
            concurrentHashMap2.remove(str);
        }
    }

    public static void startSession(String str, String str2) {
        if (!ImageMessageSamplingHolder.isSamplingEnabled()) {
            return;
        }
        ConcurrentHashMap<String, SessionState> concurrentHashMap = states;
        SessionState sessionState = concurrentHashMap.get(str);
        // A failure recorded before the start becomes a snapshot, which also clears that state.
        if (sessionState instanceof FailedSessionState) {
            addSnapshot(str, str2, new MonitorSnapshot(0L, ((FailedSessionState) sessionState).result));
        } else if (!(sessionState instanceof PendingSessionState)) {
            if (sessionState != null) {
                throw new NoWhenBranchMatchedException();
            }
            // Only a key with no state gets a new pending entry, stamped with the current
            // wall-clock time.
            concurrentHashMap.put(str, new PendingSessionState(System.currentTimeMillis()));
        }
    }
}
