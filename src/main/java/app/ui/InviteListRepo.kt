/*
 * Fetches the co-host invite (rivals) list per section type and keeps the shared state that lets
 * repeated fetches reuse earlier work. fetchUserListData picks one of two paths. The first path
 * answers from a preloaded response whose request key matches, waits on an identical running
 * request, or cancels the previous subscription and starts a new one. The second path builds a
 * request param and, depending on preloadConfig.action, replaces or prefixes the network
 * observable with cached data or a preloaded shared request from InviteListCache. The maps are
 * keyed by InviteSectionType and hold at most one subscription per section.
 */
package app.ui

import Y.CallbackConsumer6
import android.os.Looper
import com.bytedance.android.live.liveinteract.api.IsViewerLimitedStatusChannel
import com.bytedance.android.live.liveinteract.cohost.remote.api.CoHostApi
import com.bytedance.android.live.microom.IMicRoomService
import com.bytedance.android.live.network.response.BaseResponse
import com.bytedance.android.livesdk.chatroom.interact.model.RivalsListExtra
import com.bytedance.android.livesdk.chatroom.interact.model.RivalsListsData
import com.bytedance.android.livesdk.comp.api.debug.IDebugService
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.CoHostInviteListPreloadSetting
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.CohostServerOptVersionSetting
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import java.util.Calendar

object InviteListRepo {
    /**
     * Main-looper handler. clearCachedResponseNow removes every callback and message posted to it
     * with the section type as the token.
     */
    @JvmField
    val handler = BPEAHandler(
        Looper.getMainLooper()
    )

    /**
     * Maps each callback to the sceneTag of the request it was registered for.
     * innerFetchUserListData adds entries and onCallbackError removes them for one section. The
     * LinkedHashMap keeps registration order, so error callbacks fire in that order.
     */
    @JvmField
    val callbackSources: MutableMap<BaseCoHostListCallback, String> =
        LinkedHashMap() // callback -> sceneTag
    /**
     * Request key of the running request started by innerFetchUserListData, per section. A new
     * request compared equal with == to this entry is treated as already running, so equality of
     * CoHostResponseCache decides what counts as the same request. disposeFetch clears the entry.
     */
    @JvmField
    val cacheEntries: MutableMap<InviteSectionType, CoHostResponseCache> = LinkedHashMap()
    /**
     * Preloaded response per section, read by innerFetchUserListData. It is served only together
     * with an equal key in preloadCaches, and clearCachedResponseNow drops both together.
     */
    @JvmField
    val responses: MutableMap<InviteSectionType, BaseResponse<RivalsListsData, RivalsListExtra?>> =
        LinkedHashMap()
    /**
     * Request key a preloaded response belongs to. It also supplies clientLogId for the hit-rate
     * event and tzName and lastAccessTime for the callback on a hit.
     */
    @JvmField
    val preloadCaches: MutableMap<InviteSectionType, CoHostResponseCache> =
        LinkedHashMap() // preload caches
    /**
     * Live subscription per section. disposeFetch and onCallbackError cancel it through this map.
     */
    @JvmField
    val disposables: MutableMap<InviteSectionType, Disposable> = LinkedHashMap() // request disposable

    @JvmStatic
    fun onCallbackError(e: Throwable, type: InviteSectionType) {
        // Every callback registered for this section gets the error. Callbacks for other sections
        // stay untouched. The removal runs as a separate pass after the loop, because removing
        // entries while forEach iterates a LinkedHashMap would throw
        // ConcurrentModificationException.
        callbackSources.entries.forEach { entry: Map.Entry<BaseCoHostListCallback, String> ->
            if (entry.key.section == type) entry.key.onError(
                e
            )
        }
        callbackSources.entries.removeAll { entry ->
            entry.key.section == type
        }
        // After the callbacks are dropped, the running request for the section is cancelled and
        // its key cleared, so the next fetch starts fresh instead of waiting.
        disposeFetch(type, "callbackError")
    }

