/*
 * Drives a prompt-edit dialog. onCreate launches an asynchronous prompt fetch on the lifecycle
 * scope, then sets up the close callback and the loading observer. Until that fetch finishes,
 * prompts is empty, so nextPromptBatch and the initial-action factory see no entries. selectPrompt
 * stores the chosen index, dispatches the edit and navigates, and applyInitialPrompt later binds
 * that index and the state's edit prompt to the view. onDestroy trims state history and cancels
 * text-to-video generation.
 */
package app.ui

import Y.AObserverS218S0100000_32
import androidx.lifecycle.lifecycleScope
import com.ss.android.ugc.aweme.aigc.asynctask.ICreationAsyncTaskManager
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AIGCGenerationParamType
import kotlinx.coroutines.launch

class PromptEditPanel(
    private val sceneContext: SceneHost,
    override val diContainer: DiContainer,
) : EditPresenter<PanelDialog, TextInputFragment, PromptEditSceneState, PromptEditSceneAction?>(
    sceneContext, diContainer, true
) {
    /**
     * Both dependencies may be absent, and every use goes through ?., so a missing entry turns the
     * call into a no-op.
     */
    val panelContext: AigcPromptEditPanel? by DiProvider.provide(
        diContainer, AigcPromptEditPanel::class.java, null
    )
    val editorLoader: EditorContract? by DiProvider.provide(
        diContainer, EditorContract::class.java, null
    )
    private val panelComponent: PromptPanelComponent by lazyFactory {
        PromptPanelComponent(this)
    }
    val taskManager: ICreationAsyncTaskManager by lazyFactory {
        // The !! means a missing service throws on the first read of taskManager.
        ServiceLocator5.get(
            ICreationAsyncTaskManager::class.java
        )!!
    }
    /**
     * Created on first use, which is the fetch in launchPromptCollection, and bound to this
     * panel's lifecycleScope.
     */
    private val actionDispatcher: AigcGenerationApi by lazyFactory {
        createActionDispatcher()
    }
    val presenter: PanelActionListener = AigcTransitionTracker(
        this
    )
    private var isInitialized = false
    private var selectedIndex = 0
    private var prompts: List<PromptEntry> = ArrayList()
    /**
     * Starting at -1 makes the first batch begin at index 0.
     */
    private var rotationIndex = -1

    override fun onCreate() {
        super.onCreate()
        // The fetch is launched before init, but it finishes asynchronously, so init cannot rely
        // on prompts being filled.
        this.launchPromptCollection()
        this.init()
    }

    override fun createPromptEditState(): () -> PromptEditSceneState {
        // editPrompt and initPrompt are read from sceneContext each time the factory is invoked,
        // not when it is created.
        return {
            PromptEditSceneState(
                editPrompt = this.sceneContext.editPrompt,
                initPrompt = this.sceneContext.initPrompt
            )
        }
    }

    fun selectPrompt(result: PromptEditResult) {
        this.selectedIndex = result.index
        dispatchAction(UpdateEditPromptAction(result))
        navigator(this.sceneContext).navigateTo(this.sceneContext, result)
    }

    private fun launchPromptCollection() {
        this.lifecycleScope.launch {
            // The fetched list replaces prompts as a whole once the coroutine finishes; it is
            // cancelled together with lifecycleScope.
            this@PromptEditPanel.prompts = this@PromptEditPanel.actionDispatcher.fetchPrompts()
        }
    }

    // Returns the next three prompts in rotation; short lists are returned whole.
    fun nextPromptBatch(): List<PromptEntry> {
        // For three or fewer prompts the same list object is returned and rotationIndex does not
        // move.
        if (this.prompts.size <= 3) {
            return this.prompts
        }
        val arrayList = ArrayList<PromptEntry>()
        var i = this.rotationIndex
        var i2 = 0
        // Three steps always run; each adds one to the index and wraps once past the end. For
        // example, with five prompts and a rotationIndex of -1, the batch is indices 0, 1 and 2,
        // leaving 2; the next batch is 3, 4 and 0, leaving 0.
        do {
            var i3 = i + 1
            i = if (i3 >= this.prompts.size) {
                i3 - this.prompts.size
            } else {
                i3
            }
            this.prompts.getOrNull(i)?.let {
                arrayList.add(it)
            }
            i2++
        } while (i2 < 3)
        this.rotationIndex = i
        return arrayList
    }

    override fun createInitialStateFactory(): () -> PromptEditSceneAction? {
        return {
            // prompts is read when the factory runs, so an earlier call gets the list as it is at
            // that moment, possibly empty.
            InitializePromptsAction(
                this.prompts
            )
        }
    }

    private fun init() {
        this.dialog?.setCloseCallback {
            // Closing the dialog resets the flag to false.
            this.isInitialized = false
        }
        // Observed with the panel as lifecycle owner, and skipped when the panel or its view is
        // missing.
        this.panelContext?.promptEditView?.isLoading()?.observe(this, AObserverS218S0100000_32(this, 79))
    }

    override fun onDestroy() {
        super.onDestroy()
        dispatchAction(LimitStateHistoryAction1)
        // Cancels text-to-video generation so that it does not go on after the panel is destroyed.
        this.actionDispatcher.cancel(AIGCGenerationParamType.T2V_TYPE)
    }

    fun applyInitialPrompt() {
        (this.panelContext?.promptEditView)?.bindPrompt(
            this.selectedIndex,
            this.currentState().editPrompt
        )
    }

    fun closePanel() {
        this.dialog?.close()
    }

    companion object

    fun createActionDispatcher(): AigcGenerationApi {
        return EditorProAigcComponent(
            this.diContainer,
            this.lifecycleScope
        )
    }

    fun refreshPromptList() {
        // The action carries this panel, so it can call back into it when it is handled.
        dispatchAction(UpdatePromptListAction(this))
    }
}
