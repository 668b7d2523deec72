/*
 * Uploads recommendation info on the IO scheduler, passing results and errors to fixed consumer
 * objects.
 */
package app.ui

import com.bytedance.android.livesdk.livesetting.feed.LiveRecInfoPtyUploadSetting

object RecInfoUploader {
    private val uploadEnabled by lazy { LiveRecInfoSettings.IS_V2_UPLOAD_ENABLED }
    private val reportEnabled by lazy { LiveRecInfoSettings.IS_V2_UPLOAD_ENABLE }

    fun reportMap(data: Map<String?, Any?>) {
        // uploadEnabled is read lazily, only once, so later changes to the setting are not seen
        // here.
        if (!uploadEnabled) return
        ApiCall.fromCallable {
            LiveRecUploadRecInfoApi.INSTANCE.reportMap(data)
        }
        .subscribeOn(IoScheduler.get())
        .subscribe(RecoInfoUpdateFirstConsumer, RecoInfoUpdateSecondConsumer)
    }

    fun reportRecInfo(streamId: Long?, data: Map<String?, Any?>?) {
        if (data == null) return
        // Sends only when data is non-null, there is a stream id, the upload setting is enabled
        // and a String is stored under rec_info.
        if (streamId !=null && LiveRecInfoPtyUploadSetting.enable()) {
            val recInfo = data["rec_info"] as String? ?: return
            ApiCall.fromCallable { LiveRecUploadRecInfo2Pty.reportV2(streamId, recInfo) }
                    .subscribeOn(IoScheduler.get())
                    .subscribe(LiveRecUploadRecInfo2Pty2Reporter, LiveRecUploadRecInfo2Pty3Reporter)
        }
    }
}
