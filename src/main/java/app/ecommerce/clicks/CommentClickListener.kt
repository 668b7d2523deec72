/*
 * Dispatches clicks from the comment input bar, the detail-page bottom comment box and the comment
 * list's more-item cells to one of fifteen handlers chosen by clickType, with other values going
 * to the base listener. Each handler casts target to the type it expects, so the clickType given
 * to the constructor must match the kind of object passed as target, or the cast throws. Input-bar
 * handlers open the comment panel in a given input mode and report events, while list handlers
 * change the reply rows of a comment in the shared page list. Every handler does nothing when the
 * clicked view is null.
 */
package app.ecommerce.clicks

import app.ui.AbilityLookup
import app.ui.AbilityScope
import app.ui.AccessibilityUtils
import app.ui.ApiCallHooks
import app.ui.AtomicCounter
import app.ui.BaseClickListener
import app.ui.CommentAction2
import app.ui.CommentBatchMoreItem
import app.ui.CommentCellItem
import app.ui.CommentCtaBannerItem
import app.ui.CommentIntentionItem
import app.ui.CommentLogger2
import app.ui.CommentPrefetcher
import app.ui.EncodedText
import app.ui.EventReporter41
import app.ui.InputType
import app.ui.KeyboardState3
import app.ui.ListState11
import app.ui.MentionServiceProxy
import app.ui.PhotoModeSettings2
import app.ui.StringBuilderUtils
import app.ui.StringParser
import app.ui.UserUtils
import app.ui.ViewMoreSettings
import app.ui.ViewTagHelper
import app.ui.readCommentText

import app.runnable.ViewMoreRunnable

import android.view.View

import androidx.fragment.app.Fragment

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.comment.keyboard.keyboardv2.refactor.BaseFakeInput
import com.ss.android.ugc.aweme.comment.keyboard.keyboardv2.refactor.DetailBottomFakeInput
import com.ss.android.ugc.aweme.comment.model.CommentInputContent
import com.ss.android.ugc.aweme.comment.model.enterFrom
import com.ss.android.ugc.aweme.comment.model.aweme
import com.ss.android.ugc.aweme.comment.model.getSessionId
import com.ss.android.ugc.aweme.commentv2.commentlist.powercell.CommentMoreItemCell
import com.ss.android.ugc.aweme.commentv2.commentlist.ui.ICommentListAssemAbility
import com.ss.android.ugc.aweme.feed.model.getAuthorUid
import com.ss.android.ugc.aweme.lemon.comment.powercell.Lemon8CommentMoreItemCell

import java.util.ArrayList

import kotlin.jvm.internal.AwS551S0100000_24
import kotlin.jvm.internal.AwS564S0100000_2
import kotlin.math.max
import kotlin.math.min

