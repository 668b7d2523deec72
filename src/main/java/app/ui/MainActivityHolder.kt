/*
 * Looks up the pluggable IMainService and returns its main activity class. If no implementation is
 * available, it throws IllegalArgumentException instead of returning null.
 */
package app.ui

import android.app.Activity
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.services.IMainService

object MainActivityHolder {

    fun resolveMainActivityClass(): Class<out Activity?> {
        val iMainService = (pluggableSpi (IMainService::class.java))
        if (iMainService == null) {
            "Required value was null.".toString()
            throw IllegalArgumentException("Required value was null.")
        }
        return iMainService.getMainActivityClass()
    }
}
