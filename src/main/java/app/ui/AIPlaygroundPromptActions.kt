/*
 * Bundles the callbacks the prompt scene uses to report prompt edits, chip caches, displayed and
 * selected chips, input focus, retry and refresh requests, and analytics event names.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AIPlaygroundChipsModel

data class AIPlaygroundPromptActions(
    val updatePrompt: (PromptUpdate, Boolean) -> Unit,
    val updateTotalChipsCache: TriFunction<List<AIPlaygroundChipsModel>, Int, List<AIPlaygroundChipsModel>, Unit>,
    val updateDisplayedTextItems: (List<AIPlaygroundChipsModel>) -> Unit,
    val updateSelectedItems: (Int) -> Unit,
    val onEditTextFocused: (EditTextFocusEvent) -> Unit,
    val retryToFetchInspiration: () -> Unit,
    val onTextRefresh: (List<AIPlaygroundChipsModel>) -> Unit,
    val mobClickEvent: (String) -> Unit
)
