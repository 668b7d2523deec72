/*
 * Handles the end of one genius's animations for a group by turning that genius model's switchable
 * on when the animations were detached. Models are matched by geniusId within group.geniusModels,
 * and unknown ids are ignored.
 */
package app.ui

import java.util.function.BiConsumer

class AnimationFinishConsumer<T, U>(
    private val group: AnimationGroup,
    private val executor: AnimationExecutor,
    private val success: Boolean,
) : BiConsumer<String, AnimationsInfo> {
    override fun accept(geniusId: String, animations: AnimationsInfo) {
        val geniusConfig = group.geniusModels.find { it.geniusId == geniusId }
        if (geniusConfig != null) {
            executor.logMessage(
                "geniusId:$geniusId animation finish success:$success geniusConfig.detach:${geniusConfig.getSwitchable()?.isOn()} animations.isDetached:${animations.isDetached}",
                isLogEnabled(group)
            )
            // Uses OR, so the switchable can only be turned on here: a finish with isDetached
            // false keeps an already-on switchable on, and a null switchable is skipped.
            geniusConfig.getSwitchable()?.setOn(geniusConfig.getSwitchable()?.isOn() == true || animations.isDetached)
        }
    }
}
