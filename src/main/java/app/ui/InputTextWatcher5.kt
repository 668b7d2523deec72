/*
 * A single TextWatcher carries sixteen unrelated input behaviours. The integer kind, fixed at
 * construction, picks which trio of before/on/after handlers runs. On every callback, target is
 * cast to the type that trio expects, so a target of the wrong type throws ClassCastException at
 * its first use, and a kind outside 0 to 15 turns all three callbacks into no-ops. Handlers share
 * state through fields on the target, such as offsets, flags, subscriptions and jobs. For kind 2
 * this state passes between calls in the platform's order: beforeTextChanged, then onTextChanged,
 * then afterTextChanged. Kinds 1, 2 and 11 start their after handler by passing this watcher to
 * TextViewUtils.removeWatcher.
 */
package app.ui

import Y.AObjectS352S0100000_24
import Y.ARunnableS109S0100000_24
import Y.AfS155S0100000_2
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import androidx.lifecycle.lifecycleScope
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.comment.keyboard.keyboardv2.refactor.BaseFakeInput
import com.ss.android.ugc.aweme.comment.keyboard.keyboardv2.refactor.CommentGroupChatPasteAssem
import com.ss.android.ugc.aweme.comment.keyboard.keyboardv2.refactor.KeyboardVMV2
import com.ss.android.ugc.aweme.comment.keyboard.keyboardv2.refactor.PortraitInputKeyboard
import com.ss.android.ugc.aweme.comment.keyboard.ui.KeyboardDialogFragment
import com.ss.android.ugc.aweme.comment.model.aweme
import com.ss.android.ugc.aweme.comment.widgets.CommentGroupChatSpan
import com.ss.android.ugc.aweme.feed.model.authorUid
import com.ss.android.ugc.aweme.inbox.bulletin.assem.BulletinEditAssem
import com.ss.android.ugc.aweme.inbox.bulletin.assem.publishpanel.BulletinPublishPanelInputAssem
import com.ss.android.ugc.aweme.input.DanmakuInputAssem
import com.ss.android.ugc.aweme.music.search.title.SearchMusicTitleAssem
import com.ss.android.ugc.aweme.music.ui.EditOriginMusicTitleActivity
import com.ss.android.ugc.aweme.upvote.detail.input.RepostMentionAssem
import com.ss.android.ugc.now.interaction.assem.NowFakeCommentInputAssem
import com.ss.android.ugc.now.interaction.assem.NowKeyboardInputAssem
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS36S0010000_24
import kotlin.jvm.internal.AwS586S0100000_24
import kotlin.jvm.internal.AwS69S1000000_24

/**
 * TextWatcher that forwards every callback to the handler selected by [kind];
 * [target] is the object that handler works on:
 * 0 CommentGroupChatPasteAssem, 1 PortraitInputKeyboard, 2 KeyboardDialogFragment,
 * 3 BulletinEditAssem, 4 SearchMusicTitleAssem, 5 EditOriginMusicTitleActivity,
 * 6 RepostMentionAssem, 7 OnAfterClickHandler, 8 BulletinPublishPanelInputAssem,
 * 9 (Editable?) -> Unit, 10 BottomBarViewAbility2, 11 BaseFakeInput,
 * 12 EditTextTarget, 13 NowFakeCommentInputAssem, 14 NowKeyboardInputAssem,
 * 15 DanmakuInputAssem.
 */
