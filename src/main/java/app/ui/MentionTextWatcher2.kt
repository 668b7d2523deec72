package app.ui

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.comment.keyboard.keyboardv2.refactor.CommentMentionAssem
import com.ss.android.ugc.aweme.comment.model.aweme
import com.ss.android.ugc.aweme.comment.model.enterFrom
import com.ss.android.ugc.aweme.comment.model.getSessionId
import com.ss.android.ugc.aweme.feed.model.getAuthorUid
import com.ss.android.ugc.aweme.inbox.bulletin.assem.poll.PollCreateContentAssem
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinPollOption
import com.ss.android.ugc.aweme.video.hashtag.feedback.HashtagFeedbackCell
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS257S0000000_24
import kotlin.jvm.internal.AwS108S0110000_24
import kotlin.jvm.internal.AwS36S0010000_24
import kotlin.jvm.internal.AwS586S0100000_24

/**
 * Text watcher shared by several inputs; [kind] selects the behaviour:
 *   0 — poll option input of a PollCreateContentAssem (target = option view, context = assem).
 *   1 — mention detection in a CommentMentionAssem input (target = assem, context = input view).
 *   2 — hashtag feedback input (target = feedback item, context = HashtagFeedbackCell).
 */
class MentionTextWatcher2(
    var target: Any?,
    var context: Any?,
    val kind: Int,
) : TextWatcher {

    override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
        when (kind) {
            0 -> {}
            1 -> {
                val assem = target as CommentMentionAssem
                assem.mentionCount = charSequence!!.length
                if (count > 0) {
                    assem.searchKeyword = charSequence.subSequence(start, count + start).toString()
                }
            }
            2 -> {}
        }
    }

    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
        when (kind) {
            0 -> {
                val index = (target as View).getTag(R.id.cr4) as Int
                BulletinUtils.logBoard(
                    StringBuilderUtils.toStringAndRelease(
                        StringBuilderUtils.newBuilder()
                            .append("index = ")
                            .append(index)
                            .append(", text = ")
                            .append(charSequence)
                    )
                )
                val viewModel = (context as PollCreateContentAssem).viewModel
                val replaceAll = charSequence.toString()
                    .replace("\n", " ")
                ListProtector.set(viewModel.options, index, BulletinPollOption(0L, replaceAll, 0L, false, null))
                viewModel.checkPublishState2()
                (context as PollCreateContentAssem).setRangeHint(
                    (target as View).findViewById(R.id.p4i),
                    charSequence?.length ?: 0,
                    PollCreateContentAssem.optionTextCharacterMax,
                )
            }
            1 -> {
                StringBuilderUtils.toStringAndRelease(
                    StringBuilderUtils.newBuilder()
                        .append("onTextChanged, s = ")
                        .append(charSequence)
                        .append(", start = ")
                        .append(start)
                        .append(", count = ")
                        .append(count)
                        .append(", before = ")
                        .append(before)
                )
                val assem = target as CommentMentionAssem
                if (!assem.isEnabled) {
                    return
                }
                assem.getKeyboardViewModel().setState(AwS36S0010000_24(true, 25))
                if (
                    charSequence!!.length > 0 &&
                    count > 0
                ) {
                    // An "@" just typed starts a mention unless the mention service intercepts it
                    val isMention =
                        charSequence.toString()[start + count - 1] == '@' &&
                            !MentionServiceProxy.instance.mentionState.interceptMention(
                                AwS586S0100000_24(assem, 355)
                            )
                    if (!isMention) {
                        val textView = assem.inputView
                        if (
                            assem.mentionActive &&
                            textView != null &&
                            textView.selectionEnd != 1
                        ) {
                            val textView1 = assem.inputView
                            if ((if (textView1 != null) textView1.selectionEnd else 0) > assem.selectedIndex) {
                                return
                            }
                        }
                        val keyboardPanelV2 = assem.keyboardPanel
                        if (keyboardPanelV2 != null) {
                            keyboardPanelV2.dismiss(true)
                        }
                        val keyboardInputAbility = assem.keyboardAbility
                        if (keyboardInputAbility != null) {
                            keyboardInputAbility.updatePanelState()
                        }
                        assem.mentionActive = false
                        assem.keepMentionPanel = false
                        assem.selectedIndex = -1
                        return
                    }
                    val reachedLimit =
                        if (InputLimitHelper.isEnabled()) {
                            val textView2 = assem.inputView
                            if (textView2 == null) {
                                false
                            } else {
                                assem.commentContextSource5?.aweme()?.getAuthorUid()
                                textView2.length() >= InputLimitHelper.config.maxInputLimit
                            }
                        } else {
                            val textView =
                                assem.inputView
                            if (textView == null) false else {
                                assem.commentContextSource5?.aweme()?.getAuthorUid()
                                ViewVisibilityHelper4.isInputFull(textView)
                            }
                        }
                    if (!MentionEligibility.canMention(assem.inputView) || reachedLimit) {
                        assem.getKeyboardViewModel().setState(AwS36S0010000_24(false, 25))
                        return
                    }
                    assem.mentionActive = true
                    val keyboardPanelV22 = assem.keyboardPanel
                    if (keyboardPanelV22 != null) {
                        keyboardPanelV22.showMentionList()
                    }
                    val keyboardInputAbility2 = assem.keyboardAbility
                    if (keyboardInputAbility2 != null) {
                        keyboardInputAbility2.updatePanelState()
                    }
                    val trigger = if (assem.hasPendingMention) "button" else "input"
                    val text = assem.getKeyboardViewModel().state.inputContent?.value?.text
                    EventReporter41.logMentionTrigger(
                        trigger,
                        assem.commentContextSource5?.aweme(),
                        assem.commentContextSource5?.enterFrom(),
                        !assem.isSelectingGroup,
                        text != null &&
                                text.toString().trim().length > 0 ||
                                assem.getKeyboardViewModel().selectedImage() != null ||
                                assem.getKeyboardViewModel().selectedSticker() != null ||
                                assem.getKeyboardViewModel().selectedGif() != null,
                        assem.commentContextSource5?.getSessionId(),
                        assem.commentContextSource5?.commonModel?.isInPhotoCommentDetailPage,
                        AFwS257S0000000_24.`get$arr$`(582),
                    )
                    assem.hasPendingMention = false
                    val textView3 = assem.inputView
                    assem.selectedIndex = if (textView3 != null) textView3.selectionEnd else -1
                }
            }
            2 -> {}
        }
    }

    override fun afterTextChanged(editable: Editable?) {
        when (kind) {
            0 -> {}
            1 -> {
                val assem = target as CommentMentionAssem
                if (editable!!.length < assem.mentionCount) {
                    val textView = assem.inputView
                    val selectionEnd = if (textView != null) textView.selectionEnd else 0
                    if (editable.length == 0 && !assem.keepMentionPanel || editable.length > 0 && assem.searchKeyword == "@" && !assem.keepMentionPanel) {
                        val keyboardPanelV2 = assem.keyboardPanel
                        if (keyboardPanelV2 != null) {
                            keyboardPanelV2.dismiss(true)
                        }
                        val keyboardInputAbility = assem.keyboardAbility
                        if (keyboardInputAbility != null) {
                            keyboardInputAbility.updatePanelState()
                        }
                        assem.mentionActive = false
                        return
                    }
                    if (editable.length > 0 && selectionEnd > 0 && editable[selectionEnd - 1] == '@') {
                        val textView4 = assem.inputView
                        assem.selectedIndex =
                            if (textView4 != null) textView4.selectionEnd else -1
                    }
                }
                val mentionSpan = MentionSpanFactory2.getMentionKeyword(
                    (context as EditTextSandboxX10).selectionStart,
                    editable,
                    true,
                )
                val belowLimit =
                    if (InputLimitHelper.isEnabled()) {
                        val textView2 = assem.inputView
                        if (textView2 == null) {
                            true
                        } else {
                            assem.commentContextSource5?.aweme()?.getAuthorUid()
                            textView2.length() < InputLimitHelper.config.maxInputLimit
                        }
                    } else {
                        val textView = assem.inputView
                        if (textView == null) true else {
                            assem.commentContextSource5?.aweme()?.getAuthorUid()
                            !ViewVisibilityHelper4.isInputFull(textView)
                        }
                    }
                if (!(
                        MentionEligibility.canMention(assem.inputView) &&
                                assem.getKeyboardViewModel().state.inputOwner == InputOwner &&
                                mentionSpan != null && belowLimit
                        )
                ) {
                    return
                }
                val keyboardPanelV23: KeyboardPanelV2? = assem.keyboardPanel
                if (keyboardPanelV23 != null) {
                    // Users already mentioned in the input
                    val hashSet = HashSet<String>()
                    val textView5 = assem.inputView
                    if (textView5 != null) {
                        val list = textView5.mentionSpan
                        if (list != null && list.size != 0) {
                            for (next in list) {
                                val userId = next.mentionedUserId()
                                if (userId != null) {
                                    hashSet.add(userId)
                                }
                            }
                        }
                    }
                    keyboardPanelV23.search(mentionSpan, hashSet)
                }
            }
            2 -> {
                val hashtagFeedbackViewHolder = target as HashtagFeedbackItem
                val feedbackValue = hashtagFeedbackViewHolder.feedbackValue
                if (feedbackValue != null) {
                    val str = feedbackValue.logInfo
                    if (str != null) {
                        val map = (context as HashtagFeedbackCell).viewModel.feedbackOptions
                        map.put(str, editable.toString())
                    }
                }
                val viewModel = (context as HashtagFeedbackCell).viewModel
                val isEmpty = editable.toString().length == 0
                viewModel.withState(AwS108S0110000_24(viewModel, !isEmpty, 10))
            }
        }
    }
}
