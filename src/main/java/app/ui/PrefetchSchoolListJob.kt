/*
 * Loads the school list under its own trace section and clears listJob afterwards, in the same way
 * as localDownloadSchoolListJob.
 */
package app.ui

import com.ss.android.ugc.profile.business.ur.school.datasource.InMemorySchoolListRepository

suspend fun InMemorySchoolListRepository.`prefetchSchoolListJob`(): List<CompleteSchoolInfo> {
        TraceLogger.begin("InMemorySchoolListRepository@548f.prefetchList\$1\$1")
    val result = this.loadSchoolList()
    this.listJob = null
    TraceLogger.end("InMemorySchoolListRepository@548f.prefetchList\$1\$1")
    return result
}
