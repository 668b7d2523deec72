/*
 * Clears pending handler work and the loading dialog. It then either toasts when the photo has no
 * cover URL, or builds an AI chat page config from the params and cover URL and opens it through
 * the feature service's handle. The cover-download report runs after either branch, inside one
 * trace span.
 */
package app.ui

import android.app.Activity
import android.content.Context
import com.bytedance.router.OnActivityResultCallback
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.offline.tools.debug.gp.IToolsDebugGpService
import com.ss.android.ugc.tiktok.lite.R
import com.ss.android.ugc.tools.IAiChatFeatureService
import com.ss.android.ugc.tools.data.AIChatPageConfig
import kotlin.jvm.internal.AwS136S1100000_28

fun enterAiChatPageCoroutine(transmit: TransmitContext, photo: CommentPhoto, params: EnterAIChatParams, context: Context, callback: OnActivityResultCallback, startTime: Long) {
    TraceLogger.begin("AIPhotoCommentHelperKt@1fb1.enterAIChatPage\$1\$1")
    // Passing null removes every pending callback and message on the handler, not only one.
    transmit.handler.removeCallbacksAndMessages(null)
    val loadingDialog = transmit.loadingDialog
    if (loadingDialog != null) {
        DialogHelper.dismiss(loadingDialog)
    }
    if (photo.coverUrl.length == 0) {
        val service = pluggableSpi(IToolsDebugGpService::class.java)
        service?.isOpen()
        // The toast needs an Activity found from the context; when none is found, the empty-URL
        // case ends without any message.
        val activity: Activity? = ActivityHelper.findActivity(context)
        if (activity != null) {
            val toast = ToastBuilder(activity)
            toast.setText(R.string.g_)
            toast.show()
        }
    } else {
        LogHelper.i(PhotoCommentLogTag.instance.tag, " start genAIChatPageConfig")
        val config: AIChatPageConfig = AiChatPageConfigFactory.build(AwS136S1100000_28(params, photo.coverUrl, 7))
        val service2 = pluggableSpi(IAiChatFeatureService::class.java)
        val featureHandle = service2?.getFeatureHandle()
        // If the feature service or its handle is missing, the chat page is not opened, but the
        // report below still runs.
        if (featureHandle != null) {
            featureHandle.open(context, callback, config)
        }
    }
    PhotoCommentTracking.reportCoverDownload(params.aweme, startTime, photo)
    TraceLogger.end("AIPhotoCommentHelperKt@1fb1.enterAIChatPage\$1\$1")
}
