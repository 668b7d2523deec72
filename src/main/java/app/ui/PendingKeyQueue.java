/*
 * Collects string keys and makes sure a PendingKeyFlusher coroutine is running to process them.
 * enqueue drops null keys and keys already in seenKeys, appends the rest to pendingKeys, and
 * launches a flusher in EmptyCoroutineScope only when the stored job is absent or no longer
 * active. Both lists are copy-on-write, so they can be read while keys are added.
 */
package app.ui;

import java.util.concurrent.CopyOnWriteArrayList;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobSupport;

public final class PendingKeyQueue {
    /**
     * The most recently launched flusher; replaced only once it is no longer active.
     */
    public Job job;
    public final String key;
    public final CopyOnWriteArrayList<String> pendingKeys;
    /**
     * enqueue only reads this list; a key not yet in it can be queued more than once.
     */
    public final CopyOnWriteArrayList<String> seenKeys;

    public PendingKeyQueue(String str) {
        this.key = str;
        this.seenKeys = new CopyOnWriteArrayList<>();
        this.pendingKeys = new CopyOnWriteArrayList<>();
    }

    public final void enqueue(String str) {
        if (str == null) {
            return;
        }
        if (this.seenKeys.contains(str)) {
            return;
        }
        this.pendingKeys.add(str);
        Job job = this.job;
        // Start a new flush only when no flush is running.
        if (job == null || !job.isActive()) {
            // The flusher gets this queue, so keys appended while it runs can still be picked up.
            this.job = CoroutineLauncher6.launch(EmptyCoroutineScope.INSTANCE, null, null, new PendingKeyFlusher(this, null), 3);
        }
    }
}
