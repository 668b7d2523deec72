/*
 * Runs on a background thread to record the start of a caption load for the aweme the service
 * currently reports as its video source. It builds a CaptionStartInfo and a SwitchState from the
 * constructor values and the aweme's caption data. The state then either goes into
 * activeSwitchStates, with a load-start event and a log line, or into pendingSwitchStates until a
 * load status or switch record allows it. The task reads and writes shared service fields such as
 * lastSubKey, hasPendingRequest, captionLogEntries, switchRecords, isLoading and pendingLoadState.
 */
package app.ui

import com.ss.android.ugc.aweme.cla.et.newet.ClaPerfCaptionLoadStartEvent
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.service.perfetservice.ICLAPerfETServiceImpl

/**
 * Background task to start caption load tracking
 */
class CaptionLoadStartTask(
    val service: ICLAPerfETServiceImpl,
    val aweme: Aweme,
    val subId: String,
    val langCode: String,
    val sourceLang: String,
    val targetLang: String,
    val captionType: CaptionType,
    val toggleType: CaptionToggleType,
    val isVisible: Boolean,
    val isForced: Boolean,
    val isManual: Boolean,
    val loadStatus: Boolean,
    val isFirstLoad: Boolean
) : Runnable {
    /**
     * Does the tracking work, and returns early whenever the load is not for the service's current
     * video.
     */
    fun execute() {
        val service = this.service
        val aweme = this.aweme
        val subId = this.subId
        val langCode = this.langCode
        val sourceLang = this.sourceLang
        val targetLang = this.targetLang
        val captionType = this.captionType
        val toggleType = this.toggleType
        val isVisible = this.isVisible
        val isForced = this.isForced
        val isManual = this.isManual
        val loadStatus = this.loadStatus
        val isFirstLoad = this.isFirstLoad

        val captionId = aweme.aid
        val videoSource = service.videoSource()
        // When the aweme id differs from the video source's awemeId, the task does nothing.
        if (captionId == videoSource?.awemeId) {

            // Both a click expand and a toggle enable count as expanded.
            val isExpanded =
                toggleType == CaptionToggleType.CLICK_EXPAND || toggleType == CaptionToggleType.TOGGLE_ENABLE

            // A realtime caption that arrives with an empty subId gets its id from the service
            // through the source language. Every other case keeps the given subId.
            val effectiveSubId = if (subId.isEmpty() && captionType == CaptionType.REALTIME) {
                service.resolveSubId(sourceLang)
            } else subId

            // For example, aid "123" and subId "en" give the key "123_en".
            val subKey = "${captionId}_$effectiveSubId"

            // Skip if the same caption key is already tracked for the current play
            if (service.lastSubKey != subKey || !service.hasPendingRequest) {
                // A repeated key is skipped only while a request is pending. Otherwise the key is
                // stored and tracking goes ahead.
                service.lastSubKey = subKey
                // For example, source "en" and target "fr" count as changed, which gives 1 below.
                val isLangChanged = targetLang != sourceLang
                val svCommon = service.videoSource()
                val svType = captionType.value
                val svToggle = toggleType.value
                val svVisible = if (isVisible) 1 else 0
                val svLangChanged = if (isLangChanged) 1 else 0
                val svManual = if (isManual) 1 else 0
                val svTimestamp = AwemeUtils.getCaptionTimestamp(aweme)
                // With an unchanged language this is the selected caption's tag. A changed
                // non-realtime caption uses the active caption's tag, and a changed realtime
                // caption gives null.
                val svLandedSubid = if (!isLangChanged) {
                    AwemeUtils.getSelectedCaption(aweme)?.sourceTag
                } else if (captionType.value != "realtime") {
                    CaptionItemHelper.getActiveCaption(aweme)?.sourceTag
                } else null
                val svDefaultSubid = AwemeUtils.getSelectedCaption(aweme)?.sourceTag
                val svFileDim = if (isFirstLoad) 1 else 0

                // Keeps the subId as given, not effectiveSubId, while the state is stored under
                // subKey.
                val startInfo = CaptionStartInfo(
                    subId = subId,
                    langCode = langCode,
                    sourceLang = sourceLang,
                    targetLang = targetLang,
                    captionType = svType,
                    toggleType = svToggle,
                    isExpanded = if (isExpanded) 1 else 0,
                    isVisible = svVisible,
                    isLangChanged = svLangChanged,
                    isRequestManual = svManual,
                    timestamp = svTimestamp,
                    landedSubid = svLandedSubid,
                    defaultSubid = svDefaultSubid,
                    fileDimension = svFileDim
                )
                // Counts as the same play only when the service's lastAid still equals this aid.
                val isSameAweme = service.lastAid == captionId
                val timestampProvider = service.timestampProvider
                val pendingState = SwitchState(
                    commonParams = svCommon,
                    startParams = startInfo,
                    isSamePlay = isSameAweme,
                    timestampProvider = timestampProvider,
                    useWeakRef = isForced
                )

                // An empty aid gets no log entry. Otherwise one entry per aid is created once and
                // shared with the state.
                if (captionId.isNotEmpty()) {
                    if (!service.captionLogEntries.containsKey(captionId)) {
                        service.captionLogEntries[captionId] = CaptionLogEntry(captionId)
                    }
                    pendingState.captionLogEntry = service.captionLogEntries[captionId]
                }

                service.isLoading = false

                // Goes ahead when loadStatus is set or a switch record exists under the raw subId
                // key. Otherwise the state is parked as pending.
                if (loadStatus || service.switchRecords.containsKey("${captionId}_$subId")) {
                    service.activeSwitchStates[subKey] = pendingState
                    // The start time is stamped only for the same play.
                    if (isSameAweme) pendingState.startTimestamp = timestampProvider()

                    IESEventTracker.trackEvent(
                        ClaPerfCaptionLoadStartEvent::class.javaObjectType,
                        pendingState.eventParams,
                        ParamBuilder(),
                        null, 24
                    )

                    DescLogHolder.print(
                        svCommon?.awemeId ?: "", "caption_load_start",
                        "onLoadStart, awemeId: ${svCommon?.awemeId}, commonParams: $svCommon, startParams: $startInfo"
                    )

                    // Takes the record out, so it is applied only once. A missing loadEndTime is
                    // passed as 0.
                    val prevRecord = service.switchRecords.remove("${captionId}_$subId")
                    if (prevRecord != null) {
                        pendingState.applyRecord(
                            ICLAPerfETServiceImpl.buildSwitchRecord(
                                prevRecord, captionId, svToggle,
                                prevRecord.loadEndTime ?: 0L
                            )
                        )
                        val behavior = pendingState.behaviorInfo
                        // When the applied behavior shows loadStatus 0, the state is kept as the
                        // service's pendingLoadState.
                        if (behavior != null && behavior.loadStatus == 0) {
                            service.pendingLoadState = pendingState
                        }
                        "onCaptionLoadStart: trigger pending load end; subid: $subId"
                        return
                    }
                } else {
                    // Parked under subKey until a later load status or switch record lets it
                    // through.
                    service.pendingSwitchStates[subKey] = pendingState
                    return
                }
                return
            }
        }
    }

    /**
     * Wraps execute in trace markers. The end marker is written only when execute returns or
     * ExceptionFilter swallows its error.
     */
    override fun run() {
        TraceLogger.begin("ICLAPerfETServiceImpl@5c43.onCaptionLoadStart\$1")
        try {
            execute()
        } catch (throwable: Throwable) {
            if (!ExceptionFilter.shouldSwallow(throwable)) throw throwable
        }
        TraceLogger.end("ICLAPerfETServiceImpl@5c43.onCaptionLoadStart\$1")
    }
}
