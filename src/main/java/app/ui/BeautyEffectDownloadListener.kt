/*
 * Turns effect download results for ComposerBeautyDownload objects into calls on
 * BeautyComposerManager. Failure and cancellation only tell the manager the download finished, and
 * failure also logs the code, message and stack trace. Success marks it finished, then walks every
 * category's beauties, with collection-type beauties replaced by their children. It gathers
 * composer info from manager.collectBeauties for each one and publishes the matched beauty and the
 * gathered list through live data.
 */
package app.ui

import android.util.Log

import com.ss.android.ugc.aweme.dependence.beauty.data.BeautyComposerInfo

import java.util.Collections

class BeautyEffectDownloadListener(
    val manager: BeautyComposerManager
) : EffectDownloadCallback {

    override fun onDownloadFailed(downloadObj: Any?, errorCode: Int?, errorMessage: String?, exception: Exception?) {
        // The cast assumes the download object is a ComposerBeautyDownload; anything else throws
        // ClassCastException.
        val download = downloadObj as ComposerBeautyDownload
        BeautyLogger.log(
            buildString {
                append("[downloadEffects] failed effect: ").append(download.beauty.effect)
                append(", code: ").append(errorCode)
                append(", msg: ").append(errorMessage)
                append(", exception: ").append(Log.getStackTraceString(exception))
            }
        )
        manager.onDownloadFinished(download.beauty)
    }

    override fun onDownloadCancelled(downloadObj: Any?) {
        manager.onDownloadFinished((downloadObj as ComposerBeautyDownload).beauty)
    }

    override fun onSuccess(downloadObj: Any?) {
        val download = downloadObj as ComposerBeautyDownload
        BeautyLogger.logDebug(
            buildString {
                append("[downloadEffects] success effect: ").append(download.beauty.effect)
            }
        )
        manager.onDownloadFinished(download.beauty)
        val result = mutableListOf<BeautyComposerInfo>()
        // Each beauty whose unzip path matches is posted alone as a singleton list, so with
        // several matches the last one posted replaces earlier ones.
        manager.categories.forEach { category ->
            category.beautyList.forEach { beauty ->
                if (beauty.isCollectionType) {
                    beauty.childList?.forEach {
                        result.addAll(manager.collectBeauties(it, download))
                        if (it.effect.unzipPath == download.beauty.effect.unzipPath) {
                            EffectLiveDataUtils
                                .setValueOnMainThread(manager.matchedLiveData, Collections.singletonList(it))
                        }
                    }
                } else {
                    result.addAll(manager.collectBeauties(beauty, download))
                    if (beauty.effect.unzipPath == download.beauty.effect.unzipPath) {
                        EffectLiveDataUtils
                            .setValueOnMainThread(manager.matchedLiveData, Collections.singletonList(beauty))
                    }
                }
            }
        }
        // Published after the walk even when empty, so observers get a result for every successful
        // download.
        EffectLiveDataUtils.setValueOnMainThread(manager.resultLiveData, result)
    }
}
