/*
 * Tracks the loading of one cover image for each bound item and reports its metrics once.
 * bindAweme creates a fresh tracker that holds the item's position, card type and preload state,
 * and sets its priority. onViewReset stamps the start time and the URI. The image callbacks then
 * fill in status, size, timings and error fields. Whichever path calls report() first also clears
 * the tracker, so later events for that binding only fire the caller's callbacks, and the
 * revertShowCardCoverEnd setting decides whether updateStatus or onSubmit owns the end-of-display
 * report.
 */
package app.ui

import android.graphics.drawable.Animatable
import android.net.Uri
import android.view.View
import com.ss.android.ugc.aweme.feed.model.Aweme
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONObject

class CoverImageLoadListener(
    private val onShowCallback: (() -> Unit)?,
    private val onSuccessCallback: ((awemeId: String?) -> Unit)?,
    private val onCancelCallback: ((awemeId: String?) -> Unit)?,
    private val onMetricsCallback2: ((JSONObject?, JSONObject?) -> Unit)?,
) : ExploreCoverLoadListener {

    private val onSubmitCallback: (() -> Unit)? = null

    /**
     * Non-null from bindAweme until the first report, and every report() call here is followed by
     * clearing it, so one binding reports at most once.
     */
    private var tracker: ImageLoadTracker? = null

    /**
     * Kept apart from the tracker so the success and cancel callbacks still receive the id after
     * the tracker has been cleared.
     */
    private var awemeId: String? = null

    override fun onImageMetrics(metrics: JSONObject?) {
        onMetricsCallback2?.invoke(null, metrics)
        tracker?.let { tracker ->
            val from: Int? = metrics?.optInt("from")
            // Maps the numeric source onto ImageFrom by value; a missing key reads as 0 through
            // optInt, and a null payload or an unmatched value gives FROM_UNKNOW.
            tracker.metrics?.imageFrom = ImageFrom.values().firstOrNull { it.value == from } ?: ImageFrom.FROM_UNKNOW
            metrics?.let { tracker.metrics?.duration = it.optInt("duration", 0).toLong() }
            tracker.setSize(metrics?.optInt("image_width"), metrics?.optInt("image_height"))
            tracker.metrics?.imageType = metrics?.optString("image_type") ?: ""
            tracker.metrics?.errorMessage = metrics?.optString("err_msg")
        }
    }

    override fun onImageLoaded(finalFlag: Boolean, activity: String?, obj: JSONObject?) {
        tracker?.let { tracker ->
            tracker.metrics?.status = if (finalFlag) {
                CoverLoadState.SUCCESS
            } else {
                CoverLoadState.FAIL
            }
            obj?.let {
                tracker.metrics?.duration = it.optLong("duration")
            }
            // With a null payload this stores the text "null", because toString is called on a
            // null Int.
            tracker.metrics?.errorCode = obj?.optInt("err_code", 0).toString()
            // A missing payload gives -1, while a payload without the key gives 0 from optLong.
            tracker.metrics?.decodeDuration = obj?.optLong("decode_duration") ?: -1L
            tracker.metrics?.imageType = obj?.optString("image_type") ?: ""
            tracker.metrics?.bitmapConfig = obj?.optString("extra_bitmap_config") ?: ""
            tracker.metrics?.errorMessage = obj?.optString("err_desc")
            tracker.metrics?.imageStatus = obj?.optString("image_status")
            tracker.metrics?.loadErrorCode = obj?.optString("image_load_error_code")
            tracker.report()
        }
        // The payload goes in the first slot here, while onImageMetrics passes its data in the
        // second slot.
        onMetricsCallback2?.invoke(obj, null)
        tracker = null
    }

    override fun onViewReset(url: Uri?, view: View?) {
        tracker?.let {
            it.metrics?.startTime = System.currentTimeMillis()
            // Runs the cache check on a new IO scope without waiting for it, so setUri and the
            // LOADING_OUT status below can be set before it finishes; the check keeps the captured
            // tracker even if the field is cleared meanwhile.
            CoroutineScope(AppDispatchers.io).launch {
                it.checkCache(url)
            }
            it.setUri(url)
            it.metrics?.status = CoverLoadState.LOADING_OUT
        }
        onShowCallback?.invoke()
    }

    override fun onIntermediateImageSet(url: Uri?, imageInfo: ImageInfo?) = Unit

    override fun onFinalImageSet(url: Uri?, view: View?, imageInfo: ImageInfo?, animatable: Animatable?) {
        tracker?.let { tracker ->
            tracker.metrics?.status = CoverLoadState.SUCCESS
            tracker.setSize(imageInfo?.width, imageInfo?.height)
            tracker.setUri(url)
            tracker.report()
            this.tracker = null
        }
        onSuccessCallback?.invoke(awemeId)
    }

    override fun updateStatus(reason: String?, isRefreshed: Boolean) {
        // While scrolling, only refreshed updates go on to report; for example, isRefreshed false
        // returns here whatever the reason is.
        if (ScrollStateUtils.isScrolling()) {
            if (!isRefreshed) return
        } else if (tracker?.metrics?.let { it.cardType == ExploreCardType.FAKE_REFRESH && !it.preloaded } == true && (
                    reason == "refresh" ||
                            reason == "slide_show_more_content"
                    )
        ) {
            // 非预加载的 FAKE_REFRESH 卡片在这两种 reason 下不在此处上报
            return
        }
        tracker?.let {
            it.metrics?.refreshReason = reason
            // With the setting on, this path only records the reason, and onSubmit does the report
            // instead.
            if (!WhiteScreenConfigHolder.config.revertShowCardCoverEnd) {
                it.report()
                tracker = null
            }
        }
    }

    override fun onSubmit(url: Uri?) {
        // 仅在开启 revertShowCardCoverEnd 时在此处上报。
        tracker?.let {
            if (WhiteScreenConfigHolder.config.revertShowCardCoverEnd) {
                // onViewReset is the only method here that writes startTime, so 0 means no stamp
                // was recorded after binding; with fixRebindBug on, the tracker is dropped without
                // a report.
                if (WhiteScreenConfigHolder.config.revertShowCardCoverEnd && WhiteScreenConfigHolder.config.fixRebindBug &&
                    it.metrics?.startTime == 0L
                ) {
                    tracker = null
                    return
                }
                it.report()
                tracker = null
            }
        }
        onSubmitCallback?.invoke()
    }

    override fun onViewLoadFailed(bind: Uri?, view: View?, throwable: Throwable?) {
        tracker?.let {
            it.metrics?.status = CoverLoadState.FAIL
            it.setUri(bind)
            throwable?.let { throwable ->
                it.metrics?.errorMap = ErrorMapBuilder.build(bind?.toString() ?: "", throwable).toString()
            }
            it.report()
            tracker = null
        }
        onCancelCallback?.invoke(awemeId)
    }

    override fun onLoadFailed(url: Uri?, throwable: Throwable?) = Unit

    override fun bindAweme(
        aweme: Aweme?,
        position: Int,
        preloaded: Boolean,
        cardType: ExploreCardType,
        duration: Long?,
        refreshReason: String?,
        startTime: Long,
    ) {
        tracker = null
        awemeId = aweme?.aid

        // A tracker from a previous binding that was not yet reported is replaced here, so its
        // metrics are never reported.
        tracker = ImageLoadTracker().apply {
            metrics = ImageLoadMetrics().also {
                it.aid = aweme?.aid ?: ""
                it.position = position
                it.cardType = cardType
                it.status = CoverLoadState.LOADING_OUT
                it.preloaded = preloaded
                it.awemeType = aweme?.awemeType
                it.extraTag = refreshReason
                it.createTime = startTime
            }
        }

        // 首屏优先级开启且封面命中时使用最高优先级，否则使用 HIGH。
        val shouldApplyPriorityConstraint = PhotoModeFypConfigHolder.config.enable && PhotoModeFypConfigHolder.config.exploreFirstScreenPriority
        if (shouldApplyPriorityConstraint && AdFilter.shouldFilter(aweme?.video?.cover?.urlList?.firstOrNull())) {
            tracker?.setPriority(ImagePriority.IMMEDIATE)
            // Returning here keeps IMMEDIATE from being overwritten by HIGH below.
            return
        }
        tracker?.setPriority(ImagePriority.HIGH)
    }
}
