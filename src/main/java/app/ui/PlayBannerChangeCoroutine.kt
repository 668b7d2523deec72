/*
 * Suspend block that reacts to a play banner change. It loads users from listSource, and only when
 * content is present builds params and sends them as a PlayBannerInfoChange event through the
 * widget's banner helper. It is the only coroutine in this group that forwards a caller-supplied
 * event time into buildParams.
 */
package app.ui

import com.bytedance.android.live.base.model.user.User
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.countdownforallv2.common.BaseCountDownForAllV2ViewModel
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.countdownforallv2.common.BaseCountDownForAllV2Widget
import kotlinx.coroutines.CoroutineScope
import webcast.data.multi_guest_play.CountdownForAllContent

/**
 * Sends a "PlayBannerInfoChange" banner event built from [content] and the loaded list.
 */
class PlayBannerChangeCoroutine(
    val listSource: String?,
    val content: CountdownForAllContent?,
    val widget: BaseCountDownForAllV2Widget<BaseCountDownForAllV2ViewModel>,
    val user: User?,
    val eventTime: Long?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        TraceSection.begin("BaseCountDownForAllV2Widget@92b1.onPlayBannerChange$1")
        // Loading happens before the content check, so it runs even when nothing is sent.
        val users = if (listSource == null) null else CountDownForAllV2ParamsHelper.loadList(listSource)
        if (content != null) {
            val playBannerHelper = widget.playBannerHelper
            val viewModel = widget.viewModel
            playBannerHelper.sendBannerEvent(
                "PlayBannerInfoChange",
                CountDownForAllV2ParamsHelper.buildParams(content, viewModel?.remainingTime ?: 0L, user, users, eventTime ?: 0L)
            )
        }
        TraceSection.end("BaseCountDownForAllV2Widget@92b1.onPlayBannerChange$1")
    }
}
