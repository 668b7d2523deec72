/*
 * Uploads images for play templates through the same cached-credential scheme as the noticeboard
 * uploader, but fetches tokens from IMultiGuestPlayApi, runs a PlayImageUploadTask and records no
 * reports. requestUpload runs the task directly while the cached auth is complete and unexpired.
 * Otherwise the private fetchUploadToken stores new auth, then initUploaderConfig runs before the
 * task. uploadAuthData is held per object and is not shared with NoticeboardImageUploader.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.common.IMultiGuestPlayApi
import com.bytedance.android.live.liveinteract.multilive.model.GetUploadAuthParams
import com.bytedance.android.live.liveinteract.multilive.model.GetUploadAuthResponse
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.mt.protector.impl.string2number.CastLongProtector

/**
 * 图文模板图片上传请求器
 */
object NoticeboardUploadRequester {

    // 缓存的上传授权响应数据
    private var uploadAuthData: GetUploadAuthResponse.ResponseData? = null

    /**
     * 上传图片
     */
    fun requestUpload(
        picPath: String?,
        FLASH_DELAY: Int,
        defaultInt: Int,
        callback: (String?, String?) -> Unit,
    ) {
        val picId = UuidUtil.randomUuid()
        val task = PlayImageUploadTask(picPath, callback, picId, FLASH_DELAY, defaultInt)
        // Valid means all three credentials are non-empty and the server time is strictly before
        // expiredTime; takeIf yields null otherwise, so control falls through to the fetch.
        uploadAuthData?.takeIf {
            it.accessKey.isNotEmpty() &&
                it.secretKey.isNotEmpty() &&
                it.sessionToken.isNotEmpty() &&
                TimeUtils.getServerTime() < it.expiredTime
        }?.let {
            task.invoke()
            return
        }
        // On a fetch error the caller receives (null, null); the throwable itself is not passed
        // on.
        this.fetchUploadToken(
            success = {
                uploadAuthData?.let {
                    PicturePublishUtil.initUploaderConfig(it.accessKey, it.secretKey, it.sessionToken)
                    task.invoke()
                }
            },
            error = { throwable ->
                callback.invoke(null, null)
            },
        )
    }

    /**
     * 获取上传图片的Token权限
     */
    private fun fetchUploadToken(success: () -> Unit, error: (Throwable) -> Unit) {
        // Room id and channel id fall back to 0: when there is no room, when the session id is
        // missing, or when parsing throws.
        val task = GetUploadAuthParams().apply {
            val room: Room? = DataChannelGlobal.LLILLJJLI.cd0(RoomChannel::class.java)
            roomId = room?.id ?: 0
        }
        kotlin.runCatching {
            LiveInteractServices.getMultiGuestV3Service().linkRoomController?.linkSessionId?.let {
                CastLongProtector.parseLong(it)
            }
        }.onSuccess {
            task.channelId = it ?: 0
        }.onFailure {
            task.channelId = 0
        }
        // The response data is stored before success runs, so the success lambda sees the new
        // credentials.
        ServiceLocator.getService(IMultiGuestPlayApi::class.java)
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
