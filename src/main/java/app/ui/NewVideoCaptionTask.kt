/*
 * Runs in the background when a new video becomes current. It resets per-video timing and flags on
 * the service and decides whether a switch request is pending. It also installs a fresh
 * CaptionPrefetchTask as subIdProvider. For awemes with captions and a valid id, it fills the
 * shared CaptionLogEntry with offline caption info and a display-switch record. When the prefetch
 * gives a TranslationEntry and the state tracker holds an entry for the aid, it sends an offline
 * preload status event.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.cla.et.newet.ClaPerfOfflinePreloadStatusEvent
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.service.perfetservice.CaptionDisplaySwitchRecord
import com.ss.android.ugc.aweme.service.perfetservice.ICLAPerfETServiceImpl
import com.ss.android.ugc.aweme.service.perfetservice.OfflineCaptionInfo
import java.lang.ref.WeakReference

/**
 * Background task to handle new video event
 */
class NewVideoCaptionTask(
    val aweme: Aweme,
    val service: ICLAPerfETServiceImpl,
    val isNewPlay: Boolean,
    val mediaDescriptor: CaptionDisplayState?,
    val contextRef: WeakReference<Context>,
    val videoType: String
) : Runnable {
    /**
     * Updates service state first, then logs caption data, then reports preload status.
     */
    fun execute() {
        val aweme = this.aweme
        val service = this.service
        val isNewPlay = this.isNewPlay
        val mediaDescriptor = this.mediaDescriptor
        val contextRef = this.contextRef
        val videoType = this.videoType

        // A null aid becomes an empty string.
        val captionId = aweme.aid ?: ""
        val defaultShowType = ""
        val pageTimer = service.pageTimer
        // Time spent on the previous video, or -1 when it cannot be measured
        val elapsedTime = if (service.currentAid == service.lastAid && pageTimer != null && TimingSettings.isEnabled()) {
            System.currentTimeMillis() - pageTimer
        } else {
            -1L
        }
        // Counts as switching only if the service was already switching or this is a new play, and
        // the video source is this aweme.
        val isSwitching = if (service.isSwitching || isNewPlay) {
            val videoSource = service.videoSource()
            videoSource?.awemeId == captionId
        } else {
            false
        }

        service.hasPendingRequest = isSwitching
        // Overwritten only after isSwitching has read the old value.
        service.isSwitching = isNewPlay
        service.onExpandListener = null
        service.subIdProvider = CaptionPrefetchTask(contextRef, aweme, videoType)

        if (service.lastAid != captionId) {
            // Clearing lastAid makes a later load start for this aweme count as a different play.
            service.lastAid = null
        }

        // Timing and flags reset only when no switch request is pending, and elapsedTime may be
        // -1.
        if (!service.hasPendingRequest) {
            service.resetTiming(elapsedTime)
            service.isRefreshing = false
            service.isLoading = false
            service.isReported = false
        }

        // Set after elapsedTime so that the next call compares against this aid.
        service.currentAid = captionId

        // Awemes without captions or with an invalid id get no log data or preload event.
        if (!AwemeUtils.hasCaption(aweme) || !IdChecks.isValid(captionId)) return

        if (!service.captionLogEntries.containsKey(captionId)) {
            service.captionLogEntries[captionId] = CaptionLogEntry(captionId)
        }
        val logEntry = service.captionLogEntries[captionId]
        if (logEntry != null) {
            val selectedCaption = AwemeUtils.getSelectedCaption(aweme)
            val activeCaption = CaptionItemHelper.getActiveCaption(aweme)
            val offlineCaptions = ArrayList<OfflineCaptionInfo>()
            // The list holds up to two entries, selected first and then active. Captions that
            // convert to null are skipped.
            val selectedInfo = CaptionLogEntry.toOfflineCaptionInfo(selectedCaption)
            if (selectedInfo != null) {
                offlineCaptions.add(selectedInfo)
            }
            val activeInfo = CaptionLogEntry.toOfflineCaptionInfo(activeCaption)
            if (activeInfo != null) {
                offlineCaptions.add(activeInfo)
            }
            val behavior = logEntry.behaviorInfo
            // Rebuilds behaviorInfo with its other fields passed back, replacing the language name
            // with the selected caption's (or empty) and the offline list with the new one.
            logEntry.behaviorInfo = behavior.copy(
                behavior.awemeId, selectedCaption?.languageName ?: "", offlineCaptions,
                behavior.offlineCaptionHitLazyLoad, behavior.offlineCaptionHitPreload,
                behavior.realtimeCaptionCount, behavior.captionLoadRecords,
                behavior.captionDisplaySwitchRecords, behavior.captionLangSwitchRecords,
                behavior.extraErrorInfo, behavior.firstFrameRenderedTimestamp
            )
            // A missing mediaDescriptor records an empty show type.
            logEntry.displaySwitchRecords.add(
                CaptionDisplaySwitchRecord(
                    System.currentTimeMillis(),
                    mediaDescriptor?.captionShowType ?: defaultShowType
                )
            )
            // The flag decides whether the log entry holds the aweme weakly or strongly.
            if (logEntry.keepWeakReference.value) {
                logEntry.awemeRef = WeakReference(aweme)
            } else {
                logEntry.aweme = aweme
            }
        }

        val stateTracker = service.stateTracker
        // A null prefetch result or a missing tracker entry ends the task without an event.
        val prefetchResult = service.subIdProvider?.invoke() as TranslationEntry? ?: return
        val entry = stateTracker.states[captionId] ?: return

        IESEventTracker.trackEvent(
            ClaPerfOfflinePreloadStatusEvent::class.javaObjectType,
            PreloadStatusParams(entry, prefetchResult),
            ParamBuilder(),
            null, 24
        )
    }

    /**
     * The end trace marker is skipped when an error is rethrown.
     */
    override fun run() {
        TraceLogger.begin("ICLAPerfETServiceImpl@5c43.onNewVideo\$1")
        try {
            execute()
        } catch (throwable: Throwable) {
            if (!ExceptionFilter.shouldSwallow(throwable)) throw throwable
        }
        TraceLogger.end("ICLAPerfETServiceImpl@5c43.onNewVideo\$1")
    }
}
