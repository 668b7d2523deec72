/*
 * Drives the topic auto-complete list under the sticker's text field. requestSuggestions cancels
 * any pending search and waits 200 ms on a fresh IO scope. If the field still holds the same
 * trimmed text, it passes that text to fetchTopics with success and error callbacks. A tap on a
 * row reports the click, switches the container to AUTO input, records the chosen text and updates
 * the model. hideView fades the list out and slides it down, and onDetach cancels whatever search
 * is still pending.
 */
package app.ui

import Y.FadeOutEndRunnable
import android.view.View
import com.ss.android.ugc.aweme.tools.sticker.core.addyours.AddYoursStickerTopicRepoApi
import kotlin.jvm.internal.AwS436S0200000_8
import kotlin.jvm.internal.AwS535S0100000_8
import kotlin.jvm.internal.AwS570S0100000_8

class AddYoursAutoCompleteItem(
    val recyclerView: FadingEdgeRecyclerView2,
    val container: AbilityContainer,
) : StickerViewHolder4(container) {

    /**
     * Both values are resolved lazily: requestSuggestions casts topicRepoApi's value to
     * AddYoursStickerTopicRepoApi and editText's value to AddYoursStickerView.
     */
    val topicRepoApi: DeferredValue2<*> = LazyFactory2.create(AwS535S0100000_8(this, 260))
    val editText: DeferredValue2<*> = LazyFactory2.create(AwS535S0100000_8(this, 259))

    val modelSource = container.modelSource

    /**
     * This is replaced by a new scope on every accepted request, and the old one is cancelled
     * first, so at most one delayed search is running at a time.
     */
    var searchJob: ScopeHolder = CoroutineScopeFactory2.create(IoDispatcher.dispatcher)
    /**
     * The same list instance is handed to setupRecycler, and the click handler indexes into it.
     */
    val suggestions = mutableListOf<AddYoursStickerTopicRepoApi.AddYoursAutoSuggestTopicForText>()

    override fun onAttach() {}

    init {
        val dispatcher = Dispatchers2.mainDispatcher
        // The previous visibility is captured before VISIBLE is forced so that the animator
        // receives the earlier state.
        val oldVisibility = recyclerView.visibility
        recyclerView.visibility = View.VISIBLE
        VisibilityAnimator.animateVisibility(oldVisibility, 0, recyclerView)

        AutoCompleteListBinder.setupRecycler(suggestions, recyclerView, { index ->
            // 点击item
            container.clickHandler.onClickListener.invoke()
            // getOrNull makes a tap on an index past the current list size do nothing.
            val option = suggestions.getOrNull(index)
            if (option != null) {
                container.abilityState?.also {
                    it.reportTopicClick(
                        clickType = option.type ?: 0,
                        inputTopic = modelSource.value.topicText ?: "",
                        selectedTopic = option.text ?: "",
                        topicRealIndex = TopicField.TITLE.value,
                        enterFrom = modelSource.value.addYoursEnterMethod ?: "",
                        topicSource = AddYoursStickerEditView.topicSourceFlag,
                    )
                }
                container.inputMode = InputMode.AUTO
                // Storing the chosen text here lets requestSuggestions return early when the field
                // shows exactly this text, so picking a suggestion does not start a search for
                // itself.
                container.selectedTopicText = option.text.toString()
                modelSource.update(AwS570S0100000_8(option, 252), true)
            }
        }, false)
    }

    override fun onDetach() {
        CoroutineScopeFactory2.cancel(searchJob, "")
    }

    fun hideView() {
        // Hiding runs only when the list is not already INVISIBLE. Each run resets to offset 0 and
        // alpha 1, then animates over 200 ms to alpha 0 and 44 dp lower.
        if (recyclerView.visibility != View.INVISIBLE) {
            ViewAnimationUtils2.cancelAnimation(recyclerView)
            recyclerView.translationY =
                DimensionUtils2.px2float(DpConverter2.dp2px(0))
            recyclerView.alpha = 1f
            recyclerView.animate()
                .alpha(0f)
                .translationY(
                    DimensionUtils2.px2float(
                        DpConverter2.dp2px(44)
                    )
                )
                .setDuration(200L)
                .setInterpolator(InterpolatorFactory3.defaultInterpolator())
                .withEndAction(FadeOutEndRunnable(this, 45))
                .start()
        }
    }

    override fun requestSuggestions(text: String) {
        val ability = container.abilityState
        if (ability == null || !ability.isEnabled()) {
            return
        }

        val editView = editText.value as AddYoursStickerView? ?: return

        val editText = editView.contentTextView
        if (editText == null) {
            return
        }

        // This returns before the old job is cancelled, so a search already in flight keeps
        // running.
        val isSelectedTopic = editText.text.toString() == container.selectedTopicText
        if (isSelectedTopic) return

        // Cancelling comes before the blank check, so clearing the field both stops the pending
        // search and hides the list.
        CoroutineScopeFactory2.cancel(searchJob, "")
        if (text.isEmpty() || text.isBlank()) {
            hideView()
            return
        }

        val dispatcher = Dispatchers2.mainDispatcher
        searchJob = CoroutineScopeFactory2.create(IoDispatcher.dispatcher)

        CoroutineLauncher6.launch(searchJob) {
            TraceLogger.begin("AddYoursEditAutoCompleteListItem@4904.requestAutoCompleteOptionsAndShow\$1")
            // The 200 ms delay works as a debounce. A new call within that time cancels this job
            // at the cancel step above.
            DelayHelper.delay(200L)

            // For example, a request for "ca" is dropped if the field now reads "cat " because its
            // trimmed text "cat" differs.
            if (text != editText.text.toString().trim()) {
                TraceLogger.end("AddYoursEditAutoCompleteListItem@4904.requestAutoCompleteOptionsAndShow\$1")
                return@launch
            }

            val api = topicRepoApi.value as AddYoursStickerTopicRepoApi?

            val onSuccess = AwS535S0100000_8(this@AddYoursAutoCompleteItem, 261)
            val onError = AwS436S0200000_8(editText, this@AddYoursAutoCompleteItem, 0)

            // When the lazy value is null, no fetch happens.
            api?.fetchTopics(text, onSuccess, onError)

            TraceLogger.end("AddYoursEditAutoCompleteListItem@4904.requestAutoCompleteOptionsAndShow\$1")
        }
    }
}
