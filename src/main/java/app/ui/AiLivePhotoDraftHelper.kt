/*
 * Saves AI live photo drafts and tells the user the result. saveDraft shows a loading dialog from
 * createLoadingDialog and hands the save to the ClipState with success and failure callbacks. On
 * success it calls showResultToast and passes true to onFinished. saveDraftWithNewCreationId sets
 * the model's draft scene and runs the save on an IO coroutine under source 29, with no dialog.
 * showResultToast chooses the activity that hosts the toast by source value.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.services.IAVServiceProxy
import com.ss.android.ugc.aweme.services.uikit.CreativeLoadingDialogBuilder
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.tiktok.lite.R
import com.ss.android.ugc.tools.view.uikit.factory.CreativeDialogWrapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal object AILiveDraftHelper {
    /**
     * The dialog stays up for at least 2000 ms, shows no progress and ignores the back key, so the
     * user cannot leave while the save runs.
     */
    fun createLoadingDialog(context: Context): CreativeDialogWrapper =
        LoadingDialogFactory.createLoadingDialog(
            context = context,
            minMillis = 2000,
            options =
                CreativeLoadingDialogBuilder().apply {
                    showProgress(false)
                    backCanCancel(false)
                    loadingMessage(context.getString(R.string.suq))
                },
        ) as CreativeDialogWrapper

    fun saveDraft(
        context: Context,
        creationId: String,
        source: Int,
        model: VideoPublishEditModel,
        awemeSource: ClipState?,
        onFinished: (Boolean) -> Unit,
    ) {
        // This is taken before the dialog is built, so the logged duration covers the whole save,
        // dialog time included.
        val startTime = System.currentTimeMillis()
        // Without an AI live photo task id or a source there is nothing to save, so onFinished(false)
        // fires before any dialog is shown.
        if (model.aiLivePhotoModel.taskId == null || awemeSource == null) {
            onFinished(false)
            return
        }
        val loadingDialog = createLoadingDialog(context)
        loadingDialog.show()
        // Of the three callbacks the first is empty, the second is the success path and the third
        // the failure path; both of the last two dismiss the dialog before calling onFinished.
        awemeSource?.saveWithCallbacks(
            creationId,
            source,
            { },
            {
                loadingDialog.dismiss()
                showResultToast(source, ActivityResolver.hostOf(context))
                onFinished(true)
                ToolsLog.error(
                    AiAliveLogger.TAG,
                    "AILiveDraftHelper",
                    "saveDraft success\uff0cfrom=$source, duration=${System.currentTimeMillis() - startTime}",
                )
            },
            {
                // Failure shows no toast and writes no log, so the caller learns of it only
                // through onFinished(false).
                loadingDialog.dismiss()
                onFinished(false)
            },
        )
    }

    @JvmStatic
    fun saveDraftWithNewCreationId(
        context: Context,
        videoPublishEditModel: VideoPublishEditModel,
    ) {
        ToolsLog.error(AiAliveLogger.TAG, "AILiveDraftHelper", "saveDraftWithNewCreationIdBeforePublish call")
        val creationId = videoPublishEditModel.creationId
        // The model's own creationId is read before anything changes and passed on unchanged; a
        // freshly generated id goes to saveDraftInBackground alongside it as
        // creationIdToBeDeleted.
        val creationIdToBeDeleted = CreationIdGenerator.generateCreationId()
        videoPublishEditModel.creativeModel.draftInfoModel.saveDraftScene = "ai_livephoto_publish_auto_save"
        val startTime = System.currentTimeMillis()
        // A new scope is built just for this launch and nothing keeps or cancels it, so this
        // method returns before the save finishes.
        CoroutineScope(CoroutineDispatchers.io).launch {
            saveDraftInBackground(
                "ai_livephoto_publish_auto_save",
                videoPublishEditModel,
                creationIdToBeDeleted,
                29,
                creationId,
                context,
                startTime,
            )
        }
    }

    fun showResultToast(
        source: Int,
        activity: HostActivity?,
    ) {
        val toastOptions =
            CreativeToastBuilder().apply {
                iconColorRes(R.attr.a0r)
                messageRes(R.string.eu)
                acrossActivities(true)
            }

        // Sources 30 and 28 show the toast on the activity at the top of the stack and ignore the
        // activity argument, while 29 resolves a host from that argument. Any other source shows
        // nothing.
        when (source) {
            30, 28 -> {
                val topSocialActivity =
                    ActivityStack2.top()?.activity()

                topSocialActivity?.let(ActivityResolver::findActivity)?.let { activity ->
                    ToastHelper7.show(
                        activity,
                        8003,
                        toastOptions,
                    )
                }
            }

            29 -> {
                ServiceManager.get().getService(IAVServiceProxy::class.java).getApplicationService_2()
                ActivityClassProvider.resolveHost(activity, false)?.let { activity ->
                    ToastHelper7.show(
                        activity,
                        8003,
                        toastOptions,
                    )
                }
            }
        }
    }
}