    @JvmStatic
    fun clearCachedResponseNow(clearByHit: Boolean, type: InviteSectionType) {
        // The hit-rate event is sent, and both preload maps are cleared, only when a preloaded
        // response exists for the section. Calling this twice sends the event once.
        if (responses[type] != null) {
            Logger.info(
                "CoHostInviteListRepo",
                "clearCachedResponseNow clearByHit:$clearByHit section:${type}"
            )
            val event: TeaVE = TeaEvent()
            // preloadCaches is read here, before the removals below, because the event's source is
            // the preloaded request's clientLogId. If no key is stored, the source is "".
            event.addParam(preloadCaches[type]?.clientLogId ?: "", "source", true)
            // For example, a preload hit in innerFetchUserListData passes clearByHit=true, which
            // sends hit_cache=1. A discard passes false, which sends 0.
            event.addParam(if (clearByHit) 1 else 0, "hit_cache", true)
            event.addParam(type.value, "rival_type", true)
            event.send("invite_list_preload_rivals_hit_rate")
            responses.remove(type)
            preloadCaches.remove(type)
        }
        // This runs even when nothing was cached, so pending posts tagged with this section are
        // always cancelled.
        handler.removeCallbacksAndMessages(type)
    }

    @JvmStatic
    fun disposeFetch(type: InviteSectionType, reason: String) {
        // Removing cacheEntries below means a later request with the same key is no longer treated
        // as running and will start its own subscription.
        val disposable = disposables[type]
        if (disposable != null) {
            if (!disposable.isDisposed) {
                Logger.info("CoHostInviteListRepo", "dispose by ${reason} section:${type}")
                disposable.dispose()
            }
        }
        // Both entries are removed whether or not the disposable was still live. Only the log line
        // and the dispose call depend on isDisposed.
        disposables.remove(type)
        cacheEntries.remove(type)
    }

    /**
     * start fetch userList
     *
     * @param callback success/error callback
     * @param type inviteSection 类型
     */
    @JvmStatic
    fun fetchUserListData(
        dataChannel: DataChannel?,
        contactsCount: Int,
        anchorId: Long,
        toUserId: Long,
        hostId: Long,
        type: InviteSectionType,
        clickType: String,
        preloadConfig: CoHostPreloadConfig?,
        callback: BaseCoHostListCallback?,
        entrance: Int?
    ): CoHostInviteListRequestParam? {
        // Entry point used by the UI. The source is fixed to "invite_list" and clickType becomes
        // the sourceTag. The call is neither a retry nor a preload, and the retry count starts at
        // 0.
        Logger.debug("CoHostInviteListRepo", "fetchUserListData start")

        // The preload-aware path runs only when the setting is on and a config is given. Only that
        // path returns the request param. The other path falls through and returns null.
        if (CoHostInviteListPreloadSetting.isEnable && preloadConfig != null) {
            return innerFetchUserListDataV2(
                dataChannel,
                contactsCount,
                anchorId,
                toUserId,
                hostId,
                "invite_list",
                callback,
                false,
                false,
                0,
                type, clickType, entrance, preloadConfig
            )
        } else {
            innerFetchUserListData(
                contactsCount,
                anchorId,
                toUserId,
                hostId,
                0,
                callback,
                type,
                dataChannel,
                entrance,
                "invite_list",
                clickType,
                false,
                isPreload = false
            )
        }
        return null
    }

    /**
     * InviteMode
     */
    @JvmStatic
    fun getInviteMode(dataChannel: DataChannel?): InviteMode {
        // Any one of four conditions puts the mode into "just get the full list": a running
        // battle, a viewer limit set on the data channel, a co-host match in process, or
        // isEnoughSlots(hostSize, 0) returning true. A null dataChannel passes null to isTrue.
        val inBattle = LiveInteractServices.getLiveMatchService().isInBattle()
        val isOverLimit =
            LiveUtilsKt.isTrue(dataChannel?.get(IsViewerLimitedStatusChannel::class.java))
        val isInProcess =
            LiveUtilsKt.isTrue(
                LiveInteractServices.getCoHostMatchService().getMatchStatus(false).isInProcess()
            )
        val hostSize = LiveInteractServices.getMultiHostService().getCoHostList(true).size
        val isEnough = CohostUtils2.isEnoughSlots(hostSize, 0)
        val inMatching = inBattle || isOverLimit || isInProcess || isEnough
        // The co-host list is fetched again here, not reused from hostSize. Two or more co-hosts
        // means the host is already in a co-host session.
        val inCoHost = LiveInteractServices.getMultiHostService().getCoHostList(true).size >= 2

        // Order matters: matching wins over co-hosting. For example, 3 co-hosts and no battle,
        // limit, match or slot condition gives INVITE_MORE. The same 3 co-hosts during a battle
        // gives WONT_INVITE_BUT_JUST_GET_FULL_LIST.
        return when {
            inMatching -> InviteMode.WONT_INVITE_BUT_JUST_GET_FULL_LIST
            inCoHost -> InviteMode.INVITE_MORE
            else -> InviteMode.Normal
        }
    }

