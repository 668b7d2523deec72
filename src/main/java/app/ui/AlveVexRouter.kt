/*
 * Opens a push message's route URL with the router library, tagging the request with push
 * parameters. It then dismisses the given window and launches RouteCoroutineBlock on an IO scope.
 * Nothing happens unless an activity can be found from the given context. The two request branches
 * are identical except that the flagged one also adds video_from.
 */
package app.ui

import android.content.Context
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.alvevex.api.model.AlveVexMessage

object AlveVexRouter {
    fun openRoute(routeUrl: String, fallbackContext: Context, sheetWindow: AlveVexWindow?, pushType: Int, message: AlveVexMessage?) {
        val uri = UriProtector.parse(routeUrl)
        // The label comes from the message, or from the URL's push_label query parameter when
        // there is no message.
        val labelParam = message?.getLabel() ?: UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "push_label")
        var followStatus: Int? = null
        // A follow status is taken only for this label, from the first user in the template; an
        // empty list leaves it null.
        if (labelParam == "inner_social_push_story_post" && message != null) {
            followStatus = message.getUiTemplate()?.getFromUsers()?.let { it.firstOrNull() }
                ?.getFollowStatus()
        }

        val hostActivity = TuxDialogHelper.findActivity(fallbackContext)

        // Without an activity no route opens, the window stays up and no coroutine starts.
        if (hostActivity != null) {
            if ((PushExperiments.routeFlag.value as Boolean)) {
                val request = SmartRouter.buildRoute(fallbackContext, routeUrl)
                request.withParam("video_from", "from_inner_push")
                PushStreakChecker.attachParams(request, message)
                if (UriChecker.isEnterFromUri(uri)) request.withParam("enter_from", "inner_push")
                request.withParam("inner_push_type", message?.getType())
                request.withParam("push_label", labelParam)
                val mapStr = message?.getBizExtraJsonStr()
                val parser = JsonMapUtils2
                val m = parser.parseMap(mapStr)
                // itemID from the message's extra JSON becomes the live parameter only when live
                // is enabled. Otherwise an empty string is sent, and a missing map or key gives
                // null.
                val itemId = m?.get("itemID")?.toString()
                val enableLiveParam = ViewVisibilityHelper5.isLiveEnabled()
                request.withParam("extra_live_from_inner_push", if (enableLiveParam) itemId else "")
                if (followStatus != null) request.withParam("follow_status", followStatus!!)
                request.open()
            } else {
                val request = SmartRouter.buildRoute(fallbackContext, routeUrl)
                PushStreakChecker.attachParams(request, message)
                if (UriChecker.isEnterFromUri(uri)) request.withParam("enter_from", "inner_push")
                request.withParam("inner_push_type", message?.getType())
                request.withParam("push_label", labelParam)
                val mapStr = message?.getBizExtraJsonStr()
                val parser = JsonMapUtils2
                val m = parser.parseMap(mapStr)
                val itemId = m?.get("itemID")?.toString()
                val enableLiveParam = ViewVisibilityHelper5.isLiveEnabled()
                request.withParam("extra_live_from_inner_push", if (enableLiveParam) itemId else "")
                if (followStatus != null) request.withParam("follow_status", followStatus!!)
                request.open()
            }

            // Dismissal happens after the route opens. The background block gets the message and
            // push type, which AlveVexController passes as 3.
            sheetWindow?.dismiss()
            val scope = CoroutineScopeFactory2.create(CoroutineDispatchers.ioDispatcher)
            CoroutineLauncher6.launch(scope, null, null, RouteCoroutineBlock(message, pushType))
        }
    }
}
