/*
 * A FrameLayout that holds two white-bar views and shows one upvote/repost item at a time,
 * crossfading or scaling between them. setData builds the item list from an UpvoteList: a header
 * item first, then one item per visible upvoter who has text. flipRunnable, posted by postFlipTask
 * or refresh, runs performFlip, which picks the first valid item and hands it to showItemAt.
 * showItemAt binds the item into the hidden view, animates the change, and swaps curViewRef and
 * nextViewRef so curView names the view now on screen. insertTextItem adds the current user's text
 * item and sets isTextPending, so the next flip uses the scale-in path, and per-item flags keep
 * each telemetry upload to one.
 */
package app.ui

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import androidx.core.animation.doOnEnd
import androidx.core.animation.doOnStart
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.isPhotoMode
import com.ss.android.ugc.aweme.feed.model.upvote.UpvoteList
import com.ss.android.ugc.aweme.feed.model.upvote.UpvoteStruct
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 在两个白条视图之间切换展示点赞/转发信息
 */
class RepostBarSwitcher @JvmOverloads constructor(
    context: Context, attr: AttributeSet? = null
) : FrameLayout(context, attr, 0) {
    /**
     * Set by insertTextItem and cleared by the next showItemAt, which then takes the
     * scale-and-fade entrance instead of the plain crossfade.
     */
    private var isTextPending: Boolean = false

    /**
     * The two refs trade places after each transition, so the same two views alternate between the
     * on-screen and hidden roles.
     */
    private var curViewRef = ViewHostRef()
    private var nextViewRef = ViewHostRef()
    val curView: WhiteBarView
        get() = curViewRef.host ?: RepostFollowView(context).also {
            it.setWhiteBarStyle(3)
            curViewRef.host = it
        }
    val nextView: WhiteBarView
        get() = nextViewRef.host ?: RepostFollowView(context).also {
            it.setWhiteBarStyle(3)
            nextViewRef.host = it
        }

    var aweme: Aweme? = null
    private var repostText: String = ""
    private var dataList: MutableList<RepostFlipperItem>? = null
    /**
     * -1 means nothing has been shown yet, which makes performFlip show the first valid item
     * without comparing it to the current one.
     */
    private var curDataIndex = -1
    /**
     * Position where insertTextItem puts a new item; resetIndexes sets it back to 0.
     */
    var nextDataIndex = 0
    private var nextScaleAnim: BubbleViewHost? = null
    private var nextFadeAnim: BubbleViewHost? = null
    private var nextAlphaAnim: Animator? = null

    var onFollowRepostShow: () -> Unit = {}

    // 当前正在播放的切换动画
    private var animatorSet: AnimatorSet? = null
    // 公用的ObjectAnimator都在这里
    private val fadeInAnim = ObjectAnimator.ofFloat(null, View.ALPHA, 0f, 1f).apply {
        duration = 250L
        interpolator = LinearInterpolator()
    }
    private val fadeOutAnim = ObjectAnimator.ofFloat(null, View.ALPHA, 1f, 0f).apply {
        duration = 250L
        interpolator = LinearInterpolator()
    }

    /**
     * Telemetry uploads run on this IO scope; handleItemState switches to Main only for the UI
     * callback.
     */
    val scope: CoroutineScope = CoroutineScope(Dispatchers.IO)

    private val flipRunnable = Runnable {
        performFlip()
    }

    /**
     * Both views start hidden and stay so until the first showItemAt makes one visible.
     */
    init {
        addView(curView)
        addView(nextView)
        curView.updateVisibility(View.GONE)
        nextView.updateVisibility(View.GONE)
    }

    fun setData(
        upvote: UpvoteList, aweme: Aweme?, repostText: String?
    ) {
        this.aweme = aweme
        this.repostText = repostText ?: ""
        val list = ArrayList<RepostFlipperItem>()
        // 第一页页头
        var isMobRepostBtn = 0
        // 按用户分组的带文字的评论点赞
        val hasCommentUpvote: Map<String, List<UpvoteStruct>> =
            if (BlockPolicy.isCommentUpvoteAllowed()) upvote.commentUpvotes.filter { it.hasVisibleText() }
                .groupBy { it.user?.uid ?: "" }
            else emptyMap()
        // The button state is worked out only when the current user has neither upvoted nor left a
        // text comment upvote; otherwise it stays 0.
        val uid = UserUtils.currentUser().uid ?: ""
        if (!upvote.hasSelfUpvoter() && !hasCommentUpvote.containsKey(uid)) {
            if (!upvote.hasAnyUpvoter() &&
                !AidBlacklist.contains(aweme?.aid) &&
                !UpvoteServiceProxy.repository.canUpvote(aweme)
            ) {
                // State 1 needs no upvoter at all, an aid not in the blacklist, and a repository
                // that refuses an upvote; with upvoters present, resolveRepostState picks 2 or 3.
                isMobRepostBtn = 1
            } else if (upvote.hasAnyUpvoter()) {
                isMobRepostBtn = resolveRepostState(aweme, repostText)
            }
        }

        // The header item carries every upvoting user, the full total and empty text, and is
        // flagged as the header.
        list.add(RepostFlipperItem(upvote.upvotes.mapNotNull { it.user }.toMutableList(), upvote.total, "", isMobRepostBtn, true))
        // 每个可展示的点赞用户各生成一条，取其最新的带文字的点赞
        val visibleUpvotes = upvote.upvotes
            .filter { UserUtils.isExcludedUser(it.user) || (it.user.isTextVisibleTo && !it.bubbleHidden) }
        // For "repost_feed" the count covers visible upvoters only: with total 5 and 3 visible,
        // each item gets 3.
        val total = if (repostText == "repost_feed") visibleUpvotes.size.toLong() else upvote.total
        for (struct in visibleUpvotes) {
            val user = struct.user ?: continue
            val userUid = user.uid ?: continue
            // Among the user's text comment upvotes plus the upvote itself (when it has text), the
            // newest by createTime wins; a user with no text gets no item.
            val latest = ((hasCommentUpvote[userUid] ?: emptyList()) +
                    (if (struct.hasVisibleText()) listOf(struct) else emptyList()))
                .maxByOrNull { it.createTime }
            if (latest != null) {
                list.add(
                    RepostFlipperItem(
                        mutableListOf(user),
                        total,
                        latest.getUpvoteText(),
                        0, false
                    )
                )
            }
        }
        // With exactly one upvoter who produced a text item, the header is hidden and its button
        // state moves to that item, so only the text item shows.
        if (upvote.total == 1L && list.size == 2) {
            list[0].apply { valid = false }
            list[1].apply { mobRepostBtn = isMobRepostBtn }
        }
        dataList = list
    }

    fun rebindCurrent(item: RepostFlipperItem, upvoteList: UpvoteList, action: Int, repostBtnState: Int) {
        // Upvote-bar path applies when the experiment is on and either the setting is non-positive
        // or the version is below 6.8; if curView is not an UpvoteWhiteBarView, nothing is bound.
        if (UpvoteBarExperiment.isEnabled() &&
            (UpvoteBarVersionSetting.value <= 0 || !VersionChecker.isAtLeast(6.8f))
        ) {
            val view = curView
            if (view is UpvoteWhiteBarView) {
                view.bindUpvotes(action, upvoteList.upvotes, upvoteList.total)
                view.bindRepostButton(repostBtnState, aweme)
                return
            }
        } else {
            // Action 1 is logged as a publish, any other value as a remove.
            val reason = if (action == 1) "publish" else "remove"
            RepostLogger.log("RepostPublishMonitor", "binding aid: ${aweme?.aid}, white bar rebind by $reason")
            val view = curView
            if (view is RepostFollowView) {
                view.bindSpecialRepostInfo(item, aweme)
            }
        }
    }

    /**
     * Always starts from the first valid item in the list rather than advancing; when none is
     * valid, index stays -1 and showItemAt ignores it.
     */
    fun performFlip() {
        val list = dataList ?: return
        // 找到第一个可以显示的
        var index = -1
        for ((i, data) in list.withIndex()) {
            if (data.valid) {
                index = i
                break
            }
        }

        if (index < 0 || curDataIndex < 0) {
            showItemAt(index, true)
            return
        }
        if (index >= 0 && curDataIndex >= 0) {
            val curItem = list.getOrNull(curDataIndex) ?: return
            val nextItem = list.getOrNull(index)
            if (nextItem != null) {
                val curUsers = curItem.users.map { it.uid }
                val nextUsers = nextItem.users.map { it.uid }
                // Same user ids and same text as what is shown means the flip is skipped, so
                // identical content is not animated again.
                if (curUsers == nextUsers && curItem.text == nextItem.text) {
                    return
                }
            }
        }

        showItemAt(index, true)
    }

    fun showItemAt(index: Int, anim: Boolean) {
        val list = dataList ?: return
        if (index < 0 || index >= list.size) {
            return
        }
        // The index is stored before any animation runs, so hasEmptyCurText sees the new item
        // right away.
        this.curDataIndex = index
        // Uses the ref directly, so nothing is bound if the hidden view has not been created.
        nextViewRef.host?.bindSpecialRepostInfo(list[index], aweme)

        if (isTextPending) {
            isTextPending = false
            // The pivot sits on the bottom-right corner in RTL layouts and the bottom-left
            // otherwise, so the scale grows from the bar's leading bottom corner.
            if (isLocaleRtl()) {
                nextView.pivotX = nextView.width.toFloat()
                nextView.pivotY = nextView.height.toFloat()
            } else {
                nextView.pivotX = 0f
                nextView.pivotY = nextView.height.toFloat()
            }
            // Width and height each scale from 0.8 to 1.
            nextScaleAnim = nextView.createAnimator(AnimatedProperty.scaleX, 1f).apply {
                setStartValue(.8f)
                addEndListener(NextEndListener(this@RepostBarSwitcher))
            }
            nextFadeAnim = nextView.createAnimator(AnimatedProperty.scaleY, 1f).apply {
                setStartValue(.8f)
            }

            nextAlphaAnim = ObjectAnimator.ofFloat(nextView, View.ALPHA, 0f, 1f).apply {
                duration = 250L
                interpolator = LinearInterpolator()
                doOnEnd {
                    // 更新当前的view，下一次可以知道当前正在显示
                    val ref = curViewRef
                    // The refs swap only when the fade-in ends, so until then curView still names
                    // the outgoing view.
                    curViewRef = nextViewRef
                    nextViewRef = ref

                    onFollowRepostShow()
                }
            }

            // The outgoing view fades in 150 ms, then is hidden and its alpha reset to 1 for
            // reuse.
            ObjectAnimator.ofFloat(curView, View.ALPHA, 1f, 0f).apply {
                duration = 150L
                interpolator = LinearInterpolator()
                doOnEnd {
                    curView.updateVisibility(View.GONE)
                    curView.setAlpha(1f)
                }
            }.start()
        } else {
            if (anim) {
                // The shared animators are retargeted on every flip; fade-out and fade-in run back
                // to back, 500 ms in all.
                fadeOutAnim.target = curView
                // 动画结束隐藏当前view
                fadeOutAnim.doOnEnd {
                    curView.updateVisibility(View.GONE)
                }
                fadeInAnim.target = nextView
                fadeInAnim.doOnStart {
                    nextView.updateVisibility(View.VISIBLE)
                }
                animatorSet = AnimatorSet().apply {
                    playSequentially(
                        fadeOutAnim,
                        fadeInAnim
                    )
                    // Cancelling the set also runs its end callbacks, so postFlipTask's cancel
                    // still swaps the refs and calls onFollowRepostShow.
                    doOnEnd {
                        val ref = curViewRef
                        curViewRef = nextViewRef
                        nextViewRef = ref
                        onFollowRepostShow()
                    }
                    start()
                }
            } else {
                // Without animation the swap happens at once, and the outgoing view is left at
                // alpha 0.
                nextView.updateVisibility(View.VISIBLE)
                nextView.updateAlpha(1f)
                curView.updateVisibility(View.GONE)
                curView.updateAlpha(0f)
                val ref = curViewRef
                curViewRef = nextViewRef
                nextViewRef = ref
            }
        }
        val item = list[index]
        // Clearing the flag first keeps the upload to one per item; addSelfUpvote sets it again.
        if (item.needMobInfo) {
            item.needMobInfo = false
            scope.launch {
                com.ss.android.ugc.aweme.lancet.TelemetryProxy.uploadMob(item, aweme)
            }
        }
        handleItemState(item)
    }

    /**
     * States 2 and 3 upload guide telemetry once per item; state 1 calls onFollowRepostShow once
     * on the main thread.
     */
    fun handleItemState(item: RepostFlipperItem?) {
        item ?: return
        val state = item.mobRepostBtn
        if (state == 2 || state == 3) {
            if (item.needRepostGuideMob) {
                item.needRepostGuideMob = false
                scope.launch {
                    com.ss.android.ugc.aweme.lancet.TelemetryProxy.uploadMob(item, aweme)
                }
            }
        } else if (state == 1 && item.needRepostBtnMob) {
            item.needRepostBtnMob = false
            scope.launch(Dispatchers.Main) {
                onFollowRepostShow()
            }
        }
    }

    /**
     * True when the list is null, curDataIndex is out of range (including -1), or the item's text
     * is null or empty.
     */
    fun hasEmptyCurText(list: List<RepostFlipperItem>?): Boolean {
        return list?.getOrNull(curDataIndex)?.text.isNullOrEmpty()
    }

    /**
     * Removing the pending runnable and cancelling the running set first leaves one flip queued at
     * a time.
     */
    fun postFlipTask() {
        removeCallbacks(flipRunnable)
        animatorSet?.cancel()
        postDelayed(flipRunnable, 0L)
    }

    fun refresh() {
        removeCallbacks(flipRunnable)
        val current = aweme
        // The views are hidden unless the post is in photo mode and repostJumpFix is on; in that
        // case the shown view stays up while the list restarts.
        resetIndexes(current == null || !current.isPhotoMode() || !BubbleConfig.get().repostJumpFix)
        postDelayed(flipRunnable, 0L)
    }

    fun resetIndexes(hideViews: Boolean) {
        curDataIndex = -1
        nextDataIndex = 0
        if (hideViews) {
            curView.updateVisibility(View.GONE)
            nextView.updateVisibility(View.GONE)
        }
    }

    fun getCurDataIndex(): Int = curDataIndex

    fun setCurDataIndex(index: Int) {
        curDataIndex = index
    }

    /**
     * Older self text items are invalidated before the new one goes in at nextDataIndex, which is
     * 0 after a reset and so ahead of the header.
     */
    fun insertTextItem(text: String?) {
        val textItem = newSelfItem(text)
        resetValidFlags(dataList)
        dataList?.add(nextDataIndex, textItem)

        val dm = dataList?.getOrNull(0)
        if (dm != null) {
            dm.mobRepostBtn = 0
            // The header drops its button state and is hidden when its only user is an excluded
            // user.
            if (dm.users.size == 1 && UserUtils.isExcludedUser(dm.users.getOrNull(0))) {
                dm.valid = false
            }
        }

        isTextPending = true
        postFlipTask()
    }

    companion object {
        @JvmStatic
        fun addSelfUpvote(item: RepostFlipperItem, mobRepostBtn: Int) {
            // Only header items take the self upvote: the current user goes in front, the total
            // rises by one, and the item becomes valid and due for telemetry.
            if (!item.isHeader) {
                return
            }
            item.users.add(0, UserUtils.currentUser())
            item.total += 1L
            item.mobRepostBtn = mobRepostBtn
            item.valid = true
            item.needMobInfo = true
        }

        @JvmStatic
        fun newSelfItem(text: String?): RepostFlipperItem {
            // A non-header item for the current user with total 1 and button state 0.
            return RepostFlipperItem(mutableListOf(UserUtils.currentUser()), 1L, text, 0, false)
        }

        @JvmStatic
        fun resolveRepostState(aweme: Aweme?, repostText: String?): Int {
            if (aweme == null) {
                return 2
            }
            val lastGuide = RepostGuideRecorder.lastGuide
            if (lastGuide?.first == aweme.aid && lastGuide?.second == repostText) {
                return 3
            }
            if (!RepostAddTextGuide.isEnabled()) {
                return 2
            }
            if (!RepostGuideRecorder.guideAids.contains(aweme.aid)) {
                return 2
            }
            val intervalDays = RepostGuideIntervalSetting.value
            val clickTime = RepostGuideStore.storage().getLong("key_click_repost_add_text_time", -1L)
            if (clickTime > 0L) {
                // Whole days since the last click, clamped to Int range; with an interval of 7 and
                // a click 3 days ago, 3 < 7 gives 2.
                val days = (System.currentTimeMillis() - clickTime) / 86400000L
                if ((if (days > Int.MAX_VALUE) Int.MAX_VALUE else days.toInt()) < intervalDays) {
                    return 2
                }
            }
            val versionTime = RepostGuideStore.storage().getLong("key_repost_add_text_version_time", -1L)
            // Without a recorded click, the version time is the start point; if that is also -1,
            // the day count is huge and the check passes.
            if (clickTime < 0L) {
                val days = (System.currentTimeMillis() - versionTime) / 86400000L
                if ((if (days > Int.MAX_VALUE) Int.MAX_VALUE else days.toInt()) < intervalDays) {
                    return 2
                }
            }
            val guideTime = RepostGuideStore.storage().getLong("key_show_repost_add_text_guide_time", -1L)
            if (guideTime > 0L) {
                try {
                    val now = System.currentTimeMillis()
                    // 同一天内已展示过引导
                    if (now >= 0L &&
                        TimeUtils.dayFormat.format(guideTime) == TimeUtils.dayFormat.format(now)
                    ) {
                        return 2
                    }
                } catch (e: Exception) {
                }
            }
            val maxCount = RepostGuideCountSetting.value
            if (RepostGuideStore.storage().getInt("key_show_repost_add_text_guide_count", 0) >= maxCount) {
                return 2
            }
            // Recording the aid and text lets later calls for the same post return 3 early.
            RepostGuideRecorder.lastGuide = Pair(aweme.aid ?: "", repostText ?: "")
            return 3
        }

        @JvmStatic
        fun resetValidFlags(list: List<RepostFlipperItem>?) {
            list ?: return
            list.filter { it.users.containsSelf() && StringUtil.isNotEmpty(it.text) }
                .forEach { it.valid = false }
        }
    }

}
