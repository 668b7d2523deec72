/*
 * Asks the profile loader to load the given uid, inside a named trace section.
 */
package app.ui

class ProfileRequestContinuation(
    private val urlRepo: ProfileLoader<Any>,
    private val uid: Any
) {
    suspend operator fun invoke() {
        TraceSection.begin("AbstractLiveProfileRepository@4068.request$1")
        try {
            urlRepo.load(uid)
        } finally {
            // Closes the section even if the load throws.
            TraceSection.end("AbstractLiveProfileRepository@4068.request$1")
        }
    }
}
