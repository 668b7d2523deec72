/*
 * Suspends until the view model's upload-status LiveData reports a finished upload, recording the
 * video id along the way. An observer tied to the lifecycle owner updates the record id on
 * UPLOADING and UPLOAD_SUCCESS, and resumes the caller with Unit on UPLOAD_SUCCESS or UPLOAD_FAIL.
 */
package app.ui

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.ss.android.ugc.aweme.featureeffectvideo.model.FeatureVideoViewModel
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

suspend fun awaitVideoUploadStatus(viewModel: FeatureVideoViewModel, lifecycleOwner: LifecycleOwner): Any? = suspendCancellableCoroutine { continuation ->
    val observer = Observer<Pair<VideoUploadStatus, String>> { pair ->
        if (!continuation.isActive) return@Observer
        val status = pair.first
        val videoId = pair.second
        when (status) {
            is VideoUploadStatus.UNINIT -> {}
            is VideoUploadStatus.UPLOADING -> {
                val recordId = viewModel.setVideoId(videoId)
                viewModel.updateRecordId(recordId)
            }
            is VideoUploadStatus.UPLOAD_SUCCESS -> {
                val recordId = viewModel.setVideoId(videoId)
                viewModel.updateRecordId(recordId)
                continuation.resume(Unit)
            }
            is VideoUploadStatus.UPLOAD_FAIL -> {
                continuation.resume(Unit)
            }
        }
    }
    viewModel.uploadStatusLiveData.observe(lifecycleOwner, observer)
}
