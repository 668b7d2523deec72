/*
 * Routes each value a flow emits to one of nine collector behaviours, chosen by the fixed kind
 * code. The two untyped slots first and second hold whatever that behaviour captured, such as a
 * downstream collector, a context, a ripple or a holder, and each handler casts them to the types
 * it needs. Some handlers forward the value, sometimes scaled, filtered, transformed or with a
 * side effect. Others keep a shared list of live interactions and derive ripple animations, a
 * press/hover/focus bitmask or a can-scroll flag from it.
 */
package Y

import X.AnimationDefaults
import X.AppDispatchers
import X.BooleanHolder
import X.CoroutineBuilders
import X.DragCancel
import X.DragStart
import X.DragStop
import X.EasingCurves
import X.FadeInBlock
import X.FadeOutBlock
import X.Focus
import X.HoverEnter
import X.HoverExit
import X.Interaction
import X.InteractionStateSink
import X.InteractionTracker
import X.ItemList
import X.LaunchScope
import X.LaunchScopes
import X.ListState
import X.ListUtils
import X.MutableObjectArray
import X.ObjectArray
import X.ObjectHolder
import X.OutputCallbackBlock
import X.OutputHandler
import X.PackedSizes
import X.Press
import X.PressCancel
import X.PressRelease
import X.RippleInstance
import X.SaveFailure
import X.SaveProgress
import X.SaveState
import X.SaveSuccess
import X.SaveToAlbumBlock
import X.ScrollableContainer
import X.ThreadRunner
import X.TweenSpec
import X.Unfocus
import X.ValueCollector
import X.ValueState
import X.VisibleItemInfo

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory

import com.bytedance.android.starship.engine.graph.foundation.Task

import kotlin.jvm.internal.AwS417S0200000_23

/**
 * The kind is fixed at construction, while first and second stay mutable; a slot that does not
 * match the cast its kind expects fails with a ClassCastException on the first emit.
 */
