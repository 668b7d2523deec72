/*
 * Reports phase 2 as enabled only when the lazily held data's enabled flag is exactly true; that
 * data is built with a fixed false argument.
 */
package app.ui

import com.ss.android.ugc.ur.experiment.CampusFindMembersTabPhase2Data

object CampusFindMembersTabPhase2Gate {
    @JvmStatic
    fun isPhase2Enabled(): Boolean {
        return phase2Value.value.enabled == true
    }

    val phase2Data = CampusFindMembersTabPhase2Data(false)

    val phase2Value: Lazy<CampusFindMembersTabPhase2Data> = lazy { phase2Data }
}
