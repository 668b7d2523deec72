/*
 * Tracks a pressed state for nodes in a tree and reports through onTargetChanged which target's
 * information is active. Main-pass pointer events whose change matches isTargetMatched either set
 * the press or trigger a release. Press reporting prefers an enabled, pressed ancestor's info. A
 * release hands reporting to a pressed ancestor or clears it. Changes to the enabled state re-run
 * the press logic. Subclasses supply the matching and the reaction to a changed target, and every
 * lifecycle end path leads into dispatchRelease.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector

internal abstract class DragTargetNode(
    /** Information of current target */
    var targetInfo: TargetInfo?,
    /** Whether the target is enabled */
    var isEnabled: Boolean,
    private var dragPointer: PointerSource?,
) : ModifierNodeBase2(),
    NodeHolder2,
    PointerTargetMarker,
    DrawModifierMarker {
    /**
     * Decides whether a change's contentLayout belongs to this node; the first match ends the loop
     * in onPointerEvent.
     */
    abstract fun isTargetMatched(id: Int): Boolean

    /**
     * Receives the info to report, or null once no pressed target remains.
     */
    abstract fun onTargetChanged(targetInfo: TargetInfo?)

    override fun isDragDisabled(): Boolean = false

    /** Whether the target was pressed */
    private var isPressed = false

    override fun onDetachNode() {}

    /**
     * Reset, release, stop and cancel all end in dispatchRelease, which does nothing when the node
     * is not pressed, so a second call has no effect.
     */
    override fun onReset() {
        dispatchRelease()
    }

    override fun onRelease() {
        dispatchRelease()
    }

    override fun onStop() {
        onRelease()
    }

    override fun onCancel() {
        onRelease()
    }

    /**
     * Without a dragPointer the timeout is DragTimeouts.NONE.
     */
    override fun getDragTimeout(): Long {
        return dragPointer?.timeoutFor(
            RxSharedPref.create(this).cameraDelegateHolder,
        ) ?: DragTimeouts.NONE
    }

    override fun onPointerEvent(
        ye: PointerEventList,
        pass: DispatcherSet,
        bounds: Long,
    ) {
        // Only the Main pass is handled; other passes leave the state unchanged.
        if (pass == DispatcherSet.Main) {
            val changes = ye.changes
            val size = changes.size
            for (i in 0 until size) {
                // Only the first change that matches this node is acted on, and then the method
                // returns.
                if (isTargetMatched(ListProtector.get(changes, i).contentLayout)) {
                    when (ye.eventType) {
                        4 -> {
                            // The flag is set before any check, so traversals started from other
                            // nodes already count this node as pressed.
                            isPressed = true
                            var press = true
                            // An enabled node always reports; a disabled one reports unless an
                            // enabled, pressed descendant exists.
                            if (!isEnabled) {
                                // A pressed, enabled descendant takes over the press
                                DragTraversal.traverseDown(this) { target ->
                                    if (target is DragTargetNode && target.isEnabled && target.isPressed) {
                                        press = false
                                    }
                                    TraversalResult.ContinueTraversal
                                }
                            }
                            if (press) {
                                dispatchPress()
                            }
                        }
                        // Type 5 releases; any other type is ignored but still ends the loop.
                        5 -> {
                            dispatchRelease()
                        }
                        else -> {}
                    }
                    return
                }
            }
        }
    }

    // Report the target information of the nearest pressed ancestor, or of this node
    fun dispatchPress() {
        var parent: DragTargetNode? = null
        // The first enabled, pressed node that traverseUp visits wins. For example, if that
        // ancestor holds info A and this node holds B, onTargetChanged receives A.
        DragTraversal.traverseUp(this) { target ->
            if (parent == null && target is DragTargetNode && target.isEnabled && target.isPressed) {
                parent = target
            }
            TraversalResult.ContinueTraversal
        }
        // With no such ancestor, this node's own targetInfo is reported, even when it is null.
        val info = parent?.targetInfo ?: targetInfo
        onTargetChanged(info)
    }

    // Propagate the release event up to the parent
    fun dispatchRelease() {
        if (isPressed) {
            // The flag is cleared even when dataChannel is false, and in that case no callback
            // runs.
            isPressed = false
            if (dataChannel) {
                var parent: DragTargetNode? = null
                // Unlike dispatchPress, this search ignores isEnabled. The node it finds re-runs
                // dispatchPress, so that node reports its own enabled ancestor's info or its own.
                DragTraversal.traverseUp(this) { target ->
                    if (parent == null && target is DragTargetNode && target.isPressed) {
                        parent = target
                    }
                    TraversalResult.ContinueTraversal
                }

                val parentTarget = parent
                if (parentTarget != null) {
                    parentTarget.dispatchPress()
                } else {
                    // No pressed ancestor remains, so the reported target is cleared.
                    onTargetChanged(null)
                }
            }
        }
    }

    // Call when the `enable` state modified
    fun setEnabledState(isEnabled: Boolean) {
        // Does nothing when the value is unchanged, so repeated calls do not report again.
        if (this.isEnabled != isEnabled) {
            this.isEnabled = isEnabled
            if (isEnabled) {
                // Target is enabled, dispatch the pressed state up to the parent
                if (isPressed) {
                    // Re-enabling while pressed reports again, so an enabled ancestor's info or
                    // this node's info takes effect.
                    dispatchPress()
                }
            } else {
                if (isPressed) {
                    // Target is disabled and is pressing, check down to find the nearest enabled
                    // target
                    var parent: DragTargetNode? = null
                    // Disabling while pressed hands reporting to the first enabled, pressed
                    // descendant; a node that is not pressed only changes the flag.
                    DragTraversal.traverseDown(this) { target ->
                        if (parent == null && target is DragTargetNode && target.isEnabled && target.isPressed) {
                            parent = target
                        }
                        TraversalResult.ContinueTraversal
                    }
                    val parentTarget = parent
                    // Without such a target, this node dispatches its own press
                    if (parentTarget != null) {
                        parentTarget.dispatchPress()
                    } else {
                        dispatchPress()
                    }
                }
            }
        }
    }
}
