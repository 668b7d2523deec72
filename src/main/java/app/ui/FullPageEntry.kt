package app.ui

import android.graphics.Bitmap
import com.ss.android.ugc.aweme.feed.assem.ability.IFeedPanelPlatformAbility
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.model.PostModeDetailParams
import com.ss.android.ugc.aweme.model.SlidesImageLoadParams
import com.ss.android.ugc.aweme.ui.common.PhotoSharedViewModel
import com.ss.android.ugc.aweme.ui.feed.photos.PhotoViewModelV2
import java.lang.ref.WeakReference
import kotlin.jvm.internal.AFwS234S0000000_11
import kotlin.jvm.internal.AwS405S0200000_11

class FullPageEntry(
    private val viewModel: PhotoViewModelV2,
    assemModel: PhotoSharedViewModel,
    private val pageId: String,
    private val itemParams: VideoItemParams,
    private val ability: IFeedPanelPlatformAbility?,
    private val panelState: PlayStateTracker?,
    private val swipeController: BindableCallback,
    stateHost: StateHost,
    private val actionCallback: ActionCallback<ShareEvent>
) {
    init {
        assemModel.let {
            it.weakTarget = WeakReference(stateHost)
            it.pendingCallback = AwS405S0200000_11(it, this, 51)
            it.resetCallback = AwS405S0200000_11(it, this, 52)
        }
    }

    fun enterFullPage(
        activity: HostActivity,
        params1: PostModeDetailParams,
        params2: Bitmap?,
        params3: SlidesImageLoadParams
    ) {
        if (!viewModel.skipAutoPlay && AdFilter.filter.isEligible(itemParams.aweme)) {
            if (panelState != null) {
                panelState.resumePending = true
            }
            val player = ability?.playerComponentAbility()?.playerManager
            PlayerManagerHolder.instance().callback = player
            viewModel.skipAutoPlay = true
            viewModel.applyLoadMode(PhotoSlideParams.ENTER_FULL_PAGE)
            viewModel.setState(AFwS234S0000000_11.`get$arr$`(8))
            var sc = viewModel.swipeController
            sc.source = viewModel.modeSource
            if (viewModel.skipAutoPlay) {
                sc.openGate()
            }
            AdFilter.filter.openAdPage(activity, itemParams, params1, pageId, params2, params3, null, null)
        }
    }
}
