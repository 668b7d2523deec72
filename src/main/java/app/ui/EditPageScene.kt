/*
 * Hosts the edit page's top bar state and decides what happens when the user leaves the edit page.
 * The top margin is computed by computeTopMargin and written both to the observable state and to a
 * separate integer holder, which is what observeTopMargin listens on. onExit first reports timing
 * metrics and then tries each way of leaving in a fixed order, stopping at the first that applies.
 */
package app.ui

import android.os.Bundle
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.bytedance.als.StateHolder
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import editlayout.AnalyticsHolder
import kotlin.math.max

class EditPageScene(
    diContainer: DiContainer,
    val parentScene: SceneComponent
) : BaseComponent(), DiContainerOwner, SocialEditTopUIApi {
    override val diContainer: DiContainer = diContainer

    private var rootView: View? = null

    private val editPreviewApi: EditPreviewApi by diContainer.inject(EditPreviewApi::class.java, null)

    private val editExitApi: ClipState? by diContainer.service(ClipState::class.java, null)

    private val aiLivePhotoApi: AILivePhotoApi? by diContainer.service(AILivePhotoApi::class.java, null)

    private val editStickerScene: TextStickerController2? by diContainer.service(TextStickerController2::class.java, null)

    private val changeAvatarComponent: ApiComponent4? by diContainer.service(ApiComponent4::class.java, null)

    val selfComponent: SocialEditTopUIApi = this

    /**
     * Built during construction, so the preview API must resolve by then. computeTopMargin may
     * also need the parent scene's activity at that point.
     */
    private val state: MutableFlowSource<TopViewState> = mutableFlowSource(
        TopViewState(topMargin = computeTopMargin(editPreviewApi.topMarginState().value ?: 0, true))
    )

    private val editModel: VideoPublishEditModel by diContainer.inject(VideoPublishEditModel::class.java, null)

    private val arguments: Bundle? by lazy { parentScene.arguments }

    /**
     * Starts empty, since the initial margin goes only into state. Observers see nothing until
     * updateTopMargin runs.
     */
    private val liveData = StateHolder<Int>(null)

    override fun getApiComponent(): ApiComponent {
        return selfComponent
    }

    /**
     * Writes the same value to both holders so getTopOffset and the observers stay in step.
     */
    override fun updateTopMargin(height: Int) {
        val topMargin = computeTopMargin(height, true)
        liveData.setValue(topMargin)
        state.publish(state.value.copy(
            topMargin = topMargin
        ))
    }

    override fun setShowFlag(flag: Boolean) {
        state.publish(state.value.copy(visible = flag))
    }

    override fun getTopOffset(): Int {
        return state.value.topMargin
    }

    override fun observeTopMargin(owner: LifecycleOwner, action: (Int) -> Unit) {
        liveData.observe(this) { margin ->
            action(margin)
        }
    }

    /**
     * When the flag is off or the user is logged in, the given height is returned unchanged and
     * the height parameter is ignored otherwise. Example: if topMargin is 40 and the two dp
     * conversions give 36 and 74 px, top is 2. A 60 px status bar in full screen raises it to 62.
     * A negative result is clamped to 0.
     */
    private fun computeTopMargin(height: Int, withStatusBar: Boolean): Int {
        if (!FeatureFlags105.isEnabled() || ServiceLocator30.get().getAccountService().isLogin()) {
            return height
        }
        // With no layout helper available, the margin falls back to 0.
        val planner = AnalyticsHolder.layoutHelper ?: return 0
        val pl = planner.getLayoutParams(parentScene.requireActivity())
        var top = pl.topMargin + DimensionUtils2.roundToPx(DpConverter2.dp(12)) - DimensionUtils2.roundToPx(DpConverter2.dp(24.5))
        if (withStatusBar) {
            if (planner.isFullScreen()) {
                top += ScreenUtils.getStatusBarHeight(parentScene.requireActivity())
            }
        }
        return max(top, 0)
    }

    override fun setRootView(view: View) {
        rootView = view
    }

    override fun getState(): FlowSource3<TopViewState> {
        return state
    }

    override fun onExit() {
        // A hidden top bar ignores the exit request.
        if (!state.value.visible) return
        val args = arguments
        // Without arguments the launch time is -1, so both durations below become the raw
        // timestamps plus one.
        val ui = if (args != null) EditEnterTimeUtils.getLaunchTs(args) else -1L
        val uiFeedBack = editModel.creativeModel.ffdEventReport.editUiFFD - ui
        val fromLoadFeedBack = editModel.creativeModel.ffdEventReport.editFFD - ui
        ShootEventReporter.reportPerformance(
            "tool_performance_enter_edit_page",
            editModel.getCreationId(),
            CreationIdResolver.resolve(editModel, null),
            ui,
            fromLoadFeedBack,
            uiFeedBack,
            0,
            "exit",
            editModel.enterFrom ?: "",
            PublishEditHelper3.getContentType(editModel),
            PublishEditHelper3.getContentSource(editModel),
            false,
            false,
            false
        )
        // While text is being edited, exit skips every dialog: the edit session is reset and the
        // host activity is finished.
        if (editStickerScene?.isTextEditing() == true) {
            ServiceLocator30.get().getPublishService().onQuitEdit(editModel, "quit edit")
            ServiceLocator30.get().getEditSessionService().reset()
            SceneNavigationUtils.findHostActivity(parentScene)?.finish()
            return
        }
        // Drafts opened from these two sources leave through the exit popup
        if (editModel.mDraftToEditFrom == 7 || editModel.mDraftToEditFrom == 8) {
            editExitApi?.showExitPopup(true, "clickPopupFromEdit", "video_edit_page")
            return
        }
        // From here, only the first matching branch runs: AI live photo exit, then the exit
        // dialog, then retake (which does nothing), then the default path.
        if (editModel.getAILivePhotoModel().isEnabled() && aiLivePhotoApi != null) {
            aiLivePhotoApi?.onExitEdit(null)
        } else if (PublishEditHelper3.isExitDialogNeeded(editModel) && ServiceLocator30.get().getEditConfigService().isExitDialogEnabled()) {
            editExitApi?.showExitDialog()
        } else if (editModel.isRetakeVideo) {
            return
        } else {
            // The default exit runs for non-avatar edits and for avatar edits reopened from a
            // draft without singleton recovery. All other avatar edits go to the avatar component.
            if (!PublishEditHelper3.isChangeAvatar(editModel) || (!editModel.creativeModel.changeAvatarModel.isSingletonRecover && editModel.mIsFromDraft)) {
                val rootView = this.rootView
                // Showing the exit guide consumes the exit. Otherwise, or when there is no root
                // view, preview exit runs.
                if ((ExitEditAbTest.isEnabled() || BooleanFlagGF.isFlagEnabled())
                    && !PublishEditUtils2.isExitGuideBlocked(editModel)
                    && rootView != null
                    && (editExitApi?.showExitGuide(rootView) == true)
                ) {
                    return
                }
                editPreviewApi.exitEdit(false, null)
            } else {
                changeAvatarComponent?.onExitEdit()
            }
        }
    }
}
