/*
 * Runs one of three tasks chosen by selector, each traced between TraceLogger begin and end calls.
 * Selector 0 checks a TopView video file against a minimum size, logs a success or retry event
 * through the ad logger, and deletes an undersized file. Selectors 1 and 2 put a feed model into
 * FeedViewModelHolder and then open an aweme detail page from the activity behind a context. They
 * return the router's Boolean, or null when no context or activity is found, and other selectors
 * also return null.
 */
package Y

import X.AdLogEvent3
import X.AdLogTypes
import X.AnchorEventTracker2
import X.BaseListModel
import X.ErrorReporter22
import X.FeedModel
import X.FeedViewModelHolder
import X.FileUtils7
import X.LocalFile
import X.MapUtils7
import X.PathConstants
import X.SchemeRouter5
import X.StringBuilderUtils
import X.TopViewHelper
import X.TopviewMinSize
import X.TraceLogger
import X.TuxDialogHelper

import android.app.Activity
import android.os.Bundle
import android.view.View

import com.bytedance.ies.ugc.aweme.commercialize.splash.report.TopViewAdEventLogger
import com.ss.android.socialbase.downloader.model.DownloadInfo
import com.ss.android.ugc.aweme.bullet.bridge.framework.OpenAwemeDetailMethod
import com.ss.android.ugc.aweme.commercialize.tools.singleton.TroubleshootingLogDelegate
import com.ss.android.ugc.aweme.fe.base.BaseCommonJavaMethod
import com.ss.android.ugc.tiktok.lite.R

import java.util.concurrent.Callable

