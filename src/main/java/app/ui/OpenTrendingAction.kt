/*
 * Holds the effect, the enter method and the optional tab type for opening trending.
 */
package app.ui

import com.ss.android.ugc.effectmanager.effect.model.Effect

data class OpenTrendingAction(
    val effect: Effect?,
    val enterMethod: String,
    val tabType: TabTypeEnum?,
) : OpenTrendingBaseAction() {
    /**
     * The text names the class OpenTrending.
     */
    override fun toString(): String =
        "OpenTrending(effect=$effect, enterMethod=$enterMethod, tabType=$tabType)"
}
