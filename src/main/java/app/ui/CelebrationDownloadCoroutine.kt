/*
 * Acquires a permit from the shared FrameSource, downloads one forward media item by index through
 * the celebration repo, releases the permit and returns the download's Boolean result, all inside
 * a trace section.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.forward.ForwardMedia

class CelebrationDownloadCoroutine(
	private val permit: FrameSource,
	private val media: ForwardMedia,
	private val index: Int
) {
	@Suppress("deprecation")
	suspend fun run(): Boolean {
		TraceSection.begin("CelebrationMaterialRepo@27f7.downloadAwemeParallel\$2\$downloadJobs\$1\$1")
		// Acquire is called outside the try, so a failing acquire never leads to a release.
		permit.acquire()
		// The permit is given back whether or not the download succeeds
		val result = try {
			CelebrationRepo.instance.download(index, media)
		} finally {
			permit.release()
		}
		TraceSection.end("CelebrationMaterialRepo@27f7.downloadAwemeParallel\$2\$downloadJobs\$1\$1")
		return result
	}
}
