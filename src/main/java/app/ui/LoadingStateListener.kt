package app.ui

import com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.videwmodel.SearchLoadingVM
import kotlin.jvm.internal.AFwS231S0000000_9

class LoadingStateListener(val viewModel: SearchLoadingVM) : ImmersiveStateListener {
    override fun onPlayerStateChanged(state: ImmersiveState?) {
        when (state) {
            ImmersiveState.PREPARING,
            ImmersiveState.BUFFERING -> viewModel.setStateImmediate(AFwS231S0000000_9.`get$arr$`(551))
            ImmersiveState.PAUSING,
            ImmersiveState.STARTED -> viewModel.setStateImmediate(AFwS231S0000000_9.`get$arr$`(553))
            else -> {}
        }
    }
}
