/*
 * Routes taps on the AI live photo toolbar entry and sets that entry's toolbar tab state once, on
 * creation, from the quota-hint check. dispatch reads the status of editModel.aILivePhotoModel and
 * the flags in AILivePhotoStore, then picks one outcome: return silently, show a quota toast,
 * reset, close the editor, show a guide dialog, or forward the action. Forwarding goes through
 * dispatchEditAction, which clears the frequency cache before handing the action to innerRootApi.
 * The decision helpers live in PromptUtils.
 */
package app.ui

import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.tiktok.lite.R

class AiLiveToolbarFeature(
    override val diContainer: DiContainer,
    private val editHost: SceneHost6,
) : BaseComponent3(), AILiveActionDispatcher, DiContainerOwner {

    /**
     * These three dependencies are resolved with inject and are used without null checks, while
     * the three below use injectOrNull and are only reached through safe calls, so a missing one
     * turns its call into a no-op.
     */
    private val editModel by DiInjector.inject(diContainer, VideoPublishEditModel::class.java, null)
    private val aiLiveSheetApi by DiInjector.inject(diContainer, AILiveMenuCallbacks::class.java, null)
    private val innerRootApi by DiInjector.inject(diContainer, AILiveEditViewModel::class.java, null)
    private val aiLiveQuotaApi by DiInjector.injectOrNull(diContainer, AILiveQuotaService::class.java, null)
    private val editToolbarApi by DiInjector.injectOrNull(diContainer, EditStateContract::class.java, null)
    private val socialNewEditConfig by DiInjector.injectOrNull(diContainer, CreativeStateHolder::class.java, null)

    /**
     * The flag is true exactly when PromptUtils.shouldShowQuotaHint returns false. It is only
     * evaluated here, so later model changes do not refresh the tab.
     */
    private fun applyToolbarState() {
        editToolbarApi?.setTabState(
            1800,
            !PromptUtils.shouldShowQuotaHint(editModel),
        )
    }

    override fun onCreate() {
        super.onCreate()
        applyToolbarState()
    }

    override val apiComponent: ComponentMarker get() = this

    val self: AILiveActionDispatcher get() = this

    override val dismissAction: () -> Unit = {}

    override val toggleAction: () -> Unit = {}

    /**
     * Read once when the object is built; a null config gives false.
     */
    private val socialEditEnabled: Boolean = socialNewEditConfig?.enabled == true

    /**
     * The checks run in a fixed order and the first match returns, so moving a block changes which
     * outcome wins.
     */
    override fun dispatch(action: AILiveAction) {
        // Toolbar-sourced taps set generateSidebarType to 1 and report the click before any early
        // return, so blocked taps are still reported. Value 1 does not satisfy the
        // generateSidebarType == 2 check in PromptUtils.shouldAutoShowSheet.
        if (action is AILiveToolbarAction && action.source == EntrySource.TOOLBAR) {
            editModel.aILivePhotoModel.mobParam.generateSidebarType = 1
            AiLivePhotoEventReporter.reportClickEntrance(editModel)
        }
        val hasPlayback =
            editModel.aILivePhotoModel.isSuccessful || editModel.aILivePhotoModel.isLoading
        // With no finished or loading result, a quota service that reports canRefreshQuota as true
        // ends the tap here without feedback; a null service skips this check.
        if (!hasPlayback && aiLiveQuotaApi?.canRefreshQuota() == true) {
            return
        }
        // The toast is only shown when the host has an activity, but the method returns either
        // way.
        if (PromptUtils.shouldShowQuotaHint(editModel)) {
            editHost.mActivity?.let { activity ->
                (ToastFactory.createToast(activity, 6018, CreativeToastBuilder().apply { messageRes(R.string.cja) }) as Toast2)
                    .show()
            }
            return
        }
        // A model that reports both successful and loading is reset, because this check comes
        // first.
        if (editModel.aILivePhotoModel.isSuccessful) {
            aiLiveSheetApi.onReset2()
            return
        }
        if (editModel.aILivePhotoModel.isLoading) {
            aiLiveSheetApi.onCloseEditor()
            return
        }
        // The guide dialog appears only when no frequency limit applies and neither auto-apply nor
        // an automatic sheet is pending. Finishing the guide forwards the same action, while skip
        // or dismiss only records the skip and drops it.
        if (!AILivePhotoStore.isFreqLimited &&
            !PromptUtils.isAutoApplyEnabled(editModel) &&
            !PromptUtils.shouldAutoShowSheet(editModel)
        ) {
            AiLiveDialogs.showGuideDialog(
                context = context,
                host = editHost,
                editModel = editModel,
                toast = null,
                enterFrom = "video_edit_page",
                previewIconId = R.id.ltd,
                onGuideFinished = { dispatchEditAction(action) },
                onSkip = { AILivePhotoStore.skipGuide() },
                onDismiss = { AILivePhotoStore.skipGuide() },
            )
            return
        }
        dispatchEditAction(action)
    }

    /**
     * The frequency cache is cleared before the action is forwarded.
     */
    private fun dispatchEditAction(action: AILiveAction) {
        AILivePhotoStore.resetFreqCache()
        innerRootApi.onAction(action)
    }
}
