/*
 * Holds the generate header's selected generation type and enable flag in
 * AIPlaygroundHeaderStates, and publishes the selected type as LiveData through
 * AIPlaygroundHeaderApi. Animation events from AIPlaygroundPromptApi are wrapped in ConsumeOnce
 * and stored in state. Prompt updates are passed on to AIPlaygroundGenerateApi. Both injected APIs
 * are nullable, and each use goes through a safe call, so a missing API skips that step.
 */
package app.ui

import androidx.lifecycle.MutableLiveData
import com.ss.android.ugc.aweme.aigc.aiplayground.panel.component.AIPlaygroundGenerateApi
import com.ss.android.ugc.aweme.aigc.aiplayground.panel.component.AIPlaygroundHeaderApi
import com.ss.android.ugc.aweme.aigc.aiplayground.panel.component.AIPlaygroundPromptApi
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AIGenerationType
import ui.slot.UISlotComponent

class AIPlaygroundGenerateComponent(
    val parentScene: SceneHost,
    override val diContainer: DiContainer
) : UISlotComponent<AIPlaygroundHeaderApi, AIPlaygroundGenerateFragment, AIPlaygroundHeaderStates, AIToolActionHandlers>(parentScene),
    AIPlaygroundHeaderApi, DiContainerOwner {

    /**
     * Nullable, so every call on it is a safe call and does nothing when no implementation is
     * present.
     */
    private val aiPlaygroundPromptApi: AIPlaygroundPromptApi? by diContainer.injectOrNull(AIPlaygroundPromptApi::class.java, null)
    private val aiPlaygroundGenerateApi: AIPlaygroundGenerateApi? by diContainer.injectOrNull(AIPlaygroundGenerateApi::class.java, null)

    private val statesSupplier: () -> AIPlaygroundHeaderStates = { AIPlaygroundHeaderStates() }
    /**
     * The handlers are built with this component, so fragment actions can call back into it.
     */
    private val actionsSupplier: () -> AIToolActionHandlers = { AIToolActionHandlers(this) }

    /**
     * Written only by setGenerationType, so observers see a value only when the type actually
     * changes.
     */
    private val generationTypeLiveData = MutableLiveData<AIGenerationType>()
    override val selectedGenerationTypeLiveData: MutableLiveData<AIGenerationType> get() = generationTypeLiveData

    override fun getParamsSupplier(): () -> AIPlaygroundHeaderStates = statesSupplier

    override fun getStateSupplier(): () -> AIToolActionHandlers = actionsSupplier

    override fun onCreate() {
        super.onCreate()
        // Observed with this component as lifecycle owner; each event replaces
        // shrinkGenerateButtonInImageState.
        aiPlaygroundPromptApi?.animationEventLiveData?.observe(this) { event ->
            updateState { copy(shrinkGenerateButtonInImageState = ConsumeOnce(event)) }
        }
    }

    /**
     * Reads come from state, not the LiveData; writes go through setGenerationType, which keeps
     * the two in step.
     */
    override var selectedGenerationType: AIGenerationType
        get() = state.selectedGenerationType
        set(value) { setGenerationType(value) }

    fun setGenerationType(type: AIGenerationType) {
        // An equal type is ignored, with no state update and no LiveData emission, so observers
        // such as the header component do not react again; for example, NONE to NONE does nothing.
        if (state.selectedGenerationType != type) {
            updateState { copy(selectedGenerationType = type) }
            selectedGenerationTypeLiveData.value = type
        }
    }

    override fun setEnableState(enabled: Boolean) {
        updateState { copy(enableState = enabled) }
    }

    /**
     * Chooses the target by isEnhanced: a plain prompt goes to setStyleName, and an enhanced one
     * goes to updateImagePaths together with originalPrompt.
     */
    fun updatePrompt(prompt: String, isEnhanced: Boolean, originalPrompt: String) {
        if (!isEnhanced) {
            aiPlaygroundGenerateApi?.setStyleName(prompt)
        } else {
            aiPlaygroundGenerateApi?.updateImagePaths(prompt, originalPrompt)
        }
    }
}
