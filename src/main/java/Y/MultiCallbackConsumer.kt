package Y

import X.AvoidanceState
import X.AwemePreloadCache
import X.BooleanHolder
import X.CameraLayoutComponent2
import X.CameraLayoutToolbarComponent
import X.Consumer2
import X.DiffUpdateResultWithAnimation
import X.FeatureFlags53
import X.AlveVexManagerHolder
import X.AlveVexRepository
import X.LayoutMode9
import X.ListChangeType
import X.ListUtils14
import X.Logger3
import X.Logger4
import X.MessageExtraParser
import X.ShareInfoWithType
import X.SourceStateReducer
import X.StringBuilderUtils
import X.SystemNotificationItem
import X.ToolbarView2
import X.TraceLogger

import android.util.LruCache

import com.bytedance.android.live.network.response.BaseResponse as LiveBaseResponse
import com.bytedance.android.livesdk.guide.model.TaskReportResponse
import com.ss.android.ugc.aweme.base.api.BaseResponse
import com.ss.android.ugc.aweme.compliance.protection.amberalert.share.AmberAlertSharePackage
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.alvevex.api.model.AlveVexMessage
import com.ss.android.ugc.aweme.notification.sysnotice.vm.SystemNotificationListViewModel

import kotlin.Pair
import kotlin.jvm.internal.AFwS217S0000000_1
import kotlin.jvm.internal.AFwS262S0000000_27

import toolbar.ToolbarListView

