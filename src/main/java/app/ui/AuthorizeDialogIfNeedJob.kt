package app.ui

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.gamora.editor.audio.copyrightdetect.longvideo.CheckInfringementResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun showAuthorizeDialogIfNeed(
    controller: CopyrightController,
    fragmentManager: FragmentManager,
    targetContext: Context,
    model: VideoPublishEditModel,
    publishEntryMode: Int,
    onAuthorized: () -> Unit,
    onCancelledCallback: () -> Unit,
) {
    val api = CopyrightApiHolder().api
    // execute() runs on the caller's dispatcher, and any Exception becomes null, so a failed check
    // is treated the same as no infringement.
    val response: CheckInfringementResponse? = try {
        api.precheck().execute().body
    } catch (e: Exception) {
        null
    }
    if (response?.isInfringement != true) return

    withContext(Dispatchers.Main) {
        CopyrightBottomSheetFloat.show(
            fragmentManager,
            controller,
            targetContext,
            model,
            publishEntryMode,
            onAuthorized,
            onCancelledCallback
        )
    }
}
