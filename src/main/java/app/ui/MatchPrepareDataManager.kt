/*
 * Keeps multi-host match prepare data in one shared object. tryLoadPrepareData checks whether the
 * cached prepare response still fits the current hosts, then either answers a caller from that
 * cache or asks MatchPrepareFetcher for a new one. A delivered response goes through onSuccess to
 * handlePrepareResponse, which spreads it over the battle, gift-mode, playbook and AB caches,
 * preloads its images and updates each match user's league state. anchorUids ties the two
 * together: each response rewrites it, and the cache check compares it with the live host list.
 */
package app.ui

import com.bytedance.android.livesdk.chatroom.model.interact.CohostABInfo
import com.bytedance.android.livesdk.livesetting.linkmic.EnableSpecificGiftEntranceOptimizeSetting
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.LiveMatchTakeStageOptSetting
import com.bytedance.android.livesdkapi.depend.model.live.match.LeagueScoreInfo
import com.bytedance.android.livesdkapi.depend.model.live.match.MultiMatchPrepareResponse
import com.bytedance.android.livesdkapi.host.IHostFrescoHelper

object MatchPrepareDataManager : MatchPrepareListener {
    /**
     * User ids taken from the last handled response's anchorsPermission keys; emptied on a forced
     * reload so that the cache check fails.
     */
    var anchorUids: List<Long> = emptyList()

    /**
     * True only when the redundant-API setting is on, there are at least two rivals, and every
     * rival other than the owner has an AB entry with liveMatchButtonOpt true. For rivals owner, A
     * and B, a missing AB entry for B gives false.
     */
    fun isAllUserOptEnable(): Boolean {
        if (LiveMatchTakeStageOptSetting.isEnableOptRedundantApi()) {
            val rivals: List<MatchUser> = MatchServices.multiHostService().rivalUsers
            if (rivals.size < 2) {
                return false
            }
            for (tmp in rivals) {
                val isAnchor = tmp.userId == CohostUtils2.getOwnerUserId()
                if (isAnchor) {
                    continue
                }
                val abInfo: CohostABInfo? =
                    MatchServices.liveMatchHelper().abTestHelper.getAbInfo(tmp.userId)
                if (abInfo?.liveMatchButtonOpt != true) {
                    return false
                }
            }
            return true
        }
        return false
    }

    //处理主动获取prepare接口数据
    fun handlePrepareResponse(rsp: MultiMatchPrepareResponse) {
        // With the setting off the response is ignored, so none of the caches below change.
        if (!LiveMatchTakeStageOptSetting.isEnableOptRedundantApi()) {
            return
        }
        BattleResultHolder.saveResponse(rsp)
        //多PK面板缓存
        MatchServices.liveMatchHelper().multiGuestController?.setPlaybooks(rsp.matchPlaybooks)
        //数据缓存
        rsp.giftMode?.let {
            MatchServices.liveMatchHelper().matchDataSource?.setGiftModes(it)
        }
        rsp.giftEventDesc?.let {
            MatchServices.liveMatchHelper().matchDataSource?.setPromptText(it)
        }
        //Gift store缓存
        MatchServices.liveMatchHelper().giftModeStore.apply {
            setGiftModes(rsp.giftMode)
            setTitle(rsp.giftEventDesc)
        }
        // Replaced, not merged: a response without anchorsPermission leaves the list empty.
        anchorUids = mutableListOf<Long>().apply {
            rsp.anchorsPermission?.keys?.let { addAll(it) }
        }
        if (EnableSpecificGiftEntranceOptimizeSetting.getValue()) {
            BattleResultHolder.resetState()
        }

        val pieceCount = if (rsp.giftEventDesc?.pieces != null) {
            rsp.giftEventDesc?.pieces?.size ?: 0
        } else { 0 }

        if (pieceCount > 0 && rsp.giftEventDesc != null) {
            rsp.giftEventDesc?.pieces?.let { pieces ->
                for (piece in pieces) {
                    // A null piece or type counts as 0, so only pieces whose type matches IMAGE
                    // are used; their first extracted URL, or an empty string, is passed to the
                    // host Fresco helper.
                    if ((piece?.type ?: 0) == TextPieceType.IMAGE.pieceType) {
                        HostServices.getService(IHostFrescoHelper::class.java).Eu0(
                            piece?.imageValue?.imageModel?.let { ImageUrlExtractor.extractUrls(it) }?.getOrNull(0) ?: ""
                        )
                    }
                }
            }
        }

        rsp.giftMode?.let { modes ->
            for (mode in modes) {
                // Each gift mode's gift and event icons are prefetched by their first URL, or an
                // empty string when none is extracted.
                mode.giftIconImage?.also { ImageLoader.prefetch(ImageUrlExtractor.extractUrls(it)?.getOrNull(0) ?: "") }
                mode.eventIconImage?.also { ImageLoader.prefetch(ImageUrlExtractor.extractUrls(it)?.getOrNull(0) ?: "") }
            }
        }
        BattleAbTestCache.matchCountByAnchor = rsp.anchorsPermission
        BattleAbTestCache.abTestSettings = rsp.abTestSettings

        val userId: Long = CohostUtils2.getOwnerUserId()
        val unknownTypes = mutableListOf<Long>()
        // Uids with no or unknown gift permission are gathered, and the owner's own state is given
        // to the data channel under GiftCountKey.
        rsp.anchorsPermission?.forEach { (uid, state) ->
            if (state == GiftPermissionType.NoGiftPermission.state
                || state == GiftPermissionType.UnknownType.state ) {
                unknownTypes.add(uid)
            }
            if (uid.compareTo(userId) == 0) {
                MatchServices.multiHostService().dataChannel?.SS0(GiftCountKey::class.java, state)
            }
        }

        val matchUsers = MatchServices.multiHostService().getMatchUsers(true)

        // With league data present, a user missing from the map gets a null class and classOptOut
        // true: with map {1: some class}, users 1 and 2 end with false and true. An empty map opts
        // every user out. A missing leagueScoreInfo is created first so that the flag always has a
        // target.
        if (rsp.leagueInfoMap.isNotEmpty()) {
            Logger.w("MatchPrepareDataManager", "update league info ${rsp.leagueInfoMap}")
            matchUsers.forEach { matchUser ->
                matchUser.leagueClass = rsp.leagueInfoMap[matchUser.userId]

                if (matchUser.leagueScoreInfo == null) {
                    matchUser.leagueScoreInfo = LeagueScoreInfo()
                }
                matchUser.leagueScoreInfo?.classOptOut = matchUser.leagueClass == null
            }
        } else {
            matchUsers.forEach { matchUser ->
                if (matchUser.leagueScoreInfo == null) {
                    matchUser.leagueScoreInfo = LeagueScoreInfo()
                }
                matchUser.leagueScoreInfo?.classOptOut = true
            }
        }
    }

