/*
 * Waits for both the resource job and the view job to complete, inside a named trace section.
 */
package app.ui

import kotlinx.coroutines.Job

class CreatePosterJoinContinuation(
    private val resJob: Job,
    private val viewJob: Job
) {
    suspend operator fun invoke() {
        TraceSection.begin("CelebrationPosterComponent@e211.createPoster$1$1$1")
        try {
            resJob.join()
            viewJob.join()
        } finally {
            // Ends the section even when a join is cancelled.
            TraceSection.end("CelebrationPosterComponent@e211.createPoster$1$1$1")
        }
    }
}
