/*
 * Runs the item animations of a RecyclerView list. animateAdd, animateRemove, animateMove and
 * animateChange only set starting offsets or alpha and queue the holders in the pending lists.
 * runPendingAnimations copies those queues into batch lists and starts the fade for queued
 * additions. It runs or posts runnables for the other batches, ordering them by mRemoveDuration
 * and mMoveDuration. endAnimation and endAnimations take holders back out of every list, reset
 * their views and dispatch finishes. Duration and option setters go through saveOrApplyState, and
 * dispatchFeedbackAnimation plays a one-time fade on message cells.
 */
package app.ui

import android.animation.Keyframe
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.TimeInterpolator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.android.live.FeedbackAnimChannel
import com.bytedance.android.live.FeedbackMessageChannel
import com.bytedance.android.live.publicscreen.impl.setting.LivePublicScreenSelfCommentUpdateOptSetting
import com.bytedance.android.livesdk.livesetting.publicscreen.LivePublicScreenAnimatorWithLayerSetting
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.tiktok.lite.R
import Y.ALAdapterS6S0400000_34
import Y.ARunnableS100S0200000_34
import kotlin.jvm.internal.AwS116S0110000_34

class PublicScreenItemAnimator(
    @JvmField val startRunnable: Runnable,
    @JvmField val endRunnable: Runnable
) : ItemAnimatorImpl() {
    /**
     * One interpolator shared by all views; prepareForAnimation puts it on each view's animator
     * before that holder is queued.
     */
    @JvmField
    val interpolator: TimeInterpolator = AccelerateDecelerateInterpolator()

    /**
     * When true, removed items start fully transparent instead of shifted down, and cleanup paths
     * also restore alpha to 1. A removal batch that follows moves then waits mMoveDuration.
     */
    @JvmField
    var shouldRestoreAlpha = false

    @JvmField
    var isAnimating = false
    /**
     * Holders from animateAdd; runPendingAnimations starts their fade and empties this list in the
     * same pass.
     */
    @JvmField
    val pendingAdditions = ArrayList<RecyclerView.ViewHolder>()
    /**
     * Holders from animateRemove, already given their starting alpha or translationY;
     * runPendingAnimations copies them as one batch into additionsLists.
     */
    @JvmField
    val pendingRemovals = ArrayList<RecyclerView.ViewHolder>()
    @JvmField
    val pendingMoves = ArrayList<MoveInfo>()
    @JvmField
    val pendingChanges = ArrayList<ChangeInfo>()
    /**
     * Each entry is a batch of former pendingRemovals handed to a runnable in
     * runPendingAnimations; endAnimation drops a batch once it empties.
     */
    @JvmField
    val additionsLists = ArrayList<ArrayList<RecyclerView.ViewHolder>>()
    /**
     * Each entry is a snapshot of pendingMoves taken in runPendingAnimations; batches are removed
     * when their last MoveInfo is ended.
     */
    @JvmField
    val movesLists = ArrayList<ArrayList<MoveInfo>>()
    /**
     * Each entry is a snapshot of pendingChanges; a ChangeInfo leaves its batch only when both its
     * holders have been cleared.
     */
    @JvmField
    val changesLists = ArrayList<ArrayList<ChangeInfo>>()
    /**
     * In-flight holders, one list per kind; endAnimation removes the holder from all four, and
     * endAnimations cancels their animators.
     */
    @JvmField
    val removeAnimations = ArrayList<RecyclerView.ViewHolder>()
    @JvmField
    val moveAnimations = ArrayList<RecyclerView.ViewHolder>()
    @JvmField
    val addAnimations = ArrayList<RecyclerView.ViewHolder>()
    @JvmField
    val changeAnimations = ArrayList<RecyclerView.ViewHolder>()
    /**
     * Called at the end of every dispatchFeedbackAnimation call, including when the holder is not
     * a MessageViewHolder.
     */
    @JvmField
    var onFinishedCallback: () -> Unit = { }
    /**
     * Filled only while animStateMode is "save"; keys are the "state_..." strings and values are
     * stored as toString() text, for example "300".
     */
    @JvmField
    val savedState: MutableMap<String, String> = LinkedHashMap()
    /**
     * Only the value "save" changes behaviour: setters then record their value instead of applying
     * it.
     */
    @JvmField
    var animStateMode = "none"

    /**
     * Property initializers above run first, so animStateMode is already "none" here and both 300
     * ms values reach super through the overridden setters.
     */
    init {
        addDuration = 300L
        moveDuration = 300L
    }

    /**
     * Finishes one holder wherever it is queued. Each queue resets the properties that its
     * animations change, dispatches the matching finish, and drops empty batches. The last step
     * ends everything if no list still holds work.
     */
    override fun endAnimation(holder: RecyclerView.ViewHolder) {
        val view = holder.itemView
        // Cancels first so the running animator cannot write translation or alpha again after the
        // resets below.
        getAnimatorHolder(view).animator.cancel()
        // Walks backwards so removing by index does not shift entries that are still to be
        // checked.
        var i = pendingMoves.size - 1
        while (i >= 0) {
            if (ListProtector.get(pendingMoves, i).holder === holder) {
                ViewUtils.setTranslationY(view, 0.0f)
                ViewUtils.setTranslationX(view, 0.0f)
                dispatchAnimationFinished(holder)
                ListProtector.remove(pendingMoves, i)
            }
            i--
        }
        endChangeAnimations(holder, pendingChanges)
        if (pendingAdditions.remove(holder)) {
            ViewUtils.setAlpha(view, 1.0f)
            dispatchAnimationFinished(holder)
        }
        // Removal entries reset alpha or translationY, depending on which of the two animateRemove
        // set, and report through dispatchAddFinished.
        if (pendingRemovals.remove(holder)) {
            if (shouldRestoreAlpha) {
                ViewUtils.setAlpha(view, 1.0f)
            } else {
                ViewUtils.setTranslationY(view, 0.0f)
            }
            dispatchAddFinished(holder)
        }
        var j = changesLists.size - 1
        while (j >= 0) {
            val list = ListProtector.get(changesLists, j)
            endChangeAnimations(holder, list)
            if (list.isEmpty()) {
                ListProtector.remove(changesLists, j)
            }
            j--
        }
        // Within one batch only the first matching MoveInfo is ended; removing the emptied batch
        // at index k is harmless because k is only decremented afterwards.
        var k = movesLists.size - 1
        while (k >= 0) {
            val list2 = ListProtector.get(movesLists, k)
            var l = list2.size - 1
            while (l >= 0) {
                if (ListProtector.get(list2, l).holder === holder) {
                    ViewUtils.setTranslationY(view, 0.0f)
                    ViewUtils.setTranslationX(view, 0.0f)
                    dispatchAnimationFinished(holder)
                    ListProtector.remove(list2, l)
                    if (list2.isEmpty()) {
                        ListProtector.remove(movesLists, k)
                    }
                    break
                }
                l--
            }
            k--
        }
        // remove(holder) returns false when the batch lacks the holder, so only the batches that
        // held it are reset and dispatched.
        var m = additionsLists.size - 1
        while (m >= 0) {
            val list3 = ListProtector.get(additionsLists, m)
            if (list3.remove(holder)) {
                if (shouldRestoreAlpha) {
                    ViewUtils.setAlpha(view, 1.0f)
                } else {
                    ViewUtils.setTranslationY(view, 0.0f)
                }
                dispatchAddFinished(holder)
                if (list3.isEmpty()) {
                    ListProtector.remove(additionsLists, m)
                }
            }
            m--
        }
        addAnimations.remove(holder)
        removeAnimations.remove(holder)
        changeAnimations.remove(holder)
        moveAnimations.remove(holder)
        // When this was the last queued holder, isRunning becomes false and endAllAnimations is
        // reported once.
        dispatchFinishedWhenIdle()
    }

    /**
     * Ends everything. The four pending queues are always emptied. The batch lists and running
     * animators are handled only if isRunning still finds work after that. Each holder gets its
     * translation, and optionally its alpha, reset and a finish dispatched.
     */
    override fun endAnimations() {
        // Step 1: clear pendingMoves
        var i = pendingMoves.size - 1
        while (i >= 0) {
            val moveInfo = ListProtector.get(pendingMoves, i)
            val view = moveInfo.holder.itemView
            ViewUtils.setTranslationY(view, 0.0f)
            if (shouldRestoreAlpha) ViewUtils.setAlpha(view, 1.0f)
            ViewUtils.setTranslationX(view, 0.0f)
            dispatchAnimationFinished(moveInfo.holder)
            ListProtector.remove(pendingMoves, i)
            i--
        }

        // Step 2: clear pendingAdditions
        var j = pendingAdditions.size - 1
        while (j >= 0) {
            // Pending additions have no offsets yet, because animateAdd only queues them, so only
            // the finish is dispatched.
            dispatchAnimationFinished(ListProtector.get(pendingAdditions, j))
            ListProtector.remove(pendingAdditions, j)
            j--
        }

        // Step 3: clear pendingRemovals
        var k = pendingRemovals.size - 1
        while (k >= 0) {
            val holder = ListProtector.get(pendingRemovals, k)
            val view = holder.itemView
            ViewUtils.setTranslationY(view, 0.0f)
            if (shouldRestoreAlpha) ViewUtils.setAlpha(view, 1.0f)
            dispatchAddFinished(holder)
            ListProtector.remove(pendingRemovals, k)
            k--
        }

        // Step 4: clear pendingChanges
        var l = pendingChanges.size - 1
        while (l >= 0) {
            val changeInfo = ListProtector.get(pendingChanges, l)
            val oldHolder = changeInfo.oldHolder
            if (oldHolder != null) {
                endChangeAnimationForHolder(changeInfo, oldHolder)
            }
            val newHolder = changeInfo.newHolder
            if (newHolder != null) {
                endChangeAnimationForHolder(changeInfo, newHolder)
            }
            l--
        }
        pendingChanges.clear()
        // Checked after the pending queues are cleared, so here it reflects only batch lists and
        // in-flight animation lists.
        if (isRunning()) {
            // Step 5: clear movesLists
            var m = movesLists.size - 1
            while (m >= 0) {
                val list = ListProtector.get(movesLists, m)
                var n = list.size - 1
                while (n >= 0) {
                    val moveInfo = ListProtector.get(list, n)
                    val view = moveInfo.holder.itemView
                    ViewUtils.setTranslationY(view, 0.0f)
                    if (shouldRestoreAlpha) ViewUtils.setAlpha(view, 1.0f)
                    ViewUtils.setTranslationX(view, 0.0f)
                    dispatchAnimationFinished(moveInfo.holder)
                    ListProtector.remove(list, n)
                    if (list.isEmpty()) {
                        movesLists.remove(list)
                    }
                    n--
                }
                m--
            }

            // Step 6: clear additionsLists
            var n = additionsLists.size - 1
            while (n >= 0) {
                val list = ListProtector.get(additionsLists, n)
                var i1 = list.size - 1
                while (i1 >= 0) {
                    val holder = ListProtector.get(list, i1)
                    val view = holder.itemView
                    ViewUtils.setTranslationY(view, 0.0f)
                    if (shouldRestoreAlpha) ViewUtils.setAlpha(view, 1.0f)
                    dispatchAddFinished(holder)
                    ListProtector.remove(list, i1)
                    if (list.isEmpty()) {
                        additionsLists.remove(list)
                    }
                    i1--
                }
                n--
            }

            // Step 7: clear changesLists
            var i1 = changesLists.size - 1
            while (i1 >= 0) {
                val list = ListProtector.get(changesLists, i1)
                var i2 = list.size - 1
                while (i2 >= 0) {
                    val changeInfo = ListProtector.get(list, i2)
                    val oldHolder = changeInfo.oldHolder
                    if (oldHolder != null) {
                        endChangeAnimationForHolder(changeInfo, oldHolder)
                    }
                    val newHolder = changeInfo.newHolder
                    if (newHolder != null) {
                        endChangeAnimationForHolder(changeInfo, newHolder)
                    }
                    if (list.isEmpty()) {
                        changesLists.remove(list)
                    }
                    i2--
                }
                i1--
            }

            // Step 8: cancel remaining animations
            cancelAnimations(addAnimations)
            cancelAnimations(moveAnimations)
            cancelAnimations(removeAnimations)
            cancelAnimations(changeAnimations)
            endAllAnimations()
        }
    }

    /**
     * True while any of the eleven queues, batch lists or in-flight lists holds an entry;
     * dispatchFinishedWhenIdle and endAnimations rely on this.
     */
    override fun isRunning(): Boolean {
        return !pendingRemovals.isEmpty() ||
            !pendingChanges.isEmpty() ||
            !pendingMoves.isEmpty() ||
            !pendingAdditions.isEmpty() ||
            !moveAnimations.isEmpty() ||
            !addAnimations.isEmpty() ||
            !removeAnimations.isEmpty() ||
            !changeAnimations.isEmpty() ||
            !movesLists.isEmpty() ||
            !additionsLists.isEmpty() ||
            !changesLists.isEmpty()
    }

    /**
     * Turns queued work into animations. Additions start at once. Moves and changes run now, or
     * after mRemoveDuration when there were additions. Removals are delayed behind whichever of
     * the others ran. Each queue is copied before being cleared, so animate* calls made meanwhile
     * build a fresh round.
     */
    override fun runPendingAnimations() {
        val hasAdditions = !pendingAdditions.isEmpty()
        val hasMoves = !pendingMoves.isEmpty()
        val hasChanges = !pendingChanges.isEmpty()
        val hasRemovals = !pendingRemovals.isEmpty()
        if (!hasAdditions && !hasMoves && !hasRemovals && !hasChanges) {
            return
        }
        for (holder in pendingAdditions) {
            val view = holder.itemView
            val vh = getAnimatorHolder(view)
            addAnimations.add(holder)
            // The addition fade takes mRemoveDuration and ends at alpha 0.
            vh.animator.setDuration(mRemoveDuration)
            vh.animator.alpha(0.0f)
            vh.setAnimatorListener(ALAdapterS6S0400000_34(view, holder, vh, this, 10))
            vh.animator.start()
        }
        pendingAdditions.clear()
        if (hasMoves) {
            // The copy is kept in movesLists so endAnimation can still find and finish these moves
            // before the runnable runs.
            val list = ArrayList<MoveInfo>()
            list.addAll(pendingMoves)
            movesLists.add(list)
            pendingMoves.clear()
            val runnable = ARunnableS100S0200000_34(this, list, 57)
            // With additions the move batch waits mRemoveDuration, posted on the first moved view;
            // otherwise it runs synchronously.
            if (hasAdditions) {
                val view2 = ListProtector.get(list, 0).holder.itemView
                view2.postOnAnimationDelayed(runnable, mRemoveDuration)
            } else {
                runnable.run()
            }
        }
        if (hasChanges) {
            val list2 = ArrayList<ChangeInfo>()
            list2.addAll(pendingChanges)
            changesLists.add(list2)
            pendingChanges.clear()
            val runnable2 = ARunnableS100S0200000_34(this, list2, 56)
            if (hasAdditions) {
                // The first change's old view is preferred as the poster; if both its holders are
                // already null, the batch runs immediately.
                val oldHolder = ListProtector.get(list2, 0).oldHolder ?: ListProtector.get(list2, 0).newHolder
                if (oldHolder != null) {
                    oldHolder.itemView.postOnAnimationDelayed(runnable2, mRemoveDuration)
                } else {
                    runnable2.run()
                }
            } else {
                runnable2.run()
            }
        }
        if (hasRemovals) {
            val list3 = ArrayList<RecyclerView.ViewHolder>()
            list3.addAll(pendingRemovals)
            additionsLists.add(list3)
            pendingRemovals.clear()
            val runnable3 = ARunnableS100S0200000_34(this, list3, 55)
            if (hasAdditions || hasMoves || hasChanges) {
                // Example: moves present with shouldRestoreAlpha false and no additions give delay
                // 0. With hasMoves and the flag true, delay is mMoveDuration even if additions
                // exist.
                val delay = when {
                    hasMoves && shouldRestoreAlpha -> mMoveDuration
                    hasAdditions -> mRemoveDuration
                    else -> 0L
                }
                val view3 = ListProtector.get(list3, 0).itemView
                // A zero delay still posts to the next animation frame unless the frameAlign
                // setting is on, in which case the batch runs synchronously.
                if (delay > 0L || !LivePublicScreenAnimatorWithLayerSetting.frameAlign()) {
                    view3.postOnAnimationDelayed(runnable3, delay)
                } else {
                    runnable3.run()
                }
            } else {
                runnable3.run()
            }
        }
    }

    /**
     * Only reports the end when every list checked by isRunning is empty.
     */
    fun dispatchFinishedWhenIdle() {
        if (!isRunning()) {
            endAllAnimations()
        }
    }

    /**
     * Each duration setter either records or applies its value via saveOrApplyState, under its own
     * key.
     */
    override fun setAddDuration(duration: Long) {
        saveOrApplyState(duration, "state_add_duration") { value ->
            super.setAddDuration(value as Long)
        }
    }

    override fun setChangeDuration(duration: Long) {
        saveOrApplyState(duration, "state_change_duration") { value ->
            super.setChangeDuration(value as Long)
        }
    }

    override fun setMoveDuration(duration: Long) {
        saveOrApplyState(duration, "state_move_duration") { value ->
            super.setMoveDuration(value as Long)
        }
    }

    override fun setRemoveDuration(duration: Long) {
        saveOrApplyState(duration, "state_remove_duration") { value ->
            super.setRemoveDuration(value as Long)
        }
    }

    /**
     * Queues a removal after giving it a start state. With shouldRestoreAlpha it is alpha 0.
     * Otherwise the first removal is shifted down by parent.bottom - itemView.bottom + height, and
     * each later one sits one item height below the previous. Example: 1000 - 900 + 100 = 200, and
     * a next item 80 tall gets 280.
     */
    override fun animateRemove(holder: RecyclerView.ViewHolder): Boolean {
        // Ends any earlier animation on this holder so it is not queued twice, and so its
        // translation is reset before the offset is computed.
        prepareForAnimation(holder)
        if (shouldRestoreAlpha) {
            ViewUtils.setAlpha(holder.itemView, 0.0f)
        } else if (pendingRemovals.isEmpty()) {
            val parent = holder.itemView.parent as View
            ViewUtils.setTranslationY(holder.itemView, (parent.bottom - holder.itemView.bottom + holder.itemView.height).toFloat())
        } else {
            val lastHolder = ListUtils.last(pendingRemovals)
            ViewUtils.setTranslationY(holder.itemView, lastHolder.itemView.translationY + holder.itemView.height)
        }
        pendingRemovals.add(holder)
        return true
    }

    /**
     * Additions keep their current properties here; their fade starts in runPendingAnimations.
     */
    override fun animateAdd(holder: RecyclerView.ViewHolder): Boolean {
        prepareForAnimation(holder)
        pendingAdditions.add(holder)
        return true
    }

    /**
     * Plays a single 1200 ms fade on a message's extra view, posts its centre-right window
     * position, and posts the feedback message. This happens only once per message, tracked by the
     * played flag in animationState(). Hidden contexts and cells where shouldShow() is false are
     * skipped.
     */
    override fun dispatchFeedbackAnimation(holder: RecyclerView.ViewHolder?) {
        (holder as? MessageViewHolder)?.let { messageViewHolder ->
            if (messageViewHolder.messageContext?.hidden != true) {
                val message = messageViewHolder.message
                if (message is ExtendedMessageCell && message.shouldShow()) {
                    if (!message.animationState().played) {
                        messageViewHolder.extraView?.let { extraView ->
                            messageViewHolder.animator?.cancel()
                            ViewUtils.setVisibility(0, extraView)
                            ViewUtils.setAlpha(extraView, 0.0f)
                            // Alpha keyframes: 0 at start, 1 at two thirds (800 ms of 1200), back
                            // to 0 at 1200 ms.
                            val animator = ObjectAnimator.ofPropertyValuesHolder(
                                extraView,
                                PropertyValuesHolder.ofKeyframe(
                                    View.ALPHA,
                                    Keyframe.ofFloat(0.0f, 0.0f),
                                    Keyframe.ofFloat(0.6666667f, 1.0f),
                                    Keyframe.ofFloat(1.0f, 0.0f)
                                )
                            ).setDuration(1200L)
                            ViewUtils.startAnimator(animator)
                            messageViewHolder.animator = animator
                            message.animationState().played = true
                            val location = IntArray(2)
                            messageViewHolder.itemView.getLocationInWindow(location)
                            // A location of (0,0) is treated as not yet placed, and no position is
                            // posted.
                            if (location[0] > 0 || location[1] > 0) {
                                // Layout direction 1 is right-to-left; only left-to-right items
                                // move x to their right edge, while y always moves to the vertical
                                // middle.
                                if (messageViewHolder.itemView.layoutDirection != 1) {
                                    location[0] += messageViewHolder.itemView.measuredWidth
                                }
                                location[1] += messageViewHolder.itemView.measuredHeight / 2
                                messageViewHolder.messageContext?.dataChannel?.post(FeedbackAnimChannel::class.java, location)
                            }
                        }
                        // Posted whenever the message had not played, even when there is no extra
                        // view to animate.
                        messageViewHolder.messageContext?.dataChannel?.post(FeedbackMessageChannel::class.java, message.animationState().feedbackMessage)
                    }
                }
            }
        }
        onFinishedCallback()
    }

    /**
     * Every animate* path calls this before setting offsets, so earlier queued or running work for
     * the holder is finished first.
     */
    fun prepareForAnimation(holder: RecyclerView.ViewHolder) {
        getAnimatorHolder(holder.itemView).animator.setInterpolator(interpolator)
        endAnimation(holder)
    }

    fun setAddOptEnabled(enabled: Boolean) {
        // In non-save mode the value is applied by passing it to the given function object.
        saveOrApplyState(enabled, "state_add_opt", AwS116S0110000_34(this, enabled, 7))
    }

    /**
     * A non-empty payload list always allows reuse; otherwise the single-argument overload
     * decides.
     */
    override fun canReuseUpdatedViewHolder(holder: RecyclerView.ViewHolder, payloads: List<Any>): Boolean {
        return !payloads.isEmpty() || canReuseUpdatedViewHolder(holder)
    }

    /**
     * Queues a move. The view keeps its new layout position but is translated back to where it was
     * drawn. Example: fromY 100 with translationY 20 gives actualFromY 120. With toY 200, deltaY
     * is 80 and translationY becomes -80, so the view stays at 120 until the move runs.
     */
    override fun animateMove(holder: RecyclerView.ViewHolder, fromX: Int, fromY: Int, toX: Int, toY: Int): Boolean {
        val view = holder.itemView
        // Reads the current translation before prepareForAnimation resets it, so a move
        // interrupted midway starts from where it visibly is.
        val actualFromX = fromX + view.translationX.toInt()
        val actualFromY = fromY + holder.itemView.translationY.toInt()
        if (!shouldRestoreAlpha) {
            prepareForAnimation(holder)
        }
        val deltaX = toX - actualFromX
        val deltaY = toY - actualFromY
        // A zero-distance move finishes at once and returns false, so nothing is queued.
        if (deltaX == 0 && deltaY == 0) {
            dispatchAnimationFinished(holder)
            return false
        }
        // With shouldRestoreAlpha, earlier animations are ended only when a real move follows.
        if (shouldRestoreAlpha) {
            prepareForAnimation(holder)
        }
        if (deltaX != 0) {
            ViewUtils.setTranslationX(view, -deltaX.toFloat())
        }
        if (deltaY != 0) {
            ViewUtils.setTranslationY(view, -deltaY.toFloat())
        }
        pendingMoves.add(MoveInfo(holder, actualFromX, actualFromY, toX, toY))
        return true
    }

    /**
     * Handles updates. A same-holder change becomes a move, or for a highlighted comment with the
     * opt setting on, nothing at all. Otherwise the old view keeps its visible state, and the new
     * view starts transparent, offset back by the distance moved.
     */
    override fun animateChange(oldHolder: RecyclerView.ViewHolder, newHolder: RecyclerView.ViewHolder?, fromX: Int, fromY: Int, toX: Int, toY: Int): Boolean {
        if (oldHolder === newHolder) {
            val chatViewHolder = newHolder as? ChatViewHolder
            if (chatViewHolder != null) {
                val aiReplyState = chatViewHolder as AiReplyState
                if (aiReplyState.message is HighlightedCommentItem) {
                    val update = LivePublicScreenSelfCommentUpdateOptSetting.isAnimationOptEnabled()
                    if (update) {
                        chatViewHolder.setIsRecyclable(true)
                        return false
                    }
                }
            }
            return animateMove(oldHolder, fromX, fromY, toX, toY)
        }
        // Captured before prepareForAnimation, which can reset them, and then written back.
        val translationX = oldHolder.itemView.translationX
        val translationY = oldHolder.itemView.translationY
        val alpha = oldHolder.itemView.alpha
        prepareForAnimation(oldHolder)
        // Example: fromX 0, toX 50, old translationX 10 gives deltaX 40, so the new view starts at
        // translationX -40.
        val deltaX = (toX - fromX - translationX).toInt()
        val deltaY = (toY - fromY - translationY).toInt()
        ViewUtils.setTranslationX(oldHolder.itemView, translationX)
        ViewUtils.setTranslationY(oldHolder.itemView, translationY)
        ViewUtils.setAlpha(oldHolder.itemView, alpha)
        if (newHolder != null) {
            prepareForAnimation(newHolder)
            ViewUtils.setTranslationX(newHolder.itemView, -deltaX.toFloat())
            ViewUtils.setTranslationY(newHolder.itemView, -deltaY.toFloat())
            ViewUtils.setAlpha(newHolder.itemView, 0.0f)
        }
        pendingChanges.add(ChangeInfo(oldHolder, newHolder, fromX, fromY, toX, toY))
        return true
    }

    /**
     * Ends this holder's part in each ChangeInfo of the list, dropping entries whose old and new
     * holders are both cleared.
     */
    fun endChangeAnimations(holder: RecyclerView.ViewHolder, list: MutableList<ChangeInfo>) {
        var i = list.size - 1
        while (i >= 0) {
            val changeInfo = ListProtector.get(list, i)
            if (endChangeAnimationForHolder(changeInfo, holder) && changeInfo.oldHolder == null && changeInfo.newHolder == null) {
                list.remove(changeInfo)
            }
            i--
        }
    }

    /**
     * Clears the slot that holds this holder, checking newHolder first, then resets the view and
     * dispatches its finish. It returns false, without touching the view, when the holder is in
     * neither slot.
     */
    fun endChangeAnimationForHolder(changeInfo: ChangeInfo, holder: RecyclerView.ViewHolder): Boolean {
        when {
            changeInfo.newHolder === holder -> changeInfo.newHolder = null
            changeInfo.oldHolder !== holder -> return false
            else -> changeInfo.oldHolder = null
        }
        ViewUtils.setAlpha(holder.itemView, 1.0f)
        ViewUtils.setTranslationX(holder.itemView, 0.0f)
        ViewUtils.setTranslationY(holder.itemView, 0.0f)
        dispatchAnimationFinished(holder)
        return true
    }

    /**
     * The value is stored as text under the key in save mode, which is also logged; in every other
     * mode it goes straight to the setter.
     */
    fun saveOrApplyState(value: Any, key: String, setter: (Any) -> Unit) {
        if (animStateMode == "save") {
            savedState[key] = value.toString()
            Logger.info("TranslateAddAnimator",
                StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                    .append("saveOrSetAnimState | saveState:").append(animStateMode)
                    .append(", key:").append(key)
                    .append(", value:").append(value)))
        } else {
            setter(value)
        }
    }

    companion object {
        @JvmStatic
        fun cancelAnimations(list: List<RecyclerView.ViewHolder>) {
            for (i in list.indices.reversed()) {
                val holder = ListProtector.get(list, i)
                holder?.itemView?.let { getAnimatorHolder(it).animator.cancel() }
            }
        }

        @JvmStatic
        fun getAnimatorHolder(view: View): ViewPropertyAnimatorHolder {
            return if (view.getTag(R.id.y40) == null) {
                val holder = ViewPropertyAnimatorHolder(view)
                view.setTag(R.id.y40, holder)
                holder
            } else {
                view.getTag(R.id.y40) as ViewPropertyAnimatorHolder
            }
        }
    }
}
