/*
 * Deferred job that reports a moment increment only while its own entry is still pending. It locks
 * the reporter, compares its stamp with the stamp stored under its key, and then reports and
 * removes that entry.
 */
package app.ui;

import kotlin.Pair;

public final class DelayedIncrementTask implements ActionTask {
    public final GameMomentIncrementReporter owner;
    public final int key;
    public final long stamp;
    public final GameMomentData moment;

    public DelayedIncrementTask(GameMomentIncrementReporter owner, int key, long stamp, GameMomentData moment) {
        this.owner = owner;
        this.key = key;
        this.stamp = stamp;
        this.moment = moment;
    }

    @Override
    public void run() {
        // Anything else that changes pendingIncrements must lock the same reporter, or the
        // check-then-remove is no longer atomic.
        synchronized (owner) {
            Pair<GameMomentData, Long> pair = owner.pendingIncrements.get(key);
            // Only report if the pending entry still belongs to this task
            if (pair != null && ((Number) pair.getSecond()).longValue() == stamp) {
                this.owner.reportIncrement(this.moment);
                this.owner.pendingIncrements.remove(this.key);
            }
        }
    }
}
