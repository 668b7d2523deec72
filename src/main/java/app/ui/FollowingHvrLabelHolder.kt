/*
 * Binds the follow label of a feed video item once the item has an aweme and sits past the
 * position threshold. It sets the follow state from the HVR flag or from the label view model's
 * show state. On each BIND selection event it resets the label and asks the view model to show its
 * button.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import com.ss.android.ugc.aweme.feed.adapter.VideoViewModel
import com.ss.android.ugc.aweme.feed.hvr.FollowingHvrLabelInFypVM
import com.ss.android.ugc.aweme.feed.model.VideoItemParams

class FollowingHvrLabelHolder(override val lifecycle: Lifecycle) :
    BaseBindable("high_tag_hvr_tag_fyp") {

    private val vm: FollowingHvrLabelInFypVM by viewModel()
    private val holderVM: VideoViewModel by viewModel() // 获取数据VM

    override fun onBind(data: Any?) {
        val params = data as VideoItemParams?
        if (params?.aweme == null) return
        // With showPositionThreshold at 2, items at positions 0, 1 and 2 bind nothing.
        if (params.currentPosition <= ExperimentConfigs.showPositionThreshold) return
        val currentPosition = params.currentPosition
        if (!ExperimentConfigs.isHvrLabelEnabled) {
            updateFollowState(false)
        } else {
            selectSubscribe(vm, ShowStatePfProperty) {
                updateFollowState(true)
            }
        }

        // Runs for every selection event, but only BIND reaches the label view model.
        selectSubscribe(holderVM, HolderSelectedEventGetter) {
            when (it?.type) {
                HolderEventType.BIND -> {
                    vm.resetTiltleAndDots()
                    vm.tryShowButton(params.aweme, "3.业务侧", ShowType.PAGE_IN)
                }
            }
        }
    }

    override fun onUnbind() {
        contextWrapper?.extraInfo?.set("KEY_FYP_VM", null)
    }
}
