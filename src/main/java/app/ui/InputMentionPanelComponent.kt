/*
 * Drives a mention panel for an input box: it loads an unfiltered mention list from the configured
 * search handler, rebuilds that list when a mention is selected, and reports clicks through the
 * clickEvents LiveData. Keyword searches go through setFilter, which stores the keyword and
 * refreshes a lazily built list provider that pages results through requestSearchResult. The view
 * reports back through the callbacks from createCallbacks, whose onUiItems keeps the latest shown
 * items in uiItems for selectMention to rebuild. Each UI item's callbacks capture its index, which
 * is passed on to click events and exposure logging.
 */
package app.ui

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.ss.android.ugc.aweme.aigc.quality.mob.business.AIGCCameoDisplayInfo
import com.ss.android.ugc.aweme.creative.model.common.MentionDataItem
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ui.slot.UISlotComponent

internal class InputMentionPanelComponent(
    hostComponent: SceneHost<*, *>,
    private val config: InputBoxConfigBuilder,
    private val diContainer: DiContainer
) : UISlotComponent<MentionPanelView2, CommentPresenter, InputMentionPanelStates, MentionPanelCallbacks>(hostComponent), ApiComponentOwner, MentionPanelView2 {

    private val mobApi: AICreationMobApi by getDiContainer().inject(AICreationMobApi::class.java, null)
    val clickEvents = MutableLiveData<ClickMentionEvent>()

    /**
     * Starts empty, so selectMention treats the panel as unfiltered until setFilter stores a
     * keyword.
     */
    private var keyword: String? = ""
    private var previousMentions: List<MentionDataItem> = emptyList()
    private val mentionLimitTracker = MentionLimitTracker(config.mentionLimit, config.uiTextConfig?.reachLimitToastText)
    /**
     * The setter keeps mentionLimitReached in step; with a limit of 5, a list of 5 or more items
     * marks the limit as reached.
     */
    private var mentionList: List<MentionDataItem> = emptyList()
        set(value) {
            field = value
            mentionLimitReached = value.size >= config.mentionLimit
        }
    /**
     * Latest items reported by the view's onUiItems callback; null until the first report.
     */
    private var uiItems: List<MentionPanelUiItem>? = null
    private var selectedMention: MentionDataItem? = null
    /**
     * Built on first use; each page request reads the keyword field at call time, not at
     * construction.
     */
    private val listStateProvider: ListStateProvider<Long> by lazy {
        ListStateProvider<Long> { cursor -> requestSearchResult(keyword, cursor) }
    }
    private var mentionLimitReached = false

    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        // Failures of the panel's coroutines are ignored.
    }

    override fun getDiContainer(): DiContainer = diContainer

    override fun onCreate() {
        super.onCreate()
        // Loads the unfiltered list off the main thread and publishes it as initialList; a failure
        // is dropped by exceptionHandler and leaves initialList unchanged.
        lifecycleScope.launch(Dispatchers.IO + exceptionHandler) {
            val items = searchMentions()
            setState { copy(initialList = items) }
        }
    }

    override fun onPause() {
        super.onPause()
        setState { copy(showOrHide = EventValue(false)) }
    }

    override fun getStateLiveData(): LiveData<ClickMentionEvent> = clickEvents

    override fun createCallbacks(): () -> MentionPanelCallbacks = {
        MentionPanelCallbacks(
            iconProvider = { ColorDrawable(Color.TRANSPARENT) },
            onDismiss = { setState { copy(showOrHide = EventValue(false)) } },
            onUiItems = {
                uiItems = it
            }
        )
    }

    override fun createStatesProvider(): () -> InputMentionPanelStates = { InputMentionPanelStates() }

    suspend fun searchMentions(): List<MentionPanelUiItem> {
        // With no search handler the result is an empty list; otherwise each mention is wrapped
        // with its position bound into its callbacks.
        return (config.mentionPanelSearchHandler?.loadMentions() ?: return emptyList<MentionPanelUiItem>())
            .mapIndexed { index, mentionDataItem ->
                createUiItem(mentionDataItem, index)
            }
    }

    override fun onPanelPositionChanged(position: Int) {
        setState { copy(panelTopPos = position) }
    }

    override fun setFilter(event: MentionSearchEvent) {
        keyword = event.keyword
        previousMentions = event.mentions
        setState { copy(keyword = event.keyword) }
        // Must come after keyword is stored, since the provider's loader reads that field.
        listStateProvider.operator.refresh()
    }

    private fun selectMention(mention: MentionDataItem) {
        val currentUiItems = uiItems
        // Copies the shown items; the lambda swaps the item whose uid equals the mention's for one
        // rebuilt from the mention at the same index, and keeps every other item.
        val newUiItems = currentUiItems?.let { items ->
            ArrayList(items).also { list ->
                replaceIf(list, { item -> item.mentionDataItem.uid != null }) { item ->
                    if (item.mentionDataItem.uid == mention.uid) createUiItem(mention, items.indexOf(item)) else item
                }
            }
        }
        selectedMention = mention
        // Only an unfiltered panel is rebuilt; with a keyword set, only selectedMention changes.
        if (keyword.isNullOrEmpty() && currentUiItems?.size == uiItems?.size) {
            setState { copy(initialList = newUiItems) }
            return
        }
        // The item list changed meanwhile, so select again on the current list.
        if (keyword.isNullOrEmpty() && currentUiItems?.size != uiItems?.size) {
            selectMention(mention)
        }
    }

    override fun onItemClick(state: MentionPanelState, item: MentionDataItem?) {
        // Clicks on a cameo state are ignored while the selected mention has a cameo id but no
        // progress yet.
        if (selectedMention?.cameoId != null && (selectedMention == null || selectedMention?.progress == null) && state is CameoMentionPanelState) {
            return
        }


        if (item != null) {
            selectMention(item)

        } else {
            // A null item reloads the unfiltered list the same way onCreate does.
            lifecycleScope.launch(Dispatchers.IO + exceptionHandler) {
                val items = searchMentions()
                setState { copy(initialList = items) }
            }
        }
    }

    private fun postClickEvent(item: MentionDataItem, index: Int) {
        if (item.isSelf) {
            mobApi.showEmpty()
        }
        // Setting LiveData.value requires the main thread, and the only caller here is an item's
        // click callback; the event asks the input to replace any mention at the selection.
        clickEvents.value = ClickMentionEvent(item, deleteExistingMentionAtSelection = true, from = MentionSource.PANEL.from, index = index)
    }

    private fun onExposeMention(item: MentionDataItem, index: Int) {
        // Position is reported 1-based, so index 0 is logged as 1; a missing uid becomes an empty
        // string and a missing relation type becomes unknown.
        mobApi.setCameoSelected(AIGCCameoDisplayInfo(item.uid ?: "", item.relationType
            ?: "unknown", CameoTrigger.AFTER_MENTION, index + 1), fromInput = false)
        if (item.isSelf) {
            mobApi.dismiss()
        }

        AIGCLogger.info("InputMentionPanelComponent", "onExpose: $item")
    }

    /**
     * Each call makes new callback lambdas, so a rebuilt item is never equal to an earlier one
     * under MentionPanelUiItem.equals.
     */
    private fun createUiItem(mentionDataItem: MentionDataItem, index: Int) =
        MentionPanelUiItem(
            mentionDataItem = mentionDataItem,
            textConfig = config.uiTextConfig,
            clickMentionCallback = { postClickEvent(it, index) },
            clickInviteCallback = { selectMention(it) },
            onExpose = { onExposeMention(it, index) }
        )

    /**
     * reset drives showOrHide, so passing false stores the list and also hides the panel.
     */
    override fun updateList(reset: Boolean, dataList: List<MentionDataItem>?) {
        mentionList = dataList ?: emptyList()
        setState { copy(showOrHide = EventValue(reset)) }
    }

    private suspend fun requestSearchResult(keyword: String?, cursor: Long): Triple<List<MentionDataItem>?, Boolean, String?> {
        // Without a handler, logs an error and returns a Triple of null, false and null.
        return config.mentionPanelSearchHandler?.searchMentions(keyword, cursor) ?: run {
            AIGCLogger.error("InputMentionPanelComponent", "requestSearchResult: no search handler", null)
            Triple(null, false, null)
        }
    }


}
