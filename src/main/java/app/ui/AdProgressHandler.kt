/*
 * Shows a progress bar over an ad web page and logs how long the page took to load. A LOADING
 * state records the start time, and a COMPLETE state logs the elapsed time with the URL through
 * AdWebEventLogger and tells listeners the progress phase ended. A resume event hides the spinner
 * view and adds one ProgressBarView to a container picked by whether the Spark context has a
 * bottom bar service. It also posts a 600 ms timeout once, which a later loading, animation or
 * destroy event cancels. Each event is then routed through the EventRouter3 with this handler as
 * owner.
 */
package app.ui

import lambdas.TimeoutRunnable
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.hybrid.spark.SparkContext
import com.ss.android.ugc.aweme.log.AdWebEventLogger
import com.ss.android.ugc.tiktok.lite.R

class AdProgressHandler(
    val sparkContext: SparkContext,
    val container: ViewGroup,
    val height: Float?,
    model: AdWebModel,
    eventRouter: EventRouter3,
) : AdComponentBase(model, eventRouter) {
    var loading = false
    /**
     * Makes the timeout post at most once per instance; timeoutFired marks that a later event
     * cancelled it, so the cancel runs only once.
     */
    var timeoutScheduled = false
    var timeoutFired = false

    /**
     * Bound to the main looper, so the posted timeout runs on the UI thread.
     */
    val handler = BPEAHandler(Looper.getMainLooper())
    var loadStartTime = 0L
    override fun onStateChanged(state: ComponentState2) {
        if (state == ComponentState2.LOADING) {
            loadStartTime = System.currentTimeMillis()
            loading = false
        }
        listeners.forEach { it.onEnter(progressType) }
    }

    override fun onCompleteWithUrl(url: String, state: ComponentState2) {
        if (state == ComponentState2.COMPLETE) {
            // E.g. LOADING at 1000 ms and COMPLETE at 1450 ms give 450; without an earlier
            // LOADING, loadStartTime is still 0.
            val loadTime = System.currentTimeMillis() - loadStartTime
            val logEvent = LandingAdProgressExperiment.CONFIG
            val adWebEventLogger = AdWebEventLogger(context)
            adWebEventLogger.logAd(logEvent, context.awemeRawAd, { loadProgress(it, loadTime, url) })
            listeners.forEach { it.onExit(progressType) }
        }
    }

    override fun onEvent(event: ComponentEvent2) {
        val isResume = event is ResumeEventType
        if (isResume) {
            val spinner = container.findViewById<View?>(R.id.ris)
            if (spinner != null) {
                ViewUtils.updateVisibility(View.GONE, spinner)
            }
        }
        if (isResume) {
            val adView = sparkContext.getService(AdWebBottomBarType::class.java)
            val isTabBar = adView != null

            val group: ViewGroup? = if (isTabBar) {
                container.findViewById(R.id.xo_)
            } else {
                container.findViewById(R.id.v6a)
            }
            // The id check keeps repeated resume events from adding a second bar.
            if (group != null && group.findViewById<View?>(R.id.jes) == null) {
                val view = ProgressBarView(group.context).apply {
                    id = R.id.jes
                }

                val params = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    gravity = if (isTabBar) Gravity.BOTTOM else Gravity.TOP
                    // The label makes this read the constructor's dp height rather than the
                    // params' own height field; a null height leaves WRAP_CONTENT.
                    this@AdProgressHandler.height?.let {
                        this.height = ScreenUtils.toPixels(it).dpToInt()
                    }
                }

                group.addView(view, params)
            }

            if (!timeoutScheduled) {
                timeoutScheduled = true
                ViewUtils.postDelayed(600L, handler, TimeoutRunnable(this, 0))
            }
        }

        if ((event is LoadingState24 || event is AnimationEventType || event is DestroyEventType) && (timeoutScheduled && !timeoutFired)) {
            handler.removeCallbacksAndMessages(null)
            timeoutFired = true
        }

        eventRouter.owner = this
        eventRouter.route(event)

        // Listeners are cleared only after the router has seen the destroy event and cancelled its
        // current component.
        if (event is DestroyEventType) {
            listeners.clear()
        }
    }

    override fun onLoading(state: ComponentState2) {
        if (state == ComponentState2.LOADING) {
            loading = true
        }
    }

    companion object {
        val progressType: LifecycleState
            get() = LifecycleState.PROGRESS_BAR
    }
}
