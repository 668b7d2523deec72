/*
 * Updates the repost bar's item list when a repost animation starts, using the upvote change in
 * upvoteList. onAnimationStart takes one of three paths: the fallback when EnabledConfig is off,
 * the remove path for any action other than 1, or the publish path for action 1. Each path works
 * on the RepostBarSwitcher and bar style held in the shared RepostState. It changes the switcher's
 * dataList and indices in place, then either posts a flip or rebinds the current item. The end,
 * cancel and repeat callbacks do nothing.
 */
package app.ui

import android.animation.Animator
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.pumbaa.utility.method_id.MethodIDManager
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.upvote.PublishFrom
import com.ss.android.ugc.aweme.feed.model.upvote.UpvoteList
import com.ss.android.ugc.aweme.feed.model.upvote.UpvoteStruct
import com.ss.android.ugc.aweme.profile.model.User
import kotlinx.coroutines.launch

/**
 * action selects the path in onAnimationStart. Only the fallback reads resultHolder's element, and
 * it casts that element to String?.
 */
class RepostAnimatorListener(
    val action: Int,
    val state: RepostState,
    val upvoteList: UpvoteList,
    val resultHolder: ValueBox
) : Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator) {
        // The enabled check comes first, so a disabled config takes the fallback whatever the
        // action is.
        if (!EnabledConfig.isEnabled()) {
            applyFallback()
            return
        }
        if (action != 1) {
            handleRemovePhase()
            return
        }
        handlePublishPhase()
    }

    override fun onAnimationEnd(animator: Animator) = Unit

    override fun onAnimationCancel(animator: Animator) = Unit

    override fun onAnimationRepeat(animator: Animator) = Unit

    private fun handleRemovePhase() {
        // The remove path does nothing without a switcher, or without its dataList.
        val barSwitcher = state.barSwitcher ?: return
        val upvotes2 = upvoteList
        val logBuilder = StringBuilder()
        logBuilder.append("onRemove. data=")
        logBuilder.append(barSwitcher.dataList?.size)
        logBuilder.append(", cur=")
        logBuilder.append(barSwitcher.curDataIndex)
        logBuilder.append(", nex=")
        logBuilder.append(barSwitcher.nextDataIndex)
        // The message is built but not used.
        logBuilder.toString()
        val dataList = barSwitcher.dataList ?: return
        // This branch runs when hasUpvotes is false or isAllUpvotes is true. The else branch only
        // marks the head valid again, restyles it, and flips away from an invalid current item.
        if (!UpvoteUserChecks.hasUpvotes(upvotes2) || UpvoteUserChecks.isAllUpvotes(upvotes2)) {
            val headItem = dataList.getOrNull(0)
            if (headItem != null) {
                RepostBarSwitcher.normalizeList(dataList)
                // The count is taken after normalizeList, so it covers the normalized items that
                // are valid and whose text passes hasText.
                val validCount = dataList.count { it.valid && it.text.hasText() }
                if (headItem.isHead && UpvoteUserChecks.hasAnyValidUser(headItem.userList)) {
                    (headItem.userList as MutableList<User>).removeAll { UserUtils.isUserValid(it) }
                    headItem.total -= 1L
                    headItem.followBtnStyle = 1
                    headItem.valid = !(headItem.total == 1L && validCount == 1)
                }
                // If the item at curDataIndex is now invalid, a flip is posted instead. The rebind
                // below runs only when the current item is valid and hasEmptyCurText is true.
                if (!ListProtector.get(dataList, barSwitcher.curDataIndex).valid) {
                    barSwitcher.postFlipTask()
                    return
                }
                if (barSwitcher.hasEmptyCurText(dataList)) {
                    // Rebinds the head with the arguments 2 and 1, then refreshes the state of the
                    // current item.
                    barSwitcher.bindUpvotes(headItem, upvotes2, 2, 1)
                    barSwitcher.handleItemState(ListProtector.get(dataList, barSwitcher.curDataIndex))
                    return
                }
            }
        } else {
            RepostBarSwitcher.normalizeList(dataList)
            val headItem = dataList.getOrNull(0)
            if (headItem != null) {
                headItem.valid = true
                // The head's button style is derived from the switcher's aweme and bindText.
                headItem.followBtnStyle = RepostBarSwitcher.resolveStyle(
                    barSwitcher.aweme,
                    barSwitcher.bindText
                )
            }
            if (!ListProtector.get(dataList, barSwitcher.curDataIndex).valid) {
                barSwitcher.postFlipTask()
            }
        }
    }

    private fun handlePublishPhase() {
        // The switcher is made visible (0 is View.VISIBLE) and barStyle is set to 3 before any
        // null check. Both therefore happen even when nothing below runs.
        val switcher = state.barSwitcher
        if (switcher != null) {
            ViewUtils.setVisibility(switcher, 0)
        }
        state.barStyle = 3
        val barSwitcher = state.barSwitcher ?: return
        val list = upvoteList
        val aweme = state.bindParams.aweme
        val bindText = state.bindText
        // traced is read once, and every later return calls MethodIDManager.LJ only when it is
        // true.
        val traced = MethodIDManager.LJI(71967)
        if (aweme == null) {
            if (traced) {
                MethodIDManager.LJ()
            }
            return
        }
        val logBuilder = StringBuilder()
        logBuilder.append("onPublish. data=")
        logBuilder.append(barSwitcher.dataList?.size)
        logBuilder.append(", cur=")
        logBuilder.append(barSwitcher.curDataIndex)
        logBuilder.append(", nex=")
        logBuilder.append(barSwitcher.nextDataIndex)
        // The message is built but not used.
        logBuilder.toString()
        // Stops when findPublishedUpvote returns null, because publishFrom is needed to choose the
        // path below.
        val upvoteStruct = UpvoteListUtils.findPublishedUpvote(list)
        if (upvoteStruct == null) {
            if (traced) {
                MethodIDManager.LJ()
            }
            return
        }
        RepostLogger.log(
            "RepostPublishMonitor",
            "binding aid: ${aweme.aid}, on publish, publish from: ${upvoteStruct.publishFrom}"
        )
        when (upvoteStruct.publishFrom) {
            // ADD_TEXT only inserts a text item. Its text comes from the first upvote whose user
            // passes isUserValid, or is an empty string when there is no such upvote or its text
            // is null.
            PublishFrom.ADD_TEXT -> {
                var selfUpvote: UpvoteStruct? = null
                for (upvote in list.upvotes) {
                    if (UserUtils.isUserValid(upvote.user)) {
                        selfUpvote = upvote
                        break
                    }
                }
                val text = selfUpvote?.text
                barSwitcher.insertTextItem(text ?: "")
            }
            PublishFrom.REPOST_WITH_TEXT -> handleNoUpvotesOrNullList(barSwitcher, list, aweme, bindText)
            else -> handleExistingUpvotes(barSwitcher, list, aweme, bindText)
        }
        if (traced) {
            MethodIDManager.LJ()
        }
    }

    /**
     * Needs voteBarLayout. It applies the action to state, takes barStyle from the layout's
     * whiteBarStyle, and submits resultHolder's element to upvoteTask when a task exists.
     */
    private fun applyFallback() {
        val voteBar = state.voteBarLayout ?: return
        state.applyAction(upvoteList, action)
        state.barStyle = voteBar.whiteBarStyle
        state.upvoteTask?.submit(resultHolder.element as String?)
    }

    /**
     * Handles REPOST_WITH_TEXT. A missing or empty list is rebuilt from upvoteList and shown at
     * nextDataIndex, which then moves forward by one. Otherwise the first head item gets the self
     * upvote with style 0. A text item holding the first valid user's text is then inserted at
     * nextDataIndex after normalizing, and pendingFlip is set before the flip is posted.
     */
    private fun handleNoUpvotesOrNullList(barSwitcher: RepostBarSwitcher, list: UpvoteList, aweme: Aweme, bindText: String?) {
        val dataList = barSwitcher.dataList
        if (dataList == null || dataList.isEmpty()) {
            barSwitcher.buildItems(list, aweme, bindText)
            barSwitcher.showItemAt(barSwitcher.nextDataIndex, true)
            barSwitcher.nextDataIndex++
            return
        }
        for (item in dataList) {
            if (item.isHead) {
                RepostBarSwitcher.addSelfUpvote(item, 0)
                var upvoteStruct: UpvoteStruct? = null
                for (upvote in list.upvotes) {
                    if (UserUtils.isUserValid(upvote.user)) {
                        upvoteStruct = upvote
                        break
                    }
                }
                val text = upvoteStruct?.text
                val nextItem = RepostBarSwitcher.createTextItem(text ?: "")
                RepostBarSwitcher.normalizeList(barSwitcher.dataList)
                val items = barSwitcher.dataList
                if (items != null) {
                    ListProtector.add(items, barSwitcher.nextDataIndex, nextItem)
                }
                barSwitcher.pendingFlip = true
                barSwitcher.postFlipTask()
                return
            }
        }
        // Reached only when the list is non-empty but contains no head item.
        throw NoSuchElementException("Collection contains no element matching the predicate.")
    }

    /**
     * Handles every publishFrom value other than ADD_TEXT and REPOST_WITH_TEXT. A missing or empty
     * list is rebuilt as in the REPOST_WITH_TEXT path. Otherwise only the first head item is
     * touched, and nothing changes if it already holds a user that passes isUserValid.
     */
    private fun handleExistingUpvotes(barSwitcher: RepostBarSwitcher, list: UpvoteList, aweme: Aweme, bindText: String?) {
        val dataList = barSwitcher.dataList
        if (dataList == null || dataList.isEmpty()) {
            barSwitcher.buildItems(list, aweme, bindText)
            barSwitcher.showItemAt(barSwitcher.nextDataIndex, true)
            barSwitcher.nextDataIndex++
            return
        }
        for (item in dataList) {
            if (item.isHead) {
                if (UpvoteUserChecks.hasAnyValidUser(item.userList)) {
                    return
                }
                RepostBarSwitcher.addSelfUpvote(item, RepostBarSwitcher.resolveStyle(aweme, bindText))
                // When hasEmptyCurText is true, the head is rebound in place with argument 1
                // instead of a new item being inserted.
                if (barSwitcher.hasEmptyCurText(barSwitcher.dataList)) {
                    barSwitcher.bindUpvotes(item, list, 1, RepostBarSwitcher.resolveStyle(aweme, bindText))
                    if (item.needMobInfo) {
                        // The flag is cleared before the launch, so mob info for this item is sent
                        // at most once even if this path runs again.
                        item.needMobInfo = false
                        barSwitcher.coroutineScope.launch {
                            barSwitcher.sendMobInfo(item)
                        }
                    }
                    barSwitcher.handleItemState(barSwitcher.dataList?.getOrNull(barSwitcher.curDataIndex))
                    return
                }
                // Copies the head with isHead false, and the copy is inserted at nextDataIndex for
                // the next flip. The copy shares the head's userList instance, so later changes to
                // that list show in both items.
                val newItem = RepostFlipperItem(
                    item.userList,
                    item.total,
                    item.text,
                    item.followBtnStyle,
                    item.valid,
                    false,
                    item.needMobInfo,
                    item.needMobTextBtn,
                    item.needMobRepostBtn
                )
                val items = barSwitcher.dataList
                if (items != null) {
                    ListProtector.add(items, barSwitcher.nextDataIndex, newItem)
                }
                barSwitcher.postFlipTask()
                return
            }
        }
        // As above, a non-empty list with no head item ends here.
        throw NoSuchElementException("Collection contains no element matching the predicate.")
    }
}
