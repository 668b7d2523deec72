/*
 * Shows topic suggestions for the add-yours sticker beneath a page. search trims the query, skips
 * repeats, cancels any running lookup and starts a new one on the worker dispatcher, whose result
 * reaches showTopics through a callback. showTopics stores that result in topics, drops
 * suggestions matching the current sticker's topic text, inflates the ViewStub on first use and
 * animates the list in unless it is already visible with a height. Taps on items reach the
 * ClickItemFunction given to the adapter.
 */
package app.ui

import android.animation.ValueAnimator
import android.graphics.Point
import android.view.View
import android.view.ViewStub
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.tools.sticker.core.addyours.AddYoursStickerTopicRepoApi.AddYoursAutoSuggestTopicForText
import com.ss.android.ugc.tiktok.lite.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import lambdas.AnimatorEndListener
import lambdas.ValueAnimatorUpdateListener

class AddYoursSuggestionView(
    val rootView: View,
    val startPoint: Point,
    val modelProvider: () -> VideoPublishEditModel,
    val onSubmit: () -> Unit
) {
    var suggestionRoot: View? = null
    var suggestionList: RecyclerView? = null
    val adapter: TopicSuggestionAdapter by lazy { TopicSuggestionAdapter(ClickItemFunction(this)) }
    val topics: MutableList<AddYoursAutoSuggestTopicForText> by lazy { ArrayList<AddYoursAutoSuggestTopicForText>() }
    val titleView: View = rootView.findViewById(R.id.nmk)
    val pageRoot: View = rootView.findViewById(R.id.j26)
    var animateEnabled = true
    val cachedTopics: MutableList<AddYoursAutoSuggestTopicForText> by lazy { ArrayList<AddYoursAutoSuggestTopicForText>() }
    var searchJob: Job? = null
    var lastQuery: String? = null

    /**
     * Read through modelProvider on every access, so it follows whatever model the provider
     * currently returns.
     */
    val editModel: VideoPublishEditModel
        get() = modelProvider()

    // Suggestions whose text is not already the current add-yours topic
    fun filterTopics(): List<AddYoursAutoSuggestTopicForText> =
        topics.filter { topic ->
            val topicText = topic.text
            // Only the first add-yours model is compared; with no model the left side is null, so
            // every topic with non-null text is kept.
            ListUtils.firstOrNull(editModel.creativeModel.stickerModel.addYoursStickerModels)?.topicText != topicText
        }

    fun search(query: String?) {
        val cleaned = query?.trim()?.toString()
        // Because blank input resets lastQuery to null, a null query arriving right after a blank
        // one also returns here.
        if (cleaned == lastQuery) return
        if (cleaned.isNullOrBlank()) {
            showTopics(emptyList<AddYoursAutoSuggestTopicForText>())
            lastQuery = null
            return
        }
        lastQuery = cleaned
        val callback: (List<AddYoursAutoSuggestTopicForText>) -> Unit = { list -> showTopics(list) }
        // The previous lookup is asked to stop before the new one starts, leaving only the latest
        // query's request active.
        searchJob?.let { if (it.isActive) it.cancel() }
        searchJob = CoroutineScope(AppDispatchers.worker).launch(
            block = PublishRecommendRequestCoroutine(this, cleaned, callback, null)
        )
    }

    fun showTopics(list: List<AddYoursAutoSuggestTopicForText>) {
        // topics is replaced rather than merged, and holds the unfiltered list.
        topics.clear()
        topics.addAll(list)
        val filtered = filterTopics()

        // The stub is inflated only on the first call; later calls reuse the list and only reset
        // the adapter data.
        if (suggestionList == null) {
            val inflate2 = rootView.findViewById<ViewStub>(R.id.rs3).inflate()
            suggestionRoot = inflate2
            suggestionList = inflate2?.findViewById(R.id.rs4)
            val suggestionRoot2 = suggestionRoot

            // Freshly inflated views start hidden.
            suggestionRoot2?.let { ViewUtils.setViewVisibility(8, it) }
            suggestionList?.let { ViewUtils.setRecyclerVisibility(it, 8) }

            suggestionList?.adapter = adapter
            suggestionList?.layoutManager = LinearLayoutManager(rootView.context, 0, false)
            adapter.setData(filtered)
        } else {
            adapter.setData(filtered)
        }

        // An empty filtered list hides the views and skips the animation.
        if (filtered.isEmpty()) {
            suggestionRoot?.let { ViewUtils.setViewVisibility(8, it) }
            suggestionList?.let { ViewUtils.setRecyclerVisibility(it, 8) }
            return
        }

        val suggestionRoot3 = suggestionRoot
        if (suggestionRoot3 != null && suggestionList != null) {
            // Visible with a positive height counts as already shown; visible with zero height
            // still animates.
            if (suggestionRoot3.visibility == 0) {
                // Already shown and laid out, nothing to animate
                val shownRoot = suggestionRoot
                if (shownRoot != null && shownRoot.height > 0) {
                    return
                }
            }
            // With animateEnabled false this method changes no visibility beyond the hiding above.
            if (animateEnabled) {
                val renderInfo = ValueAnimator.ofFloat(0f, 1f)
                renderInfo.setDuration(400L)
                renderInfo.addUpdateListener(ValueAnimatorUpdateListener(this, 10))
                renderInfo.addListener(AnimatorEndListener(this, 9))
                renderInfo.start()
            }
        }
    }
}
