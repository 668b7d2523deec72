/*
 * Holds one immutable snapshot of prompt-screen state: the prompt text, the chosen
 * AIGenerationType, keyboard settings, an inspiration flag, and optional wrapped values for
 * keyboard, inspiration-loading, button-animation and window-listener actions. Changes are made by
 * building new instances, for example with copy().
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AIGenerationType

/**
 * Every property has a default, so FilterState4() is valid, with AIGenerationType.NONE and all
 * eight BooleanHolderAlt fields null. The generated equals, hashCode and copy cover all twelve
 * properties.
 */
data class FilterState4(
    val prompt: CaptionTextEvent = CaptionTextEvent(),
    val selectedGenerationType: AIGenerationType = AIGenerationType.NONE,
    val cachedPrompt: BooleanHolderAlt<CaptionTextEvent>? = null,
    val openKeyboard: BooleanHolderAlt<Unit>? = null,
    val closeKeyboard: BooleanHolderAlt<Boolean>? = null,
    val keyBoardState: AiPlaygroundKeyboardParam = AiPlaygroundKeyboardParam(),
    val loadTextInspiration: BooleanHolderAlt<IndexedListSource>? = null,
    val refreshTextInspiration: BooleanHolderAlt<IndexedListSource>? = null,
    val loadImageInspiration: BooleanHolderAlt<IndexedListSource>? = null,
    val isInspirationSelected: Boolean = false,
    val shrinkGenerateButtonInImageState: BooleanHolderAlt<AIToolAnimationEvent>? = null,
    val releaseWindowListener: BooleanHolderAlt<Boolean>? = null
) {
    /**
     * Prints all twelve properties in declaration order, but the output starts with
     * "AIPlaygroundPromptStates(" rather than the class name, so logs show that label.
     */
    override fun toString(): String =
        "AIPlaygroundPromptStates(prompt=$prompt, selectedGenerationType=$selectedGenerationType, cachedPrompt=$cachedPrompt" +
            ", openKeyboard=$openKeyboard, closeKeyboard=$closeKeyboard, keyBoardState=$keyBoardState" +
            ", loadTextInspiration=$loadTextInspiration, refreshTextInspiration=$refreshTextInspiration, loadImageInspiration=" +
            "$loadImageInspiration, isInspirationSelected=$isInspirationSelected, shrinkGenerateButtonInImageState=$shrinkGenerateButtonInImageState" +
            ", releaseWindowListener=$releaseWindowListener)"
}
