/*
 * Shows a floating performance notice through the builder of a BannerHolder and then records in
 * the service's store that a notice was shown. A helper is built from the stub, style, activity
 * and holder. The notice type picks one of two layouts: a percentage headline or a view-count
 * headline. Each layout sets the shown callback, title and message, shows the notice, binds a
 * click on one child view, routes the response data and logs the show. The shown counter and
 * timestamp are updated after either branch, even when noticeHolder is null and nothing was
 * displayed.
 */
package app.ui

import android.app.Activity
import android.view.View
import android.view.ViewStub
import com.ss.android.ugc.aweme.feed.landscape.EducatePhotoModeServiceImpl
import com.ss.android.ugc.aweme.feed.landscape.networkapi.NoticeType
import com.ss.android.ugc.aweme.feed.landscape.networkapi.PhotoNoticeResponse
import com.ss.android.ugc.tiktok.lite.R
import java.util.Date

suspend fun showFloatingNoticePhaseII(
    noticeStub: ViewStub,
    styleId: Int,
    activity: Activity,
    noticeHolder: BannerHolder?,
    impl: EducatePhotoModeServiceImpl,
    noticeType: NoticeType,
    response: PhotoNoticeResponse,
    timestamp: Long
) {
    TraceSection.begin("EducatePhotoModeServiceImpl@a1bb.showFloatingNoticePhaseII\$1\$2")
    val helper = EducateNoticeHelper(noticeStub, styleId, activity, noticeHolder)
    // Only GOOD_PERF takes the percentage layout; every other NoticeType falls through to the
    // view-count layout.
    if (noticeType == NoticeType.GOOD_PERF) {
        noticeHolder?.let { holder ->
            val builder = holder.builder
            builder.setOnShown { helper.showFeedView() }
            builder.notice.title = activity.getString(R.string.mm2)
            // The percentage is multiplied by 100 before the one-decimal pattern, so 0.123 yields
            // 12.3; a missing statistic gives 0.0.
            val boldText = EducateNoticeHelper.buildSpannable(
                R.string.mm1,
                R.string.ml9,
                activity,
                ViewUtils.format("%.1f", (response.notice_data?.post_statistics?.views_percentage ?: 0.0) * 100.0)
            )
            builder.notice.message = boldText
            builder.show()
            // If the view or this child is missing, no click handler is bound, but routing and
            // logging below still run.
            builder.view?.findViewById<View>(R.id.eke)?.let { view ->
                view.isClickable = true
                ViewUtils.bindClick(View.OnClickListener {
                    helper.showFeedView()
                    builder.hide()
                }, view)
            }
            helper.routeNoticeData(response, timestamp)
            helper.logIntroShow(second = "second", before = "better_perf")
        }
    } else {
        noticeHolder?.let { holder ->
            val builder = holder.builder
            builder.setOnShown { helper.showFeedView() }
            // A missing views value is shown as a count of 0.
            builder.notice.title =
                activity.getString(R.string.mm0, CountFormatter.formatCount(response.notice_data?.post_statistics?.views?.toLong() ?: 0L))
            val boldText = EducateNoticeHelper.buildSpannable(R.string.mlz, R.string.ml9, activity)
            builder.notice.message = boldText
            builder.show()
            builder.view?.findViewById<View>(R.id.eke)?.let { view ->
                view.isClickable = true
                ViewUtils.bindClick(View.OnClickListener {
                    helper.showFeedView()
                    builder.hide()
                }, view)
            }
            helper.routeNoticeData(response, timestamp)
            helper.logIntroShow(second = "second", before = "worse_perf")
        }
    }
    // This is a read, add one, then write; an unset key starts from 0, so the first notice stores
    // 1.
    val store = impl.educateStore
    store.keva.storeInt(
        EducatePreferences.key("number_of_times_performance_notice_shown"),
        store.keva.getInt(EducatePreferences.key("number_of_times_performance_notice_shown"), 0) + 1
    )
    // The wall-clock time of this call is stored, not the timestamp parameter.
    store.keva.storeLong(EducatePreferences.key("timestamp_performance_notice"), Date().time)
    TraceSection.end("EducatePhotoModeServiceImpl@a1bb.showFloatingNoticePhaseII\$1\$2")
}
