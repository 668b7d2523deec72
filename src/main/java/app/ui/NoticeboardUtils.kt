/*
 * Helper functions used by the noticeboard controller. They build the aux-stream encode config and
 * extract a theme color from a bitmap. They map status codes to toasts and run the create flow,
 * which waits on a guest-count check when the RTC engine is on. They also upload images, poll with
 * retries and prefetch cloud-draft uploads. Other helpers notify listeners, call the update API
 * and write the current board into the link user extra. Several functions read and write
 * NoticeboardController.noticeboardState, so the order of setPushMediaNode against later reads
 * matters.
 */
package app.ui

import android.graphics.Bitmap
import android.graphics.Color
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.noticeboard.INoticeboardApi
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.noticeboard.common.NoticeboardConfigSetting
import com.bytedance.android.live.liveinteract.multiguestv3.main.tool.anchor.common.SwitchLayoutPanelController
import com.bytedance.android.live.liveinteract.multilive.model.NoticeboardUpdateParams
import com.bytedance.android.livesdk.livesetting.linkmic.MultiguestNoticeboardV2Setting
import com.bytedance.fly_main_color.FlyMainColor
import com.bytedance.ies.sdk.datachannel.DataChannel
import org.json.JSONObject
import java.util.concurrent.TimeUnit
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.rint

/**
 * 运营信息牌工具类
 */
object NoticeboardUtils {
    const val ZERO = 0

    /**
     * 获取图片编码配置
     */
    fun buildEncodeConfig(bitmap: Bitmap?): AuxStreamEncodeConfig {
        // A null bitmap leaves width and height at the config defaults; frame rate and max size
        // are always set to 1 and 800.
        val config = AuxStreamEncodeConfig()
        bitmap?.let {
            config.width = it.width
            config.height = it.height
        }
        config.frameRate = 1 //当前方案是1fps
        config.maxSize = 800 // 码率
        return config
    }

    /**
     * 提取主题色
     */
    fun extractThemeColor(bitmap: Bitmap?): Int {
        // The dominant color is computed with the chroma weight and blend ranges from
        // NoticeboardConfigSetting; BitmapCache calls this each time the uri changes.
        val config = BitmapSource(bitmap, null)
        val dominantColor = FlyMainColor.LIZ.LIZ(config).apply {
            val colorChromaSetting = NoticeboardConfigSetting.settingValue
            this.setChromaWeight(colorChromaSetting.merge)
            this.setBlendParams(
                colorChromaSetting.chromaFrom,
                colorChromaSetting.chromaTo,
                colorChromaSetting.lightnessFrom,
                colorChromaSetting.lightnessTo,
                colorChromaSetting.strategy,
            )
        }.dominantColor()
        return if (dominantColor != null) {
            val hsv = FloatArray(3)
            Color.colorToHSV(dominantColor, hsv)
            // Very bright colors are shifted: hue 350, saturation 0.9, value 0.95 become hue 359
            // (capped), saturation 1.0 (capped) and value 0.85; a value of 0.9 or less is kept as
            // it is.
            if (hsv[2] > 0.9) {
                hsv[0] = min(hsv[0] + 20, 359f) // 色相
                hsv[1] = min(hsv[1] + 0.15f, 1f) // 饱和度
                hsv[2] = hsv[2] - 0.1f // 亮度
            }
            Color.HSVToColor(hsv)
        } else {
            Color.TRANSPARENT
        }
    }

    // 四舍五入到两位小数
    fun Float.roundToTwoDecimals(): Float {
        // rint rounds half to even, so 0.125f gives 12.5, then 12, then 0.12, while 0.375f gives
        // 37.5, then 38, then 0.38.
        val scale = 10.0.pow(2).toFloat()
        return rint((this * scale).toDouble()).toFloat() / scale
    }

    /************NoticeboardController相关**************/

    fun handleUpdateError(throwable: Throwable?) {
        Logger.logDebug("NoticeboardController", "updateNoticeboard fail throwable=$throwable")
        // A toast appears only for an ApiServerException with a non-empty prompt; every error is
        // logged.
        if (throwable is ApiServerException && !throwable.prompt.isNullOrEmpty()) {
            ToastUtils.showToast(throwable.prompt)
        }
    }

