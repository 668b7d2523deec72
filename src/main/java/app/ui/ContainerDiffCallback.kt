/*
 * For PdpItemModule pairs, identity means the very same instance, and contents match only when
 * both containers carry an equal, non-null reuse id. Other items fall back to equals for identity
 * and to runtime class for contents.
 */
package app.ui

class ContainerDiffCallback : ItemComparator<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return if (oldItem is PdpItemModule && newItem is PdpItemModule) {
            oldItem === newItem
        } else {
            oldItem == newItem
        }
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        if (oldItem is PdpItemModule && newItem is PdpItemModule) {
            // Modules count as the same when their containers share a reuse id
            val oldContainer = (oldItem as PdpGodaModule).moduleData.containerInfo
            val newContainer = (newItem as PdpGodaModule).moduleData.containerInfo
            // Example: an old reuse id "a" against a new module with no container gives null on
            // the right, so the result is false. A null old container also gives false.
            return oldContainer != null && oldContainer.reUseID != null && oldContainer.reUseID == newContainer?.reUseID
        }
        return oldItem.javaClass == newItem.javaClass
    }
}
