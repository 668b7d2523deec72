/*
 * Drives the danmaku input flow for one item through the view model's play state. Play resumes and
 * logs an interaction, show opens the input fragment and pauses, and close logs and continues.
 * Once show or close has run, play does nothing, and close only continues playback if play ran
 * first.
 */
package app.ui

import com.ss.android.ugc.aweme.core.DanmakuViewModel
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.input.DanmakuInputFragment

class DanmakuInputGate(
    private val viewModel: DanmakuViewModel,
    private val entry: SearchTreeEntry?,
    private val callback: DanmakuCallback,
    private val params: DanmakuParams,
    private val activity: HostActivity?,
) : StoryPlaybackController {
    private var isPosted: Boolean = false
    private var isDismissed: Boolean = false

    override fun play() {
        if (isDismissed) return
        if (entry != null)
            InteractLogger.logInteract(entry, viewModel.awemeId, true)
        isPosted = true
        viewModel.setState { copy(danmakuPlayState = DanmakuPlayState.RESUME) }
    }

    override fun show() {
        isDismissed = true
        val paramsCopy = params.copy(isFirst = false, extra = params.extra)
        if (activity != null)
            DanmakuInputFragment(entry, viewModel, paramsCopy)
                .show(activity.supportFragmentManager, "DanmakuInputFragment")
        viewModel.setState { copy(danmakuPlayState = DanmakuPlayState.PAUSE) }
    }

    override fun close() {
        if (entry != null)
            InteractLogger.logInteract(entry, viewModel.awemeId, false)
        isDismissed = true
        if (isPosted)
            viewModel.setState { copy(danmakuPlayState = DanmakuPlayState.CONTINUE) }
    }

    /**
     * This is true only for a non-empty id that equals the current item's aid while posting is
     * allowed; a missing item or aweme compares as null and gives false.
     */
    override fun isCurrentItem(awemeId: String) =
        viewModel.getItem<VideoItemParams>()?.run {
            if (aweme != null) aweme.aid else null
        } == awemeId && awemeId.isNotEmpty() && viewModel.canPost
}
