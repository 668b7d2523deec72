/*
 * Handles a failed danmaku post by looking for a rethink toast in the server's error response.
 * Without a toast, or when the danmaku is still in the view model's list, the danmaku is just
 * dropped from the list. Otherwise the code either shows a one-time rethink popup and later
 * replays the input gate, or re-posts with rethink checking on.
 */
package app.ui

import com.ss.android.ugc.aweme.repo.CreateDanmakuResponse

class DanmakuPostCallback<T>(
    private val viewModel: DanmakuContinuallyPlayViewModel,
    private val danmaku: DanmakuCallback,
    private val activity: HostActivity,
    private val gate: DanmakuInputGate,
    private val params: DanmakuParams,
    private val showHint: Boolean,
) : ValueConsumer<T> {
    /** 发送弹幕失败，尝试 rethink */
    override fun accept(t: T) {
        TraceLogger.begin("DanmakuSource@cd25.postDanmakuWithRethink\$d\$2")
        // Only an ApiServerException yields a raw response; any other error falls to the final
        // else, which just removes the danmaku.
        val response = (t as Throwable).let { (it as? ApiServerException)?.rawResponse }
        val rethinkToast = (response as? CreateDanmakuResponse)?.rethinkToast
        if (response != null && rethinkToast != null) {
            if (viewModel.danmakuList.contains(danmaku))
                viewModel.danmakuList.remove(danmaku)
            else {
                // 未输入过弹幕且未展示过 rethink 弹窗时才展示
                if (!DanmakuPreferences.get(activity, null).getBoolean("input_danmaku") &&
                    !DanmakuPreferences.get(activity, null).getBoolean("show_danmaku_rethink") &&
                    gate.isCurrentItem(params.aweme.aid.orEmpty())
                ) {
                    // The flag is set before the popup is shown, so later failures will not show
                    // it again.
                    DanmakuPreferences.get(activity, null).putBoolean("show_danmaku_rethink", true, null)
                    CommentServiceProvider.get()
                        .showRethinkPopup(
                            activity,
                            activity.supportFragmentManager,
                            rethinkToast, showHint,
                            "danmaku",
                            params.aweme.aid.orEmpty(),
                            {
                                // The first callback drops the danmaku and closes the gate.
                                viewModel.danmakuList.remove(danmaku)
                                gate.close()
                            },
                            { location, dealId, aid, keepPublishIt ->
                                if (keepPublishIt != true) {
                                    viewModel.danmakuList.remove(danmaku)
                                    gate.show()
                                    EnterMethodLaunchHelper.setHasEnterDanmakuInput(activity)
                                    InputTransitionHelper.checkUpdate(activity, "danmaku_input_box")
                                }
                            },
                            null,
                            "RethinkDialogTag"
                        )
                    // After 300 ms on the main handler the gate's play runs; it does nothing if
                    // show or close has already run.
                    ViewUtils.postDelayed(300L, MainThreadUtils.mainHandler, object : Runnable {
                        override fun run() = gate.play()
                    })
                } else {
                    CommentServiceProvider.get().setCommentHint(params.aweme.aid.orEmpty(), showHint)
                    // The re-post uses checkThink set to true, and its subscription is added to
                    // the view model's disposables.
                    this.viewModel.postDanmaku(params.copy(checkThink = true), danmaku).subscribe()
                        .apply(viewModel.disposables::add)
                }
            }
        } else viewModel.danmakuList.remove(danmaku)
        TraceLogger.end("DanmakuSource@cd25.postDanmakuWithRethink\$d\$2")
    }
}
