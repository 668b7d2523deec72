package app.ui

import android.os.Looper
import Y.CallbackConsumer
import app.lambdas.DelayedRunnable
import Y.GiftListCallback
import Y.IndexedLambda
import app.lambdas.RequestRunnable
import com.bytedance.android.live.base.model.user.User
import com.bytedance.android.live.gift.IGiftService
import com.bytedance.android.live.network.response.BaseResponse
import com.bytedance.android.livesdk.gift.base.platform.core.manager.GiftListRequestParams
import com.bytedance.android.livesdk.gift.base.platform.core.manager.GiftManager
import com.bytedance.android.livesdk.gift.base.platform.core.manager.GiftRetrofitApi
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftListDynamicFieldsEnabled
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftPanelRemoveClientAISetting
import com.bytedance.android.livesdk.livesetting.performance.LiveGiftRequestLifecycleOptSetting
import com.bytedance.android.livesdk.service.model.GiftListExtra
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.bytedance.pumbaa.utility.method_id.MethodIDManager
import com.google.gson.Gson
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.internal.AFwS205S0000000_26
import org.json.JSONObject

/**
 * 礼物列表请求器
 *
 * 负责礼物列表的网络请求编排、观察者管理、生命周期控制。
 */
class GiftListRequester {

    val cancelableFetchTypes: Set<Int> = ArrayUtils.toSet(2, 101)
    val requestDisposables: ConcurrentHashMap<Long, DisposableBag> = ConcurrentHashMap()
    val fetchingFlags: ConcurrentHashMap<Long, Boolean> = ConcurrentHashMap()
    val gsonLazy = LazyFactory2.createLazy(AFwS205S0000000_26.`get$arr$`(3))

    companion object {
        /**
         * 请求入口，defaultMask 中置位的参数取默认值
         */
        @JvmStatic
        fun requestGiftList(
            requester: GiftListRequester,
            fetchFrom: Int,
            roomId: Long,
            isAnchor: Boolean,
            listener: GiftListListener?,
            defaultMask: Int
        ) {
            val requestRoomId = if ((defaultMask and 2) != 0) 0L else roomId
            val requestIsAnchor = if ((defaultMask and 4) != 0) false else isAnchor
            val requestListener = if ((defaultMask and 8) != 0) null else listener
            val triggerType: String? = if ((defaultMask and 0x10) != 0) "" else null
            val triggerFeature: String? = if ((defaultMask and 0x20) != 0) "" else null
            val traced = MethodIDManager.begin(202235)
            val context = DisplayUtils3.getHostContext()
            if (context == null) {
                if (traced) {
                    MethodIDManager.end()
                }
                return
            }
            if (fetchFrom != 2) {
                GiftManager.inst().cancelGiftListRefresh(requestRoomId)
            }
            requester.fetchingFlags[requestRoomId] = true
            val effectiveTriggerFeature = if (LiveGiftPanelRemoveClientAISetting.enable()) "" else triggerFeature
            if (fetchFrom == 18) {
                requester.fetchGiftList(
                    18, requestRoomId, requestListener, triggerType, effectiveTriggerFeature, requestIsAnchor
                )
                GiftRealtimeReporter.scheduleRealtimeReport(500)
            } else {
                val fetchAction = GiftRequestStringAction(
                    requester, requestListener, requestRoomId, fetchFrom, requestIsAnchor, triggerType
                )
                if (LiveGiftPanelRemoveClientAISetting.enable()) {
                    ViewUtils5.post(GiftClientAiHelper.mainHandler, RequestRunnable(fetchAction, 1))
                } else {
                    Logger26.logDebug("GiftClientAiHelper", "requestRealTime, from Disposeable, for giftlist")
                    Observable4.create(
                        RealtimeFeatureObservable<String>(fetchFrom, requestRoomId, fetchAction)
                    ).subscribe()
                }
            }
            if (traced) {
                MethodIDManager.end()
            }
        }
    }