open class EmitSwitch(
    @JvmField var first: Any?,
    @JvmField var second: Any?,
    @JvmField val kind: Int,
) : ValueCollector {

    // Each kind is a separate collector; first and second hold what that collector captured.
    final override suspend fun emit(value: Any?) {
        // A kind outside 0..8 drops the value without any effect.
        when (kind) {
            0 -> {
                this@EmitSwitch.emitTaskOutput(value as Task.Output)
            }
            1 -> {
                this@EmitSwitch.emitIfAtLeastSize(value)
            }
            2 -> {
                this@EmitSwitch.emitSaveState(value as SaveState)
            }
            3 -> {
                this@EmitSwitch.updateRipple(value as Interaction)
            }
            4 -> {
                this@EmitSwitch.emitRecordingFailure(value)
            }
            5 -> {
                this@EmitSwitch.emitTransformed(value)
            }
            6 -> {
                this@EmitSwitch.emitClearingFlag(value)
            }
            7 -> {
                this@EmitSwitch.updateCanScroll(value as Boolean)
            }
            8 -> {
                this@EmitSwitch.trackInteraction(value as Interaction)
            }
            else -> {
            }
        }
    }

    /**
     * Hands the output to the OutputHandler in first through ThreadRunner, then starts the
     * Function1 in second as a new coroutine on the background dispatcher, so both receive the
     * same output.
     */
    private suspend fun emitTaskOutput(output: Task.Output) {
        ThreadRunner.run(AwS417S0200000_23(this.first as OutputHandler, output, 1), false)
        CoroutineBuilders.launch(LaunchScopes.of(AppDispatchers.background), null, null, OutputCallbackBlock(
            this.second as Function1<*, *>, output, null), 3)
    }

    private suspend fun emitIfAtLeastSize(value: Any?) {
        // Forwards only values at or above the list's current size: with 3 items, 2 is dropped
        // while 3 and 5 pass.
        if ((value as Number).toInt() >= (this@EmitSwitch.second as ItemList).size)
            (this@EmitSwitch.first as ValueCollector).emit(value)
    }

    private suspend fun emitSaveState(result: SaveState) {
        val collector: ValueCollector = this.first as ValueCollector
        when (result) {
            is SaveProgress -> {
                // Upstream progress is compressed into 0..95 so the album save can take the last
                // stretch: 50 becomes 47, because 47.5 is truncated.
                collector.emit(SaveProgress((result.percent * 0.95).toInt()))
            }

            is SaveSuccess<*> -> {
                // Reported before decoding, so observers see 95 while the file is read and saved.
                collector.emit(SaveProgress(95))
                try {
                    val filePath: String = result.value as String
                    val bitmap: Bitmap? = BitmapFactory.decodeFile(filePath)
                    if (bitmap != null) {
                        val context: Context = this.second as Context
                        // The save block runs on the background dispatcher, and its result is cast
                        // to Boolean.
                        val success: Boolean = CoroutineBuilders.withContext(AppDispatchers.background, SaveToAlbumBlock(context, bitmap, null)) as Boolean
                        if (success) {
                            collector.emit(SaveSuccess(result.value, result.extra))
                            // Returning here keeps the generic failure below from being emitted
                            // after a success.
                            return
                        }
                    }
                    // Reached when the file does not decode to a bitmap or the album save reports
                    // false.
                    collector.emit(SaveFailure(RuntimeException("Failed to save image to album"), 2))
                } catch (e: Exception) {
                    // Exceptions thrown by the path cast, the decode, the save, or the downstream
                    // success emit all turn into a failure value instead of propagating.
                    collector.emit(SaveFailure(e, 2))
                }
            }

            else -> collector.emit(result)
        }
    }

    private suspend fun updateRipple(interaction: Interaction) {
        // A press gets its own ripple, launched in the captured scope, and a release or cancel
        // removes the ripple keyed by the original press object.
        if (interaction is Press) {
            (this@EmitSwitch.first as RippleInstance).addRipple(interaction, this@EmitSwitch.second as LaunchScope)
        } else if (interaction is PressRelease) {
            (this@EmitSwitch.first as RippleInstance).removeRipple((interaction as PressRelease).press)
        } else if (interaction is PressCancel) {
            (this@EmitSwitch.first as RippleInstance).removeRipple((interaction as PressCancel).press)
        } else {
            val receiver = this@EmitSwitch.first as RippleInstance
            val scope = this@EmitSwitch.second as LaunchScope
            // The state layer's interactions list holds the start events that are still active;
            // each end event removes the start it carries.
            val rippleState = receiver.stateLayer
            val isHoverEnter: Boolean = interaction is HoverEnter
            if (isHoverEnter) {
                rippleState.interactions.add(interaction)
            } else if (interaction is HoverExit) {
                rippleState.interactions.remove((interaction as HoverExit).enter)
            } else if (interaction is Focus) {
                rippleState.interactions.add(interaction)
            } else if (interaction is Unfocus) {
                rippleState.interactions.remove((interaction as Unfocus).focus)
            } else if (interaction is DragStart) {
                rippleState.interactions.add(interaction)
            } else if (interaction is DragStop) {
                rippleState.interactions.remove((interaction as DragStop).start)
            } else if (interaction is DragCancel) {
                rippleState.interactions.remove((interaction as DragCancel).start)
            } else {
                // Any other interaction leaves the state layer untouched, and no animation starts.
                return
            }

            // The newest surviving start event decides what the layer shows.
            val latestInteraction: Interaction? = ListUtils.lastOrNull(rippleState.interactions)
            // An animation is launched only when that newest event differs from the one last
            // shown, so repeated or unrelated removals cause no restarts.
            if (rippleState.lastInteraction != latestInteraction) {
                if (latestInteraction != null) {
                    // The target alpha follows the interaction that just arrived.
                    val startAlpha = if (isHoverEnter) {
                        rippleState.rippleAlpha.value.hoveredAlpha
                    } else if (interaction is Focus) {
                        rippleState.rippleAlpha.value.focusedAlpha
                    } else if (interaction is DragStart) {
                        rippleState.rippleAlpha.value.draggedAlpha
                    } else {
                        // The target alpha is 0 when the arriving event is a removal that left an
                        // older start on top, for example a HoverExit while a Focus is still
                        // active.
                        0f
                    }

                    val animationSpec = if (latestInteraction is HoverEnter) {
                        AnimationDefaults.defaultSpec
                    } else if (latestInteraction is Focus) {
                        TweenSpec<Float>(45, EasingCurves.linear, 2)
                    } else if (latestInteraction is DragStart) {
                        TweenSpec<Float>(45, EasingCurves.linear, 2)
                    } else {
                        AnimationDefaults.defaultSpec
                    }

                    // Starts the fade-in in the captured scope with the chosen alpha and spec.
                    CoroutineBuilders.launch(scope, null, null, FadeInBlock(
                        rippleState,
                        startAlpha,
                        animationSpec,
                        null), 3)
                } else {
                    // The list is now empty, so the fade-out spec is picked from the interaction
                    // that was showing until now.
                    val previousInteraction = rippleState.lastInteraction
                    val animationSpec = if (previousInteraction is HoverEnter) {
                        AnimationDefaults.defaultSpec
                    } else if (previousInteraction is Focus) {
                        AnimationDefaults.defaultSpec
                    } else if (previousInteraction is DragStart) {
                        TweenSpec<Float>(150, EasingCurves.linear, 2)
                    } else {
                        AnimationDefaults.defaultSpec
                    }

                    CoroutineBuilders.launch(scope, null, null, FadeOutBlock(
                        rippleState,
                        animationSpec,
                        null), 3)
                }
                // Recorded after the launch so the next event compares against what is now on
                // screen.
                rippleState.lastInteraction = latestInteraction
            }
        }
    }

    /**
     * Records any failure thrown downstream in the holder before rethrowing it, so the caller can
     * later see which throwable came from this collector.
     */
    private suspend fun emitRecordingFailure(value: Any?) {
        try {
            (this@EmitSwitch.first as ValueCollector).emit(value)
        } catch (t: Throwable) {
            (this@EmitSwitch.second as ObjectHolder).element = t
            throw t
        }
    }

    private suspend fun emitTransformed(value: Any?) {
        val collector: ValueCollector = this@EmitSwitch.first as ValueCollector
        // The transform is a suspend function, so this emit waits for it before forwarding its
        // result.
        val transform = this@EmitSwitch.second as suspend (Any?) -> Any?
        val result: Any? = transform(value)
        collector.emit(result)
    }

    /**
     * The flag is cleared before forwarding, so it is already false while the downstream collector
     * runs.
     */
    private suspend fun emitClearingFlag(value: Any?) {
        (this@EmitSwitch.first as BooleanHolder).element = false
        (this@EmitSwitch.second as ValueCollector).emit(value)
    }

    private suspend fun updateCanScroll(value: Boolean) {
        // With no container set, there is nothing to notify and the event is ignored.
        val scrollListener: ScrollableContainer? = (this@EmitSwitch.second as ValueState).value as ScrollableContainer?
        if (scrollListener == null) return
        val scrollView: ListState = this@EmitSwitch.first as ListState
        // The list can still scroll unless there are no visible items, or the last visible item is
        // the final item and its bottom fits the viewport. For example, y 900 plus height 100
        // against viewport end 1000 gives 1000 <= 1000, so the result is false.
        val lastVisibleItem: VisibleItemInfo? = ListUtils.lastOrNull(scrollView.layoutInfo().visibleItems())
        // The lower 32 bits of the packed offset hold the item's y position.
        val canScrollVertically: Boolean = !(lastVisibleItem == null
                || lastVisibleItem.index == scrollView.layoutInfo().totalItemCount() - 1
                && (lastVisibleItem.packedOffset() and 0xffffffffL).toInt() + PackedSizes.height(lastVisibleItem.packedSize()) <= scrollView.layoutInfo().viewportEndOffset())
        scrollListener.setCanScrollVertically(canScrollVertically)
    }

    private suspend fun trackInteraction(it: Interaction) {
        // Start events are added to the shared list and end events remove the start they refer to,
        // so the list holds only active hovers, focuses and presses.
        if (it is HoverEnter || it is Focus || it is Press) {
            (this@EmitSwitch.first as MutableObjectArray).add(it)
        } else if (it is HoverExit) {
            (this@EmitSwitch.first as MutableObjectArray).remove(it.enter)
        } else if (it is Unfocus) {
            (this@EmitSwitch.first as MutableObjectArray).remove(it.focus)
        } else if (it is PressRelease) {
            (this@EmitSwitch.first as MutableObjectArray).remove(it.press)
        } else if (it is PressCancel) {
            (this@EmitSwitch.first as MutableObjectArray).remove(it.press)
        }

        // The bits are focus 1, hover 2 and press 4; an active hover plus an active press yields
        // 6.
        var focusFlag: Int = 0
        var pressFlag: Int = 0
        var hoverFlag: Int = 0
        val spans: ObjectArray = this@EmitSwitch.first as MutableObjectArray
        val tracker: InteractionTracker = this@EmitSwitch.second as InteractionTracker
        val content = spans.content
        val count = spans.size
        // The mask is rebuilt from the whole list on every event, so it always reflects every
        // active interaction, not just the one that just arrived.
        for (index in 0 until count) {
            val span = content[index]
            if (span is HoverEnter) {
                hoverFlag = hoverFlag or 2
            } else if (span is Focus) {
                focusFlag = focusFlag or 1
            } else if (span is Press) {
                pressFlag = pressFlag or 4
            }
        }

        (tracker.target as InteractionStateSink).update(focusFlag or pressFlag or hoverFlag)
    }
}