    /**
     *check if there is any data in any of the rivalsList lists
     */
    @JvmStatic
    fun hasListData(
        data: RivalsListsData?,
        isPreload: Boolean,
        sectionType: InviteSectionType
    ): Boolean {
        // A null payload never counts as data, whatever the section.
        data ?: return false

        // 好友和专属主播关系类型在rivalsList不返回数据的情况也直接返回true
        if (listOf(InviteSectionType.FRIENDS, InviteSectionType.BANNERS).contains(sectionType)) {
            return true

        }

        // The reserved list counts only its non-null items, so a list holding only nulls is
        // treated as empty. The other five lists are checked through ListUtils.isEmpty.
        val reservedList = data.reservedList
        if (reservedList != null && reservedList.filterNotNull().isNotEmpty()
            || !ListUtils.isEmpty(data.followedList)
            || !ListUtils.isEmpty(data.viewerSuggestionList)
            || !ListUtils.isEmpty(data.mayKnowList)
            || !ListUtils.isEmpty(data.recommendList)
            || !ListUtils.isEmpty(data.leagueRecommendList)
        ) {
            return true
        }

        // With all six lists empty, only a preload can still count as having data, and only when
        // hasBannerText accepts its banner text. A normal fetch returns false.
        return if (isPreload) RivalsListsData.hasBannerText(data.bannerText) else false
    }