    fun logState(
        roomId: Long,
        disposableSize: Int?,
        mapSize: Int?,
        tag: String,
        logTitle: String
    ) {
        val builder = StringBuilderUtils.newBuilder()
            .append(logTitle).append(" roomId=").append(roomId)
            .append(" disposableSize=")
        val size = disposableSize ?: requestDisposables[roomId]?.size
        val msg = StringBuilderUtils.build(
            builder.append(size)
                .append(" mapSize=")
                .append(mapSize ?: requestDisposables.size)
        )
        Logger26.logMessage(tag, msg)
    }

    fun isFetching(roomId: Long): Boolean {
        return fetchingFlags[roomId] == true
    }

    fun toObservable(response: BaseResponse<*, *>?): Observable4<*> {
        if (response != null && response.data != null) {
            val extra = response.extra
            if (extra != null) {
                GiftConfig3.logId = (extra as GiftListExtra).logId
            }
            return Observable4.just(
                StickerEditRequest(
                    response.data,
                    GsonProtectorUtils.toJson(gsonLazy.value as Gson, response.data)
                )
            )
        }
        return Observable4.error(
            ApiErrorResponse(2, Throwable("Response is empty"))
        )
    }

    fun fetchGiftList(
        fetchFrom: Int,
        roomId: Long,
        listener: GiftListListener?,
        triggerType: String?,
        triggerFeature: String?,
        isAnchor: Boolean
    ) {
        val traced = MethodIDManager.begin(137874)
        listener?.onRequestStart()
        val weakRef = WeakReference(listener)
        GiftManager.inst().loadDiskCacheIfEmptyMemCache()
        DisplayUtils3.getHostContext()
        val isOnline = try {
            NetworkMonitor.instance.isNetworkAvailable()
        } catch (e: Exception) {
            false
        }
        if (isOnline) {
            val startTime = System.nanoTime()
            val event = LiveEventFactory.createEvent("livesdk_gift_list_data_request")
            event.putValue(if (isAnchor) 1 else 0, "is_anchor")
            event.putValue(0L, "request_duration")
            event.putValue(
                LiveGiftRequestLifecycleOptSetting.optValue,
                "request_lifecycle_opt_value"
            )
            event.channelGlobals
            event.eventLogger()
            val lastDisplayedTime = ExcludedTypeSpec.lastDisplayedTimeStore.lastDisplayedTime()
            val statusJson = ViewUtils5.jsonToString(
                JSONObject().put("last_displayed_time", lastDisplayedTime)
            )
            val observable =
                if (LiveGiftListDynamicFieldsEnabled.enable && !isAnchor) {
                    val room = DataChannelGlobal.instance.getData(RoomSetting::class.java) as Room?
                    val ownerId = room?.ownerUserId
                    val allMics: List<User> = LinkMicUtils2.interactService.getMicUsers()
                    val micIds = ArrayList<Long>(CollectionUtils2.capacityOf(allMics, 10))
                    for (mic in allMics) {
                        micIds.add(mic.id)
                    }
                    val multiGuestUserIds = ArrayList(micIds)
                    val guestList = LinkMicUtils2.getGuestList()
                    val coHostUserIds = ArrayList(guestList)
                    if (ownerId != null) {
                        multiGuestUserIds.add(ownerId)
                        coHostUserIds.add(ownerId)
                    }
                    val api = ServiceLocator12.getInstance().getService(GiftRetrofitApi::class.java) as GiftRetrofitApi
                    val extra = GiftListRequestParams().apply {
                        this.roomId = roomId
                        this.fetchFrom = fetchFrom
                        recentGifts = RecentGiftStore.getRecentGifts()
                        this.userSystemTime = System.currentTimeMillis()
                        this.triggerType = triggerType
                        this.triggerFeature = triggerFeature
                        this.multiGuestUserIds = multiGuestUserIds
                        this.cohostUserIds = coHostUserIds
                        esVersion = ServiceLocator26.getService(IGiftService::class.java).getESVersion()
                        val userService = UserService.getInstance()
                        val userId = userService?.user()?.currentUserId ?: 0L
                        provideNameGroupMap = GiftMultiNameHelper.isMultiNameAllowed(userId)
                        giftHashes = GiftManager.inst().getGiftsHashString(roomId)
                        needGiftHash = true
                        reqForStrategy = statusJson
                    }
                    api.syncGiftListPostApplicationJson(extra)
                } else {
                    val api = ServiceLocator12.getInstance().getService(GiftRetrofitApi::class.java) as GiftRetrofitApi
                    val roomIdStr = roomId.toString()
                    val recentGifts = RecentGiftStore.getRecentGifts()
                    val timestamp = System.currentTimeMillis()
                    val linkMicUids = LinkMicUtils2.getAllLinkMicUserIds()
                    val guestUids = LinkMicUtils2.getGuestUserIds()
                    val esVersion = ServiceLocator26.getService(IGiftService::class.java).getESVersion()
                    val userService = UserService.getInstance()
                    val userId = userService?.user()?.currentUserId ?: 0L
                    val showMultiName = GiftMultiNameHelper.isMultiNameAllowed(userId)
                    api.syncGiftListPost(
                        roomIdStr, fetchFrom, recentGifts, timestamp, triggerType, triggerFeature,
                        linkMicUids, guestUids, esVersion, showMultiName,
                        "", false, statusJson
                    )
                }
            if (observable != null) {
                if (LiveGiftRequestLifecycleOptSetting.enableApiCancel() &&
                    cancelableFetchTypes.contains(fetchFrom)
                ) {
                    if (!isFetching(roomId)) {
                        logState(roomId, null, null, "LiveGiftRequestLifecycleOptGiftList", "Don't request gift/list")
                    } else {
                        val onErrorReturnResult = observable
                            .onErrorReturn(IndexedLambda(this, 0), false)
                        val scheduler = IoScheduler2.getScheduler()
                        val observeOn = MainScheduler.getScheduler()
                        val subscribeOnResult = onErrorReturnResult
                            .subscribeOn(scheduler)
                            .observeOn(observeOn)
                            .doFinally(ClearGiftFlagTask(this, roomId))
                        val disposables = requestDisposables.getOrPut(roomId) { DisposableBag() }
                        val task = CallbackConsumer(
                            roomId, this, 1
                        )
                        DisposableUtils.subscribeInto(
                            subscribeOnResult,
                            disposables,
                            GiftListCallback(this, roomId, fetchFrom, isAnchor, startTime, listener, triggerType, 0),
                            GiftListCallback(this, roomId, fetchFrom, isAnchor, startTime, weakRef, triggerType, 1),
                            GiftListCompleteTask(this, roomId),
                            task,
                            32
                        )
                    }
                } else {
                    observable
                        .onErrorReturn(IndexedLambda(this, 1), false)
                        .subscribeOn(IoScheduler2.getScheduler())
                        .observeOn(MainScheduler.getScheduler())
                        .doFinally(ResetGiftFlagTask(this, roomId))
                        .subscribe(
                            GiftListObserver(roomId, startTime, isAnchor, fetchFrom, listener, triggerType, weakRef)
                        )
                }
            } else {
                GiftManager.inst().onGiftListFail(
                    ApiErrorResponse(2, Throwable("Response is empty")),
                    roomId, fetchFrom, isAnchor, startTime, weakRef, triggerType
                )
            }
        } else {
            val msg = BPEAHandler(Looper.getMainLooper())
            val delayMs = 250.toLong()
            ViewUtils5.postDelayed(
                delayMs, msg, DelayedRunnable(weakRef, 5)
            )
        }
        if (traced) {
            MethodIDManager.end()
        }
    }

}