    fun showStatusToast(status: Int?) {
        // A null status returns early. Statuses 2, 5 and 4 choose the preview string when
        // isPreviewEnable is set and the plain string otherwise; status 6 has a single string, and
        // any other status shows nothing.
        status ?: return
        when (status) {
            2 -> ToastUtils.showToast(ResUtil.getString(com.ss.android.ugc.tiktok.lite.R.string.w7l.takeIf { MultiguestNoticeboardV2Setting.isPreviewEnable } ?: com.ss.android.ugc.tiktok.lite.R.string.w7k))

            5 -> ToastUtils.showToast(ResUtil.getString(com.ss.android.ugc.tiktok.lite.R.string.w7i.takeIf { MultiguestNoticeboardV2Setting.isPreviewEnable } ?: com.ss.android.ugc.tiktok.lite.R.string.w7h))

            4 -> ToastUtils.showToast(ResUtil.getString(com.ss.android.ugc.tiktok.lite.R.string.w7g.takeIf { MultiguestNoticeboardV2Setting.isPreviewEnable } ?: com.ss.android.ugc.tiktok.lite.R.string.w7f))

            6 -> ToastUtils.showToast(ResUtil.getString(com.ss.android.ugc.tiktok.lite.R.string.w7m))
        }
    }

    fun buildImageSourceParams(
        bitmap: Bitmap?,
        isProduct: Boolean,
    ): ImageSourceParams {
        return ImageSourceParams().apply {
            type = ImageSourceType.BITMAP
            // The type is always BITMAP, but the bitmap field is set only for a non-null input.
            bitmap?.let {
                val aspectRatioCallback = { ratio: Float -> isProduct && ratio > 0f }
                this.bitmap = it
                aspectRatioCallback.invoke(it.width.toFloat() / it.height)
            }
        }
    }

    fun createNoticeboard(
        linkStartDataChannel: DataChannel?,
        createNoticeboardInfo: CreateNoticeboardInfo,
        createNoticeboardFunc: () -> Unit,
    ) {
        NoticeboardLogger.logCallResult(
            NoticeboardAction.CREATE,
            ErrorAction.GET_BITMAP, "0", "",
        )
        // With no link room controller, the engine counts as off.
        val isRtcEngineOn = LiveInteractServices.getMultiGuestV3Service().linkRoomController?.isAutoJoin ?: false
        if (isRtcEngineOn) {
            Logger.logDebug("NoticeboardController", "createNoticeboard isRtcEngineOn=true")
            NoticeboardLogger.logCallResult(
                NoticeboardAction.CREATE,
                ErrorAction.TURN_ON_ENGINE, "0", "",
            )
            // With the engine on, the push media node is set and creation starts only when the
            // CheckIncreaseGuestCountEvent callback fires. Without a data channel, neither
            // happens.
            linkStartDataChannel?.Py0(SwitchLayoutPanelController.CheckIncreaseGuestCountEvent::class.java, CheckIncreaseGuestCountInfo {
                NoticeboardController.noticeboardState.setPushMediaNode(createNoticeboardInfo.mediaNodeId)
                createNoticeboardFunc.invoke()
            })
        } else {
            Logger.logDebug("NoticeboardController", "createNoticeboard isRtcEngineOn=false")
            // With the engine off, the node is set at once and both the engine step and the
            // guest-count step are logged as succeeded before creation.
            NoticeboardController.noticeboardState.setPushMediaNode(createNoticeboardInfo.mediaNodeId)
            NoticeboardLogger.logCallResult(
                NoticeboardAction.CREATE,
                ErrorAction.TURN_ON_ENGINE, "0", "",
            )
            NoticeboardLogger.logCallResult(
                NoticeboardAction.CREATE,
                ErrorAction.CHECK_INCREASE_GUEST, "0", "",
            )
            // 启动创建
            createNoticeboardFunc.invoke()
        }
    }

    /**
     * 上传图片
     */
    fun uploadNoticeboardImage(
        createNoticeboardInfo: CreateNoticeboardInfo,
        callback: (String?) -> Unit,
    ) {
        val picPath = createNoticeboardInfo.imageLocalPath
        // A null or blank path returns without calling callback.
        if (picPath.isNullOrBlank()) {
            Logger.logWarn("NoticeboardUtils", "uploadImage but path is null or empty")
            return
        }
        // Only the upload id is passed on; the image uri is dropped, and a failed upload passes
        // null.
        NoticeboardImageUploader.uploadImage(picPath) { uploadImgId, imgUri ->
            callback.invoke(uploadImgId)
        }
    }

    fun fetchWithRetry(
        fetchData: () -> Long?,
        fetchSuccess: (Long, Long) -> Unit,
        fetchError: () -> Unit,
    ): Disposable {
        val config = NoticeboardConfigSetting
        val timeout = config.settingValue.timeout
        // Emits tryCount ticks numbered from 0; the first comes after timeout ms and the rest
        // follow every timeout ms. With timeout 500 and tryCount 3, ticks come at 500, 1000 and
        // 1500 ms.
        return Observable.intervalRange(
            0, config.settingValue.tryCount,
            timeout,
            timeout,
            TimeUnit.MILLISECONDS,
        ).observeOn(IoScheduler.scheduler)
            .subscribe(
                { tick ->
                    val id = fetchData.invoke()
                    // Every tick with a non-null, non-zero id calls fetchSuccess; nothing here
                    // stops the later ticks, so disposing the returned Disposable is what ends
                    // polling.
                    if (id != null && id != 0L) {
                        fetchSuccess.invoke(
                            tick,
                            id,
                        )
                    }
                },
                NoticeboardTriggerErrorHandler.handler,
                {
                    // Runs when the range completes, whether or not an earlier tick succeeded,
                    // unless the subscription was disposed first.
                    fetchError.invoke()
                },
            )
    }

