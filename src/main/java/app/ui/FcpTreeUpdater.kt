/*
 * Decides whether a root node has changed and starts the matching fork-join update. For the
 * second-priority phase it rebuilds the config's node key list and runs a NodeLayoutTask. The keys
 * come from the provider when it gives any, and otherwise from the root's output components. For
 * the first-priority phase with ids it runs a ComponentUpdateTask. Both tasks run through the
 * config's pool, and invoke waits for each one to finish.
 */
package app.ui

object FcpTreeUpdater {
    const val INITIAL_VERSION = 0

    fun isChanged(node: ComponentNode2?): Boolean {
        if (node == null) return false

        // Children are folded under the node's lock, the same lock ComponentNode2 takes when it
        // edits its child list.
        val isAnyActive = synchronized(node) {
            node.children.fold(false, FcpNodeAnyActiveFold())
        }

        if (isAnyActive) {
            node.status = "changed"
        }

        // Any status other than not_changed, including the initial inited, counts as changed.
        val result = node.status != "not_changed"

        return result
    }

    fun updateTree(
        config: ComponentConfig4?,
        root: ComponentNode2?,
        phase: ChangeKind?,
        signal: ExposureRecord3?
    ) {
        // Without a config nothing runs, whatever the phase.
        if (config == null) return

        val task = FcpNodeBinding(config, root, phase, signal)

        if (phase is SecondPriorityMarker) {
            config.nodeKeys.clear()

            val customKeys = config.nodeKeysProvider?.invoke()
            if (customKeys.isNullOrEmpty()) {
                // Fall back to the keys of the root's current output components
                val node = config.nodeManager.findNode(config.rootKey)
                val par = node?.snapshot

                if (par != null) {
                    val output = par.outputComponents
                    val keys = ArrayList<String>(CollectionUtils2.sizeOrDefault(output, 10))
                    for (item in output) {
                        keys.add(item.key)
                    }

                    config.nodeKeys.addAll(keys)
                }
            } else {
                config.nodeKeys.addAll(customKeys)
            }

            SlotListTimingLogger(config)
            LongPressMapUtils.tick()
            task.context.pool.invoke(NodeLayoutTask(task.context, task.node, task.exposure?.ids))
            return
        }

        // Any other phase, or a signal without ids, leaves the tree untouched.
        if (phase is FirstPriorityMarker && ConversationIdUtils.hasIds(signal?.ids)) {
            config.pool.invoke(ComponentUpdateTask(
                config,
                root,
                signal?.ids ?: EmptyList2
            ))
        }
    }
}
