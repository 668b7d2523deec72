/*
 * Looks up activity enter and exit animations through a pluggable transition service, keyed by a
 * transition type and whether the activity is finishing.
 */
package app.ui

import android.app.Activity
import com.ss.android.ugc.aweme.base.activity.IActivityTransition
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

object ActivityTransitionHelper {
    val defaultPair = Pair(-1, -1)


    fun getTransition(at: Int, finish: Boolean): Pair<Int, Int> {
        // Falls back to the pair (-1, -1) when the service is absent or returns null.
        return pluggableSpi(IActivityTransition::class.java)?.transitionFor(at, finish) ?: defaultPair
    }

    /**
     * Has no fallback: a null receiver or a missing pair leaves the transition unchanged.
     */
    fun Activity?.applyActivityTransition(finish: Boolean, at: Int) {
        if (null == this) return
        val pair = pluggableSpi(IActivityTransition::class.java)?.transitionFor(at, finish)
        pair?.also {
            this.overrideTransition(it.first, it.second)
        }
    }
}
