/*
 * Runs as a coroutine body that fetches the current photo notice and decides whether to show it.
 * It reads the last generic-notice timestamp from user-scoped prefs and asks the API for a notice.
 * It maps notice_type to a NoticeType. For performance notices, it appends the notice fields to
 * the service's shared URI builder. Then it switches to the main dispatcher to run
 * FloatingNoticeContinuation with the response and retrieval time.
 */
package app.ui

import android.app.Activity
import android.net.Uri
import android.view.ViewStub
import com.ss.android.ugc.aweme.feed.landscape.EducatePhotoModeServiceImpl
import com.ss.android.ugc.aweme.feed.landscape.networkapi.NoticeType
import com.ss.android.ugc.aweme.feed.landscape.networkapi.PhotoNoticeResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Date

public class FloatingNoticeCoroutine(
    public val impl: EducatePhotoModeServiceImpl,
    public val stub: ViewStub,
    public val noticeIndex: Int,
    public val activity: Activity,
    public val holder: BannerHolder
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Seconds since the epoch, taken before the request. The same value goes into the URI and
        // into the continuation.
        val retrievalTime = Date().time / 1000L
        val photoNoticeResponse: PhotoNoticeResponse? = try {
            val api = NoticeConfigHolder.api.value
            // The stored milliseconds are divided down to seconds. When the key is missing, the
            // default -1 becomes 0 under integer division, so the request is sent with 0.
            val lastTime = impl.noticePrefs.store.getLong(BaseSharedPrefUtils.buildUserScopedKey("timestamp_generic_notice"), -1L) / 1000
            api.getPhotoNotice(0, lastTime) as PhotoNoticeResponse?
        } catch (e: Exception) {
            val msg = "error fetching notice data - " + e.message
            System.out.println(msg)
            null
        }
        if (photoNoticeResponse == null) {
            return
        }
        // notice_type 1 maps to GOOD_PERF and 2 maps to BAD_PERF. Every other value is GENERIC.
        val noticeType = if (photoNoticeResponse.notice_type == 1) NoticeType.GOOD_PERF else if (photoNoticeResponse.notice_type == 2) NoticeType.BAD_PERF else NoticeType.GENERIC
        if (noticeType == NoticeType.GENERIC) {
            // A generic notice is not shown. Instead, the first-publish timestamp key is set to
            // -1.
            impl.noticePrefs.store.storeLong(BaseSharedPrefUtils.buildUserScopedKey("timestamp_first_photo_mode_publish_since_generic_notice"), -1L)
            return
        }
        // The query parameters are appended to the service's lazily created builder. Missing
        // statistics are written as the text "null", because toString is called on a nullable
        // value.
        val uriBuilder = impl.noticeUriBuilder.value as Uri.Builder
        uriBuilder.appendQueryParameter("notice_type", photoNoticeResponse.notice_type.toString())
        uriBuilder.appendQueryParameter("comments", photoNoticeResponse.notice_data?.post_statistics?.comments.toString())
        uriBuilder.appendQueryParameter("likes", photoNoticeResponse.notice_data?.post_statistics?.likes.toString())
        uriBuilder.appendQueryParameter("new_followers", photoNoticeResponse.notice_data?.post_statistics?.new_followers.toString())
        uriBuilder.appendQueryParameter("views", photoNoticeResponse.notice_data?.post_statistics?.views.toString())
        uriBuilder.appendQueryParameter("item_id", photoNoticeResponse.notice_data?.item_id.toString())
        uriBuilder.appendQueryParameter("retrieval_time", retrievalTime.toString())
        val subCoroutine = FloatingNoticeContinuation(stub, noticeIndex, activity, holder, impl, noticeType, photoNoticeResponse, retrievalTime)
        // the notice is shown on the main thread
        withContext(Dispatchers.Main, subCoroutine)
    }

}