// idx selects which callback body accept runs.
class MultiCallbackConsumer(
    var first: Any?,
    var second: Any?,
    val idx: Int
) : Consumer2<Any?> {

    // Case 7 expects the view model first; every other case takes the item first.
    constructor(item: SystemNotificationItem, model: SystemNotificationListViewModel, idx: Int) :
            this(if (7 - idx != 0) item else model, if (7 - idx != 0) model else item, idx)

    override fun accept(value: Any?) {
        when (idx) {
            0 -> {
                TraceLogger.begin("AmberAlertSharePackage@ca5b.selectContentAsync\$1")
                val url = value as String
                val finalUrl = if (url.isNotEmpty()) url else (first as AmberAlertSharePackage).url
                val info = ShareInfoWithType(finalUrl, (first as AmberAlertSharePackage).title, (first as AmberAlertSharePackage).description)
                (second as (ShareInfoWithType, Boolean) -> Unit)(info, true)
                TraceLogger.end("AmberAlertSharePackage@ca5b.selectContentAsync\$1")
            }

            1 -> {
                TraceLogger.begin("AmberAlertSharePackage@ca5b.selectContentAsync\$2")
                val info = ShareInfoWithType((first as AmberAlertSharePackage).url, (first as AmberAlertSharePackage).title, (first as AmberAlertSharePackage).description)
                (second as (ShareInfoWithType, Boolean) -> Unit)(info, true)
                TraceLogger.end("AmberAlertSharePackage@ca5b.selectContentAsync\$2")
            }

            2 -> {
                TraceLogger.begin("AlveVexPreloadManager@e21f.onMessageEnqueue\$1\$2")
                val aweme = value as Aweme
                Logger4.log("AlveVexPreloadManager", StringBuilderUtils.finish(StringBuilderUtils.newBuilder().apply {
                    append("requestAweme success aweme aid:")
                    append(aweme.aid)
                    append(' ')
                }))
                val msg = first as AlveVexMessage
                val preloadCache = second as AwemePreloadCache
                msg.tracker.preloadState = 1
                @Suppress("UNCHECKED_CAST")
                val mCache = preloadCache.cache.value as LruCache<Any?, Any?>
                mCache.put(aweme.aid, aweme)
                val tracker1 = msg.tracker
                tracker1.elapsedMillis = System.currentTimeMillis() - msg.tracker.startTime
                preloadCache.finishPreload(msg)
                TraceLogger.end("AlveVexPreloadManager@e21f.onMessageEnqueue\$1\$2")
            }

            3 -> {
                TraceLogger.begin("AlveVexPreloadManager@e21f.onMessageEnqueue\$1\$5")
                val awemeList = value as List<Aweme>
                Logger4.log("AlveVexPreloadManager", StringBuilderUtils.finish(StringBuilderUtils.newBuilder().apply {
                    append("requestAweme success aweme size:")
                    append(awemeList.size)
                    append(' ')
                }))
                val msg = first as AlveVexMessage
                val preloadCache = second as AwemePreloadCache
                msg.tracker.preloadState = 1
                for (aweme in awemeList) {
                    @Suppress("UNCHECKED_CAST")
                    val cache = preloadCache.cache.value as LruCache<Any?, Any?>
                    cache.put(aweme.aid, aweme)
                }
                val tracker2 = msg.tracker
                tracker2.elapsedMillis = System.currentTimeMillis() - msg.tracker.startTime
                preloadCache.finishPreload(msg)
                TraceLogger.end("AlveVexPreloadManager@e21f.onMessageEnqueue\$1\$5")
            }

            4 -> {
                TraceLogger.begin("CameraLayoutToolbarComponent@cea1.onCreate\$1\$2")
                val (displayFeature, layoutMode) = value as Pair<Boolean, LayoutMode9>
                (first as CameraLayoutToolbarComponent).updateLayout((second as ToolbarView2).controller, displayFeature, layoutMode)
                TraceLogger.end("CameraLayoutToolbarComponent@cea1.onCreate\$1\$2")
            }

            5 -> {
                TraceLogger.begin("CameraLayoutGridComponent@19bd.initGoNextReturnBackObservables\$1")
                val comp = first as CameraLayoutComponent2
                if (comp.layoutStateComponent4.isReady()) {
                    val holder = second as BooleanHolder
                    if (!holder.element) {
                        holder.element = true
                        comp.observeLayoutGoNext()
                    }
                    comp.setPlayEnabled(false)
                    comp.layoutGoNextComponent2.trigger()
                    comp.pausePlay()
                }
                TraceLogger.end("CameraLayoutGridComponent@19bd.initGoNextReturnBackObservables\$1")
            }

            6 -> {
                TraceLogger.begin("BulletinBoardProfileRepository@428d._operator\$1\$setShowOnProfileRx\$1")
                if ((value as BaseResponse).status_code == 0) {
                    (first as () -> Unit)()
                } else {
                    (second as () -> Unit)()
                }
                TraceLogger.end("BulletinBoardProfileRepository@428d._operator\$1\$setShowOnProfileRx\$1")
            }

            7 -> {
                TraceLogger.begin("SystemNotificationListViewModel@79a3.onDeleteItem\$1")
                val response = value as BaseResponse
                val vm = first as SystemNotificationListViewModel
                val item = second as SystemNotificationItem
                val items = (vm.getState() as SourceStateReducer).holder.items
                if (items != null) {
                    val newItems = ArrayList(items)
                    newItems.remove(item)
                    if (FeatureFlags53.isEnabled()) {
                        ListUtils14.reorder(newItems, AFwS217S0000000_1.`get$arr$`(118), true)
                        vm.insertPriorityDivider(newItems, ListChangeType.DELETE)
                    }
                    vm.listSetItems(newItems)
                }
                MessageExtraParser.handle(item.notice, response, null)
                TraceLogger.end("SystemNotificationListViewModel@79a3.onDeleteItem\$1")
            }

            8 -> {
                TraceLogger.begin("SystemNotificationListViewModel@79a3.onDeleteItem\$2")
                val error = value as Throwable
                Logger3.error("SystemNotificationListViewModel", "deleteData error", error)
                MessageExtraParser.handle((first as SystemNotificationItem).notice, null, error)
                (second as SystemNotificationListViewModel).setState(AFwS262S0000000_27.`get$arr$`(337))
                TraceLogger.end("SystemNotificationListViewModel@79a3.onDeleteItem\$2")
            }

            9 -> {
                TraceLogger.begin("ToolbarListView@4ad4.setAdapter\$1")
                val result = value as DiffUpdateResultWithAnimation
                val view = first as ToolbarListView
                view.submitResult(result)
                @Suppress("UNCHECKED_CAST")
                (second as (() -> Unit)?)?.invoke()
                view.getBatchViewStateListener().onViewStateChanged(result.newFixedData, result.newSlideData)
                TraceLogger.end("ToolbarListView@4ad4.setAdapter\$1")
            }

            10 -> {
                TraceLogger.begin("AlveVexApi@7661.markStatus\$1")
                val response = value as BaseResponse
                AlveVexManagerHolder.get().syncStatus()
                val msg = first as AlveVexMessage
                val isWait = second as AvoidanceState?
                if (response.status_code == 0 && msg.hasAvoidanceWaited && isWait != AvoidanceState.WAIT) {
                    AlveVexRepository.setAvoidanceWaited(msg.id, false)
                }
                TraceLogger.end("AlveVexApi@7661.markStatus\$1")
            }

            0xB -> {
                TraceLogger.begin("LivePendantWidget@bd5e.taskReport\$1")
                val resp = value as LiveBaseResponse<TaskReportResponse.Data>?
                if (resp == null || resp.data == null) {
                    @Suppress("UNCHECKED_CAST")
                    (first as (Throwable) -> Unit)(IllegalStateException("empty task report response"))
                } else {
                    @Suppress("UNCHECKED_CAST")
                    (second as (String?, String?) -> Unit)(resp.responseInfo, resp.data?.monitorTag)
                }
                TraceLogger.end("LivePendantWidget@bd5e.taskReport\$1")
            }

            0xC -> {
                TraceLogger.begin("LiveCoinIncentiveTaskWidget@c329.taskReport\$1")
                val resp = value as LiveBaseResponse<TaskReportResponse.Data>?
                if (resp == null || resp.data == null) {
                    @Suppress("UNCHECKED_CAST")
                    (first as (Throwable) -> Unit)(IllegalStateException("empty task report response"))
                } else {
                    @Suppress("UNCHECKED_CAST")
                    (second as (String?, String?) -> Unit)(resp.responseInfo, resp.data?.monitorTag)
                }
                TraceLogger.end("LiveCoinIncentiveTaskWidget@c329.taskReport\$1")
            }
        }
    }
}
