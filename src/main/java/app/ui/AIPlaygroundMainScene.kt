/*
 * Slot component that hosts AIPlaygroundLoadingScene and decides what a back press does, based on
 * whether generation is running and whether the user has entered anything. onBack never lets the
 * press through. Instead of navigating, it writes flags into AIPlaygroundBackStates. The
 * collaborating APIs come from the DI container, and the prompt and upload APIs may be null.
 */
package app.ui

import ui.slot.UISlotComponent

class AIPlaygroundMainScene(
    val parentScene: SceneHost,
    override val diContainer: DiContainer
) : UISlotComponent<BackHandlerView, AIPlaygroundLoadingScene, AIPlaygroundBackStates, AigcBackCallback>(parentScene), DiContainerOwner, BackHandlerView {

    private val aiPlaygroundHeaderApi: AIPlaygroundHeaderApi by diContainer.provideLazy<AIPlaygroundHeaderApi>()
    /**
     * When this is null, onBack treats generation as not running and the negative prompt as empty.
     */
    private val aiPlaygroundPromptApi: AIPlaygroundPromptApi? by diContainer.provideLazy<AIPlaygroundPromptApi>()
    private val aiPlaygroundLogicApi: AIPlaygroundLogicApi by diContainer.provide<AIPlaygroundLogicApi>()

    private val aiPlaygroundLoadingApi: AIPlaygroundLoadingApi by diContainer.provide<AIPlaygroundLoadingApi>()
    private val aiPlaygroundUploadApi: AIPlaygroundUploadApi? by diContainer.provideLazy<AIPlaygroundUploadApi>()

    private val aiPlaygroundSettingsApi: AIPlaygroundSettingsApi by diContainer.provideLazy<AIPlaygroundSettingsApi>()

    override val stateProvider: () -> AIPlaygroundBackStates = {
        AIPlaygroundBackStates()
    }

    override val viewModelProvider: () -> AigcBackCallback = {
        AigcBackCallback(stateProvider())
    }

    override fun onBack(): Boolean {
        // 生成中禁止返回
        val isGenerating = aiPlaygroundPromptApi?.isGenerating()
        // Comparing with true makes a null result, from a missing prompt API, count as not
        // generating.
        if (isGenerating == true) {
            return true
        }

        // 未上传图片且提示词为空
        val uploadImages = aiPlaygroundUploadApi?.getUploadImages()
        // No upload API, or an empty list, both count as having no images.
        val emptyUploadImage = uploadImages == null || uploadImages.isEmpty()
        if (emptyUploadImage) {
            val promptText = aiPlaygroundPromptApi?.getNegativePrompt()
            if (promptText == null || promptText.isEmpty()) {
                // For example, with no images and a null or empty negative prompt, only
                // exitDirectly is set and no dialog is requested.
                setState { copy(exitDirectly = true) }
                return true
            }
        }

        // 已有输入
        setState { copy(showExitDialog = true) }
        // This is reached when there are images or the negative prompt has text. showExitDialog is
        // set and the press is still consumed.
        return true
    }
}
