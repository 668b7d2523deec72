/*
 * Runs the skip action that the adapter's template page hands to ShowDialogParams, as a
 * nine-argument function. It ignores calls with neither a push media node id nor a positive
 * template id, and stops when the template manager is enabled. It refuses with a toast when the
 * node id is the one currently being pushed. Otherwise it shows a toast and submits a
 * CreateNoticeboardInfo, uploading the template image first when the board sync service does not
 * report a connection.
 */
package app.ui

import com.bytedance.android.livesdk.livesetting.linkmic.MultiguestNoticeboardV2Setting
import com.ss.android.ugc.tiktok.lite.R
import java.lang.ref.WeakReference

class NoticeBoardSkipAction : (
    String,
    String,
    ToolSource,
    BackgroundType,
    String,
    CloudDraftRecord?,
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
        cloudDraftRecord: CloudDraftRecord?,
        previewType: PreviewType,
        previewCanvasId: String,
        templateInfo: NoticeboardData
    ) {
        if (pushMediaNodeId.isEmpty() && templateInfo.id <= 0L) {
            return
        }

        if (NoticeboardTemplateManager.isTemplateEnabled()) return

        // Comparing with the controller's current node id keeps a board that is already being
        // pushed from being submitted again. The toast text depends on whether preview is enabled.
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
        // Without a reported connection, the image is uploaded first and the request carries the
        // returned URI, or an empty string if none comes back. With a connection, the request goes
        // out at once with an empty remote path.
        if (!boardSyncApi?.isConnected().orFalse()) {
            NoticeboardImageUploader.uploadImage(templateImageUri) { uri ->
                val request = buildNoticeboardRequest(
                    pushMediaNodeId,
                    toolSource,
                    boardType,
                    baseTemplateId,
                    null,
                    cloudDraftRecord,
                    previewType,
                    templateInfo,
                    previewCanvasId,
                    null,
                    null,
                    null,
                    templateImageUri,
                    uri ?: ""
                )
                NoticeboardUtils.submitRequest(request)
            }
        } else {
            val request = buildNoticeboardRequest(
                pushMediaNodeId,
                toolSource,
                boardType,
                baseTemplateId,
                null,
                cloudDraftRecord,
                previewType,
                templateInfo,
                previewCanvasId,
                null,
                null,
                null,
                templateImageUri,
                ""
            )
            NoticeboardUtils.submitRequest(request)
        }
    }

    companion object {
        /**
         * Maps the arguments onto CreateNoticeboardInfo. It takes the template's id and type from
         * templateInfo and wraps the three traffic values in one PlayTrafficData. invoke passes
         * null for the listener and traffic fields.
         */
        fun buildNoticeboardRequest(
            pushMediaNodeId: String,
            toolSource: ToolSource,
            boardType: BackgroundType,
            baseTemplateId: String,
            noticeboardDialogCallbackRef: WeakReference<NoticeboardActionListener>?,
            cloudDraftRecord: CloudDraftRecord?,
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
