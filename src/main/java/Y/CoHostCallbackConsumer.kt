/*
 * Handles callback payloads for three separate flows, chosen by the caseIndex fixed at
 * construction: a keep-alive tick, a battle-info response and a paged rival-search response. Each
 * branch casts the untyped target to the object it updates, so caseIndex and target must be given
 * as a matching pair or the cast throws. The mode value is passed on as the scene or match mode in
 * every branch. Each branch brackets its work with TraceLogger begin and end calls that carry the
 * same label.
 */
package Y

import app.ui.AnchorCoHostMonitor
import app.ui.ArmiesFallbackReporter
import app.ui.CoHostModelE
import app.ui.CohostUtils2
import app.ui.Consumer2
import app.ui.Disposable8
import app.ui.EmptyList2
import app.ui.EngineWrapper
import app.ui.ExtraBaseResponse
import app.ui.IoMainSchedulerTransformer
import app.ui.LiveInteractServices
import app.ui.Logger26
import app.ui.MatchTracker
import app.ui.MultiCoHostSearchPresenter
import app.ui.MultiMatchAudiencePresenter
import app.ui.RivalsModelProvider
import app.ui.ServiceLocator12
import app.ui.StringBuilderUtils
import app.ui.TraceLogger
import app.ui.emptyMap
import com.bytedance.android.live.liveinteract.cohost.remote.api.CoHostApi
import com.bytedance.android.live.network.response.BaseResponse
import com.bytedance.android.livesdk.chatroom.interact.model.RivalExtraInfo
import com.bytedance.android.livesdk.chatroom.interact.model.SearchRivalsResponse
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchQualityOptimizeSetting
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.depend.model.live.match.BattleInfoResponse
import java.util.LinkedHashMap

class CoHostCallbackConsumer : Consumer2<Any> {

    val caseIndex: Int

    // 按 caseIndex 分派到对应的回调
    override fun accept(payload: Any?) {
        // Any caseIndex other than 0, 1 or 2 does nothing. The keep-alive branch ignores the
        // payload and is driven only by the tick itself.
        when (this.caseIndex) {
            0 -> onKeepAlive(payload)
            1 -> onCheckBattleInfo(payload)
            2 -> onFetchExpandListData(payload)
            else -> {}
        }
    }

    /**
     * keepAlive 定时请求：上报后发起 randomLinkMicKeepLive，并替换上一次的订阅。
     */
    private fun onKeepAlive(payload: Any?) {
        TraceLogger.begin("QuickCoHostKeepAliveManager@d36.keepAlive\$1")

        Logger26.info("QuickCoHostKeepAliveManager", "keepAlive request interval run")

        val monitor = RivalsModelProvider.get()
        val targetScene = this.mode
        // The cohost scene comes from mode, and the flag is true only when mode is 2. For example,
        // mode 2 passes (2, true) and mode 1 passes (1, false).
        monitor.setRequestScene(
            AnchorCoHostMonitor.getCohostScene(targetScene, targetScene == 2),
            "auto_match_request_scene",
            true
        )
        monitor.reportKeepAlive("auto_match_keep_alive_request")

        ServiceLocator12.getInstance()
        val cohostApi = ServiceLocator12.getService(CoHostApi::class.java)
        val currentWrapper = this.target as EngineWrapper
        // When the data channel or the room is missing, roomId falls back to -1, so the keep-alive
        // request is still sent.
        val room = currentWrapper.engine.dataChannel?.get(RoomChannel::class.java) as Room?
        val roomId = room?.getId() ?: -1L
        val userId = CohostUtils2.getCurrentUserId()
        val matchMode = this.mode
        val gameplayOption = currentWrapper.engine.getLiveState().gameplayOption

        // Both handlers get the same mode, wrapper and monitor and differ only in the last
        // argument, 3 or 4. They are passed as the first and second subscribe arguments after the
        // scheduler transform.
        val observable = cohostApi.randomLinkMicKeepLive(roomId, userId, matchMode, gameplayOption?.matchScene)
            .compose(IoMainSchedulerTransformer())
            .subscribe(
                AfS71S0201000_13(this.mode, currentWrapper, monitor, 3),
                AfS71S0201000_13(this.mode, currentWrapper, monitor, 4)
            )

        // 先释放上一次的订阅，再保存新的
        val prev = currentWrapper.keepAliveDisposable
        // Disposing the previous subscription before storing the new one stops an older in-flight
        // request from still delivering results after a newer tick.
        prev?.dispose()
        currentWrapper.keepAliveDisposable = observable as Disposable8

        TraceLogger.end("QuickCoHostKeepAliveManager@d36.keepAlive\$1")
    }

