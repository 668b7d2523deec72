/*
 * Animates RecyclerView item removals, moves, changes and additions in fixed phases, and skips
 * animation entirely when a lazily computed flag is true. The animate callbacks only record work
 * in the pending lists and pre-offset the views. runPendingAnimations then starts removals at
 * once, copies the other pending lists into batch lists, and runs or posts one runnable per batch,
 * so moves and changes wait for removals and additions wait for all of them. endAnimation and
 * endAnimations snap views to full alpha and zero translation and report each holder finished, and
 * endAnimationsIfIdle reports the overall finish once every list is empty.
 */
package app.ui

import app.lambda.BatchRunnable
import app.lambda.ItemAnimatorListener
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.tako.botpage.cards.answer.image.TakoAnswerImageCell
import com.ss.android.ugc.aweme.tako.botpage.cards.sug.TakoSugListCardCell
import kotlin.jvm.internal.AwS546S0100000_19
import kotlin.math.max

/**
 * The constructor argument is kept as a public field; the skip decision used by the animate
 * methods comes from enabledLazy through isFeatureEnabled.
 */
class PaidSeriesItemAnimator(@JvmField val enabled: Boolean) : ItemAnimatorImpl() {
    @JvmField
    val enabledLazy = LazyFactory2.createLazy(AwS546S0100000_19(this, 2172))
    @JvmField
    val pendingRemovals = ArrayList<RecyclerView.ViewHolder>()
    @JvmField
    val pendingAdditions = ArrayList<RecyclerView.ViewHolder>()
    @JvmField
    val pendingMoves = ArrayList<PendingMoveInfo>()
    @JvmField
    val pendingChanges = ArrayList<ChangeInfo3>()
    @JvmField
    val additionBatches = ArrayList<ArrayList<RecyclerView.ViewHolder>>()
    @JvmField
    val moveBatches = ArrayList<ArrayList<PendingMoveInfo>>()
    @JvmField
    val changeBatches = ArrayList<ArrayList<ChangeInfo3>>()
    @JvmField
    val runningAdditions = ArrayList<RecyclerView.ViewHolder>()
    @JvmField
    val runningChanges = ArrayList<RecyclerView.ViewHolder>()
    @JvmField
    val runningRemovals = ArrayList<RecyclerView.ViewHolder>()
    @JvmField
    val runningMoves = ArrayList<RecyclerView.ViewHolder>()
    @JvmField
    val animationDelayFactor = 60.0f
    @JvmField
    var interpolator: TimeInterpolator? = null

    companion object {
        @JvmStatic
        fun cancelAllAnimations(holders: List<RecyclerView.ViewHolder?>) {
            for (i in holders.size - 1 downTo 0) {
                val holder = ListProtector.get(holders, i)
                holder?.itemView?.animate()?.cancel()
            }
        }
    }

    init {
        // Change animation support is turned off at construction; whether an updated holder is
        // reused is decided by canReuseUpdatedViewHolder below.
        supportsChangeAnimations = false
    }

