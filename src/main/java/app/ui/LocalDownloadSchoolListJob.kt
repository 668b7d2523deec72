/*
 * Loads the school list for fetchSchoolListJob, then clears listJob so a later uncached fetch
 * starts a new load.
 */
package app.ui

import com.ss.android.ugc.profile.business.ur.school.datasource.InMemorySchoolListRepository

suspend fun InMemorySchoolListRepository.`localDownloadSchoolListJob`(): List<CompleteSchoolInfo> {
        TraceLogger.begin("InMemorySchoolListRepository@548f.getSchoolList\$2\$localDownloadJob\$1")
    val result = this.loadSchoolList()
    this.listJob = null
    TraceLogger.end("InMemorySchoolListRepository@548f.getSchoolList\$2\$localDownloadJob\$1")
    return result
}
