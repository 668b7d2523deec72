/*
 * Produces the guide action for a tab from its index, profile and configuration, inside a named
 * trace section. It returns the action only when that index and profile pair is not in the
 * shown-guides set.
 */
package app.ui

import kotlin.Pair
import kotlin.jvm.internal.AwS415S0200000_21

class CameraGuideStateCollector(
    private val component: TabSelectionComponent
) : suspend (Triple<Int, Int, TabConfiguration>, Set<Pair<Int, Int>>) -> ShareBaseSection? {

    /**
     * The result is null when config.titleBarMessage is null or when the pair is already shown.
     * For example, with shownGuides = {(0, 1)}, input (0, 1, config) yields null, while (2, 1,
     * config) yields the message with its click handler set.
     */
    override suspend fun invoke(triple: Triple<Int, Int, TabConfiguration>, shownGuides: Set<Pair<Int, Int>>): ShareBaseSection? {
        // The label passed to begin must be identical to the one passed to end below, or the
        // section will not close.
        TraceSection.begin("CameraGuideComponent@b034.state\$1")
        val index = triple.first
        val profile = triple.second
        val config = triple.third
        val guideKey = Pair(index, profile)
        // Only offer the guide action for (index, profile) pairs that have not been shown yet
        val action: ShareBaseSection? = config.titleBarMessage
            ?.takeUnless { shownGuides.contains(Pair(index, profile)) }
            ?.apply {
                // apply sets the handler on the same object that is returned, and the handler is
                // built with the same key that was checked against shownGuides.
                onPrimaryClick = AwS415S0200000_21(component, guideKey, 24)
            }
        TraceSection.end("CameraGuideComponent@b034.state\$1")
        return action
    }
}