class SelectorCallable16(@JvmField var target: Any?, @JvmField var key: String?, @JvmField var scene: String?, @JvmField var payload: Any?, @JvmField val selector: Int) : Callable<Any?> {
    override fun call(): Any? = when (selector) {
        0 -> {
            val id = key
            val stg = scene
            val adLogger = target as TopViewAdEventLogger
            val downloadInfo = payload as DownloadInfo?
            TraceLogger.begin("TopViewPreloadManager@b174.downloadWithVideoUrl$1\$onSuccessed$1L")
            // The checked file is topViewDir joined with the name built from key and scene with
            // both flags false. The size check and any deletion apply to this path.
            val videoPath = StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append(PathConstants.topViewDir).append(TopViewHelper.buildVideoName(id, stg, false, false)))
            val localFile = LocalFile(videoPath)
            val localSize = FileUtils7.fileSize(videoPath)
            val minSize = TopviewMinSize.minSize.toLong()
            // A minimum of zero turns the check off, so success is logged with code 2 whatever the
            // file's size. A passing size check logs code 3, which keeps the two success paths
            // apart.
            if (minSize == 0L) {
                adLogger.logAd(AdLogTypes.downloadSucceed as AdLogEvent3, DownloadEventData(downloadInfo, localSize, 2))
                TroubleshootingLogDelegate.awesomeSplashLog("TopView download succeed")
            } else if (localSize < minSize) {
                // A file below the minimum size is reported with its length and head, then deleted
                var localFileLength = 0L
                var fileHead: String? = null
                // A missing file leaves length 0 and head null in the retry event. delete runs
                // after the try, so it still happens when reading the head throws. Example: with
                // minSize 1000 and localSize 400, at most 200 characters of head are kept, the
                // file is deleted and downloadRetry is logged.
                if (localFile.exists()) {
                    try {
                        if (localFile.isFile()) {
                            localFileLength = localFile.length()
                        }
                        fileHead = FileUtils7.readHead(videoPath)
                        if (fileHead != null) {
                            if (fileHead.length > 200) {
                                fileHead = fileHead.substring(0, 200)
                            }
                        }
                    } catch (e: Exception) {
                        ErrorReporter22.report(e)
                    }
                    localFile.delete()
                }
                adLogger.logAd(AdLogTypes.downloadRetry as AdLogEvent3, DownloadFailEventData(downloadInfo, localFileLength, fileHead, 1))
            } else {
                adLogger.logAd(AdLogTypes.downloadSucceed as AdLogEvent3, DownloadEventData(downloadInfo, localSize, 3))
                TroubleshootingLogDelegate.awesomeSplashLog("TopView download succeed")
            }
            val result = null
            TraceLogger.end("TopViewPreloadManager@b174.downloadWithVideoUrl$1\$onSuccessed$1L")
            result
        }
        1 -> {
            TraceLogger.begin("OpenAwemeDetailMethod@8cd7.handle$2$7")
            // The model is stored before the context is checked, so it is set even when this
            // branch returns null.
            FeedViewModelHolder.feedViewModel = (target as OpenAwemeDetailMethod).possibleModel(key)
            val context = (target as OpenAwemeDetailMethod).context
            val result = if (context != null) {
                val activity2 = TuxDialogHelper.findActivity(context)
                if (activity2 != null) {
                    val callbackInfo = scene
                    val eventTracker = payload as AnchorEventTracker2
                    // The recently deleted page opens the detail in clean mode, with scrolling and
                    // deleted awemes allowed. Any other scene uses the plain openDetail call.
                    if (callbackInfo == "recently_deleted_page") {
                        SchemeRouter5.getInstance().openDetailWithBundle(activity2, eventTracker.getAwemeId(), Bundle().apply({ putBoolean("is_clean_mode", true); putBoolean("support_scroll_in_clean_mode", true); putBoolean("allow_deleted_aweme", true) }), null) as Boolean
                    } else {
                        SchemeRouter5.getInstance().openDetail(activity2, eventTracker.getAwemeId()) as Boolean
                    }
                } else {
                    null
                }
            } else {
                null
            }
            TraceLogger.end("OpenAwemeDetailMethod@8cd7.handle$2$7")
            result
        }
        2 -> {
            TraceLogger.begin("OpenAwemeDetailMethod@f94.handle$2$19")
            // The context may be null, and then nothing is stored or opened and null is returned.
            val context2 = (target as com.ss.android.ugc.aweme.fe.method.OpenAwemeDetailMethod).mContextRef.get()
            val result = if (context2 != null) {
                val activity3 = TuxDialogHelper.findActivity(context2)
                if (activity3 != null) {
                    // target is used twice: as the method that holds the context reference, and as
                    // the BaseCommonJavaMethod whose actContext supplies the tagged content view.
                    val callbackInfo2 = target
                    val awemeId = key
                    val eventId = scene
                    val callbackId = payload as AnchorEventTracker2
                    val scene3 = callbackInfo2 as BaseCommonJavaMethod
                    // The content view's tag holds either a single model or a map of models keyed by aweme id
                    val feedModel = (scene3.actContext as Activity?)?.findViewById<View>(android.R.id.content)?.getTag(R.id.c9f)?.let { tag ->
                        when {
                            // A map tag yields its entry for key only when that entry is a
                            // FeedModel. Any other tag, or a missing activity, content view or
                            // tag, gives null.
                            MapUtils7.isMap(tag) -> {
                                val map = tag as Map<*, *>
                                val value = map[awemeId]
                                if (value is FeedModel) value as BaseListModel else null
                            }
                            tag is FeedModel -> tag as BaseListModel
                            else -> null
                        }
                    }
                    // Unlike selector 1, a failed lookup here clears feedViewModel to null. The
                    // model is looked up by key, while the page opened uses the aweme id from
                    // payload.
                    FeedViewModelHolder.feedViewModel = feedModel
                    if (eventId == "recently_deleted_page") {
                        SchemeRouter5.getInstance().openDetailWithBundle(activity3, callbackId.getAwemeId(), Bundle().apply({ putBoolean("is_clean_mode", true); putBoolean("support_scroll_in_clean_mode", true); putBoolean("allow_deleted_aweme", true) }), null) as Boolean
                    } else {
                        SchemeRouter5.getInstance().openDetail(activity3, callbackId.getAwemeId()) as Boolean
                    }
                } else {
                    null
                }
            } else {
                null
            }
            TraceLogger.end("OpenAwemeDetailMethod@f94.handle$2$19")
            result
        }
        else -> null
    }
}
