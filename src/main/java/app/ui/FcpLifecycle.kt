/*
 * Lifecycle handlers for an FCP policy state. Each handler acts only when the state has a root
 * that PolicyUtils2.resolveRoot resolves. Attaching walks every node in the context's node manager
 * and applies an update to each node that has a modifier, either through the policy or directly.
 * Detaching resets every modifier, empties both the modifier and node maps, and always clears the
 * root. The two transform entry points pull an FcpPolicyConfig out of their argument and run a
 * tree update; the shrink variant first checks for changes and uses SecondPriorityMarker. Each
 * phase is wrapped in start and end logging with timestamps.
 */
package app.ui

import kotlin.jvm.internal.AwS370S0200000_11
import kotlin.jvm.internal.AwS74S0100100_11

internal object FcpLifecycle {
    fun onAttach(state: FcpPolicyState) {
        val ctx = state.context
        val entryId = state.fcpRoot

        if (entryId != null) {
            val node = PolicyUtils2.resolveRoot(entryId)
            if (node != null) {
                val start = System.currentTimeMillis()

                ExchangeWithAssemStartLogger(start, node)
                LongPressMapUtils.tick()

                val size = (ExperimentValue5.value as Int)

                // The per-node pass runs only when the bit with value 4 is clear in the experiment
                // value; for example, 5 (binary 101) skips it and 2 runs it.
                if ((size and 4) != 4) {
                    if (ctx != null) {
                        val centralNode = ctx.nodeManager
                        if (centralNode != null) {
                            val locations = centralNode.nodes()
                            val inflight = ctx.policy

                            // One NodeUpdateLambda over the node manager is shared by both
                            // branches below.
                            val nodeId = NodeUpdateLambda(centralNode)
                            for (node in locations.values) {
                                val container = centralNode.findModifier(node.key)
                                if (container != null) {
                                    val mark = node.needsRefresh
                                    // A node flagged needsRefresh is handed to the policy's ok
                                    // with a wrapper around the lambda and its modifier;
                                    // otherwise, or when there is no policy, the lambda is called
                                    // directly with the flag.
                                    if (mark && inflight != null) {
                                        inflight.ok(
                                            node,
                                            AwS370S0200000_11(nodeId, container, 138)
                                        )
                                    } else {
                                        nodeId.invoke(container, mark)
                                    }
                                }
                            }
                        }
                    }
                }

                val end = System.currentTimeMillis()

                ExchangeWithAssemEndLogger(end, node, start)
                LongPressMapUtils.tick()
            }
        }
    }

    fun onDetach(state: FcpPolicyState) {
        val ctx = state.context
        val entryId = state.fcpRoot

        if (entryId != null) {
            val node = PolicyUtils2.resolveRoot(entryId)
            if (node != null) {
                val start = System.currentTimeMillis()

                ResetActionStartLogger(start, node)
                LongPressMapUtils.tick()

                if (ctx != null) {
                    val centralNode = ctx.nodeManager
                    if (centralNode != null) {
                        // Modifiers are reset while the node map is still filled, since the nodes
                        // are only cleared after this loop.
                        val locations = centralNode.modifiers()
                        if (locations != null) {
                            for ((_, modifier) in locations) {
                                modifier.resetState(ctx.nodeManager)
                            }
                        }
                    }
                    val modifierManager = ctx.nodeManager
                    if (modifierManager != null) {
                        val locations = modifierManager.modifiers()
                        locations?.clear()
                    }

                    val nodeManager = ctx.nodeManager
                    if (nodeManager != null) {
                        val locations = nodeManager.nodes()
                        locations?.clear()
                    }
                }

                val end = System.currentTimeMillis()

                ResetActionEndLogger(end, node, start)
                LongPressMapUtils.tick()
            }
        }
        // The root is cleared even when it was null or could not be resolved, so after any detach
        // the state has no root.
        state.fcpRoot = null
    }

    fun onShrinkAndTransform(state: FcpPolicyState, nodeId: Any?) {
        // A null extraction skips the whole update; a non-null value of another type makes the
        // cast throw.
        val container = FcpStandardProcessor.extractData(nodeId) as FcpPolicyConfig?
        if (container != null) {
            val ctx = state.context
            val entryId = state.fcpRoot

            if (entryId != null) {
                val node = PolicyUtils2.resolveRoot(entryId)

                if (node != null) {
                    val elapsed = ElapsedTime()
                    elapsed.element = System.currentTimeMillis()

                    ShrinkInternalStartLogger(elapsed, node)
                    LongPressMapUtils.tick()

                    // The return value is not used here; the call's effect is that a root with any
                    // active child gets marked changed.
                    FcpTreeUpdater.isChanged(node)

                    val endElapsed = ElapsedTime()
                    endElapsed.element = System.currentTimeMillis()

                    ShrinkInternalEndLogger(endElapsed, node, elapsed)
                    LongPressMapUtils.tick()

                    // The start holder is reused for the transform phase, so the shrink phase's
                    // start time is overwritten here.
                    elapsed.element = System.currentTimeMillis()

                    TransformInternalStartLogger(elapsed, node)
                    LongPressMapUtils.tick()

                    FcpTreeUpdater.updateTree(ctx, node, SecondPriorityMarker, container.signal)

                    // The end holder is reused in the same way, so the shrink phase's end time is
                    // overwritten.
                    endElapsed.element = System.currentTimeMillis()

                    TransformInternalEndLogger(endElapsed, node, elapsed)
                    LongPressMapUtils.tick()
                }
            }
        }
    }

    fun onTransform(state: FcpPolicyState, nodeId: Any?) {
        val container = FcpStandardProcessor.extractData(nodeId) as FcpPolicyConfig?
        if (container != null) {
            val ctx = state.context
            val entryId = state.fcpRoot

            if (entryId != null) {
                val node = PolicyUtils2.resolveRoot(entryId)
                if (node != null) {
                    val start = System.currentTimeMillis()

                    AwS74S0100100_11(start, node, 0)
                    LongPressMapUtils.tick()

                    // Only this phase marker, with a signal that has ids, leads updateTree to
                    // start a ComponentUpdateTask.
                    FcpTreeUpdater.updateTree(ctx, node, FirstPriorityMarker, container.signal)

                    val end = System.currentTimeMillis()

                    TransformInternalEndDurationLogger(end, node, start)
                    LongPressMapUtils.tick()
                }
            }
        }
    }
}
