/*
 * Suspend-function object that, when invoked in a coroutine scope, loads users from listSource,
 * builds banner params from content, the widget view model's remaining time and the user, and
 * passes them to callback, all inside a trace section. The list is loaded before the content
 * check, so a null content still triggers loadList but never the callback.
 */
package app.ui

import com.bytedance.android.live.base.model.user.User
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.countdownforallv2.common.BaseCountDownForAllV2Widget
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import webcast.data.multi_guest_play.CountdownForAllContent

/**
 * Loads the list for [listSource] and hands the built banner params to [callback].
 */
class CompensatorParamsCoroutine(
    val listSource: String?,
    val content: CountdownForAllContent?,
    val widget: BaseCountDownForAllV2Widget<*>,
    val user: User?,
    val callback: (JSONObject) -> Unit,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        TraceSection.begin("BaseCountDownForAllV2Widget@92b1.playBannerHelper$1$1\$getCompensatorParams$1")
        // A null listSource skips loading, and buildParams then receives a null user list.
        val users = if (listSource == null) null else CountDownForAllV2ParamsHelper.loadList(listSource)
        if (content != null) {
            val viewModel = widget.viewModel
            // Remaining time falls back to 0 when the widget has no view model; the event time
            // argument is fixed at 0, unlike PlayBannerChangeCoroutine, which passes its
            // eventTime.
            callback(CountDownForAllV2ParamsHelper.buildParams(content, viewModel?.remainingTime ?: 0L, user, users, 0L))
        }
        TraceSection.end("BaseCountDownForAllV2Widget@92b1.playBannerHelper$1$1\$getCompensatorParams$1")
    }
}
