/*
 * Keeps avatar videos cached on disk and obtains upload credentials. Videos live in the
 * linkmic_avatar folder under the app root path, named from their vid. hasAvatarFile checks that
 * folder before downloadAvatarVideo starts a download. The download hands its continuation to
 * AvatarDownloadListener, the only holder of it, so the caller stays suspended until that listener
 * resumes it. ensureUploadToken reuses the token cached in UploadTokenHolder when it is complete
 * and unexpired; otherwise it requests a new one, caches it, and then runs the upload task.
 */
package app.ui

import android.content.Context
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.MultiLiveApi
import com.bytedance.android.live.liveinteract.multilive.model.GetUploadTokenParams
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.mt.protector.impl.string2number.CastLongProtector
import com.ss.android.socialbase.downloader.model.DownloadTask
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import webcast.data.multi_guest_social_data.Avatar
import webcast.data.multi_guest_social_data.Video

object AvatarResourceManager {
    @JvmStatic
    fun videoFileName(video: Video): String {
        // A video whose vid is "abc" maps to "abc.mp4". Downloads and existence checks both use
        // this name, so they must stay in step.
        return "${video.vid}.mp4"
    }

    @JvmStatic
    fun hasAvatarFiles(context: Context, avatar: Avatar): Boolean {
        // Both videos must be on disk. A null video gives a null name, which hasAvatarFile reports
        // as missing, so either absent video makes this false.
        return hasAvatarFile(context, avatar.videoDynamic?.let { videoFileName(it) }) &&
            hasAvatarFile(context, avatar.videoStatic?.let { videoFileName(it) })
    }

    @JvmStatic
    fun ensureUploadToken(filePath: String, container: InterceptContainer<*>?) {
        val takeTime: ElapsedTime = ElapsedTime()
        val start = System.currentTimeMillis()
        // The upload task is built before the token check, so the cached path and the network
        // callback run the same task with the same start time.
        val onTokenReady = UploadWithTokenTask(filePath, takeTime, container, start)

        // a cached token is reused while all keys are present and it has not expired
        val responseData = UploadTokenHolder.latest
        if ((responseData?.let {
                it.accessKey.length > 0 &&
                    it.secretKey.length > 0 &&
                    it.sessionToken.length > 0 &&
                    ServerClock.now() < it.expiredTime
            }).orFalse()
        ) {
            onTokenReady.invoke()
            return
        }

        val params = GetUploadTokenParams()
        val room = DataChannelGlobal.get(RoomChannel::class.java) as Room?
        params.roomId = room?.id ?: 0L
        // channelId falls back to 0 if the lookup or parse throws, or if any step yields null.
        runCatching {
            HostServices.get().linkMicInfo()?.getChannelId()?.let { CastLongProtector.parseLong(it) }
        }.onSuccess {
            params.channelId = it ?: 0L
        }.onFailure {
            params.channelId = 0L
        }
        params.scene = 1
        LiveLogger.info("ImageUploadUtil", "getUploadToken")
        // On success the response data replaces the cached token before the upload runs, so later
        // calls can reuse it. On failure only the elapsed time is logged and the error goes to the
        // container; with a null container the error is dropped and no upload happens.
        ApiServiceFactory.get().create(MultiLiveApi::class.java).getUploadToken(params)
            .LJFF(RxSchedulerTransformer())
            .LJJIIJZLJL({ response ->
                UploadTokenHolder.latest = response.data
                onTokenReady.invoke()
            }, { error ->
                LiveLogger.info("ImageUploadUtil", "getUploadToken failed after ${System.currentTimeMillis() - start} ms")
                container?.intercept(error)
            })
    }

    @JvmStatic
    suspend fun downloadAvatarVideo(idx: Int, progress: AvatarProgressCallback?, doneCount: AtomicInteger, progressCount: AtomicInteger, scanResult: AtomicInteger, failReason: AtomicReference<String>, video: Video?): Boolean {
        // A null video returns false and leaves every counter untouched.
        val task = video ?: return false
        val context = AppContextProvider.getContext()
        if (hasAvatarFile(context, videoFileName(task))) {
            // An existing file counts as finished. Index 0 sets doneCount to 100, any other index
            // sets progressCount to 100, and no download starts.
            if (idx == 0) doneCount.set(100) else progressCount.set(100)
            return true
        }
        return suspendCoroutine { cont ->
            val downloadTask: DownloadTask = DownloadClient.with(context)
            downloadTask.url(task.url)
            downloadTask.name(videoFileName(task))
            // The save path must match the folder hasAvatarFile checks; otherwise downloaded files
            // would never be found as cached.
            downloadTask.savePath("${AppFileDirs.rootPath(context)}/linkmic_avatar/")
            downloadTask.subThreadListener(AvatarDownloadListener(idx, progress, doneCount, progressCount, scanResult, failReason, cont, task))
            downloadTask.download()
        }
    }

    @JvmStatic
    fun hasAvatarFile(context: Context, s: String?): Boolean {
        // A null or empty name is reported as missing without touching the disk.
        if ((s?.isEmpty()).orTrue()) {
            return false
        }
        return LocalFile("${AppFileDirs.rootPath(context)}/linkmic_avatar/$s").exists()
    }
}
