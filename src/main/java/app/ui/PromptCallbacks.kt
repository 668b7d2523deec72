/*
 * Groups the sixteen callbacks a prompt screen fires for navigation, input, selection, style
 * choice, dice and retry; as a plain class it has no value equality or copy.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.StylePrompt

class PromptCallbacks(
    val onBackClick: () -> Unit,
    val onNextClick: () -> Unit,
    val onCancelTask: () -> Unit,
    val onSelectVisibilityChange: (Boolean) -> Unit,
    val onMobEvent: (List<String>, String, Boolean, Boolean?) -> Unit,
    val onInputChange: (String) -> Unit,
    val onIndexSelect: (Int) -> Unit,
    val onRemoveIndex: (Int) -> Unit,
    val onStyleSelect: (StylePrompt, String?, String, Int?) -> Unit,
    val onScrollTo: (Int) -> Unit,
    val onTextEdit: (String) -> Unit,
    val onItemPick: (String, CreationType) -> Unit,
    val onSaveChange: (Boolean) -> Unit,
    val onDiceClick: (CreationType) -> Unit,
    val onRetry: () -> Unit,
    val onVisibilityChange: (Boolean) -> Unit
)
