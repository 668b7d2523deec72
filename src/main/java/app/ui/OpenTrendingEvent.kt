/*
 * Holds an optional effect, an enter method and an optional EventTabType for opening trending.
 */
package app.ui

import com.ss.android.ugc.effectmanager.effect.model.Effect

data class OpenTrendingEvent(
    val effect: Effect?,
    val enterMethod: String,
    val tabType: EventTabType?,
) : OpenTrendingBase() {
    /**
     * The text reads OpenTrending, not the class name.
     */
    override fun toString(): String =
        "OpenTrending(effect=$effect, enterMethod=$enterMethod, tabType=$tabType)"
}