    /**
     * Requests the rivals list, answering from a matching preloaded response
     * or from an already running request when possible.
     */
    @JvmStatic
    fun innerFetchUserListData(
        contactsCount: Int,
        anchorId: Long,
        fromUserId: Long,
        toUserId: Long,
        retryCount: Long,
        callback: BaseCoHostListCallback?,
        type: InviteSectionType,
        dataChannel: DataChannel?,
        entrance: Int?,
        source: String,
        sourceTag: String,
        isRetryRequest: Boolean,
        isPreload: Boolean
    ) {
        // A new sceneTag is generated on every call. It becomes the request's client log id, the
        // value in callbackSources, and the argument to onNoData for a fresh request.
        val sceneTag = RequestIdGenerator.generate()
        val withMicRoom = ServiceLocator.getService(IMicRoomService::class.java).isMicRoomAvailable()
        val context = LiveInteractServices.getMultiHostService()
        // If the current user is a rival who is applying with a non-zero id, only that id is sent.
        // Otherwise the ids of rivals that are inviting and invitable are joined with commas, for
        // example "11,42", or "" when there are none.
        val invitableUsers =
            if (LiveUtilsKt.isTrue(context.findRival(CohostUtils2.getCurrentUserId())?.let {
                    it.status.isApplying() && it.userId != 0L
                })) {
                context.findRival(CohostUtils2.getCurrentUserId())?.userId.toString()
            } else {
                context.getRivalUsers().filter { u ->
                    u.status.isInviting() && u.invitable
                }.joinToString(",") {
                    it.userId.toString()
                }
            }

        // The request key includes the freshly generated sceneTag. Whether a new call ever equals
        // a stored key therefore depends on how CoHostResponseCache compares that field.
        val request =
            CoHostResponseCache(
                contactsCount,
                anchorId,
                withMicRoom,
                fromUserId,
                invitableUsers,
                sceneTag,
                source
            )
        val cacheData = responses[type]?.data
        val cacheSource = responses[type]?.logId
        // A preload hit needs all of the following: not a retry, a stored preload key and
        // response, non-null data and logId, and a stored key equal to this request. Retries
        // always skip the preload.
        if (!isRetryRequest && preloadCaches[type] != null && responses[type] != null && cacheData != null && cacheSource != null && preloadCaches[type] == request) {
            Logger.info(
                "CoHostInviteListRepo",
                "innerFetchUserListData onResponseSuccess by preload, source:$source scene:$contactsCount section:${type} isPreload:${isPreload}"
            )
            // On a hit the callback is answered at once, with no network call and no entry in
            // callbackSources. lastAccessTime falls back to -1 when the key is missing, and the
            // result is reported as NETWORK_REAL.
            callback?.apply {
                this.onNoData(preloadCaches[type]?.tzName ?: "")
                this.onSuccess(
                    responses[type]?.extra,
                    cacheData,
                    cacheSource,
                    preloadCaches[type]?.run {
                        lastAccessTime
                    } ?: -1L,
                    CacheSource5.NETWORK_REAL
                )
            }
            // The preload is consumed by this hit, so it serves at most one request, and the hit
            // is recorded with hit_cache=1.
            clearCachedResponseNow(true, type)
        } else {
            // store callback & sceneTag
            callback?.let {
                // The callback is registered before the duplicate check below, so a callback that
                // only waits still gets onError through onCallbackError for its section.
                callbackSources[it] = sceneTag
            }
            // the same request is already running: wait for it
            if (!isRetryRequest && request == cacheEntries[type]) {
                callback?.apply {
                    this.onNoData(cacheEntries[type]?.tzName ?: "")
                }
                Logger.info(
                    "CoHostInviteListRepo",
                    "innerFetchUserListData waiting for running request, source:$source scene:$contactsCount section:${type} isPreload:${isPreload}"
                )
                return
            }
            Logger.info(
                "CoHostInviteListRepo",
                "innerFetchUserListData start, source:$source scene:$contactsCount section:${type} isRetryRequest:$isRetryRequest isPreload:${isPreload}"
            )

            // The previous subscription is cancelled before the new key is stored. The order
            // matters, because disposeFetch also removes cacheEntries[type] and would erase the
            // new key if it ran afterwards.
            disposeFetch(type, "innerFetchUserListData start")
            cacheEntries[type] = request
            if (!isRetryRequest && callback != null) {
                callback.onNoData(sceneTag)
            }

            // A missing RoomSetting sends room id 0.
            val room = DataChannelGlobal.channel.get(RoomSetting::class.java)

            val startRequestTime = TimeUtils.now()

            val api = ApiClient.get().create(
                CoHostApi::class.java
            )
            ServiceLocator.getService(IDebugService::class.java)?.prepare()

            // The time zone offset is sent in seconds. For example, UTC+8 gives 28800000 ms / 1000
            // = 28800. A null entrance is sent as 0. retry(1L) resubscribes once on error, so the
            // error handler sees a failure only after two attempts.
            disposables[type] = api
                .rivalsListForMultiCoHost(
                    1,
                    room?.id ?: 0L,
                    contactsCount,
                    Calendar.getInstance().timeZone.id,
                    Calendar.getInstance().timeZone.getOffset(
                        System.currentTimeMillis()
                    ) / 1000,
                    anchorId,
                    withMicRoom,
                    fromUserId,
                    toUserId,
                    linkedMapOf("cohost-arch-version" to CohostServerOptVersionSetting.value.toString()),
                    ServerVersion.NEW.version,
                    sceneTag,
                    entrance ?: 0,
                    invitableUsers,
                    "",
                    type.value,
                    sourceTag
                )
                .map(ResponseMapper2())
                .retry(1L)
                .subscribe(
                    InviteListResponseConsumer(
                        type,
                        isRetryRequest,
                        source,
                        contactsCount,
                        isPreload,
                        startRequestTime,
                        retryCount,
                        request,
                        dataChannel,
                        anchorId,
                        fromUserId,
                        toUserId,
                        callback,
                        sourceTag,
                        entrance
                    ),
                    InviteListRetryHandler(
                        contactsCount,
                        anchorId,
                        fromUserId,
                        toUserId,
                        retryCount,
                        callback,
                        type,
                        dataChannel,
                        entrance,
                        source,
                        sourceTag,
                        isRetryRequest,
                        isPreload
                    )
                )
        }
    }