open class InputTextWatcher5(
    var target: Any?,
    val kind: Int,
) : TextWatcher {
    /**
     * Called before the buffer changes: count characters starting at start are about to be
     * replaced by after new ones; the when yields Unit for every branch.
     */
    final override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) =
        when (kind) {
            0 -> beforeTextChanged0(s, start, count, after)
            1 -> beforeTextChanged1(s, start, count, after)
            2 -> beforeTextChanged2(s, start, count, after)
            3 -> beforeTextChanged3(s, start, count, after)
            4 -> beforeTextChanged4(s, start, count, after)
            5 -> beforeTextChanged5(s, start, count, after)
            6 -> beforeTextChanged6(s, start, count, after)
            7 -> beforeTextChanged7(s, start, count, after)
            8 -> beforeTextChanged8(s, start, count, after)
            9 -> beforeTextChanged9(s, start, count, after)
            10 -> beforeTextChanged10(s, start, count, after)
            11 -> beforeTextChanged11(s, start, count, after)
            12 -> beforeTextChanged12(s, start, count, after)
            13 -> beforeTextChanged13(s, start, count, after)
            14 -> beforeTextChanged14(s, start, count, after)
            15 -> beforeTextChanged15(s, start, count, after)
            else -> Unit
        }

    /**
     * Called once the change is in the buffer: before old characters at start were replaced by
     * count new ones, so start + count is the end of the inserted text.
     */
    final override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) =
        when (kind) {
            0 -> onTextChanged0(s, start, before, count)
            1 -> onTextChanged1(s, start, before, count)
            2 -> onTextChanged2(s, start, before, count)
            3 -> onTextChanged3(s, start, before, count)
            4 -> onTextChanged4(s, start, before, count)
            5 -> onTextChanged5(s, start, before, count)
            6 -> onTextChanged6(s, start, before, count)
            7 -> onTextChanged7(s, start, before, count)
            8 -> onTextChanged8(s, start, before, count)
            9 -> onTextChanged9(s, start, before, count)
            10 -> onTextChanged10(s, start, before, count)
            11 -> onTextChanged11(s, start, before, count)
            12 -> onTextChanged12(s, start, before, count)
            13 -> onTextChanged13(s, start, before, count)
            14 -> onTextChanged14(s, start, before, count)
            15 -> onTextChanged15(s, start, before, count)
            else -> Unit
        }

    /**
     * Final callback for an edit; s is the live Editable, which handlers read and, for kind 12,
     * replace through the target.
     */
    final override fun afterTextChanged(s: Editable?) = when (kind) {
        0 -> afterTextChanged0(s)
        1 -> afterTextChanged1(s)
        2 -> afterTextChanged2(s)
        3 -> afterTextChanged3(s)
        4 -> afterTextChanged4(s)
        5 -> afterTextChanged5(s)
        6 -> afterTextChanged6(s)
        7 -> afterTextChanged7(s)
        8 -> afterTextChanged8(s)
        9 -> afterTextChanged9(s)
        10 -> afterTextChanged10(s)
        11 -> afterTextChanged11(s)
        12 -> afterTextChanged12(s)
        13 -> afterTextChanged13(s)
        14 -> afterTextChanged14(s)
        15 -> afterTextChanged15(s)
        else -> Unit
    }

    /**
     * Kind 0 records nothing before the change; all its state is captured in onTextChanged0.
     */
    private fun beforeTextChanged0(s: CharSequence?, start: Int, count: Int, after: Int) { }

    /**
     * Despite their names, the two fields receive the start offset and the inserted character
     * count, and afterTextChanged0 reads them back as exactly that pair.
     */
    private fun onTextChanged0(s: CharSequence?, start: Int, before: Int, count: Int) {
        (target as CommentGroupChatPasteAssem).selectionStart = start
        (target as CommentGroupChatPasteAssem).selectionEnd = count
    }

    private fun afterTextChanged0(s: Editable?) {
        // Only an insert of at least 15 characters goes on, so typing one character (count 1)
        // returns here at once.
        if ((target as CommentGroupChatPasteAssem).selectionEnd < 15) {
            return
        }
        val editorView = (target as CommentGroupChatPasteAssem).editorHandle
        // Collects CommentGroupChatSpan objects already in the editor's text; with a null
        // editorHandle the let yields null and that null is what SpanUtils receives.
        val spans = SpanUtils.getSpans(
            editorView?.let {
                TextAccess.getTextForSpans(
                    it,
                    TextAccessToken(
                        "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOmnbpLL0iZaKbbdaD49xe/0lWmck1vanN0SfY25hH5gUcEME/B/iQQ75hZhb7JX1SY7lNfVKmWKkwKQMIId9w==",
                        null,
                    ),
                )
            },
            CommentGroupChatSpan::class.java,
        )
        // Text that already holds a group chat span is not parsed again.
        if (spans != null && spans.isNotEmpty()) {
            return
        }
        val editable = s ?: return
        // Clamps the end of the inserted range to the buffer length, e.g. start 5, count 20 and
        // length 22 give end 22, so subSequence stays in bounds.
        val end = minOf(
            (target as CommentGroupChatPasteAssem).selectionStart + (
                target as CommentGroupChatPasteAssem
            ).selectionEnd,
            editable.length,
        )
        val start = (target as CommentGroupChatPasteAssem).selectionStart
        // After clamping, an empty or inverted range has nothing to inspect.
        if (start >= end) {
            return
        }
        val pastedText = editable.subSequence(start, end).toString()
        // The item id from the context source goes into the log line and is paired with the link
        // for the lookup.
        val source = (target as CommentGroupChatPasteAssem).contextSourceProvider.resolve(
            target as CommentGroupChatPasteAssem,
        )
        val itemId = source?.aweme()?.aid
        // Builds a log message from a pooled builder and releases it; the resulting string is
        // discarded here.
        StringBuilderUtils.release(
            StringBuilderUtils.obtain()
                .append("input detected (count=")
                .append((target as CommentGroupChatPasteAssem).selectionEnd)
                .append("): ")
                .append(pastedText)
                .append(", item id ")
                .append(itemId),
        )
        (target as CommentGroupChatPasteAssem).subscription?.dispose()
        // The earlier subscription was disposed just above, so only the newest paste can deliver
        // into resultHandler.
        val assem = target as CommentGroupChatPasteAssem
        // One handler serves the success and error callbacks of the async lookup and the no-link
        // path below.
        val resultHandler = AwS586S0100000_24(assem, 57)
        if (pastedText.isNotEmpty()) {
            // Only the first match of urlPattern counts; a null pattern or no match falls through
            // to the no-link result.
            val pattern = GroupLinkParser.urlPattern
            if (pattern != null) {
                val matcher = pattern.matcher(pastedText)
                if (matcher.find()) {
                    val link = matcher.group(0)
                    StringBuilderUtils.release(
                        StringBuilderUtils.obtain().append("extractGroupChatLink: ").append(link),
                    )
                    // Storing the Cancelable lets the next large paste dispose this lookup;
                    // returning skips the no-link result so the handler is not called twice.
                    if (link != null) {
                        // Resolve the link off the main thread and deliver the result back on it
                        assem.subscription = AsyncStream.ofValue(ValuePair(link, itemId))
                            .runOn(WorkerSchedulers.io())
                            .deliverOn(MainThreadSchedulers.main())
                            .subscribe(
                                AfS155S0100000_2(resultHandler, 16),
                                AfS155S0100000_2(resultHandler, 17),
                            ) as Cancelable
                        return
                    }
                }
            }
        }
        // With no link, the handler is told directly with GroupLinkResult(0), and the subscription
        // is cleared so no stale stream gets disposed later.
        resultHandler.invoke(GroupLinkResult(0))
        assem.subscription = null
    }

    /**
     * Kind 1 does its work only in the on and after stages.
     */
    private fun beforeTextChanged1(s: CharSequence?, start: Int, count: Int, after: Int) { }

    /**
     * Every change first pushes an AwS36S0010000_24 state built from 0x18 to the keyboard view
     * model, before any span work.
     */
    private fun onTextChanged1(s: CharSequence?, start: Int, before: Int, count: Int) {
        (target as PortraitInputKeyboard).keyboardViewModel().setState(
            AwS36S0010000_24(0x18),
        )
        // Deletions report count 0 and skip tracking and emoji span creation; insertions get spans
        // over start until start + count.
        if (count > 0) {
            TextChangeTracker.track(start, count, s)
            EmojiSpanFactory.applySpans(s, start, count, (target as PortraitInputKeyboard).contextSource2())
        }
    }

    /**
     * Detaches this watcher from the edit text before the state updates below.
     */
    private fun afterTextChanged1(s: Editable?) {
        TextViewUtils.removeWatcher((target as PortraitInputKeyboard).editText, this)
        // Null counts as empty, as does any text ContentChecker treats as blank.
        val isEmpty = s == null || ContentChecker.isBlankContent(s)
        val sendVisible = (target as PortraitInputKeyboard).promptTextView?.visibility == 0
        StringBuilderUtils.release(
            StringBuilderUtils.obtain()
                .append("content:")
                .append(s)
                .append("   isContentEmpty ")
                .append(isEmpty)
                .append(" isSendBtnVisible ")
                .append(sendVisible)
                .append("  "),
        )
        val viewModel = (target as PortraitInputKeyboard).keyboardViewModel()
        val hasContent = !isEmpty
        StringBuilderUtils.release(
            StringBuilderUtils.obtain().append("updateSendButtonStatus in VM ").append(hasContent),
        )
        // The send button state follows hasContent, e.g. "hi" sends true and "" sends false.
        viewModel.setState(AwS36S0010000_24(hasContent, 22))
        // With the input limit feature on, the current character count is stored under a key built
        // from the item and input service type, which falls back to COMMENT_PANEL when the
        // keyboard model has none.
        if (InputLimitHelper.isFeatureEnabled() && s != null) {
            val inputApi2 = target as PortraitInputKeyboard
            val key = KeyboardVMV2.createInputContentKey(
                inputApi2.contextSource2()?.aweme(),
                inputApi2.contextSource2()?.keyboardModel?.inputServiceType
                    ?: InputServiceType.COMMENT_PANEL,
            )
            val keyboardVM = inputApi2.keyboardViewModel()
            val charCount = s.length
            keyboardVM.setState(
                PairStateUpdater(key, charCount),
            )
        }
        (target as PortraitInputKeyboard).refreshMediaVisibility()
        (target as PortraitInputKeyboard).keyboardViewModel().updateInputState(
            (target as PortraitInputKeyboard).contextSource2()?.aweme(),
            s,
            (target as PortraitInputKeyboard).inputServiceType,
        )
        // Empty content also sets state 18 to false and restores the default hint.
        if (isEmpty) {
            (target as PortraitInputKeyboard).keyboardViewModel().setState(
                AwS36S0010000_24(false, 18),
            )
            (target as PortraitInputKeyboard).setHintText(null, false)
        }
        val editText = (target as PortraitInputKeyboard).editText
        // Posting defers the runnable until after this callback chain has finished on the view's
        // message queue.
        if (editText != null) {
            HandlerHook.viewPost(editText, ARunnableS109S0100000_24(target as PortraitInputKeyboard, 41))
        }
    }

    /**
     * A change is a deletion when fewer characters replace than are removed, e.g. count 3 and
     * after 0; previousLength is stored first for the length comparison in afterTextChanged2, and
     * s!! throws if s is null.
     */
    private fun beforeTextChanged2(s: CharSequence?, start: Int, count: Int, after: Int) {
        val isDeleting = after < count
        (target as KeyboardDialogFragment).previousLength = s!!.length
        if (!isDeleting) {
            return
        }
        val editorView = (target as KeyboardDialogFragment).editorHandle
        val lastSelection = (target as KeyboardDialogFragment).lastSelection
        val dismissing = (target as KeyboardDialogFragment).isDismissing
        // Nothing happens without an editor, while lastSelection is set, or during dismissal.
        if (editorView == null || lastSelection || dismissing) {
            return
        }
        val commentText = TextAccess.getTextForMention(
            editorView,
            TextAccessToken(
                "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOmnbpLL0iZaKbbdaD49xe/0lmmJgVHJdzXA2WFrRFmb4Yht4PEk0SmQaDs9k/8=",
                null,
            ),
        )
        // Because && binds tighter than ||, this is three alternatives; e.g. with
        // prevMentionSpanEndPosition 7, a collapsed caret at 8 and a space at index 7, all three
        // are false and the block is skipped.
        if (editorView.selectionEnd == editorView.selectionStart &&
            editorView.selectionEnd > 0 &&
            commentText[editorView.selectionEnd - 1] != ' ' ||
            editorView.selectionEnd != editorView.prevMentionSpanEndPosition + 1 ||
            editorView.selectionEnd > 0 &&
            commentText[editorView.selectionEnd - 1] != ' '
        ) {
            // The deleted range is start until start + count; an exact match with a mention's text
            // means a whole mention is being removed, and the panel state is left unchanged.
            val deleted = s.subSequence(start, count + start).toString()
            val mentions = (target as KeyboardDialogFragment).editorHandle.mentionSpan
            if (mentions != null) {
                for (span in mentions) {
                    if (deleted == span.getMentionText()) {
                        return
                    }
                }
            }
            // Otherwise the controller is made visible, the dividers are refreshed and all three
            // mention flags are reset.
            val ctrl = (target as KeyboardDialogFragment).keyboardController
            if (ctrl != null) {
                ctrl.setVisible(true)
                (target as KeyboardDialogFragment).updateDividers()
            }
            (target as KeyboardDialogFragment).isFirstShow = false
            (target as KeyboardDialogFragment).isDismissing = false
            (target as KeyboardDialogFragment).lastSelection = false
        }
    }

    /**
     * Icon and bottom bar return to full opacity on each change before the '@' checks can dim them
     * again.
     */
    private fun onTextChanged2(s: CharSequence?, start: Int, before: Int, count: Int) {
        ViewUtils.setIconAlpha((target as KeyboardDialogFragment).mentionIcon, 1.0f)
        val bottomBar = (target as KeyboardDialogFragment).loadingView.bottomBarView
        if (bottomBar != null) {
            ViewUtils.setViewAlpha(bottomBar, 1.0f)
        }
        // Only non-empty insertions are examined, and lastChar is the final inserted character at
        // start + count - 1.
        if (!TextUtils.isEmpty(s) && count > 0) {
            val lastChar = s.toString()[(start + count) - 1]
            val aweme = (target as KeyboardDialogFragment).aweme
            if (aweme != null) {
                aweme.authorUid
            }
            // An '@' opens the mention flow unless the atSuppressed predicate accepts the given
            // object.
            if (lastChar == '@' &&
                !(target as KeyboardDialogFragment).atSuppressed.test(
                    AObjectS352S0100000_24(this, 6),
                )
            ) {
                // When the eligibility check fails or ProfileRouter reports routed, the icon and
                // bar are dimmed to 0.34 and the mention panel stays closed.
                if (!MentionEligibility.check((target as KeyboardDialogFragment).editorHandle) ||
                    ProfileRouter.isRouted((target as KeyboardDialogFragment).editorHandle)
                ) {
                    ViewUtils.setIconAlpha((target as KeyboardDialogFragment).mentionIcon, 0.34f)
                    val bv = (target as KeyboardDialogFragment).loadingView.bottomBarView
                    if (bv != null) {
                        ViewUtils.setViewAlpha(bv, 0.34f)
                    }
                    return
                }
                // isFirstShow marks the panel as opened by typing '@'; the else branch below uses
                // it on later inserts.
                val kdf2 = target as KeyboardDialogFragment
                kdf2.isFirstShow = true
                val ctrl = kdf2.keyboardController
                if (ctrl != null) {
                    ctrl.showPanel()
                    (target as KeyboardDialogFragment).updateDividers()
                }
                val kdf = target as KeyboardDialogFragment
                val ci = kdf.commentInputContract
                if (ci != null) {
                    // The event is reported as "button" when clickAt says the '@' came from the
                    // mention button, and as "input" otherwise.
                    if (kdf.clickAt) {
                        (ci as BottomBarViewAbility2).reportEvent("button")
                    } else {
                        (ci as BottomBarViewAbility2).reportEvent("input")
                    }
                    // When the emoji panel is up, control switches back to the keyboard and the
                    // panel flags are reset.
                    if ((target as KeyboardDialogFragment).isPanelShowing()) {
                        val host = ((target as KeyboardDialogFragment).commentInputContract as BottomBarViewAbility2)
                            .commentInputHost
                        host?.onEmojiToKeyboard("icon")
                        (target as KeyboardDialogFragment).postShowKeyboard(0)
                        (target as KeyboardDialogFragment).resetPanelFlags()
                    }
                }
                // Remembers the caret just after the '@', so later inserts can tell whether they
                // are still inside the mention query.
                val kdf3 = target as KeyboardDialogFragment
                kdf3.clickAt = false
                kdf3.lastSelectionIndex = kdf3.editorHandle.selectionEnd
            } else {
                val kdf2 = target as KeyboardDialogFragment
                val handle = kdf2.editorHandle
                // Closes the mention state unless an '@' opened it and the caret is beyond the
                // remembered index, e.g. index 5 with an insert moving the caret to 3 closes it,
                // while typing on to 6 keeps it.
                if (!kdf2.isFirstShow || handle == null || handle.selectionEnd == 1 ||
                    (target as KeyboardDialogFragment).editorHandle.selectionEnd <=
                    (target as KeyboardDialogFragment).lastSelectionIndex
                ) {
                    val ctrl = (target as KeyboardDialogFragment).keyboardController
                    if (ctrl != null) {
                        ctrl.setVisible(true)
                        (target as KeyboardDialogFragment).updateDividers()
                    }
                    (target as KeyboardDialogFragment).isFirstShow = false
                    (target as KeyboardDialogFragment).lastSelection = false
                    (target as KeyboardDialogFragment).lastSelectionIndex = -1
                }
            }
        }
        // Unlike kinds 1 and 11, tracking here also runs for deletions and empty text.
        TextChangeTracker.track(start, count, s)
    }

    /**
     * Detaches this watcher from the editor before the mention checks below.
     */
    private fun afterTextChanged2(s: Editable?) {
        TextViewUtils.removeWatcher((target as KeyboardDialogFragment).editorHandle, this)
        if (!TextUtils.isEmpty(s)) {
            (target as KeyboardDialogFragment).editorHandle.hint = ""
        }
        // Deletion is detected by comparing against the length saved in beforeTextChanged2; s!!
        // throws if s is null.
        val deleting = s!!.length < (target as KeyboardDialogFragment).previousLength
        // A null mention span array counts as zero spans.
        val spanCount = if ((target as KeyboardDialogFragment).editorHandle.mentionSpan == null) {
            0
        } else {
            (target as KeyboardDialogFragment).editorHandle.mentionSpan!!.size
        }
        if (deleting) {
            val sel = (target as KeyboardDialogFragment).editorHandle.selectionEnd
            // The panel closes when, with no mentions and lastSelection unset, the character
            // before the caret is not '@', or when the text is now empty; e.g. deleting "i" from
            // "hi" leaves 'h' before caret 1 and closes it.
            if (s.length > 0 && sel > 0 && s[sel - 1] != '@' &&
                !(target as KeyboardDialogFragment).lastSelection &&
                spanCount == 0 ||
                s.length == 0 && !(target as KeyboardDialogFragment).lastSelection
            ) {
                val ctrl = (target as KeyboardDialogFragment).keyboardController
                if (ctrl != null) {
                    ctrl.setVisible(true)
                    (target as KeyboardDialogFragment).updateDividers()
                }
                (target as KeyboardDialogFragment).isFirstShow = false
                return
            }
            // A deletion that lands right after an '@' records the caret as the new reference
            // index.
            if (s.length > 0 && sel > 0 && s[sel - 1] == '@') {
                (target as KeyboardDialogFragment).lastSelectionIndex =
                    (target as KeyboardDialogFragment).editorHandle.selectionEnd
            }
        }
        val aweme = (target as KeyboardDialogFragment).aweme
        if (aweme != null) {
            aweme.authorUid
        }
        val selectionStart = (target as KeyboardDialogFragment).editorHandle.selectionStart
        // mentionText comes from the text around the selection start; null means there is no
        // mention query to show.
        val mentionText = MentionSpanFactory.buildMentionText(selectionStart, s, true)
        // Suggestions are shown only for an eligible, non-routed editor with no panel showing, on
        // an insertion that yields mention text.
        if (MentionEligibility.check((target as KeyboardDialogFragment).editorHandle) &&
            !(target as KeyboardDialogFragment).isPanelShowing() &&
            !deleting &&
            mentionText != null &&
            !ProfileRouter.isRouted((target as KeyboardDialogFragment).editorHandle)
        ) {
            val kdf = target as KeyboardDialogFragment
            val ctrl = kdf.keyboardController
            if (ctrl != null) {
                // Already mentioned uids are passed along with the query text.
                ctrl.showMention(mentionText, kdf.collectMentionUids())
            }
        }
        (target as KeyboardDialogFragment).syncPublishState()
    }

    /**
     * Kind 3 acts only in the on and after stages.
     */
    private fun beforeTextChanged3(s: CharSequence?, start: Int, count: Int, after: Int) { }

    /**
     * Each change copies the whole text into the view model and marks it as edited, and the change
     * is logged with the bulletin id.
     */
    private fun onTextChanged3(s: CharSequence?, start: Int, before: Int, count: Int) {
        val viewModel = (target as BulletinEditAssem).editViewModel()
        val text = s.toString()
        BulletinLog.info(
            StringBuilderUtils.release(
                StringBuilderUtils.obtain()
                    .append("setText() - bulletinId = ")
                    .append(viewModel.bulletinId)
                    .append(", text = ")
                    .append(text),
            ),
        )
        viewModel.textEdited = true
        viewModel.editedText = text
        // Non-empty text enables publishing unless it is all whitespace, and the counter gets the
        // raw length, e.g. "  a " counts 4; empty text hides the counter and disables publishing.
        if (s != null && s.length != 0) {
            if (s.trim().length == 0) {
                (target as BulletinEditAssem).editViewModel().setPublishEnabled(false)
            } else {
                (target as BulletinEditAssem).editViewModel().setPublishEnabled(true)
            }
            (target as BulletinEditAssem).updateCounter(s.length)
            return
        }
        val cv = (target as BulletinEditAssem).counterView
        if (cv != null) {
            ViewHider.hide(cv)
        }
        (target as BulletinEditAssem).editViewModel().setPublishEnabled(false)
    }

    private fun afterTextChanged3(s: Editable?) {
        (target as BulletinEditAssem).updateHint()
        val assem = target as BulletinEditAssem
        // The link check runs only when link patterns are loaded and the text is non-empty; every
        // other path clears focusRequested and sets the state with a null link.
        val str = s?.toString()
        if (assem.linkPatterns.value.isNotEmpty() && str != null && str.isNotEmpty()) {
            val links = BulletinRepository.matchLinks(str)
            val link = links?.getOrNull(0)
            if (link != null && link.isNotEmpty()) {
                val ownerId = assem.profileViewModel.value.getCurrentUid()
                // A first link that OwnerMatcher ties to the current uid sets focusRequested to
                // "1" and is passed into the state.
                if (OwnerMatcher.isSameOwner(link, ownerId)) {
                    assem.editViewModel().focusRequested = "1"
                    assem.editViewModel().setState(AwS69S1000000_24(link, 1))
                } else {
                    assem.editViewModel().focusRequested = null
                    assem.editViewModel().setState(AwS69S1000000_24(null, 1))
                }
            } else {
                assem.editViewModel().focusRequested = null
                assem.editViewModel().setState(AwS69S1000000_24(null, 1))
            }
        } else {
            assem.editViewModel().focusRequested = null
            assem.editViewModel().setState(AwS69S1000000_24(null, 1))
        }
        // The gameplay task runs only when parentScopes is non-empty and the setting is on, with
        // true as its default.
        val scopes = (target as BulletinEditAssem).parentScopes
        if (scopes.isNotEmpty()) {
            val sp = SettingsProvider.getPrimaryProvider()
            val gameplayEnabled = sp.getBoolean(31744, "bulletin_gameplay_second_function_setting", true, true)
            if (gameplayEnabled) {
                val currentJob = (target as BulletinEditAssem).job
                currentJob?.cancel(null)
                val bulletinAssem = target as BulletinEditAssem
                // Cancelling the previous job first leaves just one BulletinGameplayTask running,
                // for the latest text; the new job is kept so the next edit can cancel it.
                bulletinAssem.job = CoroutineLauncher.launchDefault(
                    bulletinAssem.lifecycleScope,
                    null,
                    null,
                    BulletinGameplayTask(target as BulletinEditAssem, s, null),
                    3,
                )
            }
        }
    }

    private fun beforeTextChanged4(s: CharSequence?, start: Int, count: Int, after: Int) { }

    /**
     * Every change, including clearing to "", sets the keyword and refreshes the music list, so
     * each keystroke triggers a search.
     */
    private fun onTextChanged4(s: CharSequence?, start: Int, before: Int, count: Int) {
        val keyword = s.toString()
        val vm = (target as SearchMusicTitleAssem).searchMusicListViewModel.value
        vm.keyword = keyword
        vm.refresh()
    }

    private fun afterTextChanged4(s: Editable?) { }

    private fun beforeTextChanged5(s: CharSequence?, start: Int, count: Int, after: Int) { }

    private fun onTextChanged5(s: CharSequence?, start: Int, before: Int, count: Int) {
        // s!! throws if s is null; the values 0 and 4 passed below are those of View.VISIBLE and
        // View.INVISIBLE, so the pattern view keeps its layout space when hidden.
        if (s!!.length > 0) {
            (target as EditOriginMusicTitleActivity).navBar.setActionState(
                AwS36S0010000_24(true, 35),
                "save",
            )
            val view = (target as EditOriginMusicTitleActivity).titleCharPattern
            if (view != null) {
                ViewUtils.applyVisibility(0, view)
            }
        } else {
            (target as EditOriginMusicTitleActivity).navBar.setActionState(
                AwS36S0010000_24(false, 35),
                "save",
            )
            val view = (target as EditOriginMusicTitleActivity).titleCharPattern
            if (view != null) {
                ViewUtils.applyVisibility(4, view)
            }
        }
    }

    private fun afterTextChanged5(s: Editable?) { }

    /**
     * Changes made while isSettingText is true are ignored.
     */
    private fun beforeTextChanged6(s: CharSequence?, start: Int, count: Int, after: Int) {
        if ((target as RepostMentionAssem).isSettingText) {
            return
        }
        // For a deletion, the only case that goes no further is a caret one past the previous
        // mention end with a space before it; e.g. a mention ending at 6 with caret 7 and a space
        // at 6 stops here.
        if (after < count) {
            val controller = (target as RepostMentionAssem).mentionController
            if (controller == null ||
                controller.selectionEnd != controller.prevMentionSpanEndPosition + 1 ||
                controller.selectionEnd <= 0 ||
                TextAccess.getRepostText(
                    controller,
                    TextAccessToken(
                        "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP+4dZDa2XyTB6kx8g4Culcfls9+1w99l4fC3Gwm3zhiR1JwcxL/",
                        null,
                    ),
                )[controller.selectionEnd - 1] != ' '
            ) {
                val currentController = (target as RepostMentionAssem).mentionController
                if (currentController != null) {
                    // Deleting exactly a mention's text returns early, before setPanelVisible
                    // runs.
                    val deleted = s!!.subSequence(start, count + start).toString()
                    val mentions = currentController.mentionSpan
                    if (mentions != null) {
                        for (span in mentions) {
                            if (deleted == span.getMentionText()) {
                                return
                            }
                        }
                    }
                }
                (target as RepostMentionAssem).setPanelVisible(true)
            }
        }
    }

    private fun onTextChanged6(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Programmatic text updates are skipped here as in beforeTextChanged6.
        if ((target as RepostMentionAssem).isSettingText) {
            return
        }
        // s!! throws if s is null; this branch handles insertions into non-empty text, and the
        // else-if handles the text becoming empty.
        if (s!!.length > 0 && count > 0) {
            val text = s.toString()
            val end = count + start
            val last = end - 1
            // An '@' typed as the last inserted character starts a mention unless the settings
            // predicate accepts the AwS586S0100000_24 object built from the assem.
            val isMentionTrigger = text[last] == '@' &&
                !AppSettingsHolder.instance.settings()
                    .test(AwS586S0100000_24(target as RepostMentionAssem, 246))
            var searchSubstr = ""
            // Opens the panel anchored at the '@' index with an empty query.
            if (isMentionTrigger) {
                (target as RepostMentionAssem).showMentionPanel(last)
                val md = (target as RepostMentionAssem).mentionViewDelegate
                md?.onTextChanged("", null)
            } else {
                // Two trailing spaces or a trailing newline end the mention query and call
                // setPanelVisible(true).
                if (end >= 2) {
                    val doubleSpace = s.toString().substring(end - 2, end) == "  "
                    val newLine = s.toString().substring(last, end) == "\n"
                    if (doubleSpace || newLine) {
                        (target as RepostMentionAssem).setPanelVisible(true)
                        return
                    }
                }
                val assem = target as RepostMentionAssem
                val pending = assem.pendingPosition
                // Typing at or before the pending '@', or with no pending '@' (-1), ends the
                // query.
                if (start <= pending || pending == -1) {
                    assem.setPanelVisible(true)
                    return
                }
                // The query is the text between the pending '@' and the end of the insert, e.g.
                // pending 3 in "hi @bo" with end 6 gives "bo".
                if (pending >= 0) {
                    searchSubstr = s.toString().substring(assem.pendingPosition + 1, end)
                }
                // A whitespace-only query leaves the panel as it is.
                if (searchSubstr.trim().length > 0) {
                    val mentionAssem = target as RepostMentionAssem
                    mentionAssem.showMentionPanel(mentionAssem.pendingPosition)
                    val md = (target as RepostMentionAssem).mentionViewDelegate
                    if (md != null) {
                        md.onTextChanged(searchSubstr, null)
                        return
                    }
                }
            }
        } else if (s.length == 0) {
            (target as RepostMentionAssem).setPanelVisible(true)
            return
        }
    }

    private fun afterTextChanged6(s: Editable?) { }

    private fun beforeTextChanged7(s: CharSequence?, start: Int, count: Int, after: Int) { }

    private fun onTextChanged7(s: CharSequence?, start: Int, before: Int, count: Int) { }

    /**
     * The callback runs after every change, with no regard to content.
     */
    private fun afterTextChanged7(s: Editable?) {
        val cb = (target as OnAfterClickHandler).callback
        cb?.invoke()
    }

    private fun beforeTextChanged8(s: CharSequence?, start: Int, count: Int, after: Int) { }

    /**
     * The full text is mirrored into the publish view model on each change.
     */
    private fun onTextChanged8(s: CharSequence?, start: Int, before: Int, count: Int) {
        (target as BulletinPublishPanelInputAssem).publishViewModel().inputText = s.toString()
    }

    private fun afterTextChanged8(s: Editable?) { }

    private fun beforeTextChanged9(s: CharSequence?, start: Int, count: Int, after: Int) { }

    private fun onTextChanged9(s: CharSequence?, start: Int, before: Int, count: Int) { }

    /**
     * Here target is itself the listener; an unchecked cast lets it receive the Editable after
     * each change.
     */
    private fun afterTextChanged9(s: Editable?) {
        (target as (Editable?) -> Unit).invoke(s)
    }

    private fun beforeTextChanged10(s: CharSequence?, start: Int, count: Int, after: Int) { }

    /**
     * Emoji spans are applied only to inserted ranges, with a null context source.
     */
    private fun onTextChanged10(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (count > 0) {
            EmojiSpanFactory.applySpans(s, start, count, null)
        }
    }

    private fun afterTextChanged10(s: Editable?) {
        // Blank text (only characters up to ' ') clears bottomBarFlag; non-blank text leaves the
        // flag unchanged.
        if (s == null || s.toString().trim { it <= ' ' }.isEmpty()) {
            (target as BottomBarViewAbility2).bottomBarFlag = false
        }
    }

    private fun beforeTextChanged11(s: CharSequence?, start: Int, count: Int, after: Int) { }

    /**
     * Works like kind 1's insert handling but pushes no view model state first.
     */
    private fun onTextChanged11(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (count > 0) {
            TextChangeTracker.track(start, count, s)
            EmojiSpanFactory.applySpans(s, start, count, (target as BaseFakeInput).contextSource2())
        }
    }

    private fun afterTextChanged11(s: Editable?) {
        // Detaches this watcher from the edit text before the layout updates below.
        TextViewUtils.removeWatcher((target as BaseFakeInput).editText, this)
        val isEmpty = s == null || s.toString().trim().length == 0
        val sendVisible = (target as BaseFakeInput).promptTextView?.visibility == 0
        StringBuilderUtils.release(
            StringBuilderUtils.obtain()
                .append("content:")
                .append(s)
                .append("   isContentEmpty ")
                .append(isEmpty)
                .append(" isSendBtnVisible ")
                .append(sendVisible)
                .append("  "),
        )
        (target as BaseFakeInput).updateBottomBar(true, false, false)
        val input = target as BaseFakeInput
        val hasContent = !isEmpty
        // With content, maxLines is 4 unless compact mode or a forced single line for the current
        // orientation applies; empty text restores the hint and drops to 1 line.
        if (input.editText != null) {
            StringBuilderUtils.release(
                StringBuilderUtils.obtain().append("updateEditMaxLines hasContent = ").append(hasContent),
            )
            val editText = input.editText
            if (editText != null) {
                if (hasContent) {
                    editText.hint = ""
                    if (!input.isCompactMode() && !InputLayoutHelper.forceSingleLine(input.isLandscapeMode())) {
                        editText.maxLines = 4
                    } else {
                        editText.maxLines = 1
                    }
                } else {
                    input.setHintText(null, false)
                    editText.maxLines = 1
                }
                // Logs the resulting maxLines and maxHeight for the edit text.
                StringBuilderUtils.release(
                    StringBuilderUtils.obtain()
                        .append("editText maxLines = ")
                        .append(editText.maxLines)
                        .append(" maxHeight = ")
                        .append(editText.maxHeight),
                )
            }
        }
        (target as BaseFakeInput).keyboardViewModel().updateInputState(
            (target as BaseFakeInput).contextSource2()?.aweme(),
            s,
            (target as BaseFakeInput).inputServiceType,
        )
    }

    private fun beforeTextChanged12(s: CharSequence?, start: Int, count: Int, after: Int) { }

    private fun onTextChanged12(s: CharSequence?, start: Int, before: Int, count: Int) { }

    private fun afterTextChanged12(s: Editable?) {
        // A null Editable ends the handling.
        val text = s?.toString() ?: return
        (target as EditTextTarget).onEditingChanged(text.trim().length == 0)
        // Text over textLengthLimit is cut to its first textLengthLimit characters and set back on
        // the target, and the rest of this pass is skipped; e.g. 31 characters with limit 30 keep
        // 30.
        if (text.length > (target as EditTextTarget).textLengthLimit) {
            val truncated = text.substring(0, (target as EditTextTarget).textLengthLimit)
            (target as EditTextTarget).setText(truncated)
            (target as EditTextTarget).updateCounter()
            return
        }
        val editTarget = target as EditTextTarget
        editTarget.contentText = text
        // The counter shows length over counterLimit, e.g. 12 characters and a counterLimit of 30
        // show "12/30".
        editTarget.counterView?.text = StringBuilderUtils.release(
            StringBuilderUtils.obtain()
                .append(editTarget.contentText.length)
                .append('/')
                .append(editTarget.counterLimit),
        )
        // setEdited(true) is called only on the first accepted change.
        if (!(target as EditTextTarget).isEdited) {
            (target as EditTextTarget).setEdited(true)
        }
    }

    private fun beforeTextChanged13(s: CharSequence?, start: Int, count: Int, after: Int) { }

    private fun onTextChanged13(s: CharSequence?, start: Int, before: Int, count: Int) { }

    private fun afterTextChanged13(s: Editable?) {
        // Null or whitespace-only text counts as dormant.
        val dormant = s == null || s.toString().trim().length == 0
        val isReply = (target as NowFakeCommentInputAssem).replyCommentView.value.visibility == 0
        // The tag holder is updated only when dormant equals isReply, i.e. empty while the reply
        // view shows or filled while it is hidden.
        if (dormant && isReply || !dormant && !isReply) {
            (target as NowFakeCommentInputAssem).let { asm ->
                val activeFlag = !isReply
                val editText = TextAccess.getInputText(
                    asm.editText(),
                    TextAccessToken(
                        "dzBzEhEpEcvSUUUuTBbKc9NnF3Y2ayk6aP6tcZ7NyDus9jTyrBoGO/cwE6YTV5n/OmDjrvAAoCjN3YtMHsVnRMY=",
                        null,
                    ),
                )
                // The tag shows only when the edit text holds non-blank text, and its second
                // argument is true exactly when the reply view is hidden.
                if (editText != null && editText.toString().trim().length > 0) {
                    (asm.tagTextHolder.value).setVisibility(true, activeFlag)
                } else {
                    (asm.tagTextHolder.value).setVisibility(false, true)
                }
            }
            // Non-empty text stops here in both branches, so the hint below is set only for
            // dormant text.
            if (!dormant) {
                return
            }
        } else if (!dormant) {
            return
        }
        // With tagText set, the hint is formatted with pendingText; otherwise the plain hint
        // string is used.
        if ((target as NowFakeCommentInputAssem).tagText != null) {
            (target as NowFakeCommentInputAssem).editText().hint =
                (target as NowFakeCommentInputAssem).getContext_2()?.getString(
                    R.string.lqp,
                    (target as NowFakeCommentInputAssem).pendingText,
                )
            return
        }
        (target as NowFakeCommentInputAssem).editText().hint =
            (target as NowFakeCommentInputAssem).getContext_2()?.getString(R.string.lqg)
    }

    private fun beforeTextChanged14(s: CharSequence?, start: Int, count: Int, after: Int) { }

    private fun onTextChanged14(s: CharSequence?, start: Int, before: Int, count: Int) { }

    private fun afterTextChanged14(s: Editable?) {
        // Dormant and isReply follow the same rules as in kind 13, with isReply read from the
        // divider's visibility.
        val dormant = s == null || s.toString().trim().length == 0
        val isReply = (target as NowKeyboardInputAssem).dividerLazy.value.visibility == 0
        StringBuilderUtils.release(
            StringBuilderUtils.obtain()
                .append("content:")
                .append(s)
                .append("   isContentEmpty ")
                .append(dormant)
                .append(" isSendBtnVisible ")
                .append(isReply)
                .append("  "),
        )
        // The send button state changes only when dormant equals isReply, and carries hasContent.
        if (dormant && isReply || !dormant && !isReply) {
            val viewModel = (target as NowKeyboardInputAssem).keyboardVM()
            val hasContent = !dormant
            StringBuilderUtils.release(
                StringBuilderUtils.obtain().append("updateSendButtonStatus in VM ").append(hasContent),
            )
            // Applied with setStateImmediate, as is the text state pushed after this block.
            viewModel.setStateImmediate(
                AwS36S0010000_24(hasContent, 16),
            )
        }
        (target as NowKeyboardInputAssem).keyboardVM().setStateImmediate(
            AwS586S0100000_24(s, 333),
        )
        // A hint is set only for dormant text, with pendingText when tagText is present.
        if (dormant) {
            if ((target as NowKeyboardInputAssem).tagText != null) {
                (target as NowKeyboardInputAssem).editText().hint =
                    (target as NowKeyboardInputAssem).getContext_2()?.getString(
                        R.string.lqp,
                        (target as NowKeyboardInputAssem).pendingText,
                    )
                return
            }
            (target as NowKeyboardInputAssem).editText().hint =
                (target as NowKeyboardInputAssem).getContext_2()?.getString(R.string.lqg)
        }
    }

    private fun beforeTextChanged15(s: CharSequence?, start: Int, count: Int, after: Int) { }

    private fun onTextChanged15(s: CharSequence?, start: Int, before: Int, count: Int) { }

    private fun afterTextChanged15(s: Editable?) {
        // The input view model gets !dormant after each change, and empty text also restores the
        // hint.
        val dormant = s == null || s.toString().trim().length == 0
        (target as DanmakuInputAssem).inputVM().setState(
            AwS36S0010000_24(!dormant, 40),
        )
        if (dormant) {
            (target as DanmakuInputAssem).inputEditText?.hint =
                (target as DanmakuInputAssem).getContext_2()?.getString(R.string.e1f)
        }
    }
}
