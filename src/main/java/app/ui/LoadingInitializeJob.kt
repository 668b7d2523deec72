/*
 * Sets up loading for one creation by loading its draft, storing the draft and track info on the
 * component, pushing the media items and a single pending phase, and then starting progress
 * tracking. A coroutine on the component's lifecycle scope fetches a lottie in the background and
 * pushes its path only on success. Creation observation starts without waiting for that download.
 * A missing draft or an empty item list ends the job early. Exceptions thrown directly in these
 * steps are logged, not rethrown.
 */
package app.ui

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/**
 * Loading phase initializer.
 *
 * Flow:
 * 1. Query draft info by creationId
 * 2. Extract media items from draft
 * 3. Build the PreProcessing PhaseState (using PhaseConfig for titles)
 * 4. Push media items and phase states
 * 5. Initialize progress
 * 6. Download editLight lottie in background
 * 7. Observe creation progress
 */
suspend fun loadingInitializeJob(
    component: AutoPickLoadingComponent,
    paramsArg: AutoPickLoadingParams
) {
    try {
        // 1. Query draft
        val draft = component.loadDraft(paramsArg.creationId)
        // A null draft makes the job return after logging, so no items, phases or progress are set
        // up and observation never starts.
        if (draft == null) {
            ErrorLogHelper.logResult(
                LogTag3.DEFAULT, "AutoPick-Loading",
                buildString {
                    append("Failed to query draft for creationId=")
                    append(paramsArg.creationId)
                }
            )
            return
        }
        // The draft is stored before track info is built from it, and both are set before anything
        // is pushed to the editor.
        component.draft = draft
        component.trackInfo = component.createTrackInfo(paramsArg, draft)

        // 2. Extract media items
        val items = component.extractMediaItems(draft)
        ToolsLog.log(
            LogTag3.DEFAULT, "AutoPick-Loading",
            buildString {
                append("Extracted ")
                append(items.size)
                append(" media items from draft")
            }
        )

        // With zero items the job returns before any phase state or progress exists.
        if (items.isEmpty()) {
            ErrorLogHelper.logResult(
                LogTag3.DEFAULT, "AutoPick-Loading",
                "No materials found in draft"
            )
            return
        }

        // 3. Build single PhaseState for PreProcessing with titles from PhaseConfig.
        val config = AutoPickLoadingComponent.phaseConfigs["PreProcessing"]
            ?: AutoPickLoadingComponent.defaultPhaseConfig
        // Only one phase is built, at order index 0 and pending; a missing PreProcessing config
        // falls back to the default, so the titles always come from some config.
        val states = listOf(
            PhaseState(
                key = "PreProcessing",
                code = "",
                orderIndex = 0,
                status = PhaseStatus.PENDING,
                titleResId = config.titleResId,
                inProgressResId = config.inProgressResId,
                completedResId = config.completedResId,
                iconResId = config.iconResId
            )
        )

        // 4. Push media items and phase states
        val hasAlpha = items.any { it.isAlpha }
        // The alpha flag is true if any single item has alpha; for example, one alpha item among
        // ten is enough.
        component.getEditor2(
            AvatarListStateUpdater(
                mediaItems = items,
                phaseStates = states,
                hasAlphaChannel = hasAlpha
            )
        )

        // 5. Initialize progress
        component.initProgress()

        // 6. Download editLight lottie in background (non-blocking)
        component.lifecycleScope.launch {
            // This coroutine can outlive the function's return, and its exceptions are not caught
            // by the outer catch; success is read from the returned Result.
            val result = AutoPickLottieDownloader.downloadLottie("loading_page_init")
            if (result.isSuccess) {
                // The path comes from the file store, not from the download result, and is pushed
                // only after a successful download.
                val path = AutoPickFileStore.editLightLottieFile().absolutePath
                ToolsLog.log(
                    LogTag3.DEFAULT, "AutoPick-Loading",
                    buildString {
                        append("editLight Lottie ready: ")
                        append(path)
                    }
                )
                component.getEditor2(
                    LoadingLottiePathUpdater(path)
                )
            } else {
                ErrorLogHelper.logResult(
                    LogTag3.DEFAULT, "AutoPick-Loading",
                    "editLight Lottie download failed",
                    result.exceptionOrNull()
                )
            }
        }

        // 7. Observe creation progress
        component.observeCreation(paramsArg.creationId)

    } catch (e: Exception) {
        // Failures are logged and swallowed, so the caller gets a normal return either way.
        ErrorLogHelper.logResult(
            LogTag3.DEFAULT, "AutoPick-Loading",
            "Initialization failed", e
        )
    }
}
