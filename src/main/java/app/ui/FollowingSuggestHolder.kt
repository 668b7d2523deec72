/*
 * Drives the follow-suggestion button at the bottom of a full-screen video. On bind it records the
 * item's aweme and event type, applies a position check, registers two process-wide observers and
 * subscribes to holder selection events. On unbind it clears the aweme and removes both observers.
 * Follow and relation changes for the current author refresh the button state, and like or
 * play-finish signals can show the button when the trigger mode is 2.
 */
package app.ui

import android.text.TextUtils
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import com.ss.android.ugc.aweme.feed.adapter.VideoViewModel
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.feed.suggestfollowing.FYPFollowingSuggestViewModel
import com.ss.android.ugc.aweme.feed.suggestfollowing.ProfileFollowingSuggestViewModel

/**
 * 出现位置：全屏视频页底部
 */
class FollowingSuggestHolder( override val lifecycle: Lifecycle) : BaseBindable("bottom_button_follow_follow") {

    var lastEventType = ""

    // 交互的VM类
    private val holderVM: VideoViewModel by viewModel() // 获取数据VM

    // 不在 pf 里面时的vm类
    private val fypFollowingSuggestViewModel: FYPFollowingSuggestViewModel by viewModel()

    // 在 pf 列表时的vm类
    private val pageContainerViewModel: ProfileFollowingSuggestViewModel by viewModel()

    /**
     * Ignores values that are not FollowStatus or that belong to another user, and refreshes each
     * view model only while its experiment flag is on.
     */
    private val followStateObserver by lazy {
        Observer<Any?> {
            if (it is FollowStatus) {
                if (it.userId != currentAweme?.author?.uid) {
                    return@Observer
                }
                if (ExperimentConfigs.isProfileSuggestEnabled) {
                    pageContainerViewModel.refreshButtonFollowState()
                }
                if (ExperimentConfigs.isFypSuggestEnabled) {
                    fypFollowingSuggestViewModel.refreshButtonFollowState()
                }
            }
        }
    }

    /**
     * Refreshes both view models, without checking flags, when the relation change is for the
     * current author's uid.
     */
    private val relationObserver by lazy {
        Observer<Pair<String, UrlModel>?> {
            if (it?.first == currentAweme?.authorUid) {
                pageContainerViewModel.refreshButtonFollowState()
                fypFollowingSuggestViewModel.refreshButtonFollowState()
            }
        }
    }

    private var currentAweme: Aweme? = null
    private var isEventHandling = false

    override fun onBind(data: Any?) {
        val entity = data as VideoItemParams?
        if (entity?.aweme != null) {
            currentAweme = entity.aweme
            lastEventType = entity.mEventType
            // With showPositionThreshold at 3, homepage_hot items at position 3 or less and
            // others_homepage items below 0 return before any observer is added; other event types
            // skip the check.
            if (lastEventType == "homepage_hot") {
                if (entity.currentPosition <= ExperimentConfigs.showPositionThreshold) return
            } else if (lastEventType == "others_homepage") {
                if (entity.currentPosition < 0) return
            }
            val currentPosition = entity.currentPosition

            // observeForever is not tied to a lifecycle, so onUnbind must remove these same lazily
            // created observer instances.
            RelationManager.getInstance().relationObservable.observeForever(relationObserver)
            FeedLiveDataHolder.liveData
                .observeForever(followStateObserver)

            selectSubscribe(holderVM, HolderSelectedEventGetter) {
                when (it?.type) {
                    HolderEventType.BIND -> {
                        if (ExperimentConfigs.isFypSuggestEnabled) {
                            fypFollowingSuggestViewModel.tryShowButton(entity.aweme)
                        }
                        if (ExperimentConfigs.isProfileSuggestEnabled) {
                            fypFollowingSuggestViewModel.subscribeControlEvent(entity.commentListClick)
                            pageContainerViewModel.clearUI(currentPosition)
                        }
                    }
                }
            }
        }
    }

    override fun onUnbind() {
        contextWrapper?.extraInfo?.set("KEY_BUTTON_VM", null)
        currentAweme = null

        RelationManager.getInstance().relationObservable.removeObserver(relationObserver)
        FeedLiveDataHolder.liveData
            .removeObserver(followStateObserver)
    }

    /**
     * 点赞或完播信号到达时尝试展示关注推荐按钮
     */
    override fun handleSignal(signal: ExposureRecord): Boolean {
        if (!ExperimentConfigs.isFypSuggestEnabled) {
            return false
        }
        if (ExperimentConfigs.suggestTriggerMode != 2) {
            return false
        }
        val recordAwemeId = signal.awemeId
        if (!TextUtils.equals(recordAwemeId, currentAweme?.aid)
        )
            return false
        // isEventHandling keeps a second signal out while a show attempt runs; every path of this
        // method returns false.
        if (isEventHandling) return false
        isEventHandling = true

        val actions = signal.timing
        // Only timings containing like_click or video_play_finish try to show the button, tagged
        // from_signal.
        if (actions != null &&
            (actions.contains("like_click") || actions.contains("video_play_finish"))
        ) {
            currentAweme?.let {
                fypFollowingSuggestViewModel.tryShowButton(it,"from_signal")
                isEventHandling = false
            }
            return false
        } else {
            isEventHandling = false
            return false
        }
    }
}
