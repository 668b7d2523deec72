/*
 * For a POI on the friend page, asks the server whether the user may write a review and hands the
 * answer to PoiReviewPromptToast. Before that request, show runs a chain of frequency checks:
 * unified, daily and weekly friend-page limits, then a per-POI count within a day window. onEvent
 * handles the closeReviewSubmitPage event. On the final page it unsubscribes, then either finishes
 * with index 5 or shows a saved-review toast. index records the outcome: 2 is set on the skip
 * paths and 1 once checks reach the per-POI stage.
 */
package app.ui

import android.app.Activity
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.poi.PoiData
import com.ss.android.ugc.aweme.poi.reviews.IReviewsService
import com.ss.android.ugc.aweme.poi.reviews.PoiReviewsApi
import com.ss.android.ugc.aweme.poi_api.service.IPoiService
import com.ss.android.ugc.aweme.service.INearbyFeedService
import com.ss.android.ugc.tiktok.lite.R
import com.ss.android.ugc.tiktok.location_api.service.experiment.PoiReviewFrequencyControl
import java.lang.ref.WeakReference
import kotlin.jvm.internal.AwS549S0100000_22

class PoiReviewSubmitHandler2 : PoiReviewCallback, GiftEventListener2 {
    private var poiId: String? = null
    override var index: Int = 0
    private var isPending: Boolean = false
    var onFinish: (() -> Unit)? = null
    private var clickListener: AwS549S0100000_22? = null
    private var pageName: String? = null
    /**
     * Held weakly so this handler does not keep the scene or activity alive; once collected, get()
     * returns null and the fallback paths in showReviewSaveToast apply.
     */
    private var sceneRef: WeakReference<ScenePageHost>? = null
    private var activityRef: WeakReference<Activity>? = null
    private val deferred: DeferredValue2<PoiReviewGiftInvoker2> = LazyFactory2.createValue { PoiReviewGiftInvoker2() }
    private val toastAction = AwS549S0100000_22(this, 2939)

    override fun bindOnFinish(
        cb: (() -> Unit)?
    ) {
        onFinish = cb
    }

    override fun show(
        host: HostActivity, scene: ScenePageHost, poiData: PoiData?,
        source: String, enterFrom: String
    ) {
        // Runs before every check, so nearby preloading happens even when the toast is skipped.
        ServiceManager.get().getService(INearbyFeedService::class.java).preloadNearby()
        if (poiData == null) {
            index = 2
            return
        }
        // A null poiId returns without touching index, leaving its previous value.
        val poiId = poiData.poiId ?: return

        if ((ServiceManager.get().getService(IPoiService::class.java) as IReviewsService).isFriendPageUnifyFreqHit()) {
            index = 2
            return
        }
        // Unlike the unified check, the daily and weekly checks return without setting index.
        if ((ServiceManager.get().getService(IPoiService::class.java) as IReviewsService).isTightenFriendPageDailyFreqHit()) {
            return
        }
        if ((ServiceManager.get().getService(IPoiService::class.java) as IReviewsService).isTightenFriendPageWeeklyFreqHit()) {
            return
        }

        // Stored before the request so onEvent can later remove it from
        // PoiClickRegistry.pendingIds.
        this.poiId = poiId
        index = 1
        // Skip when the toast for this POI already reached the configured count within the configured days
        val poiFrequency = PoiReviewFrequencyControl.getConfig()?.friendPage?.poi
        if (poiFrequency != null) {
            val frequencyDay = poiFrequency.frequencyDay
            val frequencyTimes = poiFrequency.frequencyTimes
            val keva = PoiReviewFrequencyControl.keva
            val lastShowTime = keva.getLong(PoiReviewFrequencyControl.buildKey("ts_poi_write_review_toast", poiId), 0L)
            // With frequencyDay 3 the window is 259,200,000 ms; a toast last shown two days ago
            // with count 2 and frequencyTimes 2 is skipped. A lastShowTime of 0 (never shown)
            // falls far outside the window, so the toast proceeds.
            if (System.currentTimeMillis() - lastShowTime <= frequencyDay * 24 * 60 * 60 * 1000L &&
                keva.getInt(PoiReviewFrequencyControl.buildKey("count_poi_write_review_toast", poiId), 0) >= frequencyTimes
            ) {
                index = 2
                return
            }
        }

        // Reached only after every frequency check passes; the prompt consumer receives the host,
        // scene and POI data it needs to build the toast.
        ObservableWrapper.wrap(PoiReviewsApi.instance().isReviewEligible(poiId, PostSource.FRIEND_PAGE.value, enterFrom))
            .subscribe(PoiReviewPromptToast(this, poiId, host, scene, poiData, enterFrom, source), ResultConsumer2(
                this, 86
            ))
    }

    /**
     * Prefers the scene's host view and falls back to the activity; with neither it finishes
     * directly with index 5.
     */
    private fun showReviewSaveToast(scene: ScenePageHost?) {
        val activity = activityRef?.get()
        val hostView = scene?.getHostView()
        var toast: ToastBuilder7
        if (hostView == null) {
            activity ?: run {
                // onFinish is cleared after invoking so it cannot run a second time.
                index = 5; onFinish?.invoke(); onFinish = null; return
            }
            toast = ToastBuilder7(activity)
        } else {
            toast = ToastBuilder7(hostView)
        }
        toast.setText(ResourceHelper4.getStringRes(R.string.t95))
        toast.setIconRes(R.raw.icon_tick_fill)
        toast.setStyleAttr(R.attr.e5)
        toast.setOnClick(toastAction)
        toast.show()
    }

    override fun onEvent(
        event: Js2NativeEvent
    ) {
        // Events with any other name are ignored.
        if (event.eventName == "closeReviewSubmitPage") {
            val currentPoiId = poiId ?: ""
            // Removed before the source check, so the pending id is cleared even for events from
            // other post sources.
            PoiClickRegistry.pendingIds.remove(currentPoiId)
            val payload = event.payload
            val isSubmitReviewSuccess = payload?.let {
                JsonUtils19.getBoolean(
                    it, "isSubmitReviewSuccess", false
                )
            } ?: false
            val originalPostSource = payload?.let {
                JsonUtils19.getString(
                    it, "originalPostSource", ""
                )
            } ?: ""
            // A fresh matcher is created by reflection per event; events it rejects return here
            // without changing index or the subscription.
            val friendPageSource: PostSourceMatcher = ReviewTabOne::class.java.newInstance()
            if (!friendPageSource.matches(originalPostSource)) {
                return
            }

            val isFinalPage = payload?.let { JsonUtils19.getBoolean(it, "isFinalPage", false) } ?: false

            // On a non-final page the subscription stays, so later close events still arrive.
            if (isFinalPage) {
                EventBus13.unsubscribe("closeReviewSubmitPage", this)
                if (!isSubmitReviewSuccess) {
                    index = 5
                    onFinish?.invoke()
                    // Cleared so a repeated final event cannot call the callback twice.
                    onFinish = null
                } else {
                    showReviewSaveToast(sceneRef?.get())
                }
            }
        }
    }
}
