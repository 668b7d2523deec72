/*
 * Starts lottie zip loads for pendants and keeps a status code for each activity id in a lazily
 * created map. The map blocks repeat loads and answers isDownloaded. download marks the id before
 * it hands the load to a lazy LottieResourceCache, along with a TaskStateCallback that carries
 * this downloader. If the load call throws, the status is set to 2 and every listener registered
 * through addListener is told. A single shared instance is built under a synchronized lazy.
 */
package app.ui

import android.content.Context
import com.bytedance.touchpoint.core.pendant.manager.BasePendantManager

class LottieBubbleDownloader : PendantDownloader {
    private val listenersLazy = LazyFactory.createLazy {
        mutableListOf<PendantActionListener>()
    }

    private val statusMapLazy = LazyFactory.createLazy {
        mutableMapOf<String, Int>()
    }

    private val lottieCacheLazy = LazyFactory.createLazy {
        LottieResourceCache()
    }

    override fun isDownloaded(pendantId: String): Boolean {
        // Unknown ids and any status other than 1 report false.
        val status = statusMapLazy.getValue()[pendantId]
        return status != null && status == 1
    }

    override fun download(
        context: Context,
        incentivePendant: PendantModel?,
    ) {
        incentivePendant ?: return
        val activityId = incentivePendant?.normalPendant?.activityId
        val fileZip = incentivePendant?.normalPendant?.lottieFileZip
        val fileMd5 = incentivePendant?.normalPendant?.lottieFileMd5

        // Activity id, zip and md5 must all be non-empty. Otherwise the call returns without
        // recording a status.
        if (activityId.isNullOrEmpty() || fileZip.isNullOrEmpty() || fileMd5.isNullOrEmpty()) {
            return
        }
        val status = statusMapLazy.getValue()[activityId]
        if (status == 3) {
            return
        }
        statusMapLazy.getValue()[activityId] = 3
        mutableListOf(fileZip)

        try {
            val groupId = incentivePendant?.normalPendant?.groupId
            // If groupId or displaySeconds is missing, the callback gets 0 for it.
            val displaySeconds = incentivePendant?.normalPendant?.displaySeconds ?: 0
            lottieCacheLazy.getValue().load(
                activityId,
                fileZip,
                fileMd5,
                TaskStateCallback(
                    this@LottieBubbleDownloader,
                    activityId,
                    groupId ?: 0,
                    displaySeconds,
                ),
            )
        } catch (_: Exception) {
            // Only exceptions thrown by the load call itself reach this block. Listeners get
            // onDownloadFailed without the activity id.
            statusMapLazy.getValue()[activityId] = 2
            listenersLazy.getValue().forEach { listener ->
                listener.onDownloadFailed()
            }
        }
    }

    override fun clearStatus() {
        // After this, every id reports not downloaded and can be loaded again.
        statusMapLazy.getValue().clear()
    }

    fun addListener(manager: BasePendantManager) {
        // Adding the same manager twice is not checked, so it would be notified twice.
        listenersLazy.getValue().add(manager)
    }

    companion object {
        @JvmField
        val instanceLazy = LazyFactory.create(
            LazyMode.SYNCHRONIZED,
        ) {
            LottieBubbleDownloader()
        }
    }
}
