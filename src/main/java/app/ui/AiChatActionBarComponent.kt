/*
 * Drives a chat action bar slot. On creation it loads action bar items for the chat session's room
 * id on a background dispatcher, and it shows the bar when items exist and hides it when the list
 * is empty. setSelectedPromptId maps a prompt type onto a new AIChatGenPrompt in selectedPrompt.
 * If items have not loaded yet, the type is parked in pendingPromptType and replayed by the item
 * collector once a non-empty list arrives. The repository is created once per component, under a
 * lock.
 */
package app.ui

import androidx.lifecycle.lifecycleScope
import com.ss.android.ugc.aweme.creative.model.aichat.AIChatGenPrompt
import java.util.UUID
import ui.slot.UISlotComponent

class AiChatActionBarComponent(
    hostFactory: SceneHost6,
    override val diContainer: DiContainer,
) : UISlotComponent<
    PromptEditorView,
    ActionBarViews,
    ActionBarStates,
    ActionBarStateFlow,
    >(hostFactory), PromptEditorView, ActionBarActions {

    companion object

    override fun setSendEnabled(enabled: Boolean) {
        if (enabled) {
            show()
            return
        }
        hide()
    }

    /**
     * Clearing input empties the selection that promptListFlow exposes.
     */
    override fun clearInput() {
        selectedPrompt.setValue(null)
    }

    override val promptListFlow: ValueState<AIChatGenPrompt?>
        get() = selectedPrompt

    val chatSession: ChatSession by DiProvider.get(diContainer, ChatSession::class.java, null)

    private val config = ActionBarConfig

    private val actionBarItems = StateFlowSymbols.of(listOf<ActionBarItemUiModel>())
    val selectedPrompt: MutableValueState<AIChatGenPrompt?> = StateFlowSymbols.of(null)

    private var promptTypes: MutableList<String> = mutableListOf()

    override fun onCreate() {
        super.onCreate()
        // Starts the collectors before the show event is reported.
        init()
        lifecycleScope.launch {
            VisualPoetEventReporter.reportChatShow()
        }
    }

    private var pendingPromptType: String? = null
    override fun setSelectedPromptId(promptType: String?) {
        // 数据未拉取到，找不到type,保存看看
        if (actionBarItems.getValue().isEmpty()) {
            pendingPromptType = promptType
            return
        }
        // Cleared here, so the replay from init runs only once.
        pendingPromptType = null
        // If no item's promptId equals promptType, the selection becomes null. A new random id is
        // generated on every call, so selecting the same type twice gives two different ids.
        selectedPrompt.setValue(
            actionBarItems.getValue().firstOrNull {
                it.promptId == promptType
            }?.run {
                AIChatGenPrompt(
                    id = UUID.randomUUID().toString(),
                    description = title,
                    fallbackDescription = promptId,
                    promptId = promptId,
                    promptContent = text,
                    iconURL = iconUrl
                )
            }
        )

        // Logged on every call once items are loaded, even when no item matched.
        val params = EventParamsBuilder()
        VisualPoetEventReporter.appendSessionParams(params, chatSession)
        params.appendParam("vp_prompt_type", promptType)
        EventLogger.onEvent("vp_default_prompt_select", params.params)
    }

    fun getChatSessionId(): String {
        return chatSession.roomId
    }

    private fun init() {
        lifecycleScope.launch {
            // Runs on lifecycleScope. A non-empty list triggers the pending selection, which then
            // clears pendingPromptType.
            actionBarItems.collect {
                if (it.isNotEmpty()) {
                    show()
                    pendingPromptType?.let { type -> setSelectedPromptId(type) }
                } else {
                    hide()
                }
            }
        }
        // The repository flow is collected off the main thread, and each list is written into
        // actionBarItems, which the collector above observes.
        lifecycleScope.launch(CoroutineDispatchers.defaultDispatcher) {
            // action bar
            getActionBarRepository().getActionBars(getChatSessionId())
                .collect {
                    actionBarItems.setValue(it)
                }
        }
    }

    @Volatile
    private var actionBarRepositoryCache: AiChatActionBarRepository? = null

    fun getActionBarRepository(): AiChatActionBarRepository {
        // Double-checked locking: the volatile read skips the lock once the cache is set, and the
        // second check inside synchronized stops two threads from both building a repository.
        return actionBarRepositoryCache ?: run {
            synchronized(this) {
                actionBarRepositoryCache ?: let {
                    AdServiceSingletons.provideActionBarRepository(
                        AdServiceSingletons.provideActionBarCache(),
                        AdServiceSingletons.provideConstants()
                    )
                }.also {
                    actionBarRepositoryCache = it
                }
            }
        }
    }

    override fun showLoading() {
        // Action bars are hidden only while the current state is the hacked state.
        if (currentState().isHackedState) {
            getActionBarRepository().hideActionBars()
        }
    }

    val isActionBarEnabled: Boolean
        get() = getActionBarRepository().getEnabled()

    override val actionBarStatesFactory: () -> ActionBarStates
        get() = { ActionBarStates() }

    override val actionBarsFactory: () -> ActionBarStateFlow
        get() = { ActionBarStateFlow() }

    override fun onDestroy() {
        super.onDestroy()
        // Clears VisualPoetEventReporter.pendingEvents when this component is destroyed.
        VisualPoetEventReporter.pendingEvents.clear()
    }
}