    override fun canReuseUpdatedViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        payloads: List<Any?>
    ): Boolean {
        // Any payload means the existing holder is reused for a partial bind; with no payloads the
        // decision goes to canReuseHolder.
        return payloads.isNotEmpty() || this.canReuseHolder(viewHolder)
    }

    /**
     * Forces one holder to its end state wherever it is recorded, in pending lists, batches and
     * running lists, then reports the overall finish if nothing is left. prepareForAnimation calls
     * it first, so a holder's earlier recorded animation is settled before a new one is queued.
     */
    override fun endAnimation(viewHolder: RecyclerView.ViewHolder) {
        val view = viewHolder.itemView
        view.animate().cancel()
        // Walks backward so removing index i doesn't shift entries still to be visited, and does
        // not stop at the first match, so every pending move for this holder is cleared.
        for (i in this.pendingMoves.size - 1 downTo 0) {
            val moveInfo = ListProtector.get(this.pendingMoves, i)
            if (moveInfo.holder === viewHolder) {
                ViewUtils5.setTranslationY(view, 0.0f)
                ViewUtils5.setTranslationX(view, 0.0f)
                dispatchFinished(viewHolder)
                ListProtector.remove(this.pendingMoves, i)
            }
        }

        // Clears this holder from the pending changes, dropping an entry only once both of its
        // holders are cleared.
        this.removeChangeForHolder(viewHolder, this.pendingChanges)
        if (this.pendingRemovals.remove(viewHolder)) {
            ViewUtils5.setAlpha(view, 1.0f)
            dispatchFinished(viewHolder)
        }
        // Alpha goes back to 1 because animateAdd set it to 0 ahead of the fade-in.
        if (this.pendingAdditions.remove(viewHolder)) {
            ViewUtils5.setAlpha(view, 1.0f)
            dispatchAddFinished(viewHolder)
        }

        for (i in this.changeBatches.size - 1 downTo 0) {
            val changes = ListProtector.get(this.changeBatches, i)
            this.removeChangeForHolder(viewHolder, changes)
            if (changes.isEmpty()) {
                ListProtector.remove(this.changeBatches, i)
            }
        }

        for (i in this.moveBatches.size - 1 downTo 0) {
            val moves = ListProtector.get(this.moveBatches, i)
            // Inside each batch only the first matching move is finished before the break, and a
            // batch left empty is removed from moveBatches.
            for (j in moves.size - 1 downTo 0) {
                val moveInfo = ListProtector.get(moves, j)
                if (moveInfo.holder === viewHolder) {
                    ViewUtils5.setTranslationY(view, 0.0f)
                    ViewUtils5.setTranslationX(view, 0.0f)
                    dispatchFinished(viewHolder)
                    ListProtector.remove(moves, j)
                    if (moves.isEmpty()) {
                        ListProtector.remove(this.moveBatches, i)
                    }
                    break
                }
            }
        }

        for (i in this.additionBatches.size - 1 downTo 0) {
            val additions = ListProtector.get(this.additionBatches, i)
            if (additions.remove(viewHolder)) {
                ViewUtils5.setAlpha(view, 1.0f)
                dispatchAddFinished(viewHolder)
                if (additions.isEmpty()) {
                    ListProtector.remove(this.additionBatches, i)
                }
            }
        }

        // Removing the holder from the running lists lets isRunning become false, so
        // endAnimationsIfIdle can report completion.
        this.runningRemovals.remove(viewHolder)
        this.runningAdditions.remove(viewHolder)
        this.runningMoves.remove(viewHolder)
        this.runningChanges.remove(viewHolder)
        this.endAnimationsIfIdle()
    }

    /**
     * Finishes everything at once: pending work is settled first, and if batches or running
     * animations remain, those are settled too, their view animators canceled, and the overall
     * finish dispatched.
     */
    override fun endAnimations() {
        for (i in this.pendingMoves.size - 1 downTo 0) {
            val moveInfo = ListProtector.get(this.pendingMoves, i)
            val view = moveInfo.holder.itemView
            ViewUtils5.setTranslationY(view, 0.0f)
            ViewUtils5.setTranslationX(view, 0.0f)
            dispatchFinished(moveInfo.holder)
            ListProtector.remove(this.pendingMoves, i)
        }

        // Pending removals only report finished; their views were never faded, so alpha is left as
        // it is.
        for (i in this.pendingRemovals.size - 1 downTo 0) {
            dispatchFinished(ListProtector.get(this.pendingRemovals, i))
            ListProtector.remove(this.pendingRemovals, i)
        }

        for (i in this.pendingAdditions.size - 1 downTo 0) {
            val holder = ListProtector.get(this.pendingAdditions, i)
            ViewUtils5.setAlpha(holder.itemView, 1.0f)
            dispatchAddFinished(holder)
            ListProtector.remove(this.pendingAdditions, i)
        }

        for (i in this.pendingChanges.size - 1 downTo 0) {
            val changeInfo = ListProtector.get(this.pendingChanges, i)
            val oldHolder = changeInfo.oldHolder
            if (oldHolder != null) {
                clearChangeHolder(changeInfo, oldHolder)
            }
            val newHolder = changeInfo.newHolder
            if (newHolder != null) {
                clearChangeHolder(changeInfo, newHolder)
            }
        }

        // Change entries are cleared through clearChangeHolder rather than removed one by one, so
        // the whole list is emptied here.
        this.pendingChanges.clear()
        // If every list is already empty after settling the pending work, nothing further is
        // settled or canceled.
        if (!isRunning()) {
            return
        } else {
            for (i in this.moveBatches.size - 1 downTo 0) {
                val moves = ListProtector.get(this.moveBatches, i)
                for (j in moves.size - 1 downTo 0) {
                    val moveInfo = ListProtector.get(moves, j)
                    val view2 = moveInfo.holder.itemView
                    ViewUtils5.setTranslationY(view2, 0.0f)
                    ViewUtils5.setTranslationX(view2, 0.0f)
                    dispatchFinished(moveInfo.holder)
                    ListProtector.remove(moves, j)
                    if (moves.isEmpty()) {
                        this.moveBatches.remove(moves)
                    }
                }
            }

            for (i in this.additionBatches.size - 1 downTo 0) {
                val additions = ListProtector.get(this.additionBatches, i)
                for (j in additions.size - 1 downTo 0) {
                    val holder2 = ListProtector.get(additions, j)
                    ViewUtils5.setAlpha(holder2.itemView, 1.0f)
                    dispatchAddFinished(holder2)
                    ListProtector.remove(additions, j)
                    if (additions.isEmpty()) {
                        this.additionBatches.remove(additions)
                    }
                }
            }

            for (i in this.changeBatches.size - 1 downTo 0) {
                val changes = ListProtector.get(this.changeBatches, i)
                for (j in changes.size - 1 downTo 0) {
                    val changeInfo = ListProtector.get(changes, j)
                    val oldHolder = changeInfo.oldHolder
                    if (oldHolder != null) {
                        clearChangeHolder(changeInfo, oldHolder)
                    }
                    val newHolder = changeInfo.newHolder
                    if (newHolder != null) {
                        clearChangeHolder(changeInfo, newHolder)
                    }
                    if (changes.isEmpty()) {
                        this.changeBatches.remove(changes)
                    }
                }
            }

            // Stops any animation still in flight on the views of holders in the running lists.
            cancelAllAnimations(this.runningRemovals)
            cancelAllAnimations(this.runningChanges)
            cancelAllAnimations(this.runningAdditions)
            cancelAllAnimations(this.runningMoves)
            dispatchAnimationsFinished()
            return
        }
    }

    override fun isRunning(): Boolean {
        // Batches count as busy even before their posted runnable fires, so a delayed phase keeps
        // the animator running.
        return this.pendingAdditions.isNotEmpty()
                || this.pendingChanges.isNotEmpty()
                || this.pendingMoves.isNotEmpty()
                || this.pendingRemovals.isNotEmpty()
                || this.runningChanges.isNotEmpty()
                || this.runningRemovals.isNotEmpty()
                || this.runningAdditions.isNotEmpty()
                || this.runningMoves.isNotEmpty()
                || this.moveBatches.isNotEmpty()
                || this.additionBatches.isNotEmpty()
                || this.changeBatches.isNotEmpty()
    }

    fun endAnimationsIfIdle() {
        // Dispatches the overall finish only when every pending, batch and running list is empty.
        if (!this.isRunning()) {
            dispatchAnimationsFinished()
        }
    }

    /**
     * Returns at once when nothing is pending. Otherwise removals start first; with removeDuration
     * 120, moveDuration 250 and changeDuration 300, moves and changes start after 120 ms and
     * additions after 120 + max(250, 300) = 420 ms.
     */
    override fun runPendingAnimations() {
        val hasRemovals = this.pendingRemovals.isNotEmpty()
        val hasMoves = this.pendingMoves.isNotEmpty()
        val hasChanges = this.pendingChanges.isNotEmpty()
        val hasAdditions = this.pendingAdditions.isNotEmpty()
        if (!hasRemovals && !hasMoves && !hasAdditions && !hasChanges) return

        // Each removal is recorded as running before it starts, then fades to alpha 0 over
        // removeDuration.
        for (holder in this.pendingRemovals) {
            val view = holder.itemView
            val animation = view.animate()
            this.runningRemovals.add(holder)
            animation.setDuration(this.removeDuration).alpha(0.0f).setListener(
                ItemAnimatorListener(
                    view,
                    animation,
                    holder,
                    this,
                    4
                )
            ).start()
        }
        this.pendingRemovals.clear()

        if (hasMoves) {
            // A copy of pendingMoves, so the batch is unaffected when pendingMoves is cleared and
            // refilled by later animateMove calls.
            val moves = ArrayList<PendingMoveInfo>()
            moves.addAll(this.pendingMoves)
            this.moveBatches.add(moves)
            this.pendingMoves.clear()
            val runnable = BatchRunnable(this, moves, 29)
            if (hasRemovals) {
                // Posted on the first move's view; only removals delay the moves.
                ListProtector.get(moves, 0).holder.itemView.postOnAnimationDelayed(
                    runnable,
                    this.removeDuration
                )
            } else {
                runnable.run()
            }
        }

        if (hasChanges) {
            val changes = ArrayList<ChangeInfo3>()
            changes.addAll(this.pendingChanges)
            this.changeBatches.add(changes)
            this.pendingChanges.clear()
            val runnable = BatchRunnable(this, changes, 28)
            if (hasRemovals) {
                // Posted on the first change's old view, or on its new view if there is no old
                // one; if both are null the runnable is not posted.
                val oldHolder = ListProtector.get(changes, 0).oldHolder ?: ListProtector.get(changes, 0).newHolder
                oldHolder?.itemView?.postOnAnimationDelayed(runnable, this.removeDuration)
            } else {
                runnable.run()
            }
        }

        if (hasAdditions) {
            val additions = ArrayList<RecyclerView.ViewHolder>()
            additions.addAll(this.pendingAdditions)
            this.additionBatches.add(additions)
            this.pendingAdditions.clear()
            val runnable = BatchRunnable(this, additions, 27)
            // Additions wait for any other phase that has work; with no other phase they run at
            // once.
            if (hasRemovals || hasMoves || hasChanges) {
                var delay = if (hasRemovals) this.removeDuration else 0L
                delay += max(
                    if (hasMoves) this.moveDuration else 0L,
                    if (hasChanges) this.changeDuration else 0L
                )
                ListProtector.get(additions, 0).itemView.postOnAnimationDelayed(runnable, delay)
            } else {
                runnable.run()
            }
        }
    }

    /**
     * Returns false after reporting the holder finished when skipping is on or the holder is a
     * TakoAnswerImageCell, so such items disappear without fading; otherwise the holder is queued
     * and true is returned.
     */
    override fun animateRemove(holder: RecyclerView.ViewHolder): Boolean {
        if (this.isFeatureEnabled()) {
            dispatchFinished(holder)
            return false
        }
        if (holder is TakoAnswerImageCell) {
            dispatchFinished(holder)
            return false
        }

        this.prepareForAnimation(holder)
        pendingRemovals.add(holder)
        return true
    }

    override fun animateAdd(holder: RecyclerView.ViewHolder): Boolean {
        // A TakoSugListCardCell still fades in while skipping is on; every other holder is reset
        // to full alpha and zero offset and reported finished.
        if (this.isFeatureEnabled() && holder !is TakoSugListCardCell) {
            ViewUtils5.setAlpha(holder.itemView, 1.0f)
            ViewUtils5.setTranslationX(holder.itemView, 0.0f)
            ViewUtils5.setTranslationY(holder.itemView, 0.0f)
            dispatchAddFinished(holder)
            return false
        }

        this.prepareForAnimation(holder)
        // Starts invisible so that the addition batch can fade it in.
        ViewUtils5.setAlpha(holder.itemView, 0.0f)
        this.pendingAdditions.add(holder)
        return true
    }

    /**
     * Walks backward over a change list; an entry is removed only after this call clears its
     * matching holder and the other holder is already null.
     */
    fun removeChangeForHolder(
        holder: RecyclerView.ViewHolder,
        changes: MutableList<ChangeInfo3>
    ) {
        for (i in changes.size - 1 downTo 0) {
            val changeInfo = ListProtector.get(changes, i)
            if (this.clearChangeHolder(changeInfo, holder) && changeInfo.oldHolder == null && changeInfo.newHolder == null) {
                changes.remove(changeInfo)
            }
        }
    }

    /**
     * Detaches the holder from whichever side of changeInfo holds it, checking the new side first,
     * resets its view and reports it finished; returns false and changes nothing when the holder
     * is on neither side.
     */
    fun clearChangeHolder(
        changeInfo: ChangeInfo3,
        holder: RecyclerView.ViewHolder
    ): Boolean {
        if (changeInfo.newHolder === holder) {
            changeInfo.newHolder = null
        } else {
            if (changeInfo.oldHolder !== holder) {
                return false
            }
            changeInfo.oldHolder = null
        }
        if (holder != null) {
            ViewUtils5.setAlpha(holder.itemView, 1.0f)
        }
        if (holder != null) {
            ViewUtils5.setTranslationX(holder.itemView, 0.0f)
        }
        if (holder != null) {
            ViewUtils5.setTranslationY(holder.itemView, 0.0f)
        }

        this.dispatchFinished(holder)
        return true
    }

    override fun animateChange(
        oldHolder: RecyclerView.ViewHolder,
        newHolder: RecyclerView.ViewHolder?,
        fromX: Int,
        fromY: Int,
        toX: Int,
        toY: Int
    ): Boolean {
        // With skipping on, both views are reset and reported finished right away, and false is
        // returned.
        if (this.isFeatureEnabled()) {
            ViewUtils5.setAlpha(oldHolder.itemView, 1.0f)
            ViewUtils5.setTranslationX(oldHolder.itemView, 0.0f)
            ViewUtils5.setTranslationY(oldHolder.itemView, 0.0f)
            this.dispatchFinished(oldHolder)
            if (newHolder != null) {
                ViewUtils5.setAlpha(newHolder.itemView, 1.0f)
                ViewUtils5.setTranslationX(newHolder.itemView, 0.0f)
                ViewUtils5.setTranslationY(newHolder.itemView, 0.0f)
                this.dispatchFinished(newHolder)
            }
            return false
        }

        // The same holder on both sides is handled as a plain move.
        if (oldHolder === newHolder) {
            return this.animateMove(oldHolder, fromX, fromY, toX, toY)
        }

        // Translation and alpha are read before prepareForAnimation, whose endAnimation call may
        // reset them, and are restored afterwards so the old view continues from where it was.
        val prevTranslationX = oldHolder.itemView.getTranslationX()
        val prevTranslationY = oldHolder.itemView.getTranslationY()
        val prevAlpha = oldHolder.itemView.getAlpha()
        this.prepareForAnimation(oldHolder)
        // Example: fromX 0, toX 100 and an existing translationX of 20 give deltaX 80; the new
        // view then starts at translationX -80, drawn over the old view's visible spot, at alpha
        // 0.
        val deltaX = (toX - fromX - prevTranslationX).toInt()
        val deltaY = (toY - fromY - prevTranslationY).toInt()
        ViewUtils5.setTranslationX(oldHolder.itemView, prevTranslationX)
        ViewUtils5.setTranslationY(oldHolder.itemView, prevTranslationY)
        ViewUtils5.setAlpha(oldHolder.itemView, prevAlpha)

        if (newHolder != null) {
            this.prepareForAnimation(newHolder)
            ViewUtils5.setTranslationX(newHolder.itemView, -deltaX.toFloat())
            ViewUtils5.setTranslationY(newHolder.itemView, -deltaY.toFloat())
            ViewUtils5.setAlpha(newHolder.itemView, 0.0f)
        }

        pendingChanges.add(ChangeInfo3(oldHolder, newHolder, fromX, fromY, toX, toY))
        return true
    }

    override fun animateMove(
        holder: RecyclerView.ViewHolder,
        fromX: Int,
        fromY: Int,
        toX: Int,
        toY: Int
    ): Boolean {
        if (this.isFeatureEnabled()) {
            ViewUtils5.setAlpha(holder.itemView, 1.0f)
            ViewUtils5.setTranslationX(holder.itemView, 0.0f)
            ViewUtils5.setTranslationY(holder.itemView, 0.0f)
            dispatchFinished(holder)
            return false
        }

        val view = holder.itemView
        // The visual start folds in any current translation: fromY 200 with translationY -50 gives
        // startY 150, so toY 300 gives deltaY 150 and translationY is set to -150, keeping the
        // view where it appeared until the move brings it to 0.
        val startX = fromX + view.getTranslationX().toInt()
        val startY = fromY + holder.itemView.getTranslationY().toInt()
        prepareForAnimation(holder)
        val deltaX = toX - startX
        val deltaY = toY - startY

        // No displacement on either axis means there is nothing to animate, so the holder finishes
        // at once and false is returned.
        if (deltaX == 0) {
            if (deltaY == 0) {
                dispatchFinished(holder)
                return false
            }
            ViewUtils5.setTranslationY(view, -deltaY.toFloat())
        } else {
            ViewUtils5.setTranslationX(view, -deltaX.toFloat())
            if (deltaY != 0) {
                ViewUtils5.setTranslationY(view, -deltaY.toFloat())
            }
        }

        this.pendingMoves.add(PendingMoveInfo(holder, startX, startY, toX, toY))
        return true
    }

    // When true, item changes are applied at once without animation.
    fun isFeatureEnabled(): Boolean {
        return this.enabledLazy.getValue() as Boolean
    }

    /**
     * On first use takes the default interpolator of a new ValueAnimator, applies it to the
     * holder's view animator, then ends any animation already recorded for that holder.
     */
    fun prepareForAnimation(holder: RecyclerView.ViewHolder) {
        if (this.interpolator == null) {
            this.interpolator = ValueAnimator().interpolator
        }
        holder.itemView.animate().setInterpolator(this.interpolator)
        this.endAnimation(holder)
    }
}