    /**
     * Fails through the callback when the opt setting is not fully enabled, when the host is not
     * linked, or when the current user is not the owner; otherwise it checks the cache and then
     * either fetches or replies from it.
     */
    fun tryLoadPrepareData(
        source: String,
        callback: MatchPrepareCallbackWrapper? = null,
        isForce: Boolean = false,
    ) {
        // This path reports a failure to the callback and returns.
        if (!isAllUserOptEnable()) {
            Logger.d("MatchPrepareDataManager", "tryLoadPrepareData, source=$source, currentUserIsAnchor=${CohostUtils2.isCurrentUserOwner()}, isAllUserOptEnable=false")
            callback?.onFailure(Exception("tryLoadPrepareData_opt_not_enabled"))
            return
        }
        val state = MatchServices.multiHostService().linkStatus
        if (!state.isLinked() || !CohostUtils2.isCurrentUserOwner()) {
            Logger.d(
                "MatchPrepareDataManager",
                "tryLoadPrepareData, source=$source, cohostState=$state, currentUserIsAnchor=${CohostUtils2.isCurrentUserOwner()}"
            )
            callback?.onFailure(Exception("tryLoadPrepareData_cohost_not_linked"))
            return
        }
        // The reset happens only with the setting on; an empty anchorUids then fails the size > 1
        // check below.
        if (isForce && LiveMatchTakeStageOptSetting.isEnableOptRedundantApi()) {
            //reset anchor uids
            anchorUids = emptyList<Long>()
        }

        // The cache is valid only with a stored response, more than one host on both sides,
        // matching lists and equal sizes. For example, anchorUids [10, 20, 30] against hosts [10,
        // 20] fails and triggers a request.
        val currentUIDList: List<MatchUser?> =
            MatchServices.multiHostService().getMatchUsers(true)
        val uidListSize = currentUIDList.size
        //预取结果缓存为空,或者当前主播列表与缓存列表不匹配,请求多PK prepare接口
        val isCacheDataValid = BattleResultHolder.cachedResponse != null
                && anchorUids.size > 1
                && currentUIDList.size > 1
                && HostsListComparator.isSameList(
            anchorUids,
            currentUIDList.map { it!!.userId },
        )
                && anchorUids.size == currentUIDList.size

        Logger.d("MatchPrepareDataManager",  "tryLoadPrepareData, source=$source, isForce=$isForce, callback=${callback?.hashCode()}, isCacheDataValid=$isCacheDataValid, uidListSize=$uidListSize")

        // Registers this object, whose onSuccess runs handlePrepareResponse, as the fetcher's data
        // source before any request starts.
        MatchPrepareFetcher.dataSource = this

        // A caller with a callback gets a direct request whose success passes false, while a cache
        // hit passes true. Without a callback the fetcher's fetchPrepare is used. A valid cache
        // with no callback does nothing.
        if (!isCacheDataValid) {
            if (callback != null) {
                MatchPrepareFetcher.requestPrepare(MatchServices.multiHostService().getChannelId(),
                    { response: MultiMatchPrepareResponse? -> callback.onSuccess(response, false) },
                    { error -> callback.onFailure(error) },
                    true)
            } else {
                //兜底逻辑
                MatchPrepareFetcher.fetchPrepare(source)
            }
        } else if (BattleResultHolder.cachedResponse != null && callback != null) {
            BattleResultHolder.cachedResponse?.let { callback.onSuccess(it, true) }
        }
    }

    override fun onSuccess(response: MultiMatchPrepareResponse) {
        handlePrepareResponse(response)
    }

    override fun onFail() {

    }
}
