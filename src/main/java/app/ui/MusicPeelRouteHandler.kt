/*
 * Handles the "/course/music_peel" deep link. It reads four query parameters as raw strings,
 * bundles them with the context into route params and a show-entrance action, and launches a
 * coroutine on the IO dispatcher to do the work.
 */
package app.ui

import android.content.Context
import android.net.Uri
import com.bytedance.mt.protector.impl.UriProtector
import kotlinx.coroutines.launch

class MusicPeelRouteHandler : DeepLinkHandler() {
    override fun canHandle(uri: Uri): Boolean = uri.path == "/course/music_peel"

    override fun getRouteMatchers(): List<SchemaParam> = emptyList()

    override fun handle(context: Context, schemaParam: RouteRequest, routeParams: Map<String, String>): Boolean {
        super.handle(context, schemaParam, routeParams)
        // No URI means the link is rejected before any coroutine starts.
        val uri = schemaParam.uri ?: return false

        val showEntrance = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "show_entrance") ?: ""
        // The ids stay strings here, so a missing course_id or anchor_id arrives as "" rather than
        // 0.
        val courseId = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "course_id") ?: ""
        val videoId = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "video_id") ?: ""
        val anchorId = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "anchor_id") ?: ""

        val params = CourseRouteParams(context, showEntrance, courseId, videoId, anchorId)
        // Gets the same anchor, course and entrance values as the route params.
        val finishAllAction = ShowEntranceAction(context, anchorId, courseId, showEntrance)

        // A new scope is created on each call rather than shared.
        val scope = CoroutineScopeFactory.createScope(IoDispatcher)
        scope.launch(
            block = CourseMusicPeelHandleCoroutine(params, finishAllAction, anchorId, courseId, videoId, showEntrance),
        )
        // Returns true right after launching, before the coroutine has finished.
        return true
    }
}