    /**
     * checkBattleInfo 请求的回调。
     */
    private fun onCheckBattleInfo(payload: Any?) {
        TraceLogger.begin("MultiMatchAudiencePresenter@edb8.checkBattleInfo\$1\$1")
        val base = payload as ExtraBaseResponse?
        val p = this.target as MultiMatchAudiencePresenter
        // The response is handled only while mView is set, the match service does not ask to skip
        // battle info, and the host context is not released. Otherwise only the trace is recorded.
        if (p.mView != null && !LiveInteractServices.getLiveMatchService().shouldSkipBattleInfo() &&
            !LiveInteractServices.getHostAppContext().isReleased()) {
            // base is force-unwrapped inside the guarded branch, so a null payload throws here.
            val resp = base!!.data as BattleInfoResponse?
            if (MultiMatchAudiencePresenter.hasMultipleCoHosts()) {
                MatchTracker.trackBattleInfo(base, "audience_start")
            } else {
                ArmiesFallbackReporter.report("audience_start", resp, false, false)
            }
            Logger26.debug(
                "MultiMatchAudiencePrese",
                StringBuilderUtils.build(
                    StringBuilderUtils.newBuilder()
                        .append("checkBattleInfo, handleBattleInfo, info = ")
                        .append(resp)
                )
            )
            val view = p.mView
            // A false result from handleBattleInfo triggers a retry with the same mode, but only
            // when the quality-optimize setting is on. A null view skips both the handling and the
            // retry.
            if (view != null && !view.handleBattleInfo(resp)) {
                if (LiveMatchQualityOptimizeSetting.enableOptimize()) {
                    p.retryCheckBattleInfo(this.mode)
                }
            }
        }
        TraceLogger.end("MultiMatchAudiencePresenter@edb8.checkBattleInfo\$1\$1")
    }

