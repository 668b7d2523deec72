/*
 * A two-argument callback that applies a styled draft to the rich-text board of the given content
 * assem, and ignores its receiver argument. The draft is taken from the OneShot through consume().
 * If the board has no paragraphs, the draft replaces the content. The first paragraph then gets a
 * character-limit watcher, which is also recorded in the assem's textWatchers, plus focus and
 * touch listeners, the hint from the board data, focus, an end-of-text cursor and the soft
 * keyboard. If paragraphs already exist, only the board style and per-index paragraph styles
 * change.
 */
package app.ui

import android.text.Editable

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.edit.decorationtools.DecorationTextEditContentAssem
import com.bytedance.android.livesdk.model.RichTextStyle
import com.bytedance.android.livesdk.utils.KeyBoardUtil

class DecorationTextAttachAction(
    val decorationAssem: DecorationTextEditContentAssem
) : LambdaBase(2),
    Function2<Any?, OneShot<DecorationToolStyledItem?>, Unit> {
    override fun invoke(receiver: Any?, oneShot: OneShot<DecorationToolStyledItem?>) {
        // A null draft ends the call with no changes.
        val richTextBoardDraft = oneShot.consume()
        if (richTextBoardDraft != null) {
            // If no board view is available, isReplaceContent stays null and the focus block below
            // is skipped.
            val richTextBoardView = decorationAssem.richTextBoardAbility.value as RichTextBoardView?
            var selection = 0
            // true when the board was empty and got filled from the draft, false when only the styles were applied
            val isReplaceContent: Boolean? = if (richTextBoardView != null) {
                if (richTextBoardView.paragraphViews.isEmpty()) {
                    richTextBoardView.replaceContent(richTextBoardDraft, true)
                    true
                } else {
                    richTextBoardView.updateBoardStyle(richTextBoardDraft.boardStyle)
                    // Styles are matched by index. For example, with 3 paragraph views and 2 draft
                    // paragraphs, the third view keeps its style, and a draft paragraph with a
                    // null style leaves its view unchanged.
                    richTextBoardView.paragraphViews.forEachIndexed { index, paragraphView ->
                        val style: RichTextStyle? = richTextBoardDraft.paragraphs.getOrNull(index)?.richTextStyle
                        if (style != null) {
                            paragraphView.applyRichTextStyle(style)
                        }
                    }
                    false
                }
            } else {
                null
            }
            if (isReplaceContent == true) {
                val firstPlayer = decorationAssem.getFirstParagraph()
                if (firstPlayer != null) {
                    val textWatcher = CharacterLimitTextWatcher(firstPlayer, decorationAssem)
                    firstPlayer.addTextChangedListener(textWatcher)
                    // Storing the view together with its watcher ties this watcher to that
                    // paragraph in the assem's list.
                    decorationAssem.textWatchers.add(Pair(firstPlayer, textWatcher))
                    firstPlayer.setOnFocusChangeListener(KeyboardFocusListener(firstPlayer))
                    firstPlayer.setOnTouchListener(ParentInterceptListener.INSTANCE)
                }
                // The cast needs customizedBoardItemAbility to hold a
                // FullCustomizedBoardHierarchyData; a null or different value makes it throw.
                decorationAssem.getFirstParagraph()?.setHint((decorationAssem.customizedBoardItemAbility.value as FullCustomizedBoardHierarchyData).hintTextFromRecTemplateBoard)
                // Clearing and then requesting focus moves focus even when the paragraph already
                // had it, so the focus listener set above sees the change.
                decorationAssem.getFirstParagraph()?.clearFocus()
                decorationAssem.getFirstParagraph()?.requestFocus()
                // Put the cursor at the end of the first paragraph's text
                val firstParagraph = decorationAssem.getFirstParagraph()
                if (firstParagraph != null) {
                    // If the hook returns no Editable, selection stays 0 and the cursor lands at
                    // the start.
                    val textEditable: Editable? = ApiCallHooks.getTextViewEditable(firstParagraph,
                            ApiCallInfo("dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yefFGJAl6CV0TNJrjFT+VGtwrDPgFrNfxjCwZSeODpCZgAi+sxACTDGSjySpEBXETYFW6HBj/4Z+uwieiCqIHccPnCYl5Q8xXiTynnZOTxNKj6otkKdgJUuT5izcA6slAHY=",
                            null))
                    if (textEditable != null) {
                        selection = textEditable.length
                    }
                }
                // For example, text "Hi" gives selection 2, placing the cursor after the last
                // character.
                decorationAssem.getFirstParagraph()?.setSelection(selection)
                KeyBoardUtil.showKeyboard(decorationAssem.getContext(), decorationAssem.getFirstParagraph())
            }
        }
    }
}
