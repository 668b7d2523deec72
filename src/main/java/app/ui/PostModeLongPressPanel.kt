package app.ui

import android.content.Context
import android.os.Bundle
import android.view.MotionEvent
import androidx.fragment.app.Fragment
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.model.PostModeDetailParams
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS186S0000000_11

class PostModeLongPressPanel(
    val context: Context,
    val params: PostModeDetailParams,
) {

    val deferred by LazyFactory2.deferredOf(AFwS186S0000000_11.`get$arr$`(397))

    fun showLongPressPanel(
        nextButtonId: HostActivity?,
        enterSource: Fragment?,
        duration: Aweme?,
        event: MotionEvent,
        additionalEventType: String?,
        longPressDownY: Int,
        rootView: CallbackHandler<VideoEvent>?,
    ) {
        val screenW = ViewVisibility4.screenWidth(context)
        val screenH = ViewVisibility4.screenHeight(context)
        val savePath = (event.x * 100f / screenW).toInt()
        val spannableString = (event.y * 100f / screenH).toInt()
        if (enterSource != null && nextButtonId != null && duration != null) {
            PhotoModeDarkMode.darkModeEnabled
            if (PhotoModeDarkMode.shouldUseDarkMode(nextButtonId, params.eventType, true)) {
                nextButtonId.setTheme(R.style.wo)
            }

            val bundle = Bundle()
            ViewUtils5.putStringArg("panel_source", "long_press", bundle)
            ViewUtils5.putStringArg("enter_method", "long_press", bundle)
            bundle.putBoolean("has_overlay", true)
            bundle.putInt("longPressDownX", savePath)
            bundle.putInt("longPressDownY", spannableString)
            if (FeatureFlagHolder12.instance.isGraphicDetailEnabled()) {
                bundle.putInt("is_enter_graphic_detail", longPressDownY)
            }

            val searchSvc = SearchServiceDelegate.instance
            if (searchSvc.isTrackingEnabled("")) {
                val trackParams = searchSvc.buildTrackParams(duration, "")
                AvMobServiceDelegate.instance.appendValues(bundle, trackParams)
            }
            params?.let {
                ViewUtils5.putStringArg("tab_name", it.tabName, bundle)
                ViewUtils5.putStringArg("event_type", it.eventType, bundle)
                bundle.putInt("page_type", it.pageType)
            }
            ViewUtils5.putStringArg("from_page", "graphic_detail", bundle)
            ViewUtils5.putStringArg("content_type", AwemeIdUtils.getContentType(duration), bundle)
            if (StringParser.isNotEmpty(additionalEventType)) {
                ViewUtils5.putStringArg("explore_from_group_id", additionalEventType, bundle)
            }
            if (params?.eventType == "homepage_explore") {
                bundle.putLong("explore_topic_id", params?.exploreTabId ?: 0L)
                ViewUtils5.putStringArg("explore_topic", params?.exploreTabName, bundle)
                ViewUtils5.putStringArg("from_explore_page", params?.fromExplorePage, bundle)
            }
            for ((k, v) in searchSvc.buildTrackParams(duration, params?.eventType)) {
                ViewUtils5.putStringArg(k, v, bundle)
            }
            bundle.putInt("aweme_type", duration.awemeType)
            bundle.putInt("pic_cnt", duration.photoModeImageInfo?.imageList?.size ?: 0)
            bundle.putInt(
                "has_title",
                if (duration.photoModeImageInfo?.hasTitle() == true) 1 else 0,
            )

            val isSelf = SelfAwemeChecker2.isSelfAweme(duration)
            if (isSelf) {
                ShareServiceHolder.instance.openShareWithCallback(
                    nextButtonId,
                    enterSource,
                    duration,
                    rootView ?: NoOpCallbackHandler.instance,
                    bundle,
                )
            } else {
                ShareServiceHolder.instance.openShare(
                    nextButtonId,
                    enterSource,
                    duration,
                    false,
                    rootView,
                    bundle,
                )
            }
        }

        BitmapDebugLogger.logEvent(
            BitmapDebugLogger.instance,
            "click_trans_layer",
            duration,
            params,
            null,
            null,
            null,
            0,
            3832,
        )
        duration?.aid?.let {
            LiteUpvoteConfig.instance.upvoteStore().hasUpvoted(it)
        }
    }
}
