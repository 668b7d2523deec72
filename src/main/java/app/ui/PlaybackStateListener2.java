/*
 * Reacts to playback callbacks for a template list view by reporting each lifecycle event through
 * player.reportPlayEvent with its own code: start 0, resume 1, pause 2, stop 3, complete 4.
 * Failure and completion move playback on through retryPlayback. The listener keeps no state of
 * its own; it reads curPlayIndex and writes playStartTimeMs on the shared view.
 */
package app.ui;

public final class PlaybackStateListener2 implements PlayerStateListener6 {
    public final TemplateListView2 player;

    public PlaybackStateListener2(TemplateListView2 player) {
        this.player = player;
    }

    /**
     * Restarts the timer, then tries the item after curPlayIndex (index 3 tries 4). When that call
     * returns false, it falls back to replaying whichever template is currently visible.
     */
    public final void retryPlayback() {
        this.player.playStartTimeMs = System.currentTimeMillis();
        TemplateListView2 view = this.player;
        if (!TemplateListView2.playItemVideoIfVisible$default(view, view.curPlayIndex + 1, 0.0f, false, 6)) {
            this.player.playCurrentVisibleTemplate(false);
        }
    }

    @Override
    public void onPlayFailed(PlaybackErrorInfo playbackErrorInfo) {
        StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("onPlayFailed: ").append(this.player.curPlayIndex).append(" - ").append(playbackErrorInfo != null ? Integer.valueOf(playbackErrorInfo.getErrorCode()) : null));
        retryPlayback();
    }

    @Override
    public void onPlayStart(PlaybackEvent playbackEvent, boolean isFullyStarted) {
        // Reports code 0 only when the flag is false; a true flag returns without reporting
        // anything.
        if (isFullyStarted) {
            return;
        }
        this.player.reportPlayEvent(0, playbackEvent != null ? playbackEvent.getId() : null);
    }

    @Override
    public void onRenderFirstFrame(PlaybackEvent playbackEvent) {
        ToolsLog.logWithTag(LogTag6.TEMPLATE, "TemplateListView", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("onRenderFirstFrame: ").append(this.player.curPlayIndex).append(" sourceId=").append(playbackEvent != null ? playbackEvent.getId() : null)));
        // The timer restarts at the first rendered frame, so later duration reporting counts from
        // here.
        this.player.playStartTimeMs = System.currentTimeMillis();
    }

    @Override
    public void onPlayCompleted(String sourceId) {
        ToolsLog.logWithTag(LogTag6.TEMPLATE, "TemplateListView", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("onPlayCompleted: ").append(this.player.curPlayIndex).append(" sourceId=").append(sourceId)));
        this.player.reportPlayEvent(4, sourceId);
        // The duration is reported before retryPlayback, which overwrites playStartTimeMs.
        this.player.reportPlayDuration();
        retryPlayback();
    }

    @Override
    public void onSeekEnd(String sourceId, boolean z) {
    }

    @Override
    public void onVideoSizeChanged(String str, int i, int i2) {
    }

    @Override
    public void onPlayPause(String sourceId) {
        this.player.reportPlayEvent(2, sourceId);
    }

    @Override
    public void onPlayStop(String sourceId) {
        this.player.reportPlayEvent(3, sourceId);
    }

    @Override
    public void onResumePlay(String sourceId) {
        this.player.reportPlayEvent(1, sourceId);
    }
}
