/*
 * Keeps the prompt panel's chip list and prompt text in step with the selected generation type.
 * Each new type from the header LiveData goes through fetchChips. fetchChips tries the per-type
 * cache first, then the helper's chipsByKey store, and otherwise requests the list remotely. The
 * type-two flag decides whether lists go out as models, read from filteredItems, or as
 * moreInspirations, read from items. The cache also keeps the selected chip index, with -1 meaning
 * none, and getResourceId resolves that index to an id.
 */
package app.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.creative.model.CreativeModel
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AIGenerationType
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AIPlaygroundChipsModel
import kotlin.random.Random
import ui.slot.UISlotComponent

class AIPlaygroundChipsPresenter(
    val parentScene: AIPlaygroundPromptScene,
    private val diContainer: DiContainer,
    val creativeModel: CreativeModel
) : UISlotComponent<AigcPromptView, AIPlaygroundPromptSlotModel, AIPlaygroundPromptState, AIPlaygroundPromptActions>(parentScene), AigcPromptView, DiContainerOwner {

    /**
     * Last saved prompt per generation type; emptied by resetState.
     */
    private val savedPrompts: MutableMap<AIGenerationType, CaptionTextEvent> = mutableMapOf()

    /**
     * Both APIs default to null, so their calls are skipped when the container does not provide
     * them.
     */
    private val aiPlaygroundHeaderApi: AIPlaygroundHeaderApi? by provide(getDiContainer(), AIPlaygroundHeaderApi::class.java, null)
    private val aiPlaygroundGenerateApi: AIPlaygroundGenerateApi? by provide(getDiContainer(), AIPlaygroundGenerateApi::class.java, null)

    private val chipsRepository = AIPlaygroundHelper(this.lifecycleScope)
    /**
     * One entry per type holding full items, selected index and filtered items. Entries are always
     * replaced whole, never changed in place.
     */
    private val chipsCache = LinkedHashMap<AIGenerationType, InspirationPanelCache>()

    private val stateLiveData = MutableLiveData<AIToolAnimationEvent>()

    private val promptTextLiveData = MutableLiveData<String>()

    /**
     * Each call builds a fresh state; onDismiss likewise builds new actions bound to this
     * presenter.
     */
    private val chipsProvider: () -> AIPlaygroundPromptState = { AIPlaygroundPromptState() }

    private val onDismiss: () -> AIPlaygroundPromptActions = { AIPlaygroundPromptActions(this) }

    override fun onCreate() {
        super.onCreate()
        observeHeaderText()
    }

    /**
     * Observed with this presenter as lifecycle owner. Without a header API no observer is
     * registered.
     */
    private fun observeHeaderText() {
        aiPlaygroundHeaderApi?.getSelectedGenerationTypeLiveData()?.observe(
            this,
            Observer<AIGenerationType> {
                fetchChips(it)
            }
        )
    }

    /**
     * Resets the selection to -1. An existing entry keeps its full items and only changes the
     * filtered list; otherwise the list fills both.
     */
    fun cacheChips(list: List<AIPlaygroundChipsModel>) {
        val type = getState().generationType
        val existing = chipsCache[type]
        chipsCache[type] = if (existing != null) {
            InspirationPanelCache(existing.items, -1, list)
        } else {
            InspirationPanelCache(items = list, selectedIndex = -1, filteredItems = list)
        }
    }

    /**
     * An empty type key is treated like a missing list, so showEmptyMessage runs.
     */
    fun loadChipsFromRepo(type: AIGenerationType) {
        val typeKey = AIPlaygroundHelper.typeKey(type)
        val list = if (typeKey.isNotEmpty()) chipsRepository.chipsByKey[typeKey] else null
        if (list.isNullOrEmpty()) {
            showEmptyMessage()
        } else if (StudioAiVideoPresetPromptFlag.isAiVideoPresetPromptTypeTwo()) {
            dispatch { copy(models = list) }
        } else {
            dispatch { copy(moreInspirations = list) }
        }
    }

    /**
     * AI_TRANSITION never loads chips. A cache hit returns without touching the store or the
     * network, and it keeps the cached selection.
     */
    fun fetchChips(type: AIGenerationType) {
        if (type == AIGenerationType.AI_TRANSITION) return

        val cachedItems = chipsCache[type]?.items
        val cachedIndex = chipsCache[type]?.selectedIndex ?: -1

        if (cachedItems != null) {
            if (StudioAiVideoPresetPromptFlag.isAiVideoPresetPromptTypeTwo()) {
                chipsCache[type]?.filteredItems?.let {
                    dispatch { copy(models = it, selectedIndex = cachedIndex) }
                }
            } else {
                dispatch { copy(moreInspirations = cachedItems, selectedIndex = cachedIndex) }
            }
            return
        }

        // The flag is read once, so the panel key and the callback see the same mode.
        val useTextCard = StudioAiVideoPresetPromptFlag.isAiVideoPresetPromptTypeTwo()
        val onChipsLoaded = { loadChipsFromRepo(type) }
        val onEmpty = { showEmptyMessage() }
        val typeKey = AIPlaygroundHelper.typeKey(type)
        // nothing cached for this type yet: request the chips first
        if (chipsRepository.chipsByKey[typeKey] == null) {
            // The panel key follows the mode. The callback is given both lambdas, and this method
            // then returns without loading anything itself.
            val panelKey = if (useTextCard) "ai_video_tool_text_card" else "ai_video_tool_image_card"
            val startTime = System.currentTimeMillis()
            chipsRepository.chipsApi.fetchChipList(
                panelKey,
                typeKey,
                200,
                0,
                0,
                null,
                ChipsFetchCallback(chipsRepository, typeKey, useTextCard, startTime, onEmpty, onChipsLoaded)
            )
            return
        }
        // The store already has an entry for this key, possibly empty, so loading runs right away.
        onChipsLoaded()
    }

    fun notifyPrompt(stylePrompt: String) {
        aiPlaygroundGenerateApi?.setStyleName(stylePrompt)
    }

    /**
     * Shrinking events apply only while the keyboard is not OPEN. Other events apply only while it
     * is not CLOSE and report the keyboard height as progress. In that branch, emitState stores
     * the event and the next dispatch clears it to null. The LiveData therefore keeps the event
     * while the state holds none.
     */
    fun handleStateChange(event: AIToolAnimationEvent) {
        val currentState = getState()
        if (event.isShrinking) {
            if (currentState.keyBoardState.panelState != KeyboardPanelState.OPEN) {
                dispatch { copy(animationEvent = event) }
                emitState(AIToolAnimationEvent(true, event.progress))
            }
        } else {
            if (currentState.keyBoardState.panelState == KeyboardPanelState.CLOSE) {
                return
            }
            emitState(AIToolAnimationEvent(false, currentState.keyBoardState.height))
            dispatch { copy(animationEvent = null) }
        }
    }

    /**
     * Adds the current generation type and sets the LiveData value synchronously, which requires
     * the main thread.
     */
    private fun emitState(event: AIToolAnimationEvent) {
        val newEvent = AIToolAnimationEvent(event.progress, getState().generationType, event.isShrinking)
        getAnimationEventLiveData().value = newEvent
        dispatch { copy(animationEvent = newEvent) }
    }

    /**
     * Restores the full list for the active mode with the selection at -1. Without a cache entry
     * nothing changes.
     */
    private fun updateChipList() {
        if (StudioAiVideoPresetPromptFlag.isAiVideoPresetPromptTypeTwo()) {
            val list = chipsCache[getState().generationType]?.filteredItems ?: return
            updateSelectedIndex(-1)
            dispatch { copy(models = list) }
        } else {
            val list = chipsCache[getState().generationType]?.items ?: return
            updateSelectedIndex(-1)
            dispatch { copy(moreInspirations = list) }
        }
    }

    override fun getChipsProvider(): () -> AIPlaygroundPromptState = chipsProvider

    override fun getAnimationEventLiveData(): MutableLiveData<AIToolAnimationEvent> = stateLiveData

    override fun getPromptLiveData(): MutableLiveData<String> = promptTextLiveData

    override fun getOnDismiss(): () -> AIPlaygroundPromptActions = onDismiss

    override fun getPromptType(): AigcPromptType = getState().prompt.promptType

    /**
     * A selected index of 2 with two items fails the size check and gives "". So does -1, and so
     * does an item without an id.
     */
    override fun getResourceId(): String {
        val selectedIndex = chipsCache[getState().generationType]?.selectedIndex ?: -1
        if (selectedIndex == -1) return ""

        if (StudioAiVideoPresetPromptFlag.isAiVideoPresetPromptTypeTwo()) {
            val list = chipsCache[getState().generationType]?.filteredItems ?: return ""
            if (selectedIndex >= list.size) return ""
            val item = ListProtector.get(list, selectedIndex)
            return item?.id ?: ""
        } else {
            val list = chipsCache[getState().generationType]?.items ?: return ""
            if (selectedIndex >= list.size) return ""
            val item = ListProtector.get(list, selectedIndex)
            return item?.id ?: ""
        }
    }

    override fun getNegativePrompt(): String = getState().prompt.text

    override fun getDiContainer(): DiContainer = diContainer

    fun applySelectedType() {
        val type = getState().generationType
        fetchChips(type)
    }

    fun saveSelectedPrompt() {
        val state = getState()
        val selectedType = state.generationType
        val prompt = state.prompt
        savedPrompts[selectedType] = prompt
    }

    /**
     * A type with no saved prompt gets an empty BY_USER prompt, which clears the text.
     */
    fun applySavedPrompt(type: AIGenerationType) {
        val prompt = savedPrompts[type]
        if (prompt != null) {
            sendPrompt(prompt.text, prompt.promptType)
        } else {
            sendPrompt("", AigcPromptType.BY_USER)
        }
    }

    /**
     * Not a pure query: with the keyboard OPEN it also dispatches showExpandKeyboardGenerating.
     */
    override fun isGenerating(): Boolean {
        val state = getState()
        return if (state.keyBoardState.panelState == KeyboardPanelState.OPEN) {
            dispatch { showExpandKeyboardGenerating() }
            true
        } else {
            false
        }
    }

    /**
     * Clearing first makes applySavedPrompt send an empty prompt. updateChipList then restores the
     * unselected full list.
     */
    override fun resetState() {
        savedPrompts.clear()
        applySavedPrompt(getState().generationType)
        updateChipList()
    }

    fun showEmptyMessage() {
        if (StudioAiVideoPresetPromptFlag.isAiVideoPresetPromptTypeTwo()) {
            dispatch { copy(models = emptyList()) }
        } else {
            dispatch { copy(moreInspirations = emptyList()) }
        }
    }

    override fun cancelGeneration() {
        dispatch { hideExpandKeyboard() }
    }

    /**
     * Without a cache entry for the current type, the index is dropped.
     */
    fun updateSelectedIndex(index: Int) {
        val type = getState().generationType
        val current = chipsCache[type]
        if (current != null) {
            chipsCache[type] = InspirationPanelCache(current.items, index, current.filteredItems)
        }
    }

    /**
     * Always dispatches moreInspirations, whatever the flag says. Matching uses the models' equals
     * and hashCode. For example, items [a, b, c] minus [b] gives a and c shuffled. Removing all
     * three falls back to the unshuffled full list.
     */
    fun removeDuplicateChips(list: List<AIPlaygroundChipsModel>) {
        val type = getState().generationType
        val current = chipsCache[type] ?: return
        val allItems = current.items
        if (allItems.isEmpty()) return
        val excludeSet = list.toHashSet()
        val remaining = allItems.filter { !excludeSet.contains(it) }
        val result = if (remaining.isNotEmpty()) remaining.shuffled(Random.Default) else allItems
        dispatch { copy(moreInspirations = result) }
    }

    private fun sendPrompt(prompt: String, type: AigcPromptType) = dispatch {
        copy(
            prompt = CaptionTextEvent(
                text = prompt,
                promptType = type
            )
        )
    }


    override fun updatePrompt(text: String, fromHint: Boolean) {
        val promptType = if (fromHint) AigcPromptType.BY_HINT else AigcPromptType.BY_USER
        sendPrompt(text, promptType)
    }

    /**
     * State takes the prompt at once, but the LiveData update is posted, so observers see it
     * later. With showChips false and a chip selected, the list is reset to the unselected full
     * list.
     */
    fun submitPrompt(textEvent: CaptionTextEvent, showChips: Boolean) {
        dispatch {
            copy(prompt = textEvent)
        }
        HandlerUtils.post(parentScene, Runnable { getPromptLiveData().value = textEvent.text })

        // update chips
        if (!showChips) {
            val index = chipsCache[getState().generationType]?.selectedIndex ?: return
            if (index != -1) {
                updateChipList()
            }
        }
    }

    /**
     * Unlike cacheChips, overwrites the full items as well.
     */
    fun cacheChipsWithIndex(list: List<AIPlaygroundChipsModel>, selectedIndex: Int, filteredList: List<AIPlaygroundChipsModel>) {
        val type = getState().generationType
        chipsCache[type] = InspirationPanelCache(list, selectedIndex, filteredList)
    }

}
