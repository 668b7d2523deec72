/*
 * Runs one of eighteen small background tasks chosen by kind, each working on the single object
 * held in target, and hands the task's value back through Callable.call. Every branch casts target
 * to the type its task needs, does its work between TraceLogger.begin and TraceLogger.end with the
 * same label, and returns a view, list, response, drawable, flag, Unit or null. The caller must
 * pair each kind with a target of the matching type: a wrong type makes the cast throw, and a kind
 * outside 0 to 17 returns null without touching target.
 */
package Y

import app.ui.ApiUrl
import app.ui.BufferedCache4
import app.ui.DuetMovieHelper
import app.ui.EcomImageXConfigManager
import app.ui.ErrorCode22
import app.ui.FestivalResDownloader
import app.ui.FileNameUtils
import app.ui.ImageCacheRegistry
import app.ui.ImageCacheUtils
import app.ui.ImageRequest3
import app.ui.LocalFile
import app.ui.LocalImageSource
import app.ui.MusicModifyApi
import app.ui.MusicReplacer
import app.ui.PendantResourceHolder
import app.ui.PendingRequestHolder
import app.ui.QrCodeCardView
import app.ui.SortedSets
import app.ui.StitchMovieHelper
import app.ui.TraceLogger
import android.graphics.drawable.BitmapDrawable
import android.text.TextUtils
import android.view.View
import com.bytedance.ies.ugc.aweme.network.IRetrofitFactory
import com.zenlafen.base.log.LynxLog
import com.zenlafen.tasm.behavior.ui.LynxUI
import com.ss.android.ugc.aweme.commercialize.promote.replace.IPromoteReplaceMusicService
import com.ss.android.ugc.aweme.fe.method.ImageChooseActivity
import com.ss.android.ugc.aweme.fe.method.upload.ImageChooseUploadActivity
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import com.ss.android.ugc.aweme.music.model.MusicEditResponse
import com.ss.android.ugc.aweme.services.IExternalService
import com.ss.android.ugc.aweme.services.edit.PromoteReplaceMusicRequest
import com.ss.android.ugc.tiktok.lite.R
import java.util.concurrent.Callable
import kotlin.jvm.internal.AwS556S0100000_29
import kotlin.text.a0