/** Click listener for comment UI interactions with different behaviors */
open class CommentClickListener(@JvmField var target: Any, @JvmField val clickType: Int) :
    BaseClickListener(THROTTLE_INTERVAL) {

    companion object {
        /**
         * Passed to BaseClickListener as its throttle interval, so the base class decides which
         * rapid repeat clicks reach onThrottledClick.
         */
        private const val THROTTLE_INTERVAL = 700L
    }

    /**
     * Some codes share behavior: 0 and 1 both open the panel with "click_input_box", 10 to 12 all
     * forward to the reply button, and 13 and 14 both report a more click.
     */
    final override fun onThrottledClick(v: View?) {
        when (clickType) {
            0 -> onInputBoxClicked(v)
            1 -> onInputBoxTapped(v)
            2 -> onEmojiButtonClicked(v)
            3 -> onMentionButtonClicked(v)
            4 -> onGiftButtonClicked(v)
            5 -> onSendClicked(v)
            6 -> onBottomCommentBoxClicked(v)
            7 -> onBottomCommentBoxPressed(v)
            8 -> onViewMoreClicked(v)
            9 -> onHideCommentClicked(v)
            10 -> onCommentMoreClicked(v)
            11 -> onCommentMoreTapped(v)
            12 -> onCommentMorePressed(v)
            13 -> onLemon8MoreClicked(v)
            14 -> onLemon8MoreTapped(v)
            else -> super.onThrottledClick(v)
        }
    }

    /**
     * Handles click on the main comment input box Shows comment input panel
     */
    private fun onInputBoxClicked(v: View?) {
        // A null view means no real click happened, so the panel is not opened.
        v?.let {
            // Open comment input panel
            (target as BaseFakeInput).openCommentPanel(enterMethod = "click_input_box")
        }
    }

    /**
     * Handles click on emoji button in comment input Opens emoji picker and reports interaction
     */
    private fun onEmojiButtonClicked(v: View?) {
        // The panel is opened before the input state is read, so the reported hasInput reflects
        // the keyboard state at the moment of the click.
        v?.let {
            // Open emoji picker panel
            (target as BaseFakeInput).openCommentPanel(InputType.EMOJI)

            // Check if input has text or any attached content
            val hasInputContent =
                    with(target as BaseFakeInput) {
                        // The state's input holder may be null or hold no text; either case counts
                        // as no text instead of throwing.
                        val inputContent =
                                (keyboardViewModel.getState() as KeyboardState3)
                                        .inputContentHolder
                                        ?.value as
                                        CommentInputContent?
                        val hasText = inputContent?.text?.toString()?.trim()?.isNotEmpty() == true

                        // Input counts as present when the trimmed text is non-empty or an image,
                        // sticker or GIF is selected, so whitespace alone with no attachment
                        // reports false.
                        hasText ||
                                keyboardViewModel.selectedImage() != null ||
                                keyboardViewModel.selectedSticker() != null ||
                                keyboardViewModel.selectedGif() != null
                    }

            // Report emoji button click event
            with(target as BaseFakeInput) {
                // Every context field is read through contextSource2 with safe calls, so a missing
                // context sends null fields and the event is still reported.
                EventReporter41.reportCommentInput(
                        enterFrom = contextSource2?.enterFrom(),
                        aweme = contextSource2?.aweme(),
                        clickEmoji = true,
                        hasInput = hasInputContent,
                        sessionId = contextSource2?.getSessionId(),
                        previousEnterFrom = contextSource2?.eventModel?.fromPage,
                        isInPhotoCommentDetailPage =
                                contextSource2?.commonModel?.isInPhotoCommentDetailPage
                )
            }
        }
    }

    /**
     * Handles click on mention button Opens mention input panel unless the mention service
     * consumes the click
     */
    private fun onMentionButtonClicked(v: View?) {
        v?.let {
            // When the mention service's state check returns true, the handler returns early and
            // the mention panel is not opened.
            if (MentionServiceProxy.instance.mentionState.checkState(
                            AwS564S0100000_2(target as BaseFakeInput, 155)
                    )
            ) return

            // Open mention input panel
            (target as BaseFakeInput).openCommentPanel(InputType.MENTION)
        }
    }

    /**
     * Handles click on gift button Opens gift input panel and reports interaction
     */
    private fun onGiftButtonClicked(v: View?) {
        v?.let {
            // Open gift input panel
            (target as BaseFakeInput).openCommentPanel(InputType.GIFT)

            // Report gift button click event
            with(target as BaseFakeInput) {
                // The author id is only computed when an aweme is present; otherwise both aid and
                // authorId are sent as null.
                EventReporter41.reportGiftClick(
                        enterFrom = contextSource2?.enterFrom(),
                        aid = contextSource2?.aweme()?.aid,
                        authorId = contextSource2?.aweme()?.let { getAuthorUid(it) }
                )
            }
        }
    }

    /**
     * Handles click on send button Builds publish params from the input text and initiates
     * comment publishing
     */
    private fun onSendClicked(v: View?) {
        v?.let {
            // The text is read from the edit text, combined with the input service type into
            // publish params by the keyboard view model, and handed to the publish view model; a
            // null edit text passes null text to buildPublishParams.
            with(target as BaseFakeInput) {
                publishViewModel.publishComment(
                        keyboardViewModel.buildPublishParams(
                                inputServiceType,
                                inputEditText?.readCommentText(
                                        EncodedText(
                                                "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOmnbpLL0iZaKbbdaD49xe/0lWmck1vanN0SfY25hH5gUcEME/B+h6KN/42rcIAr9Mzo",
                                                null
                                        )
                                )
                        ),
                        null,
                        null
                )
            }
        }
    }

    /**
     * Handles click on bottom comment box in detail page Shows comment input panel when comments
     * are available
     */
    private fun onBottomCommentBoxClicked(v: View?) {
        v?.let {
            with(target as DetailBottomFakeInput) {
                // Focus is requested before the availability check, so it happens even when
                // comments turn out to be unavailable and no panel opens.
                keyboardViewModel.requestFocus()

                // The panel opens only when checkCommentAvailable returns true.
                if (checkCommentAvailable()) {
                    // Open comment input panel
                    openCommentPanel(enterMethod = "bottom_comment_box")
                }
            }
        }
    }

    /**
     * Handles click on bottom comment box in detail page Shows comment input panel and sets
     * success/failure callbacks
     */
    private fun onBottomCommentBoxPressed(v: View?) {
        v?.let {
            with(target as DetailBottomFakeInput) {
                keyboardViewModel.requestFocus()

                // Unlike code 6, this path also attaches success and failure callbacks to
                // commentRequest, and only when commentRequest is not null.
                if (checkCommentAvailable()) {
                    // Open comment input panel
                    openCommentPanel(enterMethod = "bottom_comment_box")

                    // Set success/failure callbacks
                    commentRequest?.apply {
                        setOnSuccess(AwS551S0100000_24(this, 307))
                        setOnFailure(AwS551S0100000_24(this, 308))
                    }
                }
            }
        }
    }

    /**
     * Handles click on view more button in comment list Notifies the list view model and the
     * comment list ability
     */
    private fun onViewMoreClicked(v: View?) {
        v?.let {
            val cell = target as CommentMoreItemCell

            // The cell's item is cast to CommentBatchMoreItem and attached to the lazily created
            // view model before anything else runs, so the view model knows which more-item was
            // clicked.
            val commentMoreVM = cell.commentVMLazy.value
            val moreItemData = cell.getItem() as CommentBatchMoreItem
            commentMoreVM.onAttachItem(moreItemData)

            val context = cell.context
            // With the setting on, a ViewMoreRunnable is posted on the prefetcher's main handler
            // while the shared counter reads below 3, for example at counts 0, 1 and 2, and not
            // from 3 onward.
            if (ViewMoreSettings.isEnabled()) {
                val clickCount = CommentPrefetcher.viewMoreCounter.getCount()
                if (clickCount < 3) {
                    ApiCallHooks.post(
                            CommentPrefetcher.mainHandler,
                            ViewMoreRunnable(context, clickCount, 0)
                    )
                }
                StringBuilderUtils.release(
                        StringBuilderUtils.obtain().append("onViewMoreClicked  ").append(clickCount)
                )
            }

            val host = AbilityScope.getHost(cell.itemView, null)
            // The fragment comes from the cell's lifecycle owner when that is a Fragment,
            // otherwise from the item view; if no ability is found, no view-more action is sent.
            val ability: ICommentListAssemAbility? =
                    AbilityLookup.lookup(
                            cell.currentLifecycleOwner as? Fragment
                                    ?: ViewTagHelper.findFragment(cell.itemView),
                            host
                    )
            ability?.let { it.setAssemListener(CommentAction2.VIEW_MORE) }

            // Common exposure tracking is resumed only when the photo-mode event setting is
            // enabled.
            if (PhotoModeSettings2.isPhotoModeEventOptEnabled()) cell.exposureVMLazy.value.resumeCommonTracking()
        }
    }

    /**
     * Handles click on hide comment button Removes sub-comments from the list and reports hide
     * action
     */
    private fun onHideCommentClicked(v: View?) {
        v?.let {
            val cell = target as CommentMoreItemCell
            val commentVM = cell.commentVMLazy.value
            // The item is cast as nullable, so a cell without an item skips the whole removal
            // block but still reaches the loading-state update at the end.
            val item = cell.getItem() as CommentBatchMoreItem?

            // Remove comment items from list
            commentVM.pageState().let { pageState ->
                item?.let { targetItem ->
                    pageState.primaryList()?.let { primaryList ->
                        CommentLogger2.logInfo(
                                "CommentSortListVM",
                                "clickHideCommentButton $targetItem"
                        )

                        // Calculate positions for removal
                        val targetCid = targetItem.cid
                        // Position of this more-item in the primary list, matched by cid; -1 when
                        // it is not there, and nothing is changed in that case.
                        val targetCmtPosition =
                                primaryList.items().indexOfFirst {
                                    (it as? CommentBatchMoreItem)?.cid == targetCid
                                }

                        if (targetCmtPosition >= 0) {
                            val items = primaryList.items()
                            // Position of the root comment row with the same cid; it and the
                            // optional intention row stay in the list.
                            var firstRootPosition =
                                    items.indexOfFirst {
                                        (it as? CommentCellItem)?.comment?.cid == targetCid
                                    }

                            // An intention item with the same targetCid anywhere in the list moves
                            // the start one row further, so that row is kept as well.
                            if (firstRootPosition >= 0) {
                                // Skip past the intention item of this comment, if any
                                if (items.firstOrNull {
                                            (it as? CommentIntentionItem)?.targetCid == targetCid
                                        } != null
                                ) {
                                    firstRootPosition++
                                }

                                // Number of replies to keep visible under the root after hiding.
                                val subCmtCount = targetItem.replyState.expandedCount

                                // Update hide state and trigger list update
                                val hideItem =
                                        CommentBatchMoreItem.copyItem(
                                                item,
                                                subCmtCount,
                                                0,
                                                30
                                        )
                                // The more-item is replaced first, at its old index, so the later
                                // range removal, which only touches rows before it, does not shift
                                // the index being replaced.
                                primaryList.replaceItem(targetCmtPosition, hideItem)

                                // Calculate removal parameters
                                var offset = firstRootPosition + subCmtCount + 1
                                // Worked example: root at 5 with no intention row, 3 kept replies
                                // and more-item at 12 give offset 5 + 3 + 1 = 9 and count 12 - 5 -
                                // 3 - 1 = 3, removing rows 9 to 11.
                                var count = targetCmtPosition - firstRootPosition - subCmtCount - 1

                                CommentLogger2.logInfo(
                                        "CommentSortListVM",
                                        "clickHideCommentButton offset = $offset  count = $count"
                                )

                                val listCount = primaryList.count()

                                // When the first row to remove is a CTA banner, it is kept by
                                // starting one row later and removing one fewer, so in the example
                                // rows 10 and 11 are removed.
                                if (ListProtector.get(items, offset) is CommentCtaBannerItem) {
                                    offset += 1
                                    count -= 1
                                }

                                // Clamping keeps offset within the list and stops the range from
                                // running past its end, even when the list is shorter than the
                                // computed positions.
                                offset = min(offset, listCount)
                                count = min(listCount - offset, count)

                                // A negative count, such as a more-item placed right after the
                                // kept replies, becomes 0, so nothing is removed; the same value
                                // is stored in the shared removed counter.
                                val decreaseCount = max(0, count)
                                AtomicCounter.removedCount.set(decreaseCount)

                                // The range is replaced with an empty list, which removes
                                // decreaseCount rows starting at offset.
                                ListState11.updateItems(
                                        primaryList,
                                        offset,
                                        decreaseCount,
                                        ArrayList()
                                )

                                // Handle accessibility state
                                if (AccessibilityUtils.isEnabled()) {
                                    // With accessibility enabled, the list scrolls to
                                    // firstRootPosition when both the host key and the fragment
                                    // ability can be found.
                                    pageState.hostKey?.let { hostKey ->
                                        val fragment = pageState.fragmentHolder.fragmentRef?.get()
                                        val ability: ICommentListAssemAbility? =
                                                AbilityLookup.lookup(
                                                        fragment,
                                                        hostKey
                                                )
                                        ability?.scrollTo(firstRootPosition)
                                    }
                                }

                                // Update item state and report event
                                targetItem.replyState.offset = 0

                                val pagePreviousEnterFrom = pageState.commonContext?.enterFrom()
                                val pageAid = pageState.commonContext?.aweme()?.aid
                                val cid = targetItem.cid
                                val pageAweme = pageState.commonContext?.aweme()
                                val sessionId = pageState.commonContext?.getSessionId()

                                // The hide_all_reply event carries the parent comment id and an
                                // is_video_author flag of 1 or 0; session_id is added only when it
                                // is not empty.
                                val eventMap =
                                        EventReporter41.createParams(
                                                pagePreviousEnterFrom,
                                                pageAid
                                        )

                                eventMap.putString("parent_comment_id", cid)
                                // The flag is 1 when UserUtils reports the aweme author uid as the
                                // video author, including the check on a null uid when there is no
                                // aweme.
                                if (UserUtils.isVideoAuthor(pageAweme?.let { getAuthorUid(it) })) {
                                    eventMap.putInt(1, "is_video_author")
                                } else {
                                    eventMap.putInt(0, "is_video_author")
                                }
                                if (StringParser.isNotEmpty(sessionId)) {
                                    eventMap.putString("session_id", sessionId)
                                }
                                EventReporter41.reportEvent(eventMap, "hide_all_reply")
                            }
                        }
                    }
                }
            }

            // Runs whether or not any rows were removed, setting the list ability's loading state
            // when the view model has a host.
            commentVM.host?.let { hostKey ->
                commentVM.hostRef.let { fragmentRef ->
                    val ability: ICommentListAssemAbility? =
                            AbilityLookup.lookup(
                                    fragmentRef?.get(),
                                    hostKey
                            )
                    ability?.setLoadingState(true, true)
                }
            }
        }
    }

    /**
     * Forwards the click to the cell's reply button, so the reply button's own listener does the
     * work; codes 11 and 12 do the same.
     */
    private fun onCommentMoreClicked(v: View?) {
        v?.let { (target as CommentMoreItemCell).replyButtonView.performClick() }
    }

    private fun onCommentMoreTapped(v: View?) {
        v?.let { (target as CommentMoreItemCell).replyButtonView.performClick() }
    }

    private fun onCommentMorePressed(v: View?) {
        v?.let {
            val cell = target as CommentMoreItemCell
            cell.replyButtonView.performClick()
        }
    }

    /**
     * Only reports the more click on the cell and does not change the list; code 14 does the same.
     */
    private fun onLemon8MoreClicked(v: View?) {
        v?.let {
            (target as Lemon8CommentMoreItemCell).reportMoreClick()
        }
    }

    private fun onLemon8MoreTapped(v: View?) {
        v?.let {
            (target as Lemon8CommentMoreItemCell).reportMoreClick()
        }
    }

    /**
     * Same as code 0: opens the comment panel with the "click_input_box" enter method.
     */
    private fun onInputBoxTapped(v: View?) {
        v?.let {
            (target as BaseFakeInput).openCommentPanel(enterMethod = "click_input_box")
        }
    }
}
