/*
 * Moves toward the video edit page in two ordered steps. On the main dispatcher it queues
 * dismissal of the loading indicator, and on the worker dispatcher it passes the intents, media
 * lists and context to the chosen-media handler. Each step and the whole run get their own trace
 * section.
 */
package app.ui

import android.content.Intent
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import kotlinx.coroutines.withContext

private suspend fun GoVideoEditPageStep1(
        uploadLayoutChooseResultImpl:UploadLayoutChooseResultImpl,
        intent:Intent?,
        resultIntent:Intent?,
        list:List<MediaModel>?,
        selectedImages:ArrayList<MediaModel>,
        params:ShortVideoContext
){
    TraceSection.beginSection("UploadLayoutChooseResultImpl@9bfc.goVideoEditPage\$1")
    withContext(MainDispatcherHolder.dispatcher){
        TraceSection.beginSection("UploadLayoutChooseResultImpl@9bfc.goVideoEditPage\$1\$1")
        val loadingHelper=uploadLayoutChooseResultImpl.loadingHelper
        // The dismissal is posted rather than run inline, so it may run after the worker step has
        // begun.
        MainThreadHelper.postDelayed(0L){
            loadingHelper.dismiss()
        }
        TraceSection.endSection("UploadLayoutChooseResultImpl@9bfc.goVideoEditPage\$1\$1")
    }
    // The cast below throws if mediaProgressHelper's value is not a ChosenMediaHandler.
    withContext(WorkerDispatchers.dispatcher){
        TraceSection.beginSection("UploadLayoutChooseResultImpl@9bfc.goVideoEditPage\$1\$2")
        (uploadLayoutChooseResultImpl.mediaProgressHelper.value as ChosenMediaHandler).processChosenMedia(intent,resultIntent,list,selectedImages,params)
        TraceSection.endSection("UploadLayoutChooseResultImpl@9bfc.goVideoEditPage\$1\$2")
    }
    TraceSection.endSection("UploadLayoutChooseResultImpl@9bfc.goVideoEditPage\$1")
}
