/*
 * Releases the repository's database by running a ReleaseDatabaseJob through JobFactory, inside a
 * trace section.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.liverecordings.LiveRecordingsRepositoryImpl

class ReleaseLiveRecordingsSuspend(
    private val repository: LiveRecordingsRepositoryImpl,
) {
    suspend operator fun invoke() {
        TraceLogger.beginSection("LiveRecordingsRepositoryImpl@495a.release\$1")
        JobFactory.execute(ReleaseDatabaseJob(repository.database, null))
        TraceLogger.endSection("LiveRecordingsRepositoryImpl@495a.release\$1")
    }
}
