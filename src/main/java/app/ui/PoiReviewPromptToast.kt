/*
 * Receives a review-eligibility response and, when it is eligible, shows a POI write-review toast
 * and logs its display. A null, failed or ineligible response sets toastState to 2 and stops.
 * Otherwise the per-POI frequency counters in keva are updated. The toast is then attached to a
 * fragment view when SAF is enabled, or to the activity when it is not. It gets a rich or default
 * message and an icon, and shows with ReviewToastClickListener as its click callback. The shared
 * PoiReviewSubmitHandler2 is left holding the state, weak references, click listener and incentive
 * type.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.view.View
import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.provider.impl.GScope
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.poi.PoiData
import com.ss.android.ugc.aweme.poi.anchor.IPoiAnchorService
import com.ss.android.ugc.aweme.poi.reviews.IReviewsService
import com.ss.android.ugc.aweme.poi.reviews.PoiReviewsApi
import com.ss.android.ugc.aweme.poi_api.service.IPoiService
import com.ss.android.ugc.aweme.search.common.utils.SAFHelper
import com.ss.android.ugc.tiktok.lite.R
import com.ss.android.ugc.tiktok.location_api.service.experiment.PoiReviewFrequencyControl
import kotlin.jvm.internal.AwS549S0100000_22
import org.json.JSONObject
import java.lang.ref.WeakReference

/**
 * Represents a Consumer implementation specific to PoiWriteReviewPromptToast.
 * T represents the type of the object passed to the accept method.
 */
