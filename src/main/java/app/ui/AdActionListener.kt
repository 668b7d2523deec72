/*
 * Handles ad card component events. An avatar click animates the tapped view, records a click with
 * code 3 for the aweme, and stores that same 3 as the share info's click type. The click action
 * delegates to the event center, and the other callbacks do nothing.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.feed.model.Aweme
import kotlin.jvm.functions.Function0

class AdActionListener(
    val shareInfo: AdShareInfo?,
    handler: SearchCardEventCenter,
    val aweme: Aweme?
) : ComponentListener {

    val actionHandler: CardEventCenter = handler

    override fun onEventReport(event: String) {}

    override fun onAvatarClick(v: View, x: Int?, y: Int?) {
        FollowButtonAnimUtils.animate(v, x, y)
        AdEventTracker.getClickRecorder()
            .recordClick(3, aweme)
        shareInfo?.clickType = 3
    }

    override fun onViewAttached(v: View) {}

    override fun getCustomView(): View? = null

    override fun onViewDetached(v: View) {}

    override fun getClickAction(): Function0<Unit> {
        return { actionHandler.onClickAction() }
    }
}
