/*
 * View state for rich text style editing, with two one-shot result events, a preset number, a
 * function that supplies the icon builder, and an alignment pair.
 */
package app.ui

data class RichTextStyleEditState(
    val initialRichTextStyleEvent: OneShot<RichTextResult>,
    val setRichTextStyleEvent: OneShot<RichTextResult>,
    val currentTextStylePreset: Int,
    val currentTextStyleIconAction: () -> IconDrawableBuilder,
    val updateTextStylePresetEvent: OneShot<Boolean>,
    val currentTextAlignment: Pair<Int, Int>
) : ViewState