class PoiReviewPromptToast<T>(
    private final val reviewRecord: PoiReviewSubmitHandler2,
    private final val poiId: String,
    hostActivity: HostActivity,
    private final val fragmentHolder: ScenePageHost,
    private final val poiData: PoiData,
    private final val entryPage: String,
    private final val reviewSource: String
) : Consumer2<T> {

    /**
     * hostActivity is kept as a plain Activity. accept uses it as the toast target when SAF is
     * off, and for rich text.
     */
    private final val activity: Activity = hostActivity

    override fun accept(t: T) {
        TraceLogger.begin("PoiWriteReviewPromptToast@3070.try2showPoiPublishPromptToast${'$'}1")

        val reviewResponse = t as PoiReviewsApi.PoiReviewEligibleResponse?

        if (reviewResponse == null || reviewResponse.status_code != 0 || reviewResponse.eligible == false) {
            // Reached on a null response, a non-zero status_code, or eligible == false. A null
            // eligible value passes through as eligible.
            reviewRecord.toastState = 2
            TraceLogger.end("PoiWriteReviewPromptToast@3070.try2showPoiPublishPromptToast${'$'}1")
            return
        }

        val service = ServiceManager.get().getService(IPoiService::class.java) as IReviewsService

        // Count this toast against the per-POI friend-page frequency limit
        val frequency = PoiReviewFrequencyControl.getInnerConfig()?.friendPage?.poi
        if (frequency != null) {
            val frequencyDay = frequency.frequencyDay
            val frequencyTimes = frequency.frequencyTimes
            val tsKey = PoiReviewFrequencyControl.buildKey("ts_poi_write_review_toast", poiId)
            val keva = PoiReviewFrequencyControl.keva
            val lastTime = keva.getLong(tsKey, 0L)
            // The window is frequencyDay days in milliseconds. With frequencyDay 7, once more than
            // 604,800,000 ms pass since the stored timestamp, the count resets to 1 and the
            // timestamp restarts. A missing timestamp (0) always starts a new window.
            if (System.currentTimeMillis() - lastTime > frequencyDay * 24 * 60 * 60 * 1000L) {
                keva.storeInt(PoiReviewFrequencyControl.buildKey("count_poi_write_review_toast", poiId), 1)
                keva.storeLong(
                    PoiReviewFrequencyControl.buildKey("ts_poi_write_review_toast", poiId),
                    System.currentTimeMillis()
                )
            } else if (keva.getInt(PoiReviewFrequencyControl.buildKey("count_poi_write_review_toast", poiId), 0)
                < frequencyTimes
            ) {
                // Inside the window the count grows only while it is below frequencyTimes, so it
                // stops at that value. This block records shows; it does not block the toast.
                val countKey = PoiReviewFrequencyControl.buildKey("count_poi_write_review_toast", poiId)
                keva.storeInt(countKey, keva.getInt(countKey, 0) + 1)
            }
        }

        val submitHandler = this.reviewRecord
        val activity = this.activity
        val holder = this.fragmentHolder
        val poiIdReal = this.poiId
        val poiDataObj = this.poiData
        val entryPageStr = this.entryPage

        val collectInfo = reviewResponse.collectInfo
        val postReviewEntrance = reviewResponse.postReviewEntrance

        // Prefers the entrance's non-empty extraInfo and falls back to the response's
        // eligibleExtraInfo.
        var extraInfo: String? = if (postReviewEntrance?.extraInfo?.isNotEmpty() == true) {
            reviewResponse.postReviewEntrance?.extraInfo
        } else {
            reviewResponse.eligibleExtraInfo
        }

        val source = this.reviewSource
        val postReviewEntrance2 = reviewResponse.postReviewEntrance

        // toastClicked is cleared before each new toast is built.
        submitHandler.toastClicked = false
        val safEnabled = SAFHelper.isSafEnabled()
        var view: View?
        var context: Context?
        var builder: ToastBuilder5

        if (safEnabled) {
            // If SAF is used
            val fragment = holder.getFragment()
            view = fragment?.view

            // Falls back to the holder's root view when there is no fragment or fragment view.
            // With neither, no toast is shown and toastState keeps its earlier value.
            if (view == null) {
                view = holder.getRootView()
            }

            if (view == null) {
                TraceLogger.end("PoiWriteReviewPromptToast@3070.try2showPoiPublishPromptToast${'$'}1")
                return
            }

            // Weak references let the page or activity be collected even while the handler still
            // points at it.
            submitHandler.fragmentHostRef = WeakReference(holder)

            builder = ToastBuilder5(view)
            context = view.context
        } else {
            // If SAF is not used
            submitHandler.activityRef = WeakReference(activity)

            builder = ToastBuilder5(activity)
            context = activity
        }

        submitHandler.clickListener = AwS549S0100000_22(submitHandler, 2940)

        if (postReviewEntrance2 != null) {
            try {
                val entranceExtraInfo = postReviewEntrance2.extraInfo
                if (entranceExtraInfo != null) {
                    // incentive_type is read from the entrance's extraInfo JSON. Malformed JSON is
                    // ignored and leaves incentiveType unchanged.
                    submitHandler.incentiveType = JSONObject(entranceExtraInfo).optString("incentive_type")
                }
            } catch (e: Exception) {
                // Ignore
            }
        }

        val bindingObj = SourceRegistry.getBinding(
            GScope.DEFAULT,
            "TAG_POI_EXTNESION_DATA",
            PoiRcmdData::class.java,
            null
        )
        bindingObj?.source

        // State 3 is set only once a toast target exists, just before the toast is configured.
        submitHandler.toastState = 3
        builder.setThemeRes(R.style.x2)

        val textMessage: CharSequence

        // A non-empty title template is rendered as rich text. Otherwise the default after-post
        // entrance text is used.
        if (postReviewEntrance2 != null && postReviewEntrance2.title?.template?.isNotEmpty() == true) {
            val spannableBuilder = RichTextBuilder2(activity)
            RichTextBuilder2.applyRichText(spannableBuilder, postReviewEntrance2.title)
            textMessage = spannableBuilder.text
        } else {
            textMessage = PoiReviewWritingEntrance.getEntranceText(PoiReviewSource2.AFTER_POST)
        }

        var m = 0
        if (context != null) {
            m = DisplayUtils4.statusBarHeight(context)
        }
        // The vertical offset is the status bar height (0 without a context) plus the pixel value
        // that DpConverter2 and then DimensionUtils2 derive from 61.
        m += DimensionUtils2.toPx(DpConverter2.toPx(61))

        builder.params.toastType = 4

        val iconBuilder = IconDrawableBuilder()

        val anchorServiceIntRes =
            (ServiceManager.get().getService(IPoiService::class.java) as IPoiAnchorService)
                .getIconResByABExp(true)

        iconBuilder.iconRes = anchorServiceIntRes
        iconBuilder.tintAttr = R.attr.zs

        builder.setIcon(iconBuilder)
        builder.setMessage(textMessage)
        builder.params.messageGravity = 0
        builder.setOffsetY(m)
        builder.setDuration(5000L)

        val clickListener = submitHandler.clickListener
        if (clickListener != null) {
            builder.setClickListener(clickListener)
        }

        // The click callback gets the handler, the builder and the values captured above,
        // including the resolved extraInfo and collectInfo.
        builder.params.clickCallback =
            ReviewToastClickListener(
                submitHandler, poiIdReal, context, poiDataObj, entryPageStr, source, collectInfo, extraInfo, builder
            )

        builder.show()

        // The service's friend-page frequency logs are written only after show(). The keva
        // counters above were already updated even on the early return when no view was found.
        service.friendPageUnifyFreqLog()
        service.tightenFriendPageDailyFreqLog()
        service.tightenFriendPageWeeklyFreqLog()

        // Logs the display under "poi_review_toast" with the source, POI id, collect info, the
        // current weekly and daily tightened counts, and the incentive type.
        PoiReviewLogger.showPoiReviewPostEntrance(
            PoiReviewLogger.INSTANCE,
            null,
            null,
            null,
            null,
            null,
            null,
            source,
            "poi_review_toast",
            poiIdReal,
            collectInfo,
            null,
            service.getTightenFriendPageWeeklyFreqTimes(),
            service.getTightenFriendPageDailyFreqTimes(),
            poiDataObj,
            null,
            null,
            submitHandler.incentiveType,
            PageFinder.via<PoiReviewSubmitHandler2>(submitHandler),
            50176
        )

        PoiReviewLogger.showReviewsWriteEntrance(PageFinder.via(submitHandler), null, "friends_page")

        TraceLogger.end("PoiWriteReviewPromptToast@3070.try2showPoiPublishPromptToast${'$'}1")
    }
}
