/*
 * Schedules background auto-cut preloads on the edit page. Preview-state changes, panel callbacks
 * and dismissal all call tryStartPreload. It runs a chain of early-return gates (settings window,
 * mode, draft, memory, network) and keeps at most one pending coroutine. That coroutine waits one
 * second, rechecks shouldPreload and, if it passes, clears theme templates and starts auto-cut in
 * preload mode. Panel callbacks set the applying and canPreload flags that both gates read, and
 * the music id from tab selection drives the type C comparison. onCreate passes a pending editor
 * instance to the auto-cut API and clears the holder.
 */
package app.ui

import androidx.lifecycle.lifecycleScope
import com.ss.android.ugc.aweme.IAutoCutService
import com.ss.android.ugc.aweme.autocut.AutoCutHelper
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.shortvideo.edit.VideoEditPageUtils
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Preloads auto-cut templates on the edit page.
 */
class AutoCutPreloadingComponent(override val diContainer: DiContainer) : BaseComponent2(),
    AutoCutPanelListener, DiContainerOwner {

    private val model: VideoPublishEditModel by inject()
    private val activity: HostActivity by inject()
    /**
     * Empty until a tab is selected; onPanelOpen preloads only once this is set.
     */
    private var lastMusicId: String = ""
    private val editPreviewApi: EditPreviewApi2 by inject()
    private val editAutoCutApi: MixEditingView? by injectOrNull()
    private val editorProApi: EditorPageContract? by injectOrNull()
    /**
     * Cleared on panel close and set again only by cancel, so a close without cancel blocks all
     * later preloads.
     */
    private var canPreload: Boolean = true
    override val apiComponent: AutoCutPanelListener = this
    private var applying: Boolean = false
    /**
     * Set as soon as a type A job is scheduled, so type A preloads at most once even if that job
     * is later cancelled or rejected by shouldPreload.
     */
    private var hasTypeAPreload: Boolean = false
    private var preloadJob: Job? = null

    private fun observeState() {
        // Each emission launches its own coroutine; repeated type A calls are stopped by
        // hasTypeAPreload.
        editPreviewApi.previewState.observe(this) {
            lifecycleScope.launch {
                initObserveDelay()
            }
        }
    }

    private suspend fun initObserveDelay() {
        // Checked only before the 1.5 s delay, so the editor opening during the delay does not
        // stop the preload.
        if (editorProApi?.isShowing == true) {
            return
        }

        delay(1500)
        tryStartPreload(EditActionTypeA) // initial preload
    }

    private fun isAutoCutAvailable(): Boolean {
        // Skip availability check if in photo-edit mode
        if (PublishEditHelper3.isPhotoCreationMode(model)) {
            return true
        }

        // Null when the auto-cut API is not injected, which counts as unavailable.
        return editAutoCutApi?.getItemAt(
            0,
            AutoCutSource.AUTO_CUT
        ) != null
    }

    private fun isFromOnThisDay(): Boolean {
        if (model.creativeModel.onThisDayData.isFromOnThisDay()) {
            return true
        }
        return false
    }

    override fun onPanelOpen() {
        if (lastMusicId.isNotEmpty()) {
            tryStartPreload(EditActionTypeC)
        }
    }

    override fun onPanelClose() {
        canPreload = false
    }

    override fun onApplyClicked() {
        applying = true
    }

    override fun onTabSelected(musicId: String) {
        lastMusicId = musicId
    }

    override fun onUndoClicked() {
        applying = false
    }

    private fun clearAutoCutTemplates() {
        val autoCutModel = model.creativeModel.autoCutModel
        autoCutModel.templateList.removeAll(AutoCutEditHelper.getAutoCutThemeTemplates(autoCutModel))
        diContainer.resolve(ComponentRegistry4::class.java, null).find(MixEditingView::class.java)?.clearCache()
    }

    override fun onCancelClicked() {
        canPreload = true
    }

    override fun onRetryClicked() {
        tryStartPreload(EditActionTypeC)
    }

    override fun onThemeClicked() {
        if (editorProApi?.isShowing == true) return
        tryStartPreload(EditActionTypeA)
    }

    private fun shouldPreload(autoCutSource: AutoCutMediaModelListInfo, reason: EditActionBase): Boolean {
        // If autocut applying or unapplying, stop preload temporarily
        if (applying) return false
        // Stop preload while preloading is disabled
        if (!canPreload) return false

        // Unless the request is manual with an active or empty auto-cut model, a preload is
        // skipped only when nothing changed and an item already exists; in the manual case it runs
        // only when the imported media list changed.
        if ((!model.isCurrentAutoCutMode() && !model.creativeModel.autoCutModel.isNone)
            || model.creativeModel.autoCutModel.requestSource != AutoCutRequestSource.MANUAL.ordinal) {
            val editModel = model
            val music = AutoCutEditHelper.extractCutMusic(editModel)

            if (reason is EditActionTypeA) {
                // Type A: skip when the media list is unchanged and an auto-cut item exists
                if (AutoCutEditHelper.isImportMediaListUnchanged(activity, model, diContainer, autoCutSource)
                    && isAutoCutAvailable()) {
                    return false
                }
            } else {
                // Type C: the music id has to be unchanged as well
                val musicId = music?.musicId ?: ""
                // With no music the id is empty, which matches only if no tab has been selected
                // yet.
                if (musicId == lastMusicId
                    && AutoCutEditHelper.isImportMediaListUnchanged(activity, model, diContainer, autoCutSource)
                    && isAutoCutAvailable()) {
                    return false
                }
            }
            return true
        }

        return !AutoCutEditHelper.isImportMediaListUnchanged(
            activity, model, diContainer, autoCutSource)
    }

    override fun onDismissed() {
        tryStartPreload(EditActionTypeB)
    }

    private fun tryStartPreload(reason: EditActionBase) {
        if (isFromOnThisDay()) return

        var settings = SettingsManager2.getPrimaryProvider().getInt(
            31744,
            0,
            "enable_autocut_preloading_since_last_day",
            true
        )
        // The setting is a window in days; zero or less turns preloading off.
        if (settings <= 0) return

        val lastExpTime = ServiceManager.get().getService(IAutoCutService::class.java).lastAutoCutTime()
        // For example, a setting of 3 allows 259,200,000 ms; if the last auto-cut was longer ago
        // than that, nothing is preloaded.
        if (System.currentTimeMillis() - lastExpTime > settings * 86400000L){ // days -> ms
            return
        }

        if (!canPreload) return

        if (!AutoCutEditHelper.shouldUseAutoCut(null, model)) return

        if (VideoEditPageUtils.isStoryOnlyEntry(model)) return

        if (AutoCutEditHelper.isAutoCutAnchorPending(model)) return

        if (PublishEditHelper3.isDraft(model)) {
            if (!SettingsManager2.getPrimaryProvider().getBoolean(
                    31744,
                    "preload_autocut_data_after_retrive_draft",
                    true,
                    false
                )
            ) {
                return
            }
        }

        if (AutoCutHelper.isAutoCutDisabled()) {
            return
        }

        // Returns early when MemoryMonitor matches its default flags for the app context.
        if (MemoryMonitor.matchesDefaultFlags(AppContextHolder20.getContext())) return


        // Only moderate or excellent network levels are accepted
        when (NetworkLevelServiceProxy.instance.nqeNetworkLevel.level) {
            NetworkLevel.MEDERATE, NetworkLevel.EXCELLENT -> {}
            else -> { return }
        }

        val autoCutMediaInfo = AutoCutEditHelper.resolveAutoCutSource(activity, model, diContainer, true)

        if (AutoCutEditHelper.shouldUseAutoCut(null, model) && autoCutMediaInfo.mediaList != null) {
            // Type B and C requests skip this check and may run repeatedly.
            if (reason == EditActionTypeA) {
                if (hasTypeAPreload) return // Type A preload runs only once
                hasTypeAPreload = true
            }

            // Cancel the previous preload before starting a new one
            if (preloadJob?.isActive == true) {
                // Cancelling keeps at most one pending preload, and the newest reason wins.
                preloadJob?.cancel()
            }

            // The media info is captured now, but applying and canPreload are read after the
            // one-second delay, so a panel action during it can still stop the preload.
            preloadJob = lifecycleScope.launch {
                delay(1000)
                if (shouldPreload(autoCutMediaInfo, reason)) {
                    // Existing theme templates and the MixEditingView cache are removed before the
                    // new auto-cut result arrives.
                    clearAutoCutTemplates()
                    AutoCutEditHelper.startAutoCut(activity, diContainer, model, autoCutMediaInfo, isPreload = true)
                }
            }
        }
    }

    override fun onCreate() {
        super.onCreate()

        observeState()

        // Hand a pending editor instance over to the auto-cut API
        val editorInstance = EditorInstanceHolder.instance
        if (editorInstance != null) {
            editAutoCutApi?.updateItemAt(
                index = 0,
                source = AutoCutSource.AUTO_CUT,
                instance = editorInstance,
            )
        }
        // Cleared whether or not it was handed over, so a stored instance is used by at most one
        // onCreate.
        EditorInstanceHolder.instance = null
    }

    override fun onDestroy() {
        super.onDestroy()

        // In photo-edit mode only the edit state holder is cleared
        if (PublishEditHelper3.isPhotoCreationMode(model)) {
            EditStateHolder.currentState = null
            return
        }

        EditorInstanceHolder.instance = null
    }
}
