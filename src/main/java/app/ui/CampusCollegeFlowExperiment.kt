/*
 * Reads the add-college flow simplification setting from UrBusinessAb once, on first use, falling
 * back to an all-false default when it is null; both checks read that cached value.
 */
package app.ui

import com.ss.android.ugc.ur.experiment.CampusAddCollegeFlowSimplificationData

object CampusCollegeFlowExperiment {
    val simplificationDefault = CampusAddCollegeFlowSimplificationData(false, false)

    val simplificationLazy = lazy {
        UrBusinessAb.campusAddCollegeFlowSimplification
            ?: simplificationDefault
    }

    fun isEnabled(): Boolean {
        return simplificationLazy.value.enabled == true
    }

    fun isCollegeCopyEnabled(): Boolean {
        return simplificationLazy.value.collegeCopyEnabled == true
    }
}
