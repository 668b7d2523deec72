package Y

import X.AvatarEntryClickListener
import X.CoroutineLauncher
import X.ElementPanel
import X.EmptyListState
import X.Created
import X.FlowCollector
import X.HomeBottomMarginUpdater
import X.HomeTextUpdateAction
import X.LoadingAvatarState
import X.MissingSelfieHolder
import X.SelectedElementData
import X.SocialAvatarState
import X.ToastBuilder
import X.ToggleTextVisibility
import X.UpdateViewVisibility
import X.ViewUtils
import X.EventTracker
import app.ui.MainDispatcher
import app.ui.click.CampaignClickListener
import app.ui.click.ClickActionListener
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.socialavatar.mixstudio.homepage.MixStudioHomePageAssem
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS219S0000000_2

// Shared flow collector; switchIndex selects which captured behaviour handles each value.
class MixStudioStateCollector(
    @JvmField var captured0: Any?,
    @JvmField var captured1: Any?,
    @JvmField var captured2: Any?,
    @JvmField val switchIndex: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (switchIndex) {
            0 -> handleAvatarState(value as SocialAvatarState<*>)
            1 -> renderAvatarState(value as SocialAvatarState<*>)
        }
    }

    suspend fun handleAvatarState(state: SocialAvatarState<*>) {
        val stateHolder = captured0 as MixStudioHomePageAssem
        when (state) {
            is EmptyListState -> {
                stateHolder.getViewModel().updateState(false)
            }
            is Created -> {
                val selected = captured1 as ElementPanel
                val nextState = captured2 as ElementPanel
                val collector = FlowCollectorAdapter(stateHolder, nextState, 6)
                selected.getState().collect(collector)
            }
            else -> {
            }
        }
    }

    suspend fun renderAvatarState(avatarState: SocialAvatarState<*>) {
        val host = captured0 as MixStudioHomePageAssem
        val dispatcher = MainDispatcher.instance
        CoroutineLauncher.withContext(dispatcher, HomeTextUpdateAction(avatarState, host, null))

        if (avatarState == LoadingAvatarState.INSTANCE) {
            val anchorView = host.toastAnchor
            if (anchorView != null) {
                EventTracker.onEventV3("imagine_studio_show_avatar_generation_failure_toast")
                val toast = ToastBuilder(anchorView)
                toast.setMessageRes(R.string.jz0)
                toast.show()
                val viewModel = host.getViewModel()
                viewModel.withState(AFwS219S0000000_2.`get$arr$`(1496))
            }
        }

        val shouldShowSubtitle = avatarState == EmptyListState.INSTANCE ||
            avatarState == LoadingAvatarState.INSTANCE ||
            avatarState is MissingSelfieHolder

        val subtitleView: TuxTextView? = host.subtitleView
        if (subtitleView != null) {
            val visibleFlag = shouldShowSubtitle
            CoroutineLauncher.withContext(dispatcher, ToggleTextVisibility(subtitleView, visibleFlag, null))
            val selectedPanel = captured2 as ElementPanel
            val clickListener = AvatarEntryClickListener(avatarState, host, selectedPanel, subtitleView)
            ViewUtils.post(clickListener, subtitleView)
            if (shouldShowSubtitle) {
                if (avatarState is MissingSelfieHolder) {
                    subtitleView.setText(R.string.jzm)
                } else {
                    subtitleView.setText(R.string.jzr)
                }
            }
        }

        var rootView: ViewGroup? = host.rootLayout
        if (rootView == null) {
            rootView = host.fallbackRootLayout
        }

        if (rootView != null) {
            CoroutineLauncher.withContext(
                dispatcher,
                UpdateViewVisibility(rootView, avatarState, null)
            )
        }

        val primaryViews = host.elementViews
        if (primaryViews != null) {
            for (elementView in primaryViews) {
                elementView.shadowEnabled = avatarState !is Created
                elementView.invalidate()
            }
        }
        val secondaryViews = host.secondaryElementViews
        if (secondaryViews != null) {
            for (elementView in secondaryViews) {
                elementView.shadowEnabled = avatarState !is Created
                elementView.invalidate()
            }
        }

        if (avatarState is Created) {
            val selectedData = captured1 as SelectedElementData?
            if (selectedData != null) {
                var targetLayout: ConstraintLayout? = host.rootLayout
                if (targetLayout == null) {
                    targetLayout = host.secondaryLayout
                }
                if (targetLayout != null) {
                    val panel = captured2 as ElementPanel
                    val listener = CampaignClickListener(host, selectedData, panel, 4)
                    ViewUtils.post(listener, targetLayout)
                }
            } else {
                val fallbackRoot = host.rootLayout
                if (fallbackRoot != null) {
                    ViewUtils.post(ClickActionListener(host, 23), fallbackRoot)
                }
            }
        } else {
            val fallbackRoot = host.rootLayout
            if (fallbackRoot != null) {
                ViewUtils.post(ClickActionListener(host, 22), fallbackRoot)
            }
        }

        CoroutineLauncher.withContext(
            dispatcher,
            HomeBottomMarginUpdater(host, shouldShowSubtitle, captured1 as SelectedElementData?, null)
        )
    }
}
