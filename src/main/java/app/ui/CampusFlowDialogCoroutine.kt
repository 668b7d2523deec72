/*
 * Gets the campus flow view model from the fragment and suspends until its awaitReady call
 * returns, inside a begin/end trace pair.
 */
package app.ui

import com.ss.android.ugc.profile.business.ur.school.modifyschool.CampusFlowFragment

// Waits on the fragment's campus flow view model.
suspend fun awaitCampusFlowReady(fragment: CampusFlowFragment) {
    TraceLogger.begin("CampusFlowFragment@7810.onCreateDialog\$1\$1\$1")
    
    val viewModel = fragment.getCampusFlowVM2()
    viewModel.awaitReady()
    
    TraceLogger.end("CampusFlowFragment@7810.onCreateDialog\$1\$1\$1")
}
