/*
 * Keeps a vertical list of rows, one per phase name, and reconciles it against each new list of
 * PhaseState passed to applyItems. That method records each row's screen Y, animates out rows
 * whose names vanished, and may reuse one outgoing row for an incoming phase through a cross-fade.
 * It then updates or adds rows by status, and either zeroes translations or leaves a pre-draw pass
 * to move rows from their old positions. Each MotionController it creates goes into animators, so
 * onDetachedFromWindow can cancel it. Setting lottiePath replays the animation of the last
 * in-progress row.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.ss.android.ugc.tiktok.lite.R

class AnimatedListLayout(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs, 0) {
    /**
     * Read only by the lottiePath setter; applyItems does not assign it, so callers keep it in
     * step themselves.
     */
    var items: List<PhaseState> = emptyList()
    /**
     * Keyed by phaseName, one holder per phase; addItem returns early for a name already present.
     */
    private val itemViews = mutableMapOf<String, TaskStatusViewHolder>()
    /**
     * Every controller started here is appended so onDetachedFromWindow can cancel it.
     */
    private val animators = mutableListOf<MotionController>()

    var lottiePath: String? = null
        set(value) {
            field = value
            if (!value.isNullOrBlank()) {
                // lastOnly picks the latest match: with A and B both IN_PROGRESS, B's row replays.
                val current = items.lastOrNull { it.status == PhaseStatus.IN_PROGRESS } ?: return
                val holder = itemViews[current.phaseName] ?: return
                // The holder's own status can differ from items, so both must agree before
                // replaying.
                if (holder.status == PhaseStatus.IN_PROGRESS) {
                    holder.playAnimation()
                }
            }
        }

    init {
        orientation = VERTICAL
    }

    fun applyItems(newItems: List<PhaseState>, plan: FadeOnlyHandoffPlan?) {
        // Resolves to null unless the outgoing row exists and newItems contains the incoming name;
        // a null plan falls back to the ordinary path.
        val typedHandoff = plan?.let { handoffPlan ->
            itemViews[handoffPlan.outgoingPhaseName]?.let { holder ->
                newItems.lastOrNull { it.phaseName == handoffPlan.incomingPhaseName }?.let { nextState ->
                    FadeOnlyHandoff(holder, handoffPlan.outgoingPhaseName, nextState)
                }
            }
        }
        val hasFadeHandoff = typedHandoff != null

        // Record each row's on-screen Y before the update; the pre-draw pass below uses it.
        val oldY = mutableMapOf<View, Int>()
        // Reused buffer; index 1 holds the Y coordinate.
        val loc = IntArray(2)
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            child.getLocationOnScreen(loc)
            oldY[child] = loc[1]
        }

        val newNames = newItems.map { it.phaseName }.toSet()

        // Rows no longer present shrink their icon and fade their texts out.
        // The handoff's source row is kept out of this pass.
        val toRemove = itemViews.keys.filter { it !in newNames && it != typedHandoff?.key }
        for (time in toRemove) {
            val holder = itemViews[time] ?: continue
            val view = holder.rootView
            val iconView = view.findViewById<View>(R.id.jkd)
            val titleView = view.findViewById<View>(R.id.z9r)
            val descriptionView = view.findViewById<View>(R.id.lga)
            // Icon shrinks from 1 to 0.7 over 1000 ms while the texts fade out over 200 ms.
            val scaleModel = MotionModel(
                springType = SpringType.BEZIER,
                springParam = BezierParam(
                    controlPoint1X = 0.32f.toDimension(),
                    controlPoint1Y = 0.94f.toDimension(),
                    controlPoint2X = 0.6f.toDimension(),
                    controlPoint2Y = 1.0f.toDimension(),
                    duration = 1000
                ),
                stateParamList = listOf(
                    TUXMotionStateParam(key = "icon_scale_x", value = ScaleXValue(1f, 0.7f)),
                    TUXMotionStateParam(key = "icon_scale_y", value = ScaleYValue(1f, 0.7f))
                )
            )
            // One model is shared by the title and description controllers, so both fade in step.
            val textModel = MotionModel(
                springType = SpringType.BEZIER,
                springParam = BezierParam(
                    controlPoint1X = 0.48f.toDimension(),
                    controlPoint1Y = 0.0f.toDimension(),
                    controlPoint2X = 0.52f.toDimension(),
                    controlPoint2Y = 1.0f.toDimension(),
                    duration = 200
                ),
                stateParamList = listOf(
                    TUXMotionStateParam(key = "text_alpha", value = AlphaValue(fromAlpha = 1f, toAlpha = 0f))
                )
            )
            val iconController = MotionController(context, iconView, scaleModel, false)
            val titleController = MotionController(context, titleView, textModel, false)
            val descriptionController = MotionController(context, descriptionView, textModel, false)
            animators.add(iconController)
            animators.add(titleController)
            animators.add(descriptionController)
            // The end hook sits only on the title's text_alpha track, so it follows the 200 ms
            // fade, not the 1000 ms icon scale.
            titleController.addCallback("text_alpha", DismissEndCallback(this, view, holder))
            iconController.startMotion(true)
            titleController.startMotion(true)
            descriptionController.startMotion(true)
        }

        // The holder is re-keyed under the incoming name before the loop, so the loop skip and
        // later lookups find it. Pending animations are cancelled and translationY zeroed first.
        // The row then fades out over 150 ms, is rebound without animation, and fades back in over
        // 150 ms, 300 ms in all.
        if (typedHandoff != null) {
            itemViews.remove(typedHandoff.key)
            itemViews[typedHandoff.state.phaseName] = typedHandoff.holder
            val holder = typedHandoff.holder
            val state = typedHandoff.state
            holder.rootView.animate().cancel()
            holder.rootView.translationY = 0f
            holder.rootView.animate().alpha(0f).setDuration(150L)
                .withEndAction {
                    holder.bindStateTransition(state, false)
                    holder.rootView.animate().alpha(1f).setDuration(150L).start()
                }
                .start()
        }

        for (state in newItems) {
            // The handoff target is bound in the fade's end action, not here.
            if (state.phaseName == typedHandoff?.state?.phaseName) continue
            val existingHolder = itemViews[state.phaseName]
            if (existingHolder != null) {
                when (state.status) {
                    PhaseStatus.COMPLETED -> {
                        // A completed phase without a completion state has its whole row faded out
                        // instead.
                        if (!state.hasCompletionState) {
                            fadeOutItem(existingHolder)
                            continue
                        }

                        // True for any row that is not first in newItems: with [C, B, A] and B
                        // completed, B gets true and C would get false.
                        val lastShown = state.phaseName != newItems.firstOrNull()?.phaseName
                        // The first completion runs the transition; a row already completed is
                        // only restyled.
                        if (existingHolder.status != PhaseStatus.COMPLETED) {
                            existingHolder.transitionToCompleted(state, lastShown)
                        } else {
                            updateCompletedItem(existingHolder, state, lastShown)
                        }
                    }
                    PhaseStatus.IN_PROGRESS -> {
                        // Other statuses leave an existing row untouched.
                        existingHolder.bindState(state)
                    }
                    else -> {}
                }
            } else {
                // A completed phase without a completion state never gets a new row.
                if (state.status != PhaseStatus.COMPLETED || state.hasCompletionState) {
                    val isCompletingState = state.status == PhaseStatus.COMPLETED &&
                        state.phaseName != newItems.firstOrNull()?.phaseName
                    // With a handoff, new rows fade in at their final spot; otherwise fadeIn is
                    // false, so the row is added opaque and any motion comes from the pre-draw
                    // pass.
                    addItem(state, animate = isCompletingState, fadeIn = hasFadeHandoff, slideUp = !hasFadeHandoff)
                }
            }
        }

        // During a handoff no pre-draw pass is registered, so other rows take their new positions
        // at once.
        if (hasFadeHandoff) {
            for (i in 0 until childCount) {
                getChildAt(i).translationY = 0f
            }
        } else {
            // Moves the remaining rows from their recorded positions once the new layout is ready.
            viewTreeObserver
                .addOnPreDrawListener(
                    PreDrawTask(this, oldY, 0)
                )
        }
    }

    /**
     * Inflated without attaching, then appended, so new rows land below every existing child.
     */
    fun addItem(state: PhaseState, animate: Boolean, fadeIn: Boolean, slideUp: Boolean) {
        if (itemViews.containsKey(state.phaseName)) return

        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.p2, this, false)
        val holder = TaskStatusViewHolder(this, view)
        // The completion animation runs only for completed states flagged by the caller.
        holder.bindStateTransition(state, animate && state.status == PhaseStatus.COMPLETED)

        itemViews[state.phaseName] = holder

        if (fadeIn) {
            view.alpha = 0f
            // Slide-up starts ITEM_OFFSET below the final spot.
            view.translationY = if (slideUp) ITEM_OFFSET else 0f
        }
        addView(view)

        if (fadeIn) {
            // Registered after addView so the entrance runs on the first draw of the laid-out row.
            view.viewTreeObserver.let { it.addOnPreDrawListener(EntranceAnimationOnPreDraw(view, this, slideUp)) }
        }
    }

    /**
     * Fades the whole row to 0 over 300 ms; the row stays in itemViews here, and the end callback
     * receives the layout, view and holder.
     */
    fun fadeOutItem(holder: TaskStatusViewHolder) {
        val view = holder.rootView
        val iconParams =
            TUXMotionStateParam(
                key = "fade_out_alpha",
                value = AlphaValue(fromAlpha = 1f, toAlpha = 0f)
            )
        val iconModel = MotionModel(
            springType = SpringType.BEZIER,
            springParam = BezierParam(
                controlPoint1X = 0.48f.toDimension(),
                controlPoint1Y = 0.0f.toDimension(),
                controlPoint2X = 0.52f.toDimension(),
                controlPoint2Y = 1.0f.toDimension(),
                duration = 300
            ),
            stateParamList = listOf(iconParams)
        )
        val motionController = MotionController(context, view, iconModel, false)
        animators.add(motionController)
        motionController.addCallback("fade_out_alpha", FadeOutEndCallback(this, view, holder))
        motionController.startMotion(true)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Holders stay in itemViews, so rows survive a detach; only their running animations stop.
        animators.forEach { it.cancelAll() }
        animators.clear()
        itemViews.values.forEach {
            it.rootView.animate().cancel()
            it.stopAnimation(true)
        }
    }

    companion object {
        /**
         * 12 dp converted to pixels once, when the companion is initialised.
         */
        val ITEM_OFFSET = 12.dp.toFloat()

        @JvmStatic
        fun updateCompletedItem(holder: TaskStatusViewHolder, nextState: PhaseState, isLastShown: Boolean) {
            // Does nothing unless the holder already shows COMPLETED.
            if (holder.status != PhaseStatus.COMPLETED) return

            if (isLastShown) {
                // The marked row plays its animation, hides the description and dims to half
                // alpha.
                holder.playAnimation()
                holder.descriptionView.visibility = View.GONE
                holder.descriptionView.reset()
                holder.setContentAlpha(0.5f)
            } else {
                val alpha = holder.titleText.alpha
                // Only a row whose title alpha is not exactly 1, such as one dimmed to 0.5
                // earlier, is restored. A row already at 1 keeps its current text even if the
                // message changed.
                if (alpha != 1.0f) {
                    holder.stopAnimation(isComplete = false)
                    // The first message takes precedence over resultMessage; blank text hides the
                    // description.
                    val msg = nextState.messages.firstOrNull() ?: nextState.resultMessage
                    if (msg != null && msg.isNotBlank()) {
                        holder.descriptionView.visibility = View.VISIBLE
                        holder.descriptionView.setDescription(msg)
                    } else {
                        holder.descriptionView.visibility = View.GONE
                    }
                    holder.setContentAlpha(1.0f)
                }
            }
        }
    }
}
