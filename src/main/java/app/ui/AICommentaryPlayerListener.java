/*
 * Playback listener bound to one AI commentary queue item that records its timing and keeps the
 * shared AICommentaryQueueManager state in step. On start it stamps the item, marks the item's
 * queue key active and reports a start event. On completion it clears the shared playing flag,
 * stamps the played time and reports an end event with the error reason. It then plays the next
 * queued item or marks the queue key inactive.
 */
package app.ui;

public final class AICommentaryPlayerListener implements PlayCallback2 {

    public final AICommentaryQueueData item;

    public AICommentaryPlayerListener(AICommentaryQueueData item) {
        this.item = item;
    }

    @Override
    public void onStart() {
        Logger26.info("AICommentaryQueueManager", "AICommentaryPlayer onStart: ");
        this.item.expireTime = ClockUtil2.now();
        AICommentaryQueueManager.notifyStateChanged(this.item.queueKey, true);
        BattleReporter.instance.reportPlayState("start", this.item, false, "", null);
    }

    @Override
    public void onComplete(String errorReason) {
        Logger26.info(
                "AICommentaryQueueManager",
                StringBuilderUtils.build(
                        StringBuilderUtils.newBuilder()
                                .append("AICommentaryPlayer complete: queue.size ")
                                .append(AICommentaryQueueManager.queue.size())
                                .append(" errorReason ")
                                .append(errorReason)));
        // Cleared before consumeNext runs, so the shared flag no longer marks this item as playing
        // when the next one is picked.
        AICommentaryQueueManager.isPlaying = false;
        this.item.playedTime = ClockUtil2.now();
        BattleReporter.instance.reportPlayState("end", this.item, false, "", errorReason);
        // The inactive notice is sent only when nothing is left; otherwise the key stays active
        // while the next item plays.
        if (!AICommentaryQueueManager.queue.isEmpty()) {
            AICommentaryQueueManager.instance.consumeNext();
        } else {
            AICommentaryQueueManager.notifyStateChanged(this.item.queueKey, false);
        }
    }
}
