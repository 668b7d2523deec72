/*
 * Uploads noticeboard images with cached upload credentials. uploadImage runs the upload task at
 * once while the cached auth passes isAuthValid. Otherwise fetchUploadToken requests new auth from
 * INoticeboardApi and stores it in uploadAuthData; the success path then configures
 * PicturePublishUtil and runs the task. buildUploadRequest chains uploads of a cloud draft's files
 * into one request. uploadAuthData is the only shared state and is read and written without a
 * lock.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.noticeboard.INoticeboardApi
import com.bytedance.android.live.liveinteract.multilive.model.GetUploadAuthParams
import com.bytedance.android.live.liveinteract.multilive.model.GetUploadAuthResponse
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.mt.protector.impl.string2number.CastLongProtector

/**
 * 图片上传工具
 */
object NoticeboardImageUploader {

    // 缓存的上传授权响应数据
    private var uploadAuthData: GetUploadAuthResponse.ResponseData? = null

    /**
     * All three credentials must be non-empty and the server time must be strictly before
     * expiredTime, so an expiredTime equal to the current server time counts as expired.
     */
    fun isAuthValid(uploadAuthResponse: GetUploadAuthResponse.ResponseData): Boolean {
        return uploadAuthResponse.accessKey.isNotEmpty() &&
            uploadAuthResponse.secretKey.isNotEmpty() &&
            uploadAuthResponse.sessionToken.isNotEmpty() &&
            TimeUtils.getServerTime() < uploadAuthResponse.expiredTime
    }

    /**
     * Uploads the background, cover and config files together through ZipCombiner, then binds the
     * thumbnail upload and maps the result to a pair; prefetchImage reads first as imageLocalPath
     * and second as thumbnailLocalPath.
     */
    fun buildUploadRequest(cloudDraftRecord: CloudDraftRecord):
        ConversationRequest<Pair<String, String>> {
        val zipped = ApiService.zip(
            ApiService.upload(UploadAuthSubscriber(cloudDraftRecord.backgroundImageLocalPath)),
            ApiService.upload(UploadAuthSubscriber(cloudDraftRecord.coverImageLocalPath)),
            ApiService.upload(UploadAuthSubscriber(cloudDraftRecord.configLocalPath)),
            ZipCombiner.combiner,
        )
        return zipped
            .bindApiService(
                ApiService.upload(UploadAuthSubscriber(cloudDraftRecord.thumbnailLocalPath)),
            ).mapResult(UploadPathMapper.mapper)
    }

    /**
     * 上传图片
     */
    fun uploadImage(picPath: String, callback: (String?, String?) -> Unit) {
        // picId keys the start time in uploadStartTimeMap and is passed to the task and to the
        // failure report, so one id links all records of this upload.
        val picId = UuidUtil.randomUuid()
        val startUploadTime = System.currentTimeMillis()
        val task = NoticeBoardImageUploadTask(startUploadTime, picPath, picId, callback)
        NoticeBoardReporter.uploadStartTimeMap[picId] = System.currentTimeMillis()
        NoticeBoardReporter.report(
            "livesdk_multi_anchor_noticeboard_pic_upload",
            NoticeBoardReporter.commonParams(),
        )
        // Cached-auth path: initUploaderConfig is not called again here before the task runs.
        if (uploadAuthData?.let {
                isAuthValid(it)
            } == true
        ) {
            // The FETCH_TOKEN step is logged as succeeded only while no push media node is set.
            if (NoticeboardController.noticeboardState.pushMediaNodeId == null) {
                NoticeboardLogger.logCallResult(
                    NoticeboardAction.CREATE,
                    ErrorAction.FETCH_TOKEN, "0", "",
                )
            }
            task.invoke()
            return
        }
        // On success with null response data, the caller receives (null, null) and the task is
        // skipped; on error the caller also receives (null, null), and the failure is reported
        // with code "1", the throwable and picId.
        fetchUploadToken(
            success = {
                uploadAuthData?.let {
                    PicturePublishUtil.initUploaderConfig(it.accessKey, it.secretKey, it.sessionToken)
                    task.invoke()
                }
                if (uploadAuthData == null) {
                    callback.invoke(null, null)
                }
            },
            error = { throwable ->
                callback.invoke(null, null)
                NoticeBoardReporter.reportUpload(
                    "1", "", startUploadTime,
                    throwable, picId,
                )
            },
        )
    }

    /**
     * 获取上传图片的Token权限
     */
    fun fetchUploadToken(success: () -> Unit, error: (Throwable) -> Unit) {
        val task = GetUploadAuthParams().apply {
            // The room id comes from the RoomChannel data channel and falls back to 0 when there
            // is no room.
            val room: Room? = DataChannelGlobal.LLILLJJLI.cd0(RoomChannel::class.java)
            roomId = room?.id ?: 0
        }
        // The channel id is the link session id parsed as a long; a missing controller, a missing
        // session id or a parse exception all give 0.
        kotlin.runCatching {
            LiveInteractServices.getMultiGuestV3Service().linkRoomController?.linkSessionId?.let {
                CastLongProtector.parseLong(it)
            }
        }.onSuccess {
            task.channelId = it ?: 0
        }.onFailure {
            task.channelId = 0
        }
        // The response data is stored before success runs, so the success callback reads the newly
        // fetched auth.
        ServiceLocator.getService(INoticeboardApi::class.java)
            .fetchImageUploadToken(task)
            .compose(IoMainSchedulerTransformer())
            .subscribe(
                {
                    uploadAuthData = it.data
                    success.invoke()
                },
                { error.invoke(it) },
            )
    }
}
