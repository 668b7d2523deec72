/*
 * Builds the slot-to-node map for a state from a state machine, reusing the machine's per-state
 * cache.
 */
package app.ui

object AvatarNodeBuilder {
    fun <STATE : StoryStateKey, VARIANT : BadgeMarker> collectNodes(
        provider: AvatarStateMachine<STATE, VARIANT>,
        storyState: StoryStateKey?,
    ): Map<AddressCacheKey, AvatarNode>? {
        if (storyState == null) return null

        // Clear cache if variant changed
        if (provider.lastVariant != provider.getVariant()) {
            provider.lastVariant = provider.getVariant()
            provider.cache.value.clear()
        }

        val stateKeyStr = storyState.getString()
        // The cache is keyed by the state's string form.
        provider.cache.value[stateKeyStr]?.let { return it }

        @Suppress("UNCHECKED_CAST")
        val stateProvider = provider as AvatarStateMachine<StoryStateKey, VARIANT>
        // Insertion order is badge, frame, ring, overlay; slots whose create method returns null
        // are left out.
        val nodes = LinkedHashMap<AddressCacheKey, AvatarNode>()
        stateProvider.createBadge(storyState)?.let { nodes[AddressCacheKey.BADGE] = it }
        stateProvider.createFrame(storyState)?.let { nodes[AddressCacheKey.FRAME] = it }
        stateProvider.createRing(storyState)?.let { nodes[AddressCacheKey.RING] = it }
        stateProvider.createOverlay(storyState)?.let { nodes[AddressCacheKey.OVERLAY] = it }
        return nodes
    }
}
