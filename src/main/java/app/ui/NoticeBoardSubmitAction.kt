/*
 * Runs the submit action of the noticeboard editor as a nine-argument function, set up with a
 * weakly held listener, upload and review flags and traffic tags. An invalid board is reported to
 * the listener as a save failure. Otherwise onSubmit is always reported, and only when uploads are
 * wanted does it follow the same template, in-progress and connection checks as
 * NoticeBoardSkipAction. The review flag decides whether the built request goes to
 * NoticeboardUtils.submitRequest or only to uploadNoticeboardImage.
 */
package app.ui

import com.bytedance.android.livesdk.livesetting.linkmic.MultiguestNoticeboardV2Setting
import com.ss.android.ugc.tiktok.lite.R
import java.lang.ref.WeakReference

class NoticeBoardSubmitAction(
    val noticeboardDialogCallbackRef: WeakReference<NoticeboardActionListener>?,
    val shouldUpload: Boolean,
    val shouldReview: Boolean,
    val sourceTag: String?,
    val trafficId: Long?,
    val trafficSource: String?
) : (
    String,
    String,
    ToolSource,
    BackgroundType,
    String,
    CloudDraftRecord,
    PreviewType,
    String,
    NoticeboardData
) -> Unit {

    override fun invoke(
        templateImageUri: String,
        pushMediaNodeId: String,
        toolSource: ToolSource,
        boardType: BackgroundType,
        baseTemplateId: String,
        cloudDraftRecord: CloudDraftRecord,
        previewType: PreviewType,
        previewCanvasId: String,
        templateInfo: NoticeboardData
    ) {
        // A board with neither a push media node id nor a positive template id cannot be saved.
        // For example, an empty node id with id 0 sends SAVE_FAIL to the listener, and nothing is
        // uploaded.
        if (pushMediaNodeId.isEmpty() && templateInfo.id <= 0L) {
            noticeboardDialogCallbackRef?.get()?.onSaveResult(templateInfo, EventMeta.SAVE_FAIL, null)
            return
        }

        // onSubmit fires before the upload flag is checked, so the listener hears of every valid
        // submit even when shouldUpload is false.
        noticeboardDialogCallbackRef?.get()?.onSubmit(templateInfo, templateImageUri)

        if (!shouldUpload) return

        if (NoticeboardTemplateManager.isTemplateEnabled()) return

        // A node id equal to the one the controller is currently pushing only shows the
        // preview-dependent in-progress toast.
        val isUploading = pushMediaNodeId == NoticeboardController.currentPushMediaNodeId
        if (isUploading) {
            val msgRes = if (MultiguestNoticeboardV2Setting.isPreviewEnable()) {
                R.string.w8i
            } else {
                R.string.w8h
            }
            ToastUtils.show(DisplayUtils3.getStringResource(msgRes))
            return
        }

        val successRes = if (MultiguestNoticeboardV2Setting.isPreviewEnable()) {
            R.string.w7r
        } else {
            R.string.w7q
        }
        ToastUtils.show(DisplayUtils3.getStringResource(successRes))

        val boardSyncApi = NoticeBoardServiceProvider.getNoticeBoardService()
        // When no connection is reported, the image is uploaded first and the request is built in
        // the callback with the returned URI, or empty if none. The return keeps the direct path
        // below from also running.
        if (!boardSyncApi?.isConnected().orFalse()) {
            NoticeboardImageUploader.uploadImage(templateImageUri) { uri ->
                val request = buildNoticeboardRequest(
                    pushMediaNodeId,
                    toolSource,
                    boardType,
                    baseTemplateId,
                    noticeboardDialogCallbackRef,
                    cloudDraftRecord,
                    previewType,
                    templateInfo,
                    previewCanvasId,
                    sourceTag,
                    trafficId,
                    trafficSource,
                    templateImageUri,
                    uri ?: ""
                )
                if (shouldReview) {
                    NoticeboardUtils.submitRequest(request)
                } else {
                    NoticeboardUtils.uploadNoticeboardImage(request, null)
                }
            }
            return
        }

        // When connected, the request is built with an empty remote image path. With shouldReview
        // true it is sent for submission; with false it only goes to uploadNoticeboardImage with
        // no callback.
        if (shouldReview) {
            val request = buildNoticeboardRequest(
                pushMediaNodeId,
                toolSource,
                boardType,
                baseTemplateId,
                noticeboardDialogCallbackRef,
                cloudDraftRecord,
                previewType,
                templateInfo,
                previewCanvasId,
                sourceTag,
                trafficId,
                trafficSource,
                templateImageUri,
                ""
            )
            NoticeboardUtils.submitRequest(request)
        } else {
            val request = buildNoticeboardRequest(
                pushMediaNodeId,
                toolSource,
                boardType,
                baseTemplateId,
                noticeboardDialogCallbackRef,
                cloudDraftRecord,
                previewType,
                templateInfo,
                previewCanvasId,
                sourceTag,
                trafficId,
                trafficSource,
                templateImageUri,
                ""
            )
            NoticeboardUtils.uploadNoticeboardImage(request, null)
        }
    }

    companion object {
        /**
         * Works like NoticeBoardSkipAction's builder, except that the draft record is non-null.
         * Here the listener and the traffic fields come from the constructor.
         */
        fun buildNoticeboardRequest(
            pushMediaNodeId: String,
            toolSource: ToolSource,
            boardType: BackgroundType,
            baseTemplateId: String,
            noticeboardDialogCallbackRef: WeakReference<NoticeboardActionListener>?,
            cloudDraftRecord: CloudDraftRecord,
            previewType: PreviewType,
            templateInfo: NoticeboardData,
            previewCanvasId: String,
            sourceTag: String?,
            trafficId: Long?,
            trafficSource: String?,
            templatePath: String,
            remoteImagePath: String
        ): CreateNoticeboardInfo {
            return CreateNoticeboardInfo(
                pushMediaNodeId,
                remoteImagePath,
                toolSource,
                boardType,
                baseTemplateId,
                noticeboardDialogCallbackRef,
                cloudDraftRecord,
                previewType,
                templateInfo.id,
                previewCanvasId,
                PlayTrafficData(sourceTag, trafficId, trafficSource),
                templateInfo.type,
                templatePath
            )
        }
    }
}
