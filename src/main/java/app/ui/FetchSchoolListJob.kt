/*
 * Returns the repository's school list. It prefers the cached list, then an in-flight download
 * stored in listJob, and only otherwise starts a new download in the given scope.
 */
package app.ui

import com.ss.android.ugc.profile.business.ur.school.datasource.InMemorySchoolListRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun InMemorySchoolListRepository.`fetchSchoolListJob`(scope: CoroutineScope): List<CompleteSchoolInfo> {
            TraceLogger.begin("InMemorySchoolListRepository@548f.getSchoolList\$2")
            val schoolList = this.cachedSchoolList
        if (schoolList != null) {
                    TraceLogger.end("InMemorySchoolListRepository@548f.getSchoolList\$2")
                    return schoolList
                }
        // Reuse a running download, otherwise start one and remember it
        val currentJob = this.listJob
        // The new Deferred is stored before the await so later callers await it instead of loading
        // again; the download clears listJob when it finishes.
        val result = if (currentJob == null) {
            val newJob = scope.async { localDownloadSchoolListJob() }
            this.listJob = newJob
            newJob.await()
        } else {
            currentJob.await()
        }
        TraceLogger.end("InMemorySchoolListRepository@548f.getSchoolList\$2")
        return result
}
