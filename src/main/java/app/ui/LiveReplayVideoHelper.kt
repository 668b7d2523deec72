/*
 * Wraps the live replay actions: a permission request that comes before remux, plus transcode and
 * remux calls. The transcode and remux calls parse the video id as a Long, call the service found
 * through ServiceLocator, and subscribe the result to consumers that forward to the caller's
 * callback. Both return without calling the callback when the id is not numeric.
 */
package app.ui

import android.app.Activity
import android.os.Build
import app.callback.ActionConsumer
import app.callback.DispatchingConsumer
import com.bytedance.android.livesdk.replay.LiveReplayRemuxApi
import com.bytedance.android.livesdk.replay.LiveReplayTranscodeApi
import com.bytedance.bpea.cert.token.TokenCert

object LiveReplayVideoHelper {

    /**
     * Records whether the host was on Wi-Fi at the most recent transcode call, even one whose id
     * later fails to parse.
     */
    var transcodeOnWifi: Boolean = false

    val helperLazy = lazy { LiveReplayHelperConfig.get() }

    /**
     * 申请所需的存储权限。
     *
     * @param activity 当前 Activity 用于发起权限请求；若为 null 则直接回调 0。
     * @param videoId 视频 ID，为空白时回调 0。
     * @param videoVid 视频 VID。
     * @param callback 结果回调。
     */
    fun remuxWithPermission(
        activity: Activity?,
        videoId: String,
        videoVid: String,
        callback: (Int) -> Unit
    ) {
        if (videoId.isBlank()) {
            callback(0)
            return
        }
        if (activity == null) {
            callback(0)
            return
        }
        // Below API 33 it asks for external storage read and write; from API 33 on it asks only
        // for READ_MEDIA_IMAGES.
        val permissions = if (Build.VERSION.SDK_INT < 33) {
            arrayOf(
                android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        } else {
            arrayOf(android.Manifest.permission.READ_MEDIA_IMAGES)
        }
        val certificate = TokenCert.with("bpea-remux_live_replay_video_method")
        val requester = PermissionRequester(activity, certificate)
        // The listener gets the activity, ids and callback, so remux can continue once the
        // permission result arrives.
        val listener = PhotoLibraryPermissionCallback(activity, videoId, videoVid, callback)
        requester.requestPermissions(listener, false, *permissions)
    }

    /**
     * 转码直播回放视频。
     *
     * @param videoId 视频 ID，如果转换为 Long 失败则不做任何处理。
     * @param bitRate 目标视频码率。
     * @param extra 透传给结果回调的附加值。
     * @param callback 结果回调。
     */
    fun transcode(
        videoId: String,
        bitRate: Int,
        extra: Int?,
        callback: (Int) -> Unit
    ) {
        transcodeOnWifi = NetworkUtils.isWifi(DisplayUtils.getHostContext())
        val transcodeApi = ServiceLocator.getInstance()
            .service(LiveReplayTranscodeApi::class.java)
        val targetVideoId = videoId.toLongOrNull()
        if (targetVideoId == null) return
        // In RxJava's subscribe order, results go to DispatchingConsumer and errors to
        // ActionConsumer; the trailing numbers are passed as they stand.
        transcodeApi.transcodeLiveReplayVideo(targetVideoId, bitRate)
            .compose(IoMainSchedulerTransformer())
            .subscribe(
                DispatchingConsumer(callback, videoId, extra, 3),
                ActionConsumer(callback, 112)
            )
    }

    /**
     * remux 直播回放视频。
     * @param extra 透传给结果回调的附加值。
     * @param videoId 视频 ID，如果转换为 Long 失败则不做任何处理。
     * @param callback 结果回调。
     */
    fun remux(
        extra: Int?,
        videoId: String,
        callback: (Int) -> Unit
    ) {
        val remuxApi = ServiceLocator.getInstance()
            .service(LiveReplayRemuxApi::class.java)
        val targetVideoId = videoId.toLongOrNull()
        if (targetVideoId == null) return
        // Unlike transcode, this does not update transcodeOnWifi, and errors go to ResultConsumer.
        remuxApi.remuxLiveReplayVideo(targetVideoId)
            .compose(IoMainSchedulerTransformer())
            .subscribe(
                DispatchingConsumer(callback, videoId, extra, 4),
                ResultConsumer(callback, 37)
            )
    }
}
