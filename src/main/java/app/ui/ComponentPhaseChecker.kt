/*
 * Decides whether a component may show in a given display phase, where phase 1 is the first
 * showing and any higher phase is a reshow; a missing or unrecognised target phase always shows.
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.model.AnoleComponentAppearModel

object ComponentPhaseChecker {

    @JvmStatic
    fun shouldShow(
        componentAppear: AnoleComponentAppearModel,
        phase: Int
    ): Boolean {
        val target = componentAppear.phase ?: return true
        return when (target) {
            AnoleAppearPhaseHolder.ALL.value -> true
            AnoleAppearPhaseHolder.FIRSTSHOW.value -> phase == 1
            AnoleAppearPhaseHolder.RESHOW.value -> phase > 1
            else -> true
        }
    }
}
