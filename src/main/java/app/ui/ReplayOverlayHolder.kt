/*
 * Shows a pause overlay once a video has completed a configured number of times, counting
 * completions in the shared ReplayState. bindDataCenter subscribes to four DataCenter keys only
 * when the limit is positive. onChanged counts "on_play_completed" events for this item, shows the
 * overlay, pauses the feed panel and logs a show event. "start_animation" calls replayVideo, which
 * hides the overlay, marks a KidsFeedFragment visible and logs a bypass event. Every other key
 * resets the counter.
 */
package app.ui

import android.os.SystemClock
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import app.lambda.ClickActionLambda
import app.lambda.ReplayObserver
import com.ss.android.ugc.aweme.arch.widgets.base.DataCenter
import com.ss.android.ugc.aweme.kids.commonfeed.ui.KidsFeedFragment
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.ActionLambdaBundle
import kotlin.jvm.internal.ArrayFactory2

class ReplayOverlayHolder(val overlayView: View) : BaseViewHolder7(overlayView), Observer<Any?> {

    val key = "stop_play_video"

    /**
     * Read as a Number each time it is used; zero or below turns off the whole feature.
     */
    val replayLimit: LazyValue<*> = LazyFactory2.createLazy(ArrayFactory2.get(204))

    override fun bind(item: FeedItemData) {
        super.bind(item)
        // Observes ReplayState.liveEvent tied to the fragment's lifecycle, and only when a
        // fragment is present.
        fragment?.let { fragment ->
            ReplayState.liveEvent.observe(fragment, ReplayObserver(this, 25))
        }
    }

    override fun getName(): String {
        return key
    }

    override fun attachTo(container: View) {
        val frameLayout = container as? FrameLayout

        frameLayout?.apply {
            // The container starts hidden and is shown only when the replay limit is reached.
            ViewVisibilityUtils.hide(this)

            val binding = ViewUtils5.inflate(
                R.layout.d3f,
                ViewUtils5.layoutInflater(container.context),
                null
            )
            binding?.apply {
                ViewVisibilityUtils.show(binding)
                setBackgroundResource(R.drawable.chj)

                val normalBt = findViewById<TuxButton?>(R.id.hc7)
                normalBt?.apply {
                    ViewVisibilityUtils.show(normalBt)
                    setOnVariantChangedListener(ActionLambdaBundle(container, 256))
                }
                addView(binding)
                // Touches on the container go to ClickActionLambda with selector 69.
                ViewUtils5.setTouchListener(container, ClickActionLambda(this@ReplayOverlayHolder, 69))
            }
        }
    }

    override fun bindDataCenter(connModel: DataCenter) {
        val replayLimitInt = (replayLimit.value as Number).toInt()
        // With no positive limit, no keys are observed, so the overlay never appears.
        if (replayLimitInt <= 0) {
            return
        }

        connModel.observe(
            "on_play_completed",
            this,
            false
        )
        connModel.observe(
            "on_page_selected",
            this,
            false
        )
        connModel.observe(
            "pause_animation",
            this,
            false
        )
        connModel.observe(
            "start_animation",
            this,
            false
        )
    }

    override fun unregister() { }

    fun replayVideo() {
        val overlayView = overlayView
        // Does nothing unless the overlay is visible, so calling it again is harmless.
        if (overlayView.visibility == View.VISIBLE) {
            ViewVisibilityUtils.hide(overlayView)

            val fragment = fragment
            if (fragment is KidsFeedFragment) {
                (fragment as? KidsFeedFragment)?.onFragmentVisible(true)
            }

            val params = ParamsBuilder().apply {
                // The counter was reset to 0 when the overlay appeared, so this logs only
                // completions counted since then.
                putObject(ReplayState.count.get(), "replay_cnt")
                putSanitized("group_id", aweme?.video?.playAddr?.sourceId)
                putSanitized("enter_from", "kid_homepage_hot")
            }
            EventTracker43.trackEventAll("bypass_replay_pause_overlay", params.map)
        }
    }

    override fun onChanged(value: Any?) {
        val cm = value as ChangeEvent
        val replayLimitInt = (replayLimit.value as Number).toInt()
        if (replayLimitInt <= 0) {
            return
        }

        when (cm.key) {
            "start_animation" -> {
                // Starting a different video clears lastSourceId, so the earlier video can trigger
                // the overlay again later.
                if (aweme?.video?.playAddr?.sourceId != ReplayState.lastSourceId) {
                    ReplayState.lastSourceId = ""
                }
                replayVideo()
            }
            "on_play_completed" -> {
                val replySourceId = cm.value as? String
                val sourceId = aweme?.video?.playAddr?.sourceId
                // The completed source must match this item, the host must be a KidsFeedFragment,
                // and this source must not be the one that last triggered the overlay.
                if (replySourceId != null && replySourceId == sourceId &&
                        overlayView != null && fragment is KidsFeedFragment &&
                        ReplayState.lastSourceId != sourceId) {

                    if (overlayView.visibility == View.VISIBLE) {
                        return
                    }

                    // Completions within 1000 ms of the last counted one are not counted again.
                    // For example, lastTime 5000 and now 5400 returns the current count unchanged.
                    val replayCount = if (SystemClock.elapsedRealtime() - ReplayState.lastTime >= 1000L) {
                        ReplayState.lastTime = SystemClock.elapsedRealtime()
                        ReplayState.count.incrementAndGet()
                    } else {
                        ReplayState.count.get()
                    }

                    // With a limit of 3, the third counted completion shows the overlay.
                    if (replayCount >= replayLimitInt) {
                        aweme?.video?.playAddr?.sourceId?.let {
                            ReplayState.lastSourceId = it

                            ViewVisibilityUtils.show(overlayView)
                            (fragment as? KidsFeedFragment)?.feedPanel?.handlePagePause(true)
                            // Reset happens before logging, so replay_cnt in the show event is 0.
                            ReplayState.count.set(0)

                            val params = ParamsBuilder().apply {
                                putObject(ReplayState.count.get(), "replay_cnt")
                                putSanitized("group_id", aweme?.video?.playAddr?.sourceId)
                                putSanitized("enter_from", "kid_homepage_hot")
                            }
                            EventTracker43.trackEventAll("show_replay_pause_overlay", params.map)
                        }
                    }
                }
            }
            else -> {
                // Page selection, pause_animation and any other key start the count over from
                // zero.
                ReplayState.count.set(0)
            }
        }
    }
}