    /**
     * fetchExpandListData 请求的回调：只处理与最近一次 searchId 相同的响应。
     */
    private fun onFetchExpandListData(payload: Any?) {
        TraceLogger.begin("MultiCoHostSearchPresenter@ec83.fetchExpandListData\$1")
        val response = payload as BaseResponse<*>?
        val searchData = response?.data as SearchRivalsResponse.ResponseData?
        val apiRequestId = searchData?.searchId
        val presenter = this.target as MultiCoHostSearchPresenter
        // The response is applied only if its searchId equals presenter.lastSearchId, so any other
        // response is dropped. A null response gives a null id, which matches only when
        // lastSearchId is also null.
        if (apiRequestId == presenter.lastSearchId) {
            // Both cell lists are reset before being rebuilt from this response.
            presenter.cells = EmptyList2
            presenter.headerCells = EmptyList2
            val responseData = response?.data as SearchRivalsResponse.ResponseData?
            val searchId = responseData?.searchId
            presenter.lastSearchId = searchId
            val rivalExtraInfos: Map<Long?, RivalExtraInfo?>
            val responseData2 = response?.data as SearchRivalsResponse.ResponseData?
            val responseData2Map = responseData2?.rivalExtraInfos
            // An entry is kept when its key or its value is non-null, and LinkedHashMap preserves
            // the response order. A missing map becomes an empty map.
            rivalExtraInfos = if (responseData2Map != null) {
                // 只跳过 key 与 value 都为 null 的条目
                val filtered = LinkedHashMap<Long?, RivalExtraInfo?>()
                for ((k, v) in responseData2Map) {
                    if (k == null && v == null) continue
                    filtered[k] = v
                }
                filtered
            } else emptyMap()
            presenter.rivalExtraInfos = rivalExtraInfos
            val rivalUserToExtraInfos: Map<Long?, RivalExtraInfo?>
            val responseData3 = response?.data as SearchRivalsResponse.ResponseData?
            val userExtraInfos = responseData3?.rivalUserToExtraInfos
            // Uses the same filtering as rivalExtraInfos, applied to the per-user map.
            rivalUserToExtraInfos = if (userExtraInfos != null) {
                val filtered = LinkedHashMap<Long?, RivalExtraInfo?>()
                for ((k, v) in userExtraInfos) {
                    if (k == null && v == null) continue
                    filtered[k] = v
                }
                filtered
            } else emptyMap()
            presenter.rivalUserToExtraInfos = rivalUserToExtraInfos

            val responseData4 = response?.data as SearchRivalsResponse.ResponseData?
            val cellList = responseData4?.cellList
            val offset = presenter.searchOffset
            // The offset advances by the number of cells. For example, offset 20 with 10 cells
            // becomes 30, while an empty or missing list leaves it at 20.
            val nextOffset = if (cellList != null && cellList.isEmpty()) {
                offset
            } else {
                offset + (cellList?.size ?: 0)
            }
            presenter.searchOffset = nextOffset

            val responsedata5 = response?.data as SearchRivalsResponse.ResponseData?
            val cellList2 = responsedata5?.cellList
            // Cells are split by cellType: cells whose type is not 3 go to cells and those of type
            // 3 go to headerCells. Each cell lands in exactly one list.
            val nonHeader = if (cellList2 != null) {
                val filtered = ArrayList<SearchRivalsResponse.Cell>()
                for (cell in cellList2) {
                    if (cell.cellType != 3) filtered.add(cell)
                }
                filtered
            } else EmptyList2
            presenter.cells = nonHeader

            val responsedata6 = response?.data as SearchRivalsResponse.ResponseData?
            val cellList3 = responsedata6?.cellList
            val headerOnly = if (cellList3 != null) {
                val filtered = ArrayList<SearchRivalsResponse.Cell>()
                for (cell in cellList3) {
                    if (cell.cellType == 3) filtered.add(cell)
                }
                filtered
            } else EmptyList2
            presenter.headerCells = headerOnly

            val responsedata7 = response?.data as SearchRivalsResponse.ResponseData?
            val hasMore = responsedata7?.hasMore ?: false
            val matchMode = this.mode

            // lastRequestId holds the index of the CoHostModelE appended at the end of the
            // previous page. That item is removed only if the index is still in range and still
            // holds a CoHostModelE, and the index is then reset to -1.
            val placeholderIndex = presenter.lastRequestId
            if (placeholderIndex in presenter.items.indices && presenter.items[placeholderIndex] is CoHostModelE) {
                presenter.items.removeAt(placeholderIndex)
            }
            presenter.lastRequestId = -1

            // Non-header cells are appended only when insertIndex is not 0. Header cells are
            // appended after a top header is added if one is absent.
            if (!presenter.cells.isEmpty() && presenter.insertIndex != 0) {
                presenter.appendSearchResults(0, matchMode)
            }
            if (!presenter.headerCells.isEmpty()) {
                if (!presenter.hasTopHeader) {
                    presenter.addRecommendHeader()
                }
                presenter.appendSearchResults(1, matchMode)
            }
            // When more pages exist and there are results, a CoHostModelE is appended and its
            // index is saved so the next response can remove it. For example, 12 items before the
            // add stores index 12.
            if (hasMore && presenter.hasSearchResults()) {
                presenter.items.add(CoHostModelE())
                presenter.lastRequestId = presenter.items.size - 1
            }

            val itemsList = presenter.items
            presenter.items = itemsList

            val view = presenter.view
            if (view != null) {
                // The view is told whether any results exist. A null view skips this call.
                view.onSearchResultsUpdated(presenter.hasSearchResults())
            }
        }
        TraceLogger.end("MultiCoHostSearchPresenter@ec83.fetchExpandListData\$1")
    }

    /**
     * caseIndex is fixed for the object's life, while mode and target are vars that can change
     * later.
     */
    constructor(mode: Int, target: Any?, caseIndex: Int) {
        this.caseIndex = caseIndex
        this.mode = mode
        this.target = target
    }

    var mode: Int

    var target: Any?
}
