package app.ui

/**
 * The player's events as one-shot values: prepare, first frame, resume, seek done, stop, and the
 * plugin download's progress.
 */
data class PlayEventState(
    @JvmField val onPreparePlayEvent: OneShot<*>? = null,
    @JvmField val onRenderFirstFrameEvent: OneShot<*>? = null,
    @JvmField val onResumePlayEvent: OneShot<*>? = null,
    @JvmField val resumePlayEvent: OneShot<*>? = null,
    @JvmField val onSeekCompletedEvent: OneShot<*>? = null,
    @JvmField val onPlayStopEvent: OneShot<*>? = null,
    @JvmField val onShowPluginDownloadProgressEvent: OneShot<*>? = null
) : ViewState
