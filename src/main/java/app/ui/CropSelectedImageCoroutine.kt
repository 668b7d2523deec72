/*
 * Awaits an async check of the chosen image path in the view model's scope and, only when it
 * yields true, stores the path as the effect's icon and shows it fit-centered in the given view,
 * between trace begin and end.
 */
package app.ui

import androidx.lifecycle.viewModelScope
import com.ss.android.ugc.aweme.creative.model.UploadableMobileEffect
import com.ss.android.ugc.aweme.shortvideo.EffectDraftSubmissionListViewModel

suspend fun EffectDraftSubmissionListViewModel.cropSelectedImageCoroutine(
    item: UploadableMobileEffect?,
    path: String,
    handle: CoverImageView
) {
    TraceSection.begin("EffectDraftSubmissionListViewModel@533.cropSelectedMobileImage\$1")
    val effect = item

    val scope = this.viewModelScope
    // mask 3: default context and start mode
    val compareTest = CoroutineLauncher4.async(
        scope,
        null,
        null,
        CropSelectedMobileImageSizeDefer(path, null), 3
    )

    // await suspends until the deferred completes; the cast to Boolean throws if the result is not
    // a Boolean.
    val flag = compareTest.await() as Boolean
    if (flag)
    {
        effect?.iconFilePath = path
        ImageRequestFactory.fromLocalFile(
            LocalFile(effect?.iconFilePath)
        ).run {
            scaleType = ScaleType.FIT_CENTER
            targetView = handle
            ViewUtils.display(this)
        }
    }
    TraceSection.end("EffectDraftSubmissionListViewModel@533.cropSelectedMobileImage\$1")
}
