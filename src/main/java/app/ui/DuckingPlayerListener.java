/*
 * Receives audio ducking callbacks, logs each one under the "AICommentaryPlayer" tag, and forwards
 * start and finish to the wrapped player. An empty read ends ducking only once decoding has
 * finished, and first stores a value for that ducking id in the queue data.
 */
package app.ui;

public final class DuckingPlayerListener implements AuxDuckingCallback {
    public final PlayCallback2 player;
    public final AICommentaryQueueData queueData;
    public final LivePlayFragmentLoggerHolder loggerHolder;

    public DuckingPlayerListener(PlayCallback2 playCallback2, AICommentaryQueueData aICommentaryQueueData, LivePlayFragmentLoggerHolder livePlayFragmentLoggerHolder) {
        this.player = playCallback2;
        this.queueData = aICommentaryQueueData;
        this.loggerHolder = livePlayFragmentLoggerHolder;
    }

    @Override
    public final void onDuckingPlayFinished(int i) {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("onDuckingPlayFinished: duckingId ").append(i);
        Logger26.verbose("AICommentaryPlayer", StringBuilderUtils.build(sb));
        PlayCallback2 playCallback2 = this.player;
        // Finishing ducking completes the anchor play on this player, passing null as the second
        // argument.
        AiCommentaryPlayer.completeAnchorPlay(playCallback2, null);
    }

    @Override
    public final void onDuckingPlayStarted(int i) {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("onDuckingPlayStarted: duckingId ").append(i);
        Logger26.verbose("AICommentaryPlayer", StringBuilderUtils.build(sb));
        this.player.onStart();
    }

    @Override
    public final void onDuckingReadEmpty(int i) {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("onDuckingReadEmpty: duckingId ").append(i).append(", decodeFinished ");
        sb.append(AiCommentaryPlayer.decodeFinished);
        Logger26.verbose("AICommentaryPlayer", StringBuilderUtils.build(sb));
        // An empty read before decoding finishes is only logged, because more data may still
        // arrive; stopping then would cut playback short.
        if (AiCommentaryPlayer.decodeFinished) {
            AICommentaryQueueData aICommentaryQueueData = this.queueData;
            LivePlayFragmentLoggerHolder livePlayFragmentLoggerHolder = this.loggerHolder;
            // Without a logger holder the stored value is 0. Otherwise it is whatever
            // getAudioDuckingDurationForLive returns for this ducking id.
            aICommentaryQueueData.retryCount = livePlayFragmentLoggerHolder != null ? livePlayFragmentLoggerHolder.getAudioDuckingDurationForLive(i) : 0;
            AiCommentaryPlayer.stopAudienceDucking(i);
        }
    }
}
