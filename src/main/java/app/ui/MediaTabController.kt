/*
 * Tracks which of two tabs, live recordings or AI content, is current, lets the higher-priority
 * one win in switchTab, and slides and fades that tab's view in or out. switchTab writes the shown
 * state to the shared ChooseMediaViewModel, calls onSwitch and loads a 25x32 dp image of the
 * chosen media. animateInCurrentTab and animateOutCurrentTab then act on whichever view currentTab
 * names. currentAnimator is shared, so each new animation cancels the last. The animation methods
 * and bindScrollListener return early while their views are null.
 */
package app.ui

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.util.Size
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.ChooseMediaViewModel
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel
import kotlin.jvm.internal.AwS20S0010000_7
import kotlin.jvm.internal.AwS534S0100000_7
import java.util.HashMap

class MediaTabController(
    onSwitch: AwS534S0100000_7
) {
    var rootView: View? = null
    var recyclerView: RecyclerView? = null
    var aiContentView: View? = null
    var hintContainer: View? = null
    var previewContainer: ZoomImageView? = null
    var liveRecordingsView: View? = null
    var extraView: View? = null
    var thumbnailView: ZoomImageView? = null
    var scrollListening = false
    var tabIndex = 0

    var currentAnimator: AnimatorSet? = null
    val onSwitch: () -> Unit = onSwitch
    /**
     * A lower index means higher priority: live_recordings at 0 beats ai_content at 1, and keys
     * not in the map, including the empty tab, count as Int.MAX_VALUE.
     */
    val tabIndices = HashMap<String, Int>()
    var currentTab = ""

    init {
        tabIndices["live_recordings"] = 0
        tabIndices["ai_content"] = 1
    }

    fun animateOutCurrentTab() {
        val currentView = when (currentTab) {
            "live_recordings" -> liveRecordingsView
            "ai_content" -> aiContentView
            else -> null
        }
        // Skips when no tab is current or when its view is unset or gone.
        if (currentTab.isEmpty() || currentView == null || currentView.visibility == View.GONE) {
            return
        }
        // Also skips when the view already rests 23 dp beyond its negative-height offset and is
        // fully transparent.
        if (currentView.translationY == -currentView.height.toFloat() - DimensionUtils.toInt(DpConverter.toPx(23)) &&
            currentView.alpha == 0f
        ) {
            return
        }
        // Example: a 120 px tall view animates to translationY -120 and alpha 0.
        animateTranslationAndAlpha(
            translateY = -currentView.height.toFloat(),
            alpha = 0f,
            targetView = currentView
        )
    }

    /**
     * Does nothing until recyclerView is set; the timeline listener is added only for a
     * FastScrollRecyclerView.
     */
    fun bindScrollListener() {
        val list = recyclerView ?: return
        scrollListening = true
        list.addOnScrollListener(RecyclerScrollListener(this, 5))
        if (list is FastScrollRecyclerView) {
            list.setTimeLineListener(TabTimeLineListener(this))
        }
    }

    fun animateInCurrentTab() {
        val currentView = when (currentTab) {
            "live_recordings" -> liveRecordingsView
            "ai_content" -> aiContentView
            else -> null
        }
        if (currentTab.isEmpty() || currentView == null || currentView.visibility == View.GONE) {
            return
        }
        // A view already at rest and fully opaque gets no new animation.
        if (currentView.translationY == 0f && currentView.alpha == 1f) {
            return
        }
        animateTranslationAndAlpha(0f, 1f, currentView)
    }

    fun switchTab(media: TikTokMediaModel?, targetTab: String) {
        val previousTab = currentTab
        // Example: with ai_content current (1), live_recordings (0) may replace it; with
        // live_recordings current, ai_content is ignored since 1 > 0. With nothing current both
        // sides are Int.MAX_VALUE, so any target passes the check, but an unknown target then
        // matches no branch.
        val nextIndex = tabIndices[targetTab] ?: Int.MAX_VALUE
        val prevIndex = tabIndices[previousTab] ?: Int.MAX_VALUE
        // A tab with a lower priority never replaces the one already shown
        if (nextIndex > prevIndex) {
            return
        }
        if (targetTab == "live_recordings") {
            // Only non-null media shows the live recordings tab; null clears currentTab, so the
            // next call of either tab passes the priority check.
            if (media != null) {
                currentTab = "live_recordings"
                onSwitch.invoke()
                val viewModel =
                    ViewModelProviderHelper.ofView(rootView).get(ChooseMediaViewModel::class.java)
                viewModel.setStateSafely(AwS20S0010000_7(true, 5))
                ThumbnailImageBinder.bind(
                    thumbnailView, media.getMediaPath(),
                    DimensionUtils.toInt(DpConverter.toPx(25)),
                    DimensionUtils.toInt(DpConverter.toPx(32))
                )
                return
            }
            currentTab = ""
            val viewModel =
                ViewModelProviderHelper.ofView(rootView).get(ChooseMediaViewModel::class.java)
            viewModel.setStateSafely(AwS20S0010000_7(false, 5))
        } else if (targetTab == "ai_content") {
            // With the flag off nothing changes, not even currentTab.
            if (!FlagGate.isEnabled()) {
                return
            }
            if (media == null) {
                currentTab = ""
                val viewModel =
                    ViewModelProviderHelper.ofView(rootView).get(ChooseMediaViewModel::class.java)
                viewModel.setStateSafely(AwS20S0010000_7(false, 0))
                return
            }
            currentTab = "ai_content"
            onSwitch.invoke()
            val viewModel =
                ViewModelProviderHelper.ofView(rootView).get(ChooseMediaViewModel::class.java)
            viewModel.setStateSafely(AwS20S0010000_7(true, 0))
            val imageView = previewContainer
            // The image loads only when previewContainer is set and has a context.
            if (imageView != null) {
                val size = Size(
                    DimensionUtils.toInt(DpConverter.toPx(25)),
                    DimensionUtils.toInt(DpConverter.toPx(32))
                )
                val callback = NoopLoadCallback()
                val imageUri = ImageLoaderHelper.toUri(media.getMediaPath())
                imageView.context
                    ?.let {
                        MediaImageLoader.load(
                            imageView,
                            it,
                            imageUri,
                            size,
                            callback
                        )
                    }
            }
        }
    }

    /**
     * Both animators run together for 200 ms; translation uses the standard interpolator and alpha
     * a linear one.
     */
    fun animateTranslationAndAlpha(
        translateY: Float,
        alpha: Float,
        targetView: View
    ) {
        // Cancelling first stops an earlier in or out animation from still driving the same
        // properties.
        currentAnimator?.cancel()
        val translationAnimator = ObjectAnimator.ofFloat(
            targetView, "translationY", translateY
        ).apply {
            setDuration(200L)
            setInterpolator(Interpolators.standard())
        }
        val alphaAnimator = ObjectAnimator.ofFloat(
            targetView, "alpha", alpha
        ).apply {
            setDuration(200L)
            setInterpolator(LinearInterpolator())
        }
        currentAnimator = AnimatorSet().apply {
            playTogether(translationAnimator, alphaAnimator)
            start()
        }
    }
}
