package app.ui

import Y.ActionConsumer4
import Y.AdminTaskDispatcher
import android.graphics.Bitmap
import android.text.TextUtils
import androidx.lifecycle.LifecycleOwner
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.livesetting.broadcast.BroadcastGameDualDeviceOptimizeLibra
import com.bytedance.android.livesdk.livesetting.broadcast.GameDualDeviceSchema
import com.bytedance.android.livesdk.livesetting.broadcast.LiveGameDualDeviceQRCodeParamsSetting
import com.bytedance.android.livesdk.livesetting.game.GameDualDevicePublicScreenSetting
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.deviceregister.DeviceRegisterManager
import kotlin.jvm.internal.AFwS180S0000000_6

object DualDeviceQRCodeHelper2 {

    @JvmField
    val portValue = LazyFactory2.create(AFwS180S0000000_6.`get$arr$`(388))
    @JvmField
    var cacheBitmap: Bitmap? = null
    @JvmField
    var cacheStr: String? = null

    fun port(): Int = portValue.value as Int

    fun generateQrCode(
        successCallback: ActionConsumer4?,
        errorCallback: QrInitErrorConsumer4Sub1?,
        owner: LifecycleOwner,
        channel: DataChannel,
    ) {
        val localIps = CastChannelHelper.getLocalIps()
        val nonEmpty = localIps.size > 0
        val ip = if (nonEmpty) ListProtector.get(localIps, 0) as String else DEFAULT_LOCAL_IP
        // only the local server state has a known port
        val port = if (CastStateManager.stateHolder() is LocalServerState) port() else 0
        val roomChannel = channel.cd0(RoomChannel::class.java)
        val roomId = roomChannel?.id ?: 0L
        val fps = LiveGameDualDeviceQRCodeParamsSetting.FPS
        val bitRate = LiveGameDualDeviceQRCodeParamsSetting.bitRateScale
        val extras = HashMap<String, Any?>().apply {
            put(BroadcastGameDualDeviceOptimizeLibra.INSTANCE.settingKeys, BroadcastGameDualDeviceOptimizeLibra.INSTANCE.value)
            put(GameDualDevicePublicScreenSetting.getKey(), GameDualDevicePublicScreenSetting.getValue())
        }
        val deviceId = DeviceRegisterManager.com_ss_android_deviceregister_DeviceRegisterManager_com_ss_android_ugc_aweme_feed_lancet_AppLogLancet_getDeviceId()

        val qrCodeString = CastChannelHelper.buildQrString(
            GameDualDeviceSchema.INSTANCE.value, ip, port, roomId,
            CastStateManager.getWidth(), CastStateManager.getHeight(),
            fps, bitRate,
            UserService.getInstance().user().currentUserId.toString(),
            extras,
            deviceId,
        )

        Logger26.log(
            "DualDeviceQRCodeHelper",
            StringBuilderUtils.build(
                StringBuilderUtils.newBuilder().append("qrCodeString = ").append(qrCodeString).append(",cacheStr = ").append(cacheStr)
            ),
        )
        CastReporter.reportParams(roomId, CastStateManager.getWidth(), CastStateManager.getHeight(), fps, bitRate)
        if (!nonEmpty) {
            CastReporter.reportError(roomId, ERROR_CODE, null, "ip_empty", 8)
        }
        if (port <= 0) {
            CastReporter.reportError(roomId, ERROR_CODE, null, "port_empty", 8)
        }
        if (TextUtils.equals(qrCodeString, cacheStr)) {
            cacheBitmap?.let { bitmap ->
                successCallback?.accept(bitmap)
                Logger26.log("DualDeviceQRCodeHelper", "use cache bitmap")
                return
            }
        }

        val errorConsumer: Consumer = errorCallback ?: NoOpConsumer

        Observable4.fetchQr(qrCodeString)
            .map(QrBitmapGenerator)
            .compose(IoMainSchedulerTransformer())
            .lifecycleBind(LifecycleUtils.bind(owner))
            .subscribe(
                AdminTaskDispatcher(successCallback, qrCodeString, 2),
                errorConsumer,
            )
    }

    private const val ERROR_CODE = 2003
    private const val DEFAULT_LOCAL_IP = "0.0.0.0"
}
