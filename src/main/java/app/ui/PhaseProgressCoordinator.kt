/*
 * Builds the ordered list of phase display states published on progressState, animating progress
 * with coroutines on the lifecycle scope. refreshProgressState rebuilds the whole list from the
 * shared maps and sets. It hides phases that need no row and shows the first live phase as in
 * progress, with every phase after it pending. For that live phase it starts a creep coroutine
 * that raises progress to at most 99. When that phase or a later one is reported complete by the
 * server, runRelease instead catches progress up to 100, waits, marks the phase completed and
 * refreshes again.
 */
package app.ui

import android.content.res.Resources
import androidx.lifecycle.LifecycleCoroutineScope
import com.ss.android.ugc.tiktok.lite.R
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class PhaseProgressCoordinator(
    private val scope: LifecycleCoroutineScope,
    initialPhases: List<String>,
    private val phaseConfigs: Map<String, PhaseConfig>,
    private val defaultConfig: PhaseConfig,
    private val preProcessingTexts: List<String>,
    private val postProcessTexts: List<String>,
    private val resources: Resources?,
    private val queuingStringId: Int,
) {

    /**
     * Plural resource formatted with the queue length in minutes; if this or queuingStringId is
     * zero, Queuing gets no preset texts.
     */
    private val queuingPluralId: Int = R.plurals.l1
    /**
     * Queuing is left out of the list when its estimate is from 0 up to but not including 15000
     * ms; negative estimates still show.
     */
    private val queuingSkipMs: Long = 15000L

    /**
     * Entries keyed by phase name; within this class only the PostProcess entry is written, and
     * the rest are only read.
     */
    private val phaseStates = mutableMapOf<String, PhaseEntry>()
    /**
     * Sets display order; the last phase other than PreProcessing, Queuing and PostProcess decides
     * when PostProcess may appear.
     */
    private val phaseOrder = initialPhases.toMutableList()
    /**
     * Creep coroutines per phase, kept apart from the release jobs held in releaseControllers.
     */
    private val releaseJobs = mutableMapOf<String, Job>()
    /**
     * Animated progress from 0.0 to 100.0 per phase; PostProcess ignores it and shows
     * entry.progress instead.
     */
    private val progressByPhase = mutableMapOf<String, Double>()
    private val completedPhases = mutableSetOf<String>()
    private val startedPhases = mutableSetOf<String>()
    /**
     * Once hidden, a phase is skipped for good, yet it still counts as finished when deciding
     * whether PostProcess is unlocked.
     */
    private val hiddenPhases = mutableSetOf<String>()
    private val releaseControllers = mutableMapOf<String, ReleaseController>()

    private val _progressState = MutableStateFlow<List<PhaseState>>(emptyList())
    val progressState: StateFlow<List<PhaseState>> = _progressState.asStateFlow()

    /**
     * Example: an estimate of 61000 ms gives (61000 + 59999) / 60000 = 2 minutes, and an estimate
     * of 0 or less shows 1 minute.
     */
    private fun buildQueuingTexts(entry: PhaseEntry): List<String> {
        val res = resources ?: return emptyList()
        if (queuingPluralId == 0 || queuingStringId == 0) return emptyList()
        // Estimated queue time rounded up to whole minutes, at least one.
        val totalMinutes = ((entry.estimatedQueueTimeMs + 60_000L - 1L) / 60_000L).toInt()
        val minutesCount = if (entry.estimatedQueueTimeMs <= 0L || totalMinutes < 1) 1 else totalMinutes
        return listOf(
            res.getQuantityString(queuingPluralId, minutesCount, minutesCount),
            res.getString(queuingStringId),
        )
    }

    /**
     * Refreshes only on the change into HOLDING_AT_100, so repeated calls while already holding
     * emit nothing new.
     */
    private fun holdAt100(phaseName: String, controller: ReleaseController) {
        progressByPhase[phaseName] = 100.0
        if (controller.state != ReleaseState.HOLDING_AT_100) {
            controller.state = ReleaseState.HOLDING_AT_100
            refreshProgressState()
        }
    }

    /**
     * Cancels only the creep job; a release controller's job is cancelled separately.
     */
    private fun cancelRelease(phaseName: String) {
        releaseJobs.remove(phaseName)?.cancel()
    }

    /**
     * Progress never goes down: with stored progress 40, an input of 30 keeps 40, and an input of
     * 150 is clamped to 100. A missing entry is created first.
     */
    fun updatePostProcessProgress(percent: Int) {
        val existing = phaseStates["PostProcess"] ?: PhaseEntry("PostProcess")
        val clamped = percent.coerceIn(0, 100)
        val nextProgress = maxOf(existing.progress, clamped)
        phaseStates["PostProcess"] = existing.copy(
            progress = nextProgress,
            progressTarget = maxOf(existing.progressTarget, nextProgress),
        )
        refreshProgressState()
    }

    /**
     * Picks the last non-blank entry message, then the last non-blank preset text, then a
     * non-blank resultMessage; returns null if none exists.
     */
    private fun resolveResultMessage(entry: PhaseEntry): String? {
        val presetTexts = when (entry.phaseName) {
            "PreProcessing" -> preProcessingTexts
            "Queuing" -> buildQueuingTexts(entry)
            "PostProcess" -> postProcessTexts
            else -> emptyList()
        }
        return entry.messages.lastOrNull { it.isNotBlank() }
            ?: presetTexts.lastOrNull { it.isNotBlank() }
            ?: entry.resultMessage?.takeIf { it.isNotBlank() }
    }

    /**
     * Cancels the creep first so that only this coroutine writes progressByPhase for the phase
     * from then on.
     */
    private suspend fun runRelease(phaseName: String, controller: ReleaseController) {
        cancelRelease(phaseName)
        if (progressByPhase[phaseName] == null) {
            progressByPhase[phaseName] = 0.0
        }
        val plan = controller.plan

        // A server completion with a final message keeps that message visible for a while.
        var remainingDwellMs = if (plan.reason == ReleaseReasonType.SERVER_COMPLETION &&
            !plan.finalMessage.isNullOrBlank()
        ) {
            5000L
        } else {
            0L
        }
        ToolsLog.log(
            ToolsLog.LogTag3.AUTO_PICK,
            "AutoPick-PhaseCoordinator",
            "[Release] start for $phaseName, reason=${plan.reason}, final='${plan.finalMessage}'",
        )

        // When progress is already at 100, the phase moves straight to holding and no tick runs.
        if (controller.state == ReleaseState.CATCHING_UP && (progressByPhase[phaseName] ?: 0.0) >= 100.0) {
            holdAt100(phaseName, controller)
        } else while (controller.state == ReleaseState.CATCHING_UP) {
            delay(75L)
            remainingDwellMs = (remainingDwellMs - 75L).coerceAtLeast(0L)
            val currentProgress = progressByPhase[phaseName] ?: 0.0
            if (currentProgress >= 100.0) {
                holdAt100(phaseName, controller)
                // holdAt100 has changed the state, so this continue ends the loop.
                continue
            }

            // Larger steps while far from 100, smaller ones when close.
            val remaining = 100.0 - currentProgress
            val increment = when {
                remaining >= 30.0 -> 10.0
                remaining >= 15.0 -> 6.0
                remaining >= 5.0 -> 3.0
                else -> remaining
            }
            val nextProgress = (currentProgress + increment).coerceAtMost(100.0)
            progressByPhase[phaseName] = nextProgress

            if (nextProgress >= 100.0) {
                holdAt100(phaseName, controller)
            } else {
                refreshProgressState()
            }
        }

        when (plan.reason) {
            ReleaseReasonType.SERVER_COMPLETION -> {
                if (remainingDwellMs > 0L) {
                    delay(remainingDwellMs)
                }
            }

            // A release forced by a later phase only pauses briefly at 100.
            ReleaseReasonType.DOWNSTREAM_PRESSURE -> {
                delay(300L)
            }
        }

        // Checks the controller registered in the map, not this one, so a replacement controller
        // that has not finished keeps the phase from completing.
        controller.completed = true
        if (!completedPhases.contains(phaseName) &&
            releaseControllers[phaseName]?.let {
                it.state == ReleaseState.HOLDING_AT_100 && it.completed
            } == true
        ) {
            completedPhases.add(phaseName)
            ToolsLog.log(
                ToolsLog.LogTag3.AUTO_PICK,
                "AutoPick-PhaseCoordinator",
                "[Complete] release completion for $phaseName",
            )
        }

        // This refresh shows the phase as COMPLETED and cancels any creep the phase still has.
        refreshProgressState()

        // Removes the entry only if it is still this instance, so a newer controller is not
        // dropped.
        if (completedPhases.contains(phaseName) && releaseControllers[phaseName] === controller) {
            releaseControllers.remove(phaseName)
        }
    }

    private fun refreshProgressState() {
        val visibleStates = mutableListOf<PhaseState>()
        var hasActivePhase = false
        // Example: for order [PreProcessing, Queuing, A, B, PostProcess], PostProcess unlocks once
        // B is completed or hidden. With no such phase, it unlocks once PreProcessing completes.
        val tangibleResultPhaseOrder = phaseOrder
            .filterNot { phase ->
                phase == "PreProcessing" ||
                    phase == "Queuing" ||
                    phase == "PostProcess"
            }
        val lastTangiblePhase = tangibleResultPhaseOrder.lastOrNull()
        val postProcessUnlocked = if (lastTangiblePhase != null) {
            completedPhases.contains(lastTangiblePhase) || hiddenPhases.contains(lastTangiblePhase)
        } else {
            completedPhases.contains("PreProcessing")
        }

        for (phase in phaseOrder) {
            // A short expected queue is not worth showing.
            val queuingEntry = phaseStates["Queuing"]
            if (phase == "Queuing" &&
                queuingEntry != null &&
                queuingEntry.estimatedQueueTimeMs in 0L..<queuingSkipMs
            ) {
                continue
            }

            val shouldProcessPostProcess = phase == "PostProcess" && postProcessUnlocked
            // PreProcessing and an unlocked PostProcess get a blank placeholder entry; any other
            // phase without an entry is left out.
            val entry = phaseStates[phase]
                ?: if (phase == "PreProcessing" || shouldProcessPostProcess) {
                    PhaseEntry(phase)
                } else {
                    continue
                }

            val config = phaseConfigs[phase] ?: defaultConfig
            // Branches are checked in order: hidden, completed, after the active phase, completed
            // by the server before ever starting, and otherwise active. Only the first phase to
            // reach the last branch becomes active.
            var syntheticState = if (hiddenPhases.contains(phase)) {
                cancelRelease(phase)
                null
            } else if (completedPhases.contains(phase)) {
                cancelRelease(phase)
                val completedResultMessage = resolveResultMessage(entry)
                // A completed row shows its resolved message as a one-item list, or the raw entry
                // messages when no message resolves.
                PhaseState(
                    phaseName = entry.phaseName,
                    subtitle = "",
                    progress = 100,
                    status = PhaseStatus.COMPLETED,
                    resultMessage = completedResultMessage,
                    messages = completedResultMessage?.let(::listOf) ?: entry.messages,
                    titleResId = config.titleResId,
                    inProgressResId = config.inProgressResId,
                    completedResId = config.completedResId,
                    iconResId = config.iconResId,
                    hasCompletionState = config.hasCompletionState,
                )
            } else if (hasActivePhase) {
                cancelRelease(phase)
                PhaseState(
                    phaseName = entry.phaseName,
                    subtitle = "",
                    progress = 0,
                    status = PhaseStatus.PENDING,
                    titleResId = config.titleResId,
                    inProgressResId = config.inProgressResId,
                    completedResId = config.completedResId,
                    iconResId = config.iconResId,
                    hasCompletionState = config.hasCompletionState,
                )
            } else if (entry.serverCompleted &&
                !startedPhases.contains(entry.phaseName) &&
                !completedPhases.contains(entry.phaseName)
            ) {
                // A phase that finished on the server before it was ever shown is hidden, so it
                // never flashes through its progress.
                hiddenPhases.add(phase)
                cancelRelease(phase)
                ToolsLog.log(
                    ToolsLog.LogTag3.AUTO_PICK,
                    "AutoPick-PhaseCoordinator",
                    "[Skip] hide already-completed phase $phase",
                )
                null
            } else {
                startedPhases.add(phase)
                // PostProcess has no creep; its progress comes only from
                // updatePostProcessProgress.
                if (phase == "PostProcess") {
                    cancelRelease(phase)
                } else {
                    val activeRelease = releaseControllers[phase]
                    val releaseRunning = activeRelease?.job?.isActive == true
                    // A creep starts only when there is no holding controller, no running release
                    // job and no running creep job, so refreshing again does not stack coroutines.
                    if (activeRelease?.state != ReleaseState.HOLDING_AT_100 && !releaseRunning) {
                        if ((releaseJobs[phase]?.isActive != true)) {
                            if (progressByPhase[phase] == null) {
                                progressByPhase[phase] = 0.0
                            }

                            // The creep reads the stored progress once, then adds up to 10 every
                            // 100 ms, capped at 99. From 0 it goes 10, 20 up to 90, then 99, and
                            // stops after 10 ticks.
                            releaseJobs[phase] = scope.launch {
                                var currentProgress = progressByPhase[phase] ?: 0.0
                                while (true) {
                                    delay(100L)
                                    val increment = (100.0 - currentProgress).coerceAtMost(10.0)
                                    if (increment <= 0.0) break
                                    currentProgress = (currentProgress + increment).coerceAtMost(99.0)
                                    progressByPhase[phase] = currentProgress
                                    refreshProgressState()
                                    if (currentProgress >= 99.0) break
                                }
                            }
                        }
                    }
                }

                val currentResultMessage = resolveResultMessage(entry)
                val isServerCompleted = entry.phaseName != "PostProcess" && entry.serverCompleted
                // Example: with order [PreProcessing, Queuing, A], an active Queuing is released
                // with DOWNSTREAM_PRESSURE once A is server-completed.
                val hasLaterServerCompleted = entry.phaseName != "PostProcess" &&
                    run {
                        val currentIndex = phaseOrder.indexOf(entry.phaseName)
                        if (currentIndex < 0) {
                            false
                        } else {
                            ((currentIndex + 1) until phaseOrder.size)
                                .map { laterIndex -> phaseOrder[laterIndex] }
                                .any { laterPhase ->
                                    laterPhase != "PostProcess" &&
                                        phaseStates[laterPhase]?.serverCompleted == true
                                }
                        }
                    }
                val finalizedByPrecedingServer = isServerCompleted || hasLaterServerCompleted
                // Unfinished phases cap at 99, so a creep value never shows 100 before a release.
                val progressCap = if (entry.phaseName == "PostProcess" || finalizedByPrecedingServer) 100 else 99

                if (!completedPhases.contains(entry.phaseName)) {
                    if (!finalizedByPrecedingServer) {
                        // While no completion applies, any release in flight is cancelled and
                        // dropped.
                        releaseControllers.remove(entry.phaseName)?.job?.cancel()
                    } else {
                        val desiredPlan = if (isServerCompleted) {
                            PhaseReleasePlan(
                                reason = ReleaseReasonType.SERVER_COMPLETION,
                                finalMessage = currentResultMessage?.takeIf { it.isNotBlank() },
                            )
                        } else {
                            PhaseReleasePlan(
                                reason = ReleaseReasonType.DOWNSTREAM_PRESSURE,
                                finalMessage = null,
                            )
                        }
                        val existingController = releaseControllers[entry.phaseName]
                        // Reuses a controller only if its job is running with the same reason and,
                        // for a server completion, the same final message. Otherwise a new
                        // controller restarts catch-up from the current progress.
                        val canReuse = existingController?.let { controller ->
                            controller.job?.isActive == true &&
                                controller.plan.reason == desiredPlan.reason &&
                                (
                                    desiredPlan.reason == ReleaseReasonType.DOWNSTREAM_PRESSURE ||
                                        controller.plan.finalMessage == desiredPlan.finalMessage
                                    )
                        } ?: false

                        if (!canReuse) {
                            existingController?.job?.cancel()
                            val controller = ReleaseController(plan = desiredPlan)
                            releaseControllers[entry.phaseName] = controller
                            // Starting lazily and then calling start() ensures controller.job is
                            // assigned before runRelease can read the map or the job.
                            controller.job = scope.launch(start = CoroutineStart.LAZY) {
                                TraceLogger.begin("PhaseProgressCoordinator@b04d.syncReleaseController$1")
                                runRelease(entry.phaseName, controller)
                                TraceLogger.end("PhaseProgressCoordinator@b04d.syncReleaseController$1")
                            }
                            controller.job?.start()
                        }
                    }
                }

                val controller = releaseControllers[entry.phaseName]
                // The final message is shown only for the phase's own server completion with a
                // non-blank message; the dwell flag is set once that controller holds at 100.
                val displayFinalMessage = isServerCompleted && !currentResultMessage.isNullOrBlank()
                val isDwelling = displayFinalMessage &&
                    controller?.state == ReleaseState.HOLDING_AT_100
                val phaseMessages = when {
                    displayFinalMessage && currentResultMessage != null -> listOf(currentResultMessage)
                    entry.phaseName == "PreProcessing" -> preProcessingTexts
                    entry.phaseName == "Queuing" -> buildQueuingTexts(entry)
                    entry.phaseName == "PostProcess" -> postProcessTexts
                    else -> entry.messages
                }
                // Animated values are truncated, so 99.9 displays as 99.
                val displayedProgress = if (entry.phaseName == "PostProcess") {
                    entry.progress
                } else {
                    progressByPhase[entry.phaseName]?.toInt() ?: 0
                }
                var progressValue = displayedProgress.coerceIn(0, progressCap)
                val phaseSubtitle = ""
                // Marks this phase active so that every later phase in this pass shows as PENDING.
                hasActivePhase = true

                PhaseState(
                    phaseName = entry.phaseName,
                    subtitle = phaseSubtitle,
                    progress = progressValue,
                    status = PhaseStatus.IN_PROGRESS,
                    resultMessage = if (displayFinalMessage) currentResultMessage else entry.resultMessage,
                    messages = phaseMessages,
                    finalMessageDwellActive = displayFinalMessage,
                    completionDwellActive = isDwelling,
                    titleResId = config.titleResId,
                    inProgressResId = config.inProgressResId,
                    completedResId = config.completedResId,
                    iconResId = config.iconResId,
                    hasCompletionState = config.hasCompletionState,
                )
            }
            syntheticState?.let(visibleStates::add)
        }
        // StateFlow does not re-emit a list equal to the current one.
        _progressState.value = visibleStates
    }
}