// kind:
//   0 = LynxUI.createViewAsync$1
//   1 = ImageChooseActivity.loadData$1
//   2 = ReplaceMusicServiceImpl.doRequest$3
//   3 = ReplaceMusicServiceImpl.replaceDirectInPromoteScene$1
//   4 = ReplaceMusicServiceImpl.retryInPromoteScene$1
//   5 = ReplaceMusicServiceImpl.retryInPromoteScene$2
//   6 = EcomImageMonitorHookerKt.provideMonitorHook$1$2
//   7 = UserQRCodeCardViewV2.setData$1L
//   8 = StitchWithMovieHelper.handleFailedInMain$1
//   9 = StitchWithMovieHelper.privacyGrantAndNext$1
//   10 = DuetWithMovieHelper.privacyGrantAndNext$1L
//   11 = StitchWithMovieHelper.progressRunnable$1
//   12 = PromoteReplaceMusicManager.postRequest$1
//   13 = ImageChooseUploadActivity.loadData$1
//   14 = ImageChooseUploadActivity.upload$2
//   15 = PendantLottieResource.loadResource$2
//   16 = BufferedDiskCache.clearAll$1
//   17 = FestivalResDownloader.onSuccessed$1L
class ACallableS419S0100000_29(var target: Any?, val kind: Int) : Callable<Any?> {
    /**
     * The value returned is the last expression of the chosen branch, so callers get a different
     * type for each kind and must cast it back themselves.
     */
    override fun call(): Any? {
        return when (kind) {
            0 -> {
                TraceLogger.begin("LynxUI@818d.createViewAsync\$1".toString())
                // The try sits inside the trace pair, so TraceLogger.end still runs after a
                // failure, and any Throwable from view creation is logged and turned into a null
                // view.
                val view: View? = try {
                    val lynxUI = target as LynxUI
                    // The two-argument createView is tried first; only when it returns null is the
                    // context-only overload used.
                    lynxUI.createView(lynxUI.mContext, lynxUI.mParam) ?: lynxUI.createView(lynxUI.mContext)
                } catch (ex: Throwable) {
                    LynxLog.e("LynxUI", ex.toString())
                    null
                }
                TraceLogger.end("LynxUI@818d.createViewAsync\$1".toString())
                (view)
            }
            1 -> {
                val activity = target as ImageChooseActivity
                TraceLogger.begin("ImageChooseActivity@dd41.loadData\$1".toString())
                // Kinds 1 and 13 run the same media loader query and differ only in the type of
                // activity passed and the trace label.
                val images: List<MediaModel> = ServiceManager.get().getService(IExternalService::class.java).infoService().getMediaLoaderImages(activity)
                TraceLogger.end("ImageChooseActivity@dd41.loadData\$1".toString())
                (images)
            }
            2 -> {
                val request = target as PromoteReplaceMusicRequest
                TraceLogger.begin("ReplaceMusicServiceImpl@cb3a.doRequest\$3".toString())
                // Kinds 2, 3 and 5 share this body: the same replaceMusic call on the request's
                // replaceMusicRequest, differing only in the trace label.
                val response: MusicEditResponse = MusicReplacer.replaceMusic(request.replaceMusicRequest)
                TraceLogger.end("ReplaceMusicServiceImpl@cb3a.doRequest\$3".toString())
                (response)
            }
            3 -> {
                val request = target as PromoteReplaceMusicRequest
                TraceLogger.begin("ReplaceMusicServiceImpl@cb3a.replaceDirectInPromoteScene\$1".toString())
                val response: MusicEditResponse = MusicReplacer.replaceMusic(request.replaceMusicRequest)
                TraceLogger.end("ReplaceMusicServiceImpl@cb3a.replaceDirectInPromoteScene\$1".toString())
                (response)
            }
            4 -> {
                val request = target as PromoteReplaceMusicRequest
                TraceLogger.begin("ReplaceMusicServiceImpl@cb3a.retryInPromoteScene\$1".toString())
                // The block runs onRetry on the promote service before resending the request, and
                // its value, and so this branch's result, is whatever sendRequest returns.
                val result: Any? = {
                    ServiceManager.get().getService(IPromoteReplaceMusicService::class.java).onRetry()
                    PendingRequestHolder.sendRequest(request, null)
                }()
                TraceLogger.end("ReplaceMusicServiceImpl@cb3a.retryInPromoteScene\$1".toString())
                (result)
            }
            5 -> {
                val request = target as PromoteReplaceMusicRequest
                TraceLogger.begin("ReplaceMusicServiceImpl@cb3a.retryInPromoteScene\$2".toString())
                val response: MusicEditResponse = MusicReplacer.replaceMusic(request.replaceMusicRequest)
                TraceLogger.end("ReplaceMusicServiceImpl@cb3a.retryInPromoteScene\$2".toString())
                (response)
            }
            6 -> {
                // This cast allows null; a null request or a request without a uri skips all the
                // work and the branch only records the trace and returns Unit.
                val request = target as ImageRequest3?
                TraceLogger.begin("EcomImageMonitorHookerKt@ac24.provideMonitorHook\$1\$2".toString())
                val uri = request?.uri
                if (uri != null) {
                    val encodedPath = uri.encodedPath
                    // A path already in recordsByPath is not parsed again, so a second request for
                    // the same encoded path costs only this lookup.
                    if (ImageCacheRegistry.recordsByPath.get(encodedPath) == null) {
                        val key = ImageCacheUtils.parseUri(uri)
                        if (key != null) {
                            // Asks the providers for configs until one matches the template; the key is registered either way
                            for (provider in EcomImageXConfigManager.providers) {
                                val configs = provider.getConfigs(key.configKey) ?: continue
                                // A config matches when its template equals the key's template, or
                                // when its default_ is non-null and the a0 call on it returns
                                // true.
                                val match = configs.firstOrNull { model ->
                                    model.template == key.template ||
                                        model.default_?.let { a0.LJJIIJZLJL(it, key.template, false) } == true
                                }
                                if (match != null) break
                            }
                            // The group's sorted set is looked up by groupKey and, when absent,
                            // created with recordComparator and stored before use, so the add
                            // below always has a set.
                            val sets = ImageCacheRegistry.recordsByKey
                            val set = sets.get(key.groupKey)
                                ?: SortedSets.sortedSetOf(ImageCacheRegistry.recordComparator).also { sets.put(key.groupKey, it) }
                            // The add to the group set and the path record are done together under
                            // the lock on the shared recordsByKey map.
                            synchronized(sets) {
                                set.add(key)
                                ImageCacheRegistry.recordsByPath.put(encodedPath, key)
                            }
                        }
                    }
                }
                TraceLogger.end("EcomImageMonitorHookerKt@ac24.provideMonitorHook\$1\$2".toString())
                (Unit)
            }
            7 -> {
                val cardView = target as QrCodeCardView
                TraceLogger.begin("UserQRCodeCardViewV2@5a5a.setData\$1L".toString())
                val drawable: Any? = {
                    try {
                        // A drawable is built from the local file's absolute path only when the
                        // source reports ready; a source that is not ready or is null gives null.
                        if ((cardView.cardData.qrCodeImage as LocalImageSource?)?.isReady() == true) BitmapDrawable(cardView.resources, (cardView.cardData.qrCodeImage as LocalImageSource?)?.getLocalFile()!!.absolutePath) else null
                    } catch (ex: Exception) { null }
                }()
                TraceLogger.end("UserQRCodeCardViewV2@5a5a.setData\$1L".toString())
                (drawable)
            }
            8 -> {
                val helper = target as StitchMovieHelper
                TraceLogger.begin("StitchWithMovieHelper@c4b6.handleFailedInMain\$1".toString())
                // Dismissing and showing the failure happen only while a loading dialog is set,
                // and dismissal comes first.
                if (helper.loadingDialog != null) {
                    helper.dismissLoading()
                    helper.showFailure(R.string.hen, ErrorCode22.DOWNLOAD_FAILED)
                }
                TraceLogger.end("StitchWithMovieHelper@c4b6.handleFailedInMain\$1".toString())
                (Unit)
            }
            9 -> {
                val helper = target as StitchMovieHelper
                TraceLogger.begin("StitchWithMovieHelper@c4b6.privacyGrantAndNext\$1".toString())
                // The non-null assertion throws when the helper has no aweme; otherwise the aweme
                // is queried by its aid with an empty second argument, as in kind 10.
                val aweme: Any = helper.detailFeedService.queryAweme(helper.aweme!!.aid, "")
                TraceLogger.end("StitchWithMovieHelper@c4b6.privacyGrantAndNext\$1".toString())
                (aweme)
            }
            10 -> {
                val helper = target as DuetMovieHelper
                TraceLogger.begin("DuetWithMovieHelper@adfe.privacyGrantAndNext\$1L".toString())
                val aweme: Any = helper.detailFeedService.queryAweme(helper.aweme!!.aid, "")
                TraceLogger.end("DuetWithMovieHelper@adfe.privacyGrantAndNext\$1L".toString())
                (aweme)
            }
            11 -> {
                TraceLogger.begin("StitchWithMovieHelper@c4b6.progressRunnable\$1".toString())
                // Only the cast is performed, so this branch fails on a target of the wrong type
                // and otherwise returns Unit.
                target as StitchMovieHelper
                val result: Unit = Unit
                TraceLogger.end("StitchWithMovieHelper@c4b6.progressRunnable\$1".toString())
                (result)
            }
            12 -> {
                TraceLogger.begin("PromoteReplaceMusicManager@8b4f.postRequest\$1".toString())
                val request = target as PromoteReplaceMusicRequest
                // Each call builds a client from ApiUrl.BASE_URL and sends the item id, the
                // original music id, the new music id taken from editMusicStruct and the retry
                // scene; the branch returns the LIZIZ value of what execute() gives back.
                val body = ServiceManager.get().getService(IRetrofitFactory::class.java).createBuilder(ApiUrl.BASE_URL).build().retrofit.LIZ(MusicModifyApi::class.java).modifyMusic(request.itemID, request.originalMusicID, request.replaceMusicRequest.editMusicStruct.musicID, request.retryScene).execute().LIZIZ
                TraceLogger.end("PromoteReplaceMusicManager@8b4f.postRequest\$1".toString())
                (body)
            }
            13 -> {
                val activity = target as ImageChooseUploadActivity
                TraceLogger.begin("ImageChooseUploadActivity@57f9.loadData\$1".toString())
                val images: List<MediaModel> = ServiceManager.get().getService(IExternalService::class.java).infoService().getMediaLoaderImages(activity)
                TraceLogger.end("ImageChooseUploadActivity@57f9.loadData\$1".toString())
                (images)
            }
            14 -> {
                TraceLogger.begin("ImageChooseUploadActivity@57f9.upload\$2".toString())
                val uploader = ImageChooseUploadActivity.multiUploader
                // Without a shared multiUploader the branch returns null and never casts target;
                // with one it uploads the activity's selected images and returns Unit.
                val result: Unit? = if (uploader != null) {
                    val activity = target as ImageChooseUploadActivity
                    // The callback is built from the same activity, with the number passed as it
                    // stands.
                    uploader.multiUploadImages(activity.selectedImages, AwS556S0100000_29(activity, 401))
                    Unit
                } else null
                TraceLogger.end("ImageChooseUploadActivity@57f9.upload\$2".toString())
                (result)
            }
            15 -> {
                TraceLogger.begin("PendantLottieResource@ccd6.loadResource\$2".toString())
                val holder = target as PendantResourceHolder
                // A holder with no resourceInfo counts as invalid and gives false.
                val valid: Boolean = holder.resourceInfo?.run {
                    val lottieFile = LocalFile(getLottieFilePath())
                    val lottieDir = LocalFile(getLottieDirPath())
                    val expectedMd5 = md5
                    // The resource is valid only when the lottie file exists, its directory
                    // exists, is a directory and lists at least one entry, and the file's MD5
                    // equals md5; an empty directory, or listFiles returning null, gives false.
                    lottieFile.exists()
                        && lottieDir.exists()
                        && lottieDir.isDirectory
                        && lottieDir.listFiles()?.isNotEmpty() == true
                        && lottieFile.exists()
                        && TextUtils.equals(FileNameUtils.fileMd5(lottieFile), expectedMd5)
                } ?: false
                TraceLogger.end("PendantLottieResource@ccd6.loadResource\$2".toString())
                (valid)
            }
            16 -> {
                val cache = target as BufferedCache4
                TraceLogger.begin("BufferedDiskCache@f3ba.clearAll\$1".toString())
                // Pending writes are dropped before the disk cache is cleared; the branch returns
                // null.
                cache.pendingWrites.clear()
                cache.diskCache.clearAll()
                TraceLogger.end("BufferedDiskCache@f3ba.clearAll\$1".toString())
                (null)
            }
            17 -> {
                val downloader = target as FestivalResDownloader
                TraceLogger.begin("FestivalResDownloader@91b4.onSuccessed\$1L".toString())
                // The ready listener is notified only when one is set; the branch returns null
                // either way.
                downloader.readyListener?.onReady()
                TraceLogger.end("FestivalResDownloader@91b4.onSuccessed\$1L".toString())
                (null)
            }
            else -> null
        }
    }
}