    fun prefetchImage(
        currentNoticeboardIds: HashMap<String, Any>,
        compositeDisposable: DisposableBag,
        createNoticeboardInfo: CreateNoticeboardInfo,
        uploadThreadSubject: BehaviorSubject<Unit>,
    ) {
        // Runs only for a cloud draft whose mediaNodeId is already a key in currentNoticeboardIds.
        createNoticeboardInfo.cloudDraftRecord?.let { cloudDraft ->
            if(currentNoticeboardIds[createNoticeboardInfo.mediaNodeId] != null) {
                // 预拉取图片
                val subscription = NoticeboardImageUploader.buildUploadRequest(cloudDraft)
                    .bindSchedulerLinkInstance(uploadThreadSubject).map {
                        createNoticeboardInfo.copy(imageLocalPath = it.first, thumbnailLocalPath = it.second)
                    }.subscribeOn(IoScheduler.scheduler)
                // Adding the subscription to the bag ties the prefetch upload to the bag's
                // lifetime.
                compositeDisposable.add(SubscriptionWrapper(subscription).ignoreResult().subscribe())
            }
        }
    }

    fun notifyListeners(
        noticeboardInfo: ReviewInfo,
        id: Long?,
        content: String?,
        data: EventMeta,
        status: Int?,
    ) {
        // Callbacks whose get() returns null are skipped; clearing the list afterwards means each
        // registered listener is notified at most once per call. The data type is 2 and a null id
        // becomes 0.
        noticeboardInfo.outerCallbackList.forEach { callback ->
            callback.get()?.onNotify(
                NoticeboardData(2, id ?: 0, content),
                data,
                status,
            )
        }
        noticeboardInfo.outerCallbackList.clear()
    }

    fun updateBoard(
        compositeDisposable: DisposableBag,
        getCurrentNoticeboardId: () -> Long?,
        createNoticeboardInfo: CreateNoticeboardInfo,
        type: Int,
        coverId: String?,
        emitter: FourArgCallback,
    ) {
        // With no current noticeboard id, no update request is sent.
        val currentId = getCurrentNoticeboardId.invoke() ?: return
        Logger.logDebug("NoticeboardController", "updateBoard, type=$type")
        val updateNoticeboardApi = ServiceLocator.getService(INoticeboardApi::class.java)
        val params = NoticeboardUpdateParams().also {
            it.roomId = LiveViewUtils.getRoomId()
            it.channelId = LiveViewUtils.getChannelId()
            it.noticeboardId = currentId
            it.updateType = type
            it.mediaNodeId = createNoticeboardInfo.mediaNodeId
            it.imagePath = coverId
            // A null templateId is sent as 0.
            it.noticeboardTemplateId = createNoticeboardInfo.templateId ?: 0
        }
        // The emitter receives status and content on success, or (null, null) on error, on the
        // main scheduler.
        val subscription = updateNoticeboardApi.updateNoticeboard(params)
            .subscribeOn(IoScheduler.scheduler)
            .observeOn(MainScheduler.mainScheduler)
            .doOnSuccess { emitter.invoke(it.noticeboardStatus, it.content) }
            .doOnError { emitter.invoke(null, null) }
        compositeDisposable.add(SubscriptionWrapper(subscription).ignoreResult().subscribe())
    }

    fun writeNoticeboardSei(status: Int, id: String?) {
        Logger.logInfo(
            "NoticeboardController",
            "writeNoticeboardInfoToSei id=$id, status=$status, currentNoticeboardId=${NoticeboardController.noticeboardState.noticeboardId}, nodeId=${NoticeboardController.noticeboardState.pushMediaNodeId}",
        )
        // 无当前模版，需要清空
        if (NoticeboardController.noticeboardState.noticeboardId == null) {
            LiveInteractServices.getMultiGuestV3Service().linkRoomController?.clearUserExtra("noticeboard")
        } else if (id != null) {
            LiveInteractServices.getMultiGuestV3Service().linkRoomController?.setUserExtra(
                "noticeboard",
                linkedMapOf(
                    id to JSONObject().apply {
                        put(
                            "noticeboard_id",
                            NoticeboardController.noticeboardState.noticeboardId,
                        )
                        put(
                            "status",
                            status,
                        )
                        // node_id is written for every status except 4 and 5.
                        if (status != 4 &&
                            status != 5
                        ) {
                            put("node_id", NoticeboardController.noticeboardState.pushMediaNodeId)
                        }
                    },
                ),
            )
        }
    }
}