    /**
     * Requests the rivals list; the preload config decides whether cached data
     * or a matching preloaded request is used in place of, or before, the real request.
     */
    @JvmStatic
    fun innerFetchUserListDataV2(
        dataChannel: DataChannel?,
        contactsCount: Int,
        anchorId: Long,
        fromUserId: Long,
        toUserId: Long,
        source: String,
        callback: BaseCoHostListCallback?,
        isRetryRequest: Boolean,
        isPreload: Boolean,
        retryCount: Long,
        type: InviteSectionType,
        sourceTag: String,
        entrance: Int?,
        preloadConfig: CoHostPreloadConfig?,
    ): CoHostInviteListRequestParam {
        // 获取 sceneTag
        val sceneTag = RequestIdGenerator.generate()
        // The mic-room flag and the invitable-user list are computed the same way as in
        // innerFetchUserListData.
        val withMicRoom =
            ServiceLocator.getService(IMicRoomService::class.java).isMicRoomAvailable()
        // 自己可邀请列表
        val invitableUsers = LiveInteractServices.getMultiHostService().let {
            if (LiveUtilsKt.isTrue(it.findRival(CohostUtils2.getCurrentUserId())?.let { fromUser ->
                    fromUser.status.isApplying() && fromUser.userId != 0L
                })) {
                it.findRival(CohostUtils2.getCurrentUserId())?.userId.toString()
            } else {
                // 可邀请状态的用户列表
                it.getRivalUsers().filter { rivalUser ->
                    rivalUser.status.isInviting() && rivalUser.invitable
                }.joinToString(",") { rivalUser ->
                    rivalUser.userId.toString()
                }
            }
        }

        Logger.info(
            "CoHostInviteListRepo",
            "innerFetchUserListDataV2, innerFetchUserListData start, source:$source scene:$contactsCount section:${type} isRetryRequest:$isRetryRequest isPreload:${isPreload}"
        )
        // Unlike the first path, this one checks no preload response or running request. It never
        // registers the callback in callbackSources, so onCallbackError does not reach it.
        if (!isRetryRequest && callback != null) {
            callback.onNoData(sceneTag)
        }

        val room = DataChannelGlobal.channel.get(RoomSetting::class.java)
        val startRequestTime = TimeUtils.now()
        val roomId = room?.id ?: 0L
        val timeZoneName = Calendar.getInstance().timeZone.id
        val timeZoneOffset = Calendar.getInstance().timeZone.getOffset(
            System.currentTimeMillis()
        ) / 1000
        val version = ServerVersion.NEW.version
        ServiceLocator.getService(IDebugService::class.java)?.prepare()
        val sectionValue = type.value
        val entranceValue = entrance ?: 0
        // These params are both the lookup key for InviteListCache (through find and matches) and
        // the return value. toUserId is stored in the fromRoomId field.
        val params = CoHostInviteListRequestParam(
            roomId = roomId,
            numberCount = contactsCount,
            timeZoneName = timeZoneName,
            timeZoneOffset = timeZoneOffset,
            anchorId = anchorId,
            micRoom = withMicRoom,
            fromUserId = fromUserId,
            fromRoomId = toUserId,
            version = version,
            clientLogId = sceneTag,
            entrance = entranceValue,
            inviteUids = invitableUsers,
            adjustRelationReqType = sectionValue,
            sourceTag = sourceTag,
            preloadConfig = preloadConfig,
        )
        // Logged at error level with a new RuntimeException so the caller's stack trace is
        // recorded. It runs before the preload config is examined, so it also appears when cached
        // data later replaces the request.
        Logger.error(
            "CoHostInviteListRepo",
            "innerFetchUserListDataV2 request real, rivalsListForMultiCoHost, section=$sectionValue",
            RuntimeException()
        )
        val api = ApiClient.get().create(CoHostApi::class.java)
        // The network observable is only built here. The block below may replace or wrap it, and
        // only the observable finally assigned is subscribed.
        var observable = api.rivalsListForMultiCoHost(
            1,
            roomId,
            contactsCount,
            timeZoneName,
            timeZoneOffset,
            anchorId,
            withMicRoom,
            fromUserId,
            toUserId,
            linkedMapOf("cohost-arch-version" to CohostServerOptVersionSetting.value.toString()),
            version,
            sceneTag,
            entranceValue,
            invitableUsers,
            "",
            sectionValue,
            sourceTag
        )
            .map(ResponseMapper2())
            .retry(1L)

        // The labelled run lets each branch leave early with return@ and still reach the
        // subscription below. A null config keeps the plain network request.
        run getCacheAndNetworkObservable@{
            if (preloadConfig == null) {
                Logger.debug(
                    "CoHostNetworkCacheObservable",
                    "getCacheAndNetworkObservable, preloadConfig null return origin request"
                )
                return@getCacheAndNetworkObservable
            }
            Logger.debug(
                "CoHostNetworkCacheObservable",
                "getCacheAndNetworkObservable, preloadConfig: $preloadConfig"
            )
            // Only actions 1 to 5 change the observable. Any other value falls out of the when and
            // subscribes the plain network request.
            when (preloadConfig.action) {
                // use cached data, else a matching preloaded request, else the real request
                1 -> {
                    // The second element of find's pair is the cached observable. When present it
                    // is used alone, and neither a preloaded request nor the network is involved.
                    val cachedData = InviteListCache.find(params)?.second
                    if (cachedData != null) {
                        Logger.debug(
                            "CoHostNetworkCacheObservable",
                            "getCacheAndNetworkObservable, match cache data, section=${preloadConfig.section}"
                        )
                        observable = cachedData
                    } else {
                        // The first preloaded request whose key matches these params is taken. The
                        // iteration order of InviteListCache.requests decides which one when
                        // several match.
                        val matchKey = InviteListCache.requests.keys.firstOrNull { key -> key.matches(params) }
                        if (matchKey != null) {
                            Logger.debug(
                                "CoHostNetworkCacheObservable",
                                "getCacheAndNetworkObservable, match request, matchKey=$matchKey"
                            )
                            val cached = InviteListCache.requests[matchKey]
                            if (cached != null) {
                                try {
                                    // With saveCache, the preloaded request is wrapped by
                                    // CacheWriter.attach before conversion. If the conversion
                                    // throws, the error is logged and the code falls through to
                                    // the real request below.
                                    observable =
                                        (if (preloadConfig.saveCache) CacheWriter.attach(cached, params) else cached)
                                            .convert(CallbackConsumer6(params, 172))
                                    return@getCacheAndNetworkObservable
                                } catch (e: Throwable) {
                                    Logger.error(
                                        "CoHostNetworkCacheObservable",
                                        "match preload request type error",
                                        e
                                    )
                                }
                            }
                        }
                        // Reached when there is no cached data, no matching preloaded request, or
                        // a failed conversion. saveCache decides whether the real request is
                        // wrapped by CacheWriter.
                        if (preloadConfig.saveCache) {
                            observable = CacheWriter.attach(observable, params)
                            Logger.debug(
                                "CoHostNetworkCacheObservable",
                                "getCacheAndNetworkObservable, not hit cache, real request, section=${params.preloadConfig?.section}"
                            )
                        } else {
                            Logger.debug(
                                "CoHostNetworkCacheObservable",
                                "getCacheAndNetworkObservable, not hit cache, real request2, section=${params.preloadConfig?.section}"
                            )
                        }
                    }
                }
                // emit cached data first, then the preloaded or real request
                2 -> {
                    Logger.debug(
                        "CoHostNetworkCacheObservable",
                        "getCacheAndNetworkObservable, ACTION_REAL_REQUEST_USE_CACHE_TYPE_2 start, section=${preloadConfig.section}"
                    )
                    // Cached data is looked up before the request is chosen, but it is only put in
                    // front at the end. A matching preloaded request, converted with
                    // Type2ResultMapper, replaces the network request.
                    val cachedData = InviteListCache.find(params)?.second
                    val matchKey = InviteListCache.requests.keys.firstOrNull { key -> key.matches(params) }
                    if (matchKey != null) {
                        Logger.debug(
                            "CoHostNetworkCacheObservable",
                            "getCacheAndNetworkObservable, match request, matchKey=$matchKey"
                        )
                        var cached = InviteListCache.requests[matchKey]
                        if (cached != null) {
                            try {
                                Logger.debug(
                                    "CoHostNetworkCacheObservable",
                                    "getCacheAndNetworkObservable, match preload request"
                                )
                                cached = cached.convert(Type2ResultMapper.INSTANCE)
                            } catch (e: Throwable) {
                                Logger.error(
                                    "CoHostNetworkCacheObservable",
                                    "match preload request type error",
                                    e
                                )
                            }
                            if (cached != null) {
                                observable = cached
                            }
                        }
                    }
                    if (preloadConfig.saveCache) {
                        observable = CacheWriter.attach(observable, params)
                    }
                    // With both present, the subscriber first gets the cached emissions and then
                    // those of the preloaded or real request, because concat subscribes to the
                    // second source only after the first completes.
                    if (cachedData != null) {
                        Logger.debug(
                            "CoHostNetworkCacheObservable",
                            "getCacheAndNetworkObservable, hide cache data, concat cache and real request, section=${params.preloadConfig?.section}"
                        )
                        observable = Observable.concat(cachedData, observable)
                    } else {
                        Logger.debug(
                            "CoHostNetworkCacheObservable",
                            "getCacheAndNetworkObservable, not hide cache data, only real request, section=${params.preloadConfig?.section}"
                        )
                    }
                }
                // use the cached data alone when it was preloaded, else as in action 2
                3 -> {
                    Logger.debug(
                        "CoHostNetworkCacheObservable",
                        "getCacheAndNetworkObservable, ACTION_REAL_REQUEST_USE_CACHE_TYPE_3 start, section=${preloadConfig.section}"
                    )
                    // find returns a pair: first says whether the cached data may be used alone,
                    // second is the cached observable. Both are needed to skip the request.
                    val pair = InviteListCache.find(params)
                    val hasCache = pair?.first ?: false
                    val cachedData = pair?.second
                    // If the flag is false but data exists, the code behaves like action 2, using
                    // Type3ResultMapper, and still puts the cached data in front.
                    if (!hasCache || cachedData == null) {
                        val matchKey = InviteListCache.requests.keys.firstOrNull { key -> key.matches(params) }
                        if (matchKey != null) {
                            Logger.debug(
                                "CoHostNetworkCacheObservable",
                                "getCacheAndNetworkObservable, match request, matchKey=$matchKey"
                            )
                            var cached = InviteListCache.requests[matchKey]
                            if (cached != null) {
                                try {
                                    Logger.debug(
                                        "CoHostNetworkCacheObservable",
                                        "getCacheAndNetworkObservable, match preload request"
                                    )
                                    cached = cached.convert(Type3ResultMapper.INSTANCE)
                                } catch (e: Throwable) {
                                    Logger.error(
                                        "CoHostNetworkCacheObservable",
                                        "match preload request type error",
                                        e
                                    )
                                }
                                if (cached != null) {
                                    observable = cached
                                }
                            }
                        }
                        if (preloadConfig.saveCache) {
                            observable = CacheWriter.attach(observable, params)
                        }
                        if (cachedData != null) {
                            Logger.debug(
                                "CoHostNetworkCacheObservable",
                                "getCacheAndNetworkObservable, hide cache data, concat cache and real request, section=${params.preloadConfig?.section}"
                            )
                            observable = Observable.concat(cachedData, observable)
                        } else {
                            Logger.debug(
                                "CoHostNetworkCacheObservable",
                                "getCacheAndNetworkObservable, not hide cache data, only real request, section=${params.preloadConfig?.section}"
                            )
                        }
                    } else {
                        Logger.debug(
                            "CoHostNetworkCacheObservable",
                            "getCacheAndNetworkObservable, ACTION_REAL_REQUEST_USE_CACHE_TYPE_3, click preload, section=${preloadConfig.section}"
                        )
                        // The cached data is used alone. No preloaded request is matched and no
                        // network call is subscribed.
                        observable = cachedData
                    }
                }
                // preload: cache the request so later fetches can reuse it
                4, 5 -> {
                    // Checks that 16 is positive before it is passed on as the cache's initial
                    // capacity.
                    ParamChecker.verifyPositive(16, "initialCapacity")
                    // The request is wrapped in a shared CachedObservable and stored under these
                    // params, so later fetches whose key matches can reuse it. The stored entry
                    // has no CacheWriter, and each later user adds its own.
                    val cachedRequest = CachedObservable(observable, 16)
                    observable = CacheWriter.attach(cachedRequest, params)
                        .doFinally(CacheEntryAction(params, 16))
                    InviteListCache.requests[params] = cachedRequest
                    Logger.debug(
                        "CoHostNetworkCacheObservable",
                        "getCacheAndNetworkObservable, preload request, section=${preloadConfig.section}"
                    )
                }
            }
        }

        // The subscription is stored per section so disposeFetch and onCallbackError can cancel
        // it. Both handlers get the same context as on the first path, plus preloadConfig.
        disposables[type] = observable
            .subscribe(
                CoHostInviteListConsumer(
                    isRetryRequest,
                    type,
                    startRequestTime,
                    callback,
                    source,
                    contactsCount,
                    dataChannel,
                    anchorId,
                    fromUserId,
                    toUserId,
                    isPreload,
                    retryCount,
                    sourceTag,
                    entrance,
                    preloadConfig
                ),
                InviteListFetchFailureHandler(
                    source,
                    contactsCount,
                    isRetryRequest,
                    callback,
                    dataChannel,
                    anchorId,
                    fromUserId,
                    toUserId,
                    isPreload,
                    retryCount,
                    type,
                    sourceTag,
                    entrance,
                    preloadConfig
                )
            )
        // The params are returned whatever the observable turned out to be, and fetchUserListData
        // passes them on to its caller.
        return params
    }

}
