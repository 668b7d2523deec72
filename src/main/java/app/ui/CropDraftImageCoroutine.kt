/*
 * Runs the crop and size check for an image path on the view model's scope. If the check passes,
 * it stores the path as the selected draft's icon and loads that file, fit-centered, into the
 * given cover view.
 */
package app.ui

import androidx.lifecycle.viewModelScope
import com.ss.android.ugc.aweme.creative.model.UploadableDraftEffect
import com.ss.android.ugc.aweme.shortvideo.EffectDraftSubmissionListViewModel
import kotlinx.coroutines.async

suspend fun CropDraftImageCoroutine(
    viewModel: EffectDraftSubmissionListViewModel,
    selectedDraft: UploadableDraftEffect?,
    imagePath: String,
    imageView: CoverImageView
) {
    TraceLogger.begin("EffectDraftSubmissionListViewModel@533.cropSelectedDraftImage$1")
    val cropTask = viewModel.viewModelScope.async { CropSelectedDraftImageSizeDefer(imagePath) }
    // If the check returns false, nothing is changed or loaded.
    val shouldUseSelectedDraftImage = cropTask.await()
    if (shouldUseSelectedDraftImage) {
        if (selectedDraft != null) {
            selectedDraft.iconFilePath = imagePath
        }
        val request = ImageRequestFactory.createRequest(LocalFile(selectedDraft?.iconFilePath))
        request.scaleType = ImageScaleType.FIT_CENTER
        request.target = imageView
        ViewUtils.bindImage(request)
    }
    TraceLogger.end("EffectDraftSubmissionListViewModel@533.cropSelectedDraftImage$1")
}
