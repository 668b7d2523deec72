/*
 * Runs four callbacks chosen by onError: 0 copies a template id onto cached drafts and marks
 * drafts selected, 1 caches and reports a podcast fetch result, 2 logs and reports a failed
 * podcast fetch, and 3 removes a deleted template and releases its callback. target is a string
 * used as a draft key, a report source or a callback-map key, and onSuccess is a Long used either
 * to select drafts or as a start time.
 */
package Y

import app.ui.Consumer2
import app.ui.DraftCacheManager
import app.ui.ExtraBaseResponse
import app.ui.ListUtils14
import app.ui.LiveUtilsKt
import app.ui.LivePodcastDataManager
import app.ui.Logger26
import app.ui.NoticeboardTemplateManager
import app.ui.ServiceLocator26
import app.ui.StringBuilderUtils
import app.ui.TaskCallback7
import app.ui.TraceLogger
import app.ui.ApiServerException
import X._0iR5

import android.os.SystemClock

import com.bytedance.android.live.liveinteract.multilive.model.NoticeboardTemplateUpdateResponse
import com.bytedance.android.live.network.response.BaseResponse
import com.bytedance.android.livesdkapi.host.IHostNetwork
import com.ss.android.ugc.aweme.experiment.LivePodcastApiPreRequestExperiment

import kotlin.jvm.internal.AwS24S0000100_1

import webcast.api.room.LivePodcastResponse

/** Template and podcast callbacks merged into one class; [onError] selects the one that runs. */
open class PodcastTemplateConsumer(@JvmField var target: String, @JvmField var onSuccess: Long, @JvmField val onError: Int) : Consumer2<Any?> {

    /**
     * This constructor defaults target to the source label "force_refresh".
     */
    constructor(onSuccess: Long, onError: Int) : this("force_refresh", onSuccess, onError)

    final override fun accept(value: Any?) {
        when (onError) {
            0 -> {
                TraceLogger.begin("TemplateManager@2e54.uploadToCloudAndUpdateTemplate\$2\$3")
                val response = value as BaseResponse<*>?
                val draftList = DraftCacheManager.instance.getCache().listByKey(target)
                for (draft in draftList) {
                    val data = response!!.data as NoticeboardTemplateUpdateResponse.ResponseData
                    val template = data.template
                    // A missing template sets the draft's id to null instead of keeping the old
                    // one.
                    draft.noticeboardTemplateId = template?.noticeboardTemplateId
                }
                val name = onSuccess
                // Drafts are looked up a second time by the onSuccess value, and every draft found
                // is marked selected.
                val list = DraftCacheManager.instance.getCache().listByTimestamp(name)
                val iterator = list.iterator()
                while (iterator.hasNext()) {
                    val draft = iterator.next()
                    draft.isSelected = true
                }
                // A single persistAll call saves both the id updates and the selection flags.
                DraftCacheManager.instance.getCache().persistAll()
                TraceLogger.end("TemplateManager@2e54.uploadToCloudAndUpdateTemplate\$2\$3")
                return
            }
            1 -> {
                TraceLogger.begin("LivePodcastDataManager@2f90.forceRefreshPodcastWithFileCache\$1")
                val response = value as ExtraBaseResponse<*, *>?
                LivePodcastDataManager.storeFileCacheData(response)
                Logger26.info("LivePodcastDataManager", "getApiData success")
                val data = response?.data as LivePodcastResponse.ResponseData?
                if (response != null && data != null) {
                    val source = target
                    val elapsed = SystemClock.elapsedRealtime()
                    // The duration is the elapsed realtime since onSuccess; for example, a start
                    // of 10000 and a current value of 10350 give 350.
                    val duration = elapsed - onSuccess
                    val canPodcast = LiveUtilsKt.isTrue(data.canBeLivePodcast)
                    val canBePodcastInt = if (canPodcast) 1 else 0
                    // Success reports result 1 with canBeLivePodcast as 1 or 0. A null response or
                    // null data reports 0, 0 and code 1001 instead, even though the success line
                    // has already been logged.
                    LivePodcastDataManager.reportPodcastResult(source, 1, canBePodcastInt, duration, null)
                } else {
                    val source = target
                    val elapsed = SystemClock.elapsedRealtime()
                    val duration = elapsed - onSuccess
                    LivePodcastDataManager.reportPodcastResult(source, 0, 0, duration, 1001)
                }
                TraceLogger.end("LivePodcastDataManager@2f90.forceRefreshPodcastWithFileCache\$1")
                return
            }
            2 -> {
                TraceLogger.begin("LivePodcastDataManager@2f90.forceRefreshPodcastWithFileCache\$3")
                val throwable = value as Throwable
                val message = StringBuilderUtils.newBuilder().append("getApiData error,source: ").append(target).append(", ").append(throwable.cause?.message)
                Logger26.info("LivePodcastDataManager", StringBuilderUtils.buildString(message))
                val elapsed = SystemClock.elapsedRealtime()
                val duration = elapsed - onSuccess
                val errorCode = LivePodcastDataManager.getErrorCode3(throwable)
                // A null code from getErrorCode3 is reported as -1000.
                val resultCode = errorCode ?: -1000
                LivePodcastDataManager.reportPodcastResult(target, 0, 0, duration, resultCode)
                // The network-change observer is registered only under the V2 experiment, and only
                // for throwables that are neither ApiServerException nor _0iR5.
                if (LivePodcastApiPreRequestExperiment.isV2() && throwable !is ApiServerException && throwable !is _0iR5) {
                    ServiceLocator26.resolve(IHostNetwork::class.java).observerNetworkChange(LivePodcastDataManager)
                }
                TraceLogger.end("LivePodcastDataManager@2f90.forceRefreshPodcastWithFileCache\$3")
                return
            }
            3 -> {
                TraceLogger.begin("TemplateManager@2e54.deleteTemplate\$4")
                val list = NoticeboardTemplateManager.templates
                val startTime = onSuccess
                // The templates are filtered with a predicate built from the onSuccess value
                // before the callback is looked up.
                ListUtils14.removeIf(list, AwS24S0000100_1(startTime, 1), true)
                val updateSubscription = NoticeboardTemplateManager.callbackMap[target]
                // The callback stored under target is released only if it is a TaskCallback7, and
                // it is not removed from callbackMap in either case.
                if (updateSubscription is TaskCallback7) {
                    updateSubscription.release()
                }
                TraceLogger.end("TemplateManager@2e54.deleteTemplate\$4")
                return
            }
            else -> return
        }
    }
}
