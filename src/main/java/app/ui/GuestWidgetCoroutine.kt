/*
 * Suspend block run by the guest widget that loads users from listSource and builds params from
 * content, the view model's remaining time and the user. It then sends them through the widget's
 * play banner helper with a null event name, between the trace begin and end calls.
 */
package app.ui

import com.bytedance.android.live.base.model.user.User
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.countdownforallv2.guest.CountDownForAllV2GuestWidget
import kotlinx.coroutines.CoroutineScope
import webcast.data.multi_guest_play.CountdownForAllContent

/**
 * Sends a banner event without an event name from the guest widget.
 */
class GuestWidgetCoroutine(
    val user: User?,
    val widget: CountDownForAllV2GuestWidget,
    val listSource: String?,
    val content: CountdownForAllContent,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        TraceSection.begin("CountDownForAllV2GuestWidget@fd.onCreate$2$1$1$1")
        // Content is non-null here, unlike in CompensatorParamsCoroutine, so every invocation
        // sends an event.
        val users = if (listSource == null) null else CountDownForAllV2ParamsHelper.loadList(listSource)
        val playBannerHelper = widget.playBannerHelper
        val viewModel = widget.viewModel
        // Remaining time is 0 when there is no view model, and the event time is always 0 here.
        playBannerHelper.sendBannerEvent(null, CountDownForAllV2ParamsHelper.buildParams(content, viewModel?.remainingTime ?: 0L, user, users, 0L))
        TraceSection.end("CountDownForAllV2GuestWidget@fd.onCreate$2$1$1$1")
    }
}
