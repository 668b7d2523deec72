/*
 * Routes the three Android TextWatcher callbacks to one of seventeen handler groups, chosen by an
 * integer kind, so one watcher class can serve many editors. Each handler casts the shared target
 * field to the type its kind expects. It then updates that object: shifting or removing
 * interactive text structs, copying typed text into sticker state models, checking input validity,
 * debouncing link checks, or cutting and re-laying-out text. Handlers with empty bodies make that
 * callback a no-op for their kind. Kind 6 is the one case where callbacks share state:
 * beforeTextChanged stores the change position on the target, and afterTextChanged reads it back
 * to place the caret, so Android's before-then-after order matters.
 */
package app.ui

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.editSticker.text.bean.InteractTextStructWrap
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.tools.sticker.core.hashtag.embed.EmbedHashTagStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.hashtag.global.GlobalHashTagStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.hashtag.single.SingleHashTagStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.social.hashtag.HashTagStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.social.mention.MentionStickerModel
import com.ss.android.ugc.tiktok.lite.R

/**
 * target holds the object a handler acts on, and kind picks the handler group. target must be of
 * the type that kind casts to, or the first callback that uses it throws ClassCastException.
 * Because target is a var, it can be pointed at another object of the same type without making a
 * new watcher.
 */
class DispatchingTextWatcher(
    @JvmField var target: Any?,
    @JvmField val kind: Int,
) : TextWatcher {
    /**
     * Runs before the text changes, when count characters from start are about to be replaced by
     * after new ones. Only kinds 2 and 6 act here. A kind outside 0 to 16 does nothing in any of
     * the three callbacks.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = when (this.kind) {
        0 -> beforeTextChanged0(this, s, start, count, after)
        1 -> beforeTextChanged1(this, s, start, count, after)
        2 -> beforeTextChanged2(this, s, start, count, after)
        3 -> beforeTextChanged3(this, s, start, count, after)
        4 -> beforeTextChanged4(this, s, start, count, after)
        5 -> beforeTextChanged5(this, s, start, count, after)
        6 -> beforeTextChanged6(this, s, start, count, after)
        7 -> beforeTextChanged7(this, s, start, count, after)
        8 -> beforeTextChanged8(this, s, start, count, after)
        9 -> beforeTextChanged9(this, s, start, count, after)
        10 -> beforeTextChanged10(this, s, start, count, after)
        11 -> beforeTextChanged11(this, s, start, count, after)
        12 -> beforeTextChanged12(this, s, start, count, after)
        13 -> beforeTextChanged13(this, s, start, count, after)
        14 -> beforeTextChanged14(this, s, start, count, after)
        15 -> beforeTextChanged15(this, s, start, count, after)
        16 -> beforeTextChanged16(this, s, start, count, after)
        else -> Unit
    }

    /**
     * Runs after before old characters were replaced by count new ones. Only kinds 4, 13, 14 and
     * 15 act here.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = when (this.kind) {
        0 -> onTextChanged0(this, s, start, before, count)
        1 -> onTextChanged1(this, s, start, before, count)
        2 -> onTextChanged2(this, s, start, before, count)
        3 -> onTextChanged3(this, s, start, before, count)
        4 -> onTextChanged4(this, s, start, before, count)
        5 -> onTextChanged5(this, s, start, before, count)
        6 -> onTextChanged6(this, s, start, before, count)
        7 -> onTextChanged7(this, s, start, before, count)
        8 -> onTextChanged8(this, s, start, before, count)
        9 -> onTextChanged9(this, s, start, before, count)
        10 -> onTextChanged10(this, s, start, before, count)
        11 -> onTextChanged11(this, s, start, before, count)
        12 -> onTextChanged12(this, s, start, before, count)
        13 -> onTextChanged13(this, s, start, before, count)
        14 -> onTextChanged14(this, s, start, before, count)
        15 -> onTextChanged15(this, s, start, before, count)
        16 -> onTextChanged16(this, s, start, before, count)
        else -> Unit
    }

    /**
     * Runs last with the resulting editable. Every kind except 2, 13, 14 and 15 does work here.
     */
    override fun afterTextChanged(s: Editable?) = when (this.kind) {
        0 -> afterTextChanged0(this, s)
        1 -> afterTextChanged1(this, s)
        2 -> afterTextChanged2(this, s)
        3 -> afterTextChanged3(this, s)
        4 -> afterTextChanged4(this, s)
        5 -> afterTextChanged5(this, s)
        6 -> afterTextChanged6(this, s)
        7 -> afterTextChanged7(this, s)
        8 -> afterTextChanged8(this, s)
        9 -> afterTextChanged9(this, s)
        10 -> afterTextChanged10(this, s)
        11 -> afterTextChanged11(this, s)
        12 -> afterTextChanged12(this, s)
        13 -> afterTextChanged13(this, s)
        14 -> afterTextChanged14(this, s)
        15 -> afterTextChanged15(this, s)
        16 -> afterTextChanged16(this, s)
        else -> Unit
    }

    /**
     * Holds one static handler per kind and callback. Each receives the watcher so it can read
     * target and cast it itself.
     */
    companion object {
        @JvmStatic
        fun beforeTextChanged0(watcher: DispatchingTextWatcher, s: CharSequence?, start: Int, count: Int, after: Int): Unit {

        }

        @JvmStatic
        fun beforeTextChanged1(watcher: DispatchingTextWatcher, s: CharSequence?, start: Int, count: Int, after: Int): Unit {

        }

        /**
         * Keeps the interactive text structs of an EditState3 aligned with the text. Their
         * positions refer to the text before the edit, which is why this runs before the change
         * rather than after.
         */
        @JvmStatic
        fun beforeTextChanged2(watcher: DispatchingTextWatcher, s: CharSequence?, start: Int, count: Int, after: Int): Unit {
            val editState: EditState3 = watcher.target as EditState3
            // A set ignoreNextChange skips exactly one change and is then cleared, so the edit
            // after it is tracked again.
            if (editState.ignoreNextChange) {
                editState.ignoreNextChange = false
                return
            }
            // Net length change of the edit: replacing 3 characters with 1 gives 1 - 3 = -2, and a
            // plain insert of 2 gives 2.
            val length: Int = after - count
            // Only a shrinking edit can cut into a struct, so only then is the pre-change text
            // searched for a deleted one.
            if (length < 0) {
                val structs: List<InteractTextStructWrap> = editState.interactStructs
                val deleted = TextWrapUtils.findDeletedStruct(start, s.toString(), structs)
                // When findDeletedStruct returns a deleted struct's text in first, that text and
                // the value in second go to removeInteractText, and no shift is done for this
                // edit.
                if (deleted.first != null) {
                    val currentState: EditState3 = watcher.target as EditState3
                    val deletedText: String = deleted.first as String
                    currentState.removeInteractText(deleted.second as Int?, deletedText)
                    return
                }

                // No struct was hit, so shiftStructs gets start and the negative delta for the
                // target's current struct list.
                TextWrapUtils.shiftStructs(start, length, (watcher.target as EditState3).interactStructs)
                return
            }
            // Growing or same-length edits, where the delta is zero or more, go straight to
            // shiftStructs with start and that delta.
            TextWrapUtils.shiftStructs(start, length, editState.interactStructs)
        }

        @JvmStatic
        fun beforeTextChanged3(watcher: DispatchingTextWatcher, s: CharSequence?, start: Int, count: Int, after: Int): Unit {

        }

        @JvmStatic
        fun beforeTextChanged4(watcher: DispatchingTextWatcher, s: CharSequence?, start: Int, count: Int, after: Int): Unit {

        }

        @JvmStatic
        fun beforeTextChanged5(watcher: DispatchingTextWatcher, s: CharSequence?, start: Int, count: Int, after: Int): Unit {

        }

        @JvmStatic
        fun beforeTextChanged6(watcher: DispatchingTextWatcher, s: CharSequence?, start: Int, count: Int, after: Int): Unit {
            // Records where the edit starts and how many characters it inserts. afterTextChanged6
            // adds the two to place the caret right after the inserted text: typing 2 characters
            // at 5 stores 5 and 2, for a caret at 7.
            val holder: AddYoursStickerEditHolder = watcher.target as AddYoursStickerEditHolder
            holder.changeStart = start
            holder.changeCount = after
        }

        @JvmStatic
        fun beforeTextChanged7(watcher: DispatchingTextWatcher, s: CharSequence?, start: Int, count: Int, after: Int): Unit {

        }

        @JvmStatic
        fun beforeTextChanged8(watcher: DispatchingTextWatcher, s: CharSequence?, start: Int, count: Int, after: Int): Unit {

        }

        @JvmStatic
        fun beforeTextChanged9(watcher: DispatchingTextWatcher, s: CharSequence?, start: Int, count: Int, after: Int): Unit {

        }

        @JvmStatic
        fun beforeTextChanged10(watcher: DispatchingTextWatcher, s: CharSequence?, start: Int, count: Int, after: Int): Unit {

        }

        @JvmStatic
        fun beforeTextChanged11(watcher: DispatchingTextWatcher, s: CharSequence?, start: Int, count: Int, after: Int): Unit {

        }

        @JvmStatic
        fun beforeTextChanged12(watcher: DispatchingTextWatcher, s: CharSequence?, start: Int, count: Int, after: Int): Unit {

        }

        @JvmStatic
        fun beforeTextChanged13(watcher: DispatchingTextWatcher, s: CharSequence?, start: Int, count: Int, after: Int): Unit {

        }

        @JvmStatic
        fun beforeTextChanged14(watcher: DispatchingTextWatcher, s: CharSequence?, start: Int, count: Int, after: Int): Unit {

        }

        @JvmStatic
        fun beforeTextChanged15(watcher: DispatchingTextWatcher, s: CharSequence?, start: Int, count: Int, after: Int): Unit {

        }

        @JvmStatic
        fun beforeTextChanged16(watcher: DispatchingTextWatcher, s: CharSequence?, start: Int, count: Int, after: Int): Unit {

        }

        @JvmStatic
        fun onTextChanged0(watcher: DispatchingTextWatcher, s: CharSequence?, start: Int, before: Int, count: Int): Unit {

        }

        @JvmStatic
        fun onTextChanged1(watcher: DispatchingTextWatcher, s: CharSequence?, start: Int, before: Int, count: Int): Unit {

        }

        @JvmStatic
        fun onTextChanged2(watcher: DispatchingTextWatcher, s: CharSequence?, start: Int, before: Int, count: Int): Unit {

        }

        @JvmStatic
        fun onTextChanged3(watcher: DispatchingTextWatcher, s: CharSequence?, start: Int, before: Int, count: Int): Unit {

        }

        @JvmStatic
        fun onTextChanged4(watcher: DispatchingTextWatcher, s: CharSequence?, start: Int, before: Int, count: Int): Unit {
            // Writes the whole current text into the link sticker state's linkText on every
            // change. afterTextChanged4 then validates it for the same kind.
            val stickerState = (watcher.target as LinkStickerEditView).stickerState
            stickerState.update({ it.copy(linkText = s.toString()) }, true)
        }

        @JvmStatic
        fun onTextChanged5(watcher: DispatchingTextWatcher, s: CharSequence?, start: Int, before: Int, count: Int): Unit {

        }

        @JvmStatic
        fun onTextChanged6(watcher: DispatchingTextWatcher, s: CharSequence?, start: Int, before: Int, count: Int): Unit {

        }

        @JvmStatic
        fun onTextChanged7(watcher: DispatchingTextWatcher, s: CharSequence?, start: Int, before: Int, count: Int): Unit {

        }

        @JvmStatic
        fun onTextChanged8(watcher: DispatchingTextWatcher, s: CharSequence?, start: Int, before: Int, count: Int): Unit {

        }

        @JvmStatic
        fun onTextChanged9(watcher: DispatchingTextWatcher, s: CharSequence?, start: Int, before: Int, count: Int): Unit {

        }

        @JvmStatic
        fun onTextChanged10(watcher: DispatchingTextWatcher, s: CharSequence?, start: Int, before: Int, count: Int): Unit {

        }

        @JvmStatic
        fun onTextChanged11(watcher: DispatchingTextWatcher, s: CharSequence?, start: Int, before: Int, count: Int): Unit {

        }

        @JvmStatic
        fun onTextChanged12(watcher: DispatchingTextWatcher, s: CharSequence?, start: Int, before: Int, count: Int): Unit {

        }

        /**
         * Keeps the embed hashtag editor's hint, gravity and model in step with its text. A null s
         * leaves all three unchanged.
         */
        @JvmStatic
        fun onTextChanged13(watcher: DispatchingTextWatcher, s: CharSequence?, start: Int, before: Int, count: Int): Unit {
            if (s != null) {
                // Empty text shows the hint string and aligns to the start. Any text clears the
                // hint and centers itself, so the placeholder and typed text are placed
                // differently.
                if (s.length == 0) {
                    (watcher.target as EmbedHashTagEditView).getContentEditText().setHint(
                        (watcher.target as EmbedHashTagEditView).getContext().getText(
                                R.string.foc,
                            ),
                    )
                    (watcher.target as EmbedHashTagEditView).getContentEditText().setGravity(Gravity.START)
                } else {
                    (watcher.target as EmbedHashTagEditView).getContentEditText().setHint("")
                    (watcher.target as EmbedHashTagEditView).getContentEditText().setGravity(Gravity.CENTER)
                }

                val model: EmbedHashTagStickerModel =
                    (watcher.target as EmbedHashTagEditView).stickerState.state as EmbedHashTagStickerModel
                // The state is only updated when its content text differs from the field, so
                // setting the same text again triggers no update.
                if (model.getContentText() != s.toString()) {
                    val stickerState = (watcher.target as EmbedHashTagEditView).stickerState
                    stickerState.update({ it.copy(contentText = s.toString()) }, true)
                }

            }
        }

        /**
         * Same hint, gravity and content-text sync as kind 13, applied to the global hashtag
         * sticker view and its model type.
         */
        @JvmStatic
        fun onTextChanged14(watcher: DispatchingTextWatcher, s: CharSequence?, start: Int, before: Int, count: Int): Unit {
            if (s != null) {
                if (s.length == 0) {
                    (watcher.target as GlobalHashTagStickerView).getContentEditText().setHint(
                        (watcher.target as GlobalHashTagStickerView).getContext().getText(
                                R.string.foc,
                            ),
                    )
                    (watcher.target as GlobalHashTagStickerView).getContentEditText().setGravity(Gravity.START)
                } else {
                    (watcher.target as GlobalHashTagStickerView).getContentEditText().setHint("")
                    (watcher.target as GlobalHashTagStickerView).getContentEditText().setGravity(Gravity.CENTER)
                }

                val model: GlobalHashTagStickerModel =
                    (watcher.target as GlobalHashTagStickerView).stickerState.state as GlobalHashTagStickerModel
                if (model.getContentText() != s.toString()) {
                    val stickerState = (watcher.target as GlobalHashTagStickerView).stickerState
                    stickerState.update({ it.copy(contentText = s.toString()) }, true)
                }

            }
        }

        /**
         * Same logic once more, for the single hashtag sticker view and its model type.
         */
        @JvmStatic
        fun onTextChanged15(watcher: DispatchingTextWatcher, s: CharSequence?, start: Int, before: Int, count: Int): Unit {
            if (s != null) {
                if (s.length == 0) {
                    (watcher.target as SingleHashTagStickerView).getContentEditText().setHint(
                        (watcher.target as SingleHashTagStickerView).getContext().getText(
                                R.string.foc,
                            ),
                    )
                    (watcher.target as SingleHashTagStickerView).getContentEditText().setGravity(Gravity.START)
                } else {
                    (watcher.target as SingleHashTagStickerView).getContentEditText().setHint("")
                    (watcher.target as SingleHashTagStickerView).getContentEditText().setGravity(Gravity.CENTER)
                }

                val model: SingleHashTagStickerModel =
                    (watcher.target as SingleHashTagStickerView).stickerState.state as SingleHashTagStickerModel
                if (model.getContentText() != s.toString()) {
                    val stickerState = (watcher.target as SingleHashTagStickerView).stickerState
                    stickerState.update({ it.copy(contentText = s.toString()) }, true)
                }

            }
        }

        @JvmStatic
        fun onTextChanged16(watcher: DispatchingTextWatcher, s: CharSequence?, start: Int, before: Int, count: Int): Unit {

        }

        @JvmStatic
        fun afterTextChanged0(watcher: DispatchingTextWatcher, s: Editable?): Unit {
            // Re-applies the text layout to the inner sticker's editor after each edit. It passes
            // 20, the shared layout option from TextStickerConfigHolder, and no width.
            val stickerView: InnerTextStickerView = watcher.target as InnerTextStickerView
            TextViewUtils.applyTextLayout(
                stickerView.textEditor,
                20,
                TextStickerConfigHolder.config.layoutOption,
                null,
            )
        }

        /**
         * Drives an input panel from its text: it enables or disables confirm, shows a one-time
         * input guide and schedules a layout pass.
         */
        @JvmStatic
        fun afterTextChanged1(watcher: DispatchingTextWatcher, s: Editable?): Unit {
            // Text that trims to nothing counts as empty, so typing only spaces clears the panel
            // and disables confirm, the same as deleting everything.
            if (TextUtils.isEmpty(s.toString().trim())) {
                (watcher.target as ActionTarget).onTextCleared()
                (watcher.target as ActionTarget).setConfirmEnabled(false)
            } else {
                // isFirst limits the guide to the first non-empty edit. It is cleared only when
                // the guide is shown, so while the checker reports disabled it stays set.
                if ((watcher.target as ActionTarget).isFirst && !OfflineUselessPopupChecker.isDisabled()) {
                    (watcher.target as ActionTarget).showInputGuide()
                    (watcher.target as ActionTarget).isFirst = false
                }

                // The read-text icon is refreshed with the target's current icon type on every
                // non-empty edit.
                val iconTarget: ActionTarget = watcher.target as ActionTarget
                iconTarget.setReadTextIcon(iconTarget.readTextIconType)
                (watcher.target as ActionTarget).setConfirmEnabled(true)
            }

            val actionTarget: ActionTarget = watcher.target as ActionTarget
            // adjustLayout is posted to the input view's queue instead of being called now, so it
            // runs after this callback returns. It is skipped unless the read button, the input
            // view and the root layout all exist.
            if (actionTarget.readTextButton != null && actionTarget.inputView != null && actionTarget.rootLayout != null) {
                HandlerHook.viewPost(
                    actionTarget.inputView,
                    Runnable { actionTarget.adjustLayout() },
                )
            }
        }

        @JvmStatic
        fun afterTextChanged2(watcher: DispatchingTextWatcher, s: Editable?): Unit {

        }

        /**
         * Copies the text into the link state and validates it, waiting 500 ms after the last
         * keystroke unless the field is empty.
         */
        @JvmStatic
        fun afterTextChanged3(watcher: DispatchingTextWatcher, s: Editable?): Unit {
            val linkView: LinkStickerEditView = watcher.target as LinkStickerEditView
            val pending: Runnable? = linkView.pendingValidation
            // Cancels the check scheduled by the previous keystroke, so a burst of typing leads to
            // a single check after the last one.
            if (pending != null) {
                linkView.mainHandler.removeCallbacks(pending)
            }

            val stickerState = (watcher.target as LinkStickerEditView).stickerState
            stickerState.update({ it.copy(linkText = s.toString()) }, true)

            // Non-empty text schedules a fresh check and stores it in pendingValidation so the
            // next edit can cancel it. Typing at 0, 200 and 400 ms validates once, at about 900
            // ms. Empty text skips the delay and validates at once.
            if (s != null && s.length != 0) {
                // Debounce the link check while the user is still typing.
                val view: LinkStickerEditView = watcher.target as LinkStickerEditView
                val validation = Runnable { view.validateLink() }
                ViewUtils.postDelayed(500L, view.mainHandler, validation)
                view.pendingValidation = validation
                return
            }
            (watcher.target as LinkStickerEditView).validateLink()
        }

        /**
         * Validates the link right after each edit, with no delay.
         */
        @JvmStatic
        fun afterTextChanged4(watcher: DispatchingTextWatcher, s: Editable?): Unit {
            (watcher.target as LinkStickerEditView).validateLink()
        }

        /**
         * Closes the template panel on any edit, then passes the text to the current scene
         * action's onTextInput. currentSceneAction must return a TextTemplateSceneAction, or the
         * cast throws.
         */
        @JvmStatic
        fun afterTextChanged5(watcher: DispatchingTextWatcher, s: Editable?): Unit {
            (watcher.target as TextTemplateFragment).dismissTemplatePanel()
            val sceneAction: TextTemplateSceneAction = (
                watcher.target as TextTemplateFragment
                ).currentSceneAction() as TextTemplateSceneAction
            sceneAction.onTextInput.invoke(s.toString())
        }

        /**
         * Handles the add-yours sticker editor in order. It reports emptiness, removes line breaks
         * and captures a topic typed after a prefix. It then caps the text at three lines or 40
         * characters, restores the caret and refreshes the layout.
         */
        @JvmStatic
        fun afterTextChanged6(watcher: DispatchingTextWatcher, s: Editable?): Unit {
            // Read before any text is rewritten. An active search session turns off the topic
            // capture below.
            val searchSession: HashTagSearchSession? = (watcher.target as AddYoursStickerEditHolder).editContext.searchSession
            val searching: Boolean = searchSession != null && searchSession.isActive()

            (watcher.target as AddYoursStickerEditHolder).editContext.callbacks.onEmptyChanged.invoke(s == null || s.length == 0)
            // Edits entered from the edit page text entrance also fire onTextEntranceEdited, on
            // every edit.
            if ((watcher.target as AddYoursStickerEditHolder).stickerState.state.getAddYoursEnterMethod() == "edit_page_text_entrance") {
                (watcher.target as AddYoursStickerEditHolder).editContext.callbacks.onTextEntranceEdited.invoke()
            }

            val holder: AddYoursStickerEditHolder = watcher.target as AddYoursStickerEditHolder
            // While content is being edited, only the trimmed text goes to the content state and
            // the layout is refreshed. Newline removal, topic capture, truncation and caret
            // restore are all skipped.
            if (holder.editContext.editingContent) {
                val contentState = holder.contentHolderState.value as ContentEditHolderState?
                if (contentState != null) {
                    contentState.updateText(s.toString().trim())
                }

                (watcher.target as AddYoursStickerEditHolder).refreshLayout()
                return
            }

            // Every newline is removed, so pasting "a\nb" leaves "ab".
            val stripped: String = Regex("\n").replace(s.toString(), "")
            val lineBreaksRemoved: Boolean
            // When newlines were found, the cleaned text is written back to the field and
            // emptiness is reported again for it. lineBreaksRemoved later keeps this pass's text
            // out of the content state.
            if (stripped != s.toString()) {
                (watcher.target as AddYoursStickerEditHolder).contentView().getContentEditText().setText(stripped)
                (watcher.target as AddYoursStickerEditHolder).editContext.callbacks.onEmptyChanged.invoke(stripped.length == 0)
                lineBreaksRemoved = true
            } else {
                lineBreaksRemoved = false
            }

            // Topic capture only runs for non-empty text, with no active search and the
            // topicLinkEnabled flag set.
            if (!searching && s != null && s.length != 0 && AddYoursStickerEditView.topicLinkEnabled) {
                val editContext: AddYoursEditContext = (watcher.target as AddYoursStickerEditHolder).editContext
                // While a topic is pending, this handler ends here whether or not one was
                // selected, so truncation, the empty report and caret restore do not run.
                if (editContext.pendingTopic) {
                    // A selected topic clears both flags, so it is taken only once. With no
                    // prefixText the handler returns without updating anything.
                    if (editContext.topicSelected) {
                        editContext.topicSelected = false
                        editContext.pendingTopic = false

                        val prefix: String = editContext.prefixText ?: return

                        // The topic is whatever was typed after the prefix.
                        val topic: String = if (s.length > prefix.length) {
                            // With prefix "Add " (4 characters) and text "Add cats", the topic is
                            // "cats". Text no longer than the prefix gives an empty topic.
                            s.toString().substring(prefix.length)
                        } else {
                            ""
                        }

                        // The topic and the input mode change only when the new topic differs from
                        // the stored one. In that case the mode becomes MANUAL.
                        if ((watcher.target as AddYoursStickerEditHolder).stickerState.state.getTopicText() != topic) {
                            (watcher.target as AddYoursStickerEditHolder).stickerState.update(
                                { it.copy(topicText = topic) },
                                true,
                            )

                            (watcher.target as AddYoursStickerEditHolder).editContext.inputMode =
                                InputMode.MANUAL
                        }
                    }
                    return
                }
            }

            // The field may be null, and then truncation is skipped.
            val contentEditText: VideoCreationEditEditText? =
                (watcher.target as AddYoursStickerEditHolder).contentView().getContentEditText()
            val maxTextWidth: Int? = (watcher.target as AddYoursStickerEditHolder).maxTextWidth()
            val truncated: Boolean
            if (contentEditText != null) {
                val text: CharSequence? = TextUtils6.getText(
                    contentEditText,
                    CallerToken("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP6nbJPdkiEQrAYo38If7d/GKSUKFwR0riBatCDgVPjNGrE6oYw=", null),
                )
                if (text != null && text.length != 0) {
                    // Lines are counted at maxTextWidth when it is set, otherwise at the field's
                    // own maximum width. A negative width throws IllegalArgumentException.
                    val width: Int = maxTextWidth ?: contentEditText.getMaxWidth()
                    if (width < 0) {
                        throw IllegalArgumentException("params of function limitLine2 can not < 0")
                    }
                    // The text is cut when it would take more than 3 lines at that width or is
                    // longer than 40 characters.
                    if (LineCounter.countLines(contentEditText, width) > 3 || TextUtils6.getText(
                            contentEditText,
                            CallerToken("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP6nbJPdkiEQrAYo38If7d/GKSUKFwR0riBatCDgVPjNGrE6oYw=", null),
                        ).length > 40
                    ) {
                        val current: String = TextUtils6.getText(
                                contentEditText,
                                CallerToken("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP6nbJPdkiEQrAYo38If7d/GKSUKFwR0riBatCDgVPjNGrE6oYw=", null),
                            ).toString()

                        // Cut the text without leaving half of a surrogate pair at the end.
                        var end: Int = Math.min(current.length - 1, Math.min(120, 40)) - 1
                        // end starts at min(length - 1, 40) - 1. A 50-character text gives 39 and
                        // keeps 40 characters. A 12-character text over three lines gives 10 and
                        // keeps 11. Each high surrogate found at end moves the cut one character
                        // earlier.
                        while (end >= 0 && Character.isHighSurrogate(current[end])) {
                            end--
                        }

                        // Writing the shorter text back sets truncated. That fires onTextLimited
                        // below and keeps this pass's text out of the content state.
                        contentEditText.setText(current.substring(0, end + 1))
                        truncated = true
                    } else {
                        truncated = false
                    }
                } else {
                    truncated = false
                }
            } else {
                truncated = false
            }

            // Emptiness is reported once more, from the field as it is now, after any rewrite or
            // cut.
            val onEmptyChanged: Function1<Boolean, Unit> = (watcher.target as AddYoursStickerEditHolder).editContext.callbacks.onEmptyChanged
            val currentText: CharSequence? = TextUtils6.getEditable(
                contentEditText,
                CallerToken("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP6nbJPdkiEQrAYo38If7d/GKSUeBwlhe8kYnXMyYIOGO4ZwZg5EKSXAW4Hbwlm35A==", null),
            )
            onEmptyChanged.invoke(currentText == null || currentText.length == 0)
            // onTextLimited receives the current sticker state model when the text was cut.
            if (truncated) {
                val truncatedHolder: AddYoursStickerEditHolder = watcher.target as AddYoursStickerEditHolder
                truncatedHolder.editContext.callbacks.onTextLimited.invoke(
                    truncatedHolder.stickerState.state,
                )
            }

            // The content state gets the trimmed field text only when this pass neither removed
            // line breaks nor cut the text.
            if (!lineBreaksRemoved && !truncated) {
                val contentState = (watcher.target as AddYoursStickerEditHolder).contentHolderState.value as ContentEditHolderState?
                if (contentState != null) {
                    contentState.updateText(
                        TextUtils6.getEditable(
                            contentEditText,
                            CallerToken("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP6nbJPdkiEQrAYo38If7d/GKSUeBwlhe8kYnXMyYIOGO4ZwZg5EKSXAW4Hbwlm35A==", null),
                        ).toString().trim(),
                    )
                }
            }

            val selectionHolder: AddYoursStickerEditHolder = watcher.target as AddYoursStickerEditHolder
            // The caret goes to changeStart + changeCount, as recorded by beforeTextChanged6.
            val selection: Int = selectionHolder.changeStart + selectionHolder.changeCount
            if (selection >= 0) {
                val editable: Editable? = TextUtils6.getEditable(
                    contentEditText,
                    CallerToken("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP6nbJPdkiEQrAYo38If7d/GKSUeBwlhe8kYnXMyYIOGO4ZwZg5EKSXAW4Hbwlm35A==", null),
                )
                // The caret is set only when that position lies between 0 and the current length.
                // After a cut, a position past the new end is not applied.
                if (selection <= (editable?.length ?: 0)) {
                    contentEditText?.setSelection(selection)
                }
            }

            (watcher.target as AddYoursStickerEditHolder).refreshLayout()
        }

        @JvmStatic
        fun afterTextChanged7(watcher: DispatchingTextWatcher, s: Editable?): Unit {
            // Suggests keywords found in the text. Each key of the edit state's keywordMap that
            // occurs in the normalized text, ignoring case, is collected with its first index. For
            // text "Happy Day" and keys "day" and "night", only ("day", 6) is collected.
            val config: EditEffectTextStickerConfig = watcher.target as EditEffectTextStickerConfig
            // Without an edit state, no keyword lookup happens.
            val editState: EditState? = config.editState
            if (editState != null) {
                val text: String = config.normalizeText(s.toString())
                val matches = ArrayList<Pair<String, Int>>()
                for (keyword in editState.keywordMap.keys) {
                    val index: Int = text.indexOf(keyword, 0, true)
                    if (index >= 0) {
                        matches.add(Pair(keyword, index))
                    }
                }

                // Matches are ordered by SortComparator(9) and reduced to their keywords.
                val sorted: List<*> = ListSortUtils.sortedWith(SortComparator(9), matches)
                val keywords = ArrayList<Any?>(CollectionSizes.sizeOrDefault(sorted, 10))
                for (pair in sorted as List<Pair<*, *>>) {
                    keywords.add(pair.first)
                }

                val currentConfig: EditEffectTextStickerConfig = watcher.target as EditEffectTextStickerConfig
                // submitKeywords is called only when at least one keyword matched, so an edit with
                // no match leaves the adapter untouched.
                if (!keywords.isEmpty()) {
                    currentConfig.keywordAdapter.submitKeywords(keywords)
                }
            }
        }

        @JvmStatic
        fun afterTextChanged8(watcher: DispatchingTextWatcher, s: Editable?): Unit {
            // Forwards the edited text to the quick reply view and ignores a null editable.
            if (s != null) {
                (watcher.target as QuickReplyEditView).onTextEdited(s)
            }
        }

        @JvmStatic
        fun afterTextChanged9(watcher: DispatchingTextWatcher, s: Editable?): Unit {
            // Copies the hashtag name from the field into both the sticker state and the preview
            // state, then fires onHashtagChanged. Nothing happens when the model already holds
            // that name.
            var hashtagName: String = s.toString()
            val hashtagView: HashtagStickerView = watcher.target as HashtagStickerView
            if (hashtagName != (hashtagView.stickerState.state as HashTagStickerModel).getHashtagName()) {
                (watcher.target as HashtagStickerView).stickerState.update(
                    { it.copy(hashtagName = hashtagName) },
                    true,
                )

                (watcher.target as HashtagStickerView).previewState.update(
                    { it.copy(hashtagName = hashtagName) },
                    true,
                )

                (watcher.target as HashtagStickerView).onHashtagChanged(hashtagName)
            }
        }

        @JvmStatic
        fun afterTextChanged10(watcher: DispatchingTextWatcher, s: Editable?): Unit {
            val text: String = s.toString()
            // Tracks input validity with three outcomes. Empty text shows the empty state and
            // leaves inputValid as it was.
            if (text.length == 0) {
                (watcher.target as ValidatedInputView).showEmptyState()
            } else if (ValidatedInputView.isValidInput(text)) {
                val inputView: ValidatedInputView = watcher.target as ValidatedInputView
                // onInputValid and onInputInvalid fire only when inputValid flips. With inputValid
                // false, a first valid text calls onInputValid once, and further valid edits call
                // nothing until an invalid one calls onInputInvalid.
                if (!inputView.inputValid) {
                    inputView.onInputValid()
                    (watcher.target as ValidatedInputView).inputValid = true
                }
            } else {
                val inputView: ValidatedInputView = watcher.target as ValidatedInputView
                if (inputView.inputValid) {
                    inputView.onInputInvalid()
                    (watcher.target as ValidatedInputView).inputValid = false
                }
            }
            // refreshState runs after every edit, whatever the outcome.
            ValidatedInputView.refreshState(watcher.target as ValidatedInputView)
        }

        @JvmStatic
        fun afterTextChanged11(watcher: DispatchingTextWatcher, s: Editable?): Unit {
            val showName: String = s.toString()
            // Builds a new User for the mention sticker only when the typed show name differs from
            // the model's.
            if ((watcher.target as MentionStickerView).getStateContainer().state.let { it as MentionStickerModel }.getShowName() != showName) {
                val mentionView: MentionStickerView = watcher.target as MentionStickerView
                // The fresh User is filled from the name and offered to the listener before the
                // state and the preview state are updated with it.
                val user = User()
                (watcher.target as MentionStickerView).fillUser(user, showName)
                val listener: MentionStickerListener? = (watcher.target as MentionStickerView).mentionListener
                if (listener != null) {
                    listener.onUserSelected(user)
                }
                mentionView.getStateContainer().update({ it.copy(user = user) }, true)
                mentionView.previewState.update({ it.copy(user = user) }, true)
                // The listener is read again here, so onNameChanged is reported after both states
                // hold the new user.
                val nameListener: MentionStickerListener? = (watcher.target as MentionStickerView).mentionListener
                if (nameListener != null) {
                    nameListener.onNameChanged(showName)
                }
            }
        }

        /**
         * Same three-way validity tracking as kind 10, applied to a ValidatedInputPanel with its
         * own isValidInput and refreshState.
         */
        @JvmStatic
        fun afterTextChanged12(watcher: DispatchingTextWatcher, s: Editable?): Unit {
            val text: String = s.toString()
            if (text.length == 0) {
                (watcher.target as ValidatedInputPanel).showEmptyState()
            } else if (ValidatedInputPanel.isValidInput(text)) {
                val inputPanel: ValidatedInputPanel = watcher.target as ValidatedInputPanel
                if (!inputPanel.inputValid) {
                    inputPanel.onInputValid()
                    (watcher.target as ValidatedInputPanel).inputValid = true
                }
            } else {
                val inputPanel: ValidatedInputPanel = watcher.target as ValidatedInputPanel
                if (inputPanel.inputValid) {
                    inputPanel.onInputInvalid()
                    (watcher.target as ValidatedInputPanel).inputValid = false
                }
            }
            ValidatedInputPanel.refreshState(watcher.target as ValidatedInputPanel)
        }

        @JvmStatic
        fun afterTextChanged13(watcher: DispatchingTextWatcher, s: Editable?): Unit {

        }

        @JvmStatic
        fun afterTextChanged14(watcher: DispatchingTextWatcher, s: Editable?): Unit {

        }

        @JvmStatic
        fun afterTextChanged15(watcher: DispatchingTextWatcher, s: Editable?): Unit {

        }

        @JvmStatic
        fun afterTextChanged16(watcher: DispatchingTextWatcher, s: Editable?): Unit {
            // Re-lays out the auto-size sticker using its own textSizeLimit, the shared layout
            // option, and a width measured from its maximum view width.
            val stickerView: AutoSizeTextStickerView = watcher.target as AutoSizeTextStickerView
            val sizeLimit: Int = stickerView.textSizeLimit
            TextViewUtils.applyTextLayout(
                stickerView,
                sizeLimit,
                TextStickerConfigHolder.config.layoutOption,
                TextViewUtils.measureWidth(stickerView, stickerView.getMaxViewWidth()),
            )
        }
    }
}
