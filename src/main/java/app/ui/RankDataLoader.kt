/*
 * Keeps one sticker state for its channel and rank type and moves it between status values.
 * bindSticker installs or replaces the state from incoming sticker data. settleSticker moves it to
 * status 2 and dismiss moves it to status 1; each builds a fresh RankStickerModel, stores it in
 * state, passes it to the caller's onUpdate and then notifies the callbacks registered for this
 * channel and rank type. refresh only forwards to those callbacks. state stays null until the
 * first bindSticker, so settleSticker and dismiss change nothing before then.
 */
package app.ui

import android.text.TextUtils
import com.bytedance.android.livesdk.livesetting.rank.LiveRankPostStickerCenterDataEnableSetting
import com.bytedance.android.livesdk.rank.api.RankTypeV2
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.android.ugc.tiktok.lite.R

class RankDataLoader(
    val channel: DataChannel,
    val rankType: RankTypeV2
) {

    /**
     * Null until the first bindSticker. Every accepted transition rewrites status;
     * settleStatusName is rewritten by all of them except the first bind.
     */
    var state: StickerState3? = null

    val sticker: RankStickerModel?
        get() = state?.sticker

    // -------------------------------------------------------------------------
    // 1. 结算逻辑 (Settle)
    // -------------------------------------------------------------------------

    fun settleSticker(onUpdate: (RankStickerModel) -> Unit) {

        val currentStatus = state?.status

        val s = state

        if (s != null && (RankStickerUtils.shouldShowSettleState(currentStatus, 2) || TextUtils.equals("client_settled", "client_settled"))) {

            // 1. 更新内部状态
            s.settleStatusName = RankStickerUtils.settleStatusName(2, false)
            // Status and name are written before the sticker is checked, so with no sticker held
            // the status still becomes 2, but no model is built and no callback runs.
            s.status = 2

            // 2. 构建新对象
            val oldData = s.sticker
            if (oldData != null) {
                // A sticker with no last update falls back to rank 0 and score 0L for the boundary
                // info built below.
                val lastUpdate = oldData.lastUpdate ?: ClassInfo2(0, 0L)

                // This is the very object the old sticker holds, so filling its boundaries and
                // scene below also changes the old sticker's time range. Only when it is missing
                // is a new one made, with scene 0 and both boundaries taken from lastUpdate.
                val oldTimeRange = state?.sticker?.timeRange
                    ?: RankSceneInfo(0, ClassInfo2(lastUpdate.rank, lastUpdate.score), ClassInfo2(lastUpdate.rank, lastUpdate.score))

                // Only the boundary for the current mode is filled, and only if it is still null;
                // an existing boundary is kept.
                if (StickerSettings2.isModeOne()) {
                    oldTimeRange.startInfo = oldTimeRange.startInfo ?: ClassInfo2(lastUpdate.rank, lastUpdate.score)
                } else {
                    oldTimeRange.endInfo = oldTimeRange.endInfo ?: ClassInfo2(lastUpdate.rank, lastUpdate.score)
                }

                oldTimeRange.settleScene = 2

                // Building the copy re-runs RankStickerModel's init on the same rawText and count,
                // so count normalization and the rewrite of rawText's first piece happen again.
                // The displayText that init sets is replaced just below.
                val newSticker = RankStickerModel(
                    rankType = oldData.rankType,
                    count = oldData.count,
                    rawText = oldData.rawText,
                    resetTime = oldData.resetTime,
                    windowSize = oldData.windowSize,
                    startTime = oldData.startTime,
                    endTime = oldData.endTime,
                    bonusTime = oldData.bonusTime,
                    timeRange = oldTimeRange,
                    lastUpdate = oldData.lastUpdate,
                    extras = oldData.extras
                )

                // 4. 设置文案
                newSticker.displayText = if (rankType == RankTypeV2.DUAL_MODE) {
                    // Mode one gets its own string only for DUAL_MODE; every other rank type uses
                    // the same string as the non-mode-one case.
                    if (StickerSettings2.isModeOne()) {
                        ResourceUtils4.getStringResource(R.string.x30)
                    } else {
                        ResourceUtils4.getStringResource(R.string.x2z)
                    }
                } else {

                    ResourceUtils4.getStringResource(R.string.x2z)
                }

                // 5. 回写状态

                s.sticker = newSticker
                // State is updated before onUpdate and the callbacks run, so both can already read
                // the new sticker through the sticker property.
                onUpdate(newSticker)

                // 6. 通知回调
                RankStickerSettings.getCallbacks(channel, rankType)?.onSettled(newSticker.displayText)

            }
        }
    }

    // -------------------------------------------------------------------------
    // 2. 关闭逻辑 (Dismiss)
    // -------------------------------------------------------------------------
    fun dismiss(onUpdate: (RankStickerModel) -> Unit) {
        val currentStatus = state?.status
        // A sticker already at status 1 or 2 is never dismissed again.
        if (currentStatus != 1 && currentStatus != 2) {

            val s = state

            if (s != null && RankStickerUtils.shouldShowSettleState(currentStatus, 1)) {

                // 1. 更新状态
                s.settleStatusName = RankStickerUtils.settleStatusName(1, false)
                // As in settleSticker, status and name change even when no sticker is held; in
                // that case neither onUpdate nor onDismiss is called.
                s.status = 1

                val oldData = s.sticker
                if (oldData != null) {

                    val info = oldData.timeRange

                    // Unlike settleSticker, a new time range is built here, so the old sticker's
                    // boundaries are copied and not changed; a missing time range gives null
                    // boundaries.
                    val newTimeRange = RankSceneInfo(

                        settleScene = 1,

                        info?.startInfo,
                        info?.endInfo
                    )


                    val newSticker = RankStickerModel(
                        rankType = oldData.rankType,
                        count = oldData.count,
                        rawText = oldData.rawText,
                        resetTime = oldData.resetTime,
                        windowSize = oldData.windowSize,
                        startTime = oldData.startTime,
                        endTime = oldData.endTime,
                        bonusTime = oldData.bonusTime,
                        timeRange = newTimeRange,
                        lastUpdate = oldData.lastUpdate,
                        extras = oldData.extras
                    )

                    newSticker.displayText = ResourceUtils4.getStringResource(R.string.x2u)
                    s.sticker = newSticker

                    onUpdate(newSticker)

                    RankStickerSettings.getCallbacks(channel, rankType)?.onDismiss()
                }
            }
        }
    }

    // -------------------------------------------------------------------------
    // 3. 刷新逻辑 (Refresh)
    // -------------------------------------------------------------------------
    fun refresh() {
        // With the center-data setting off, no callback is reached.
        if (!LiveRankPostStickerCenterDataEnableSetting.value) return

        RankStickerSettings.getCallbacks(channel, rankType)?.onRefresh()
    }

    // -------------------------------------------------------------------------
    // 4. 数据绑定 (Bind)
    // -------------------------------------------------------------------------
    fun bindSticker(newSticker: RankStickerModel): Boolean {
        val currentState = state

        // === 分支 A: 首次加载 (State 为空) ===
        if (currentState == null) {

            // The first bind is accepted without validation, and a sticker with no time range
            // starts at status 0.
            val initialStatus = newSticker.timeRange?.settleScene ?: 0

            this.state = StickerState3(
                sticker = newSticker,
                status = initialStatus
            )
            return true
        }

        // === 分支 B: 状态校验 (State 已存在) ===
        val oldID = currentState.status
        val newID = newSticker.timeRange?.settleScene ?: 0

        // 校验新旧状态
        val isStateValid = RankStickerUtils.shouldShowSettleState(oldID, newID)

        // Example: with state at 1 and an incoming scene of 2, the bind is accepted only if
        // shouldShowSettleState(1, 2) is true; then sticker, status and settle name are all
        // replaced.
        if (isStateValid) {

            if (currentState != null) {
                currentState.sticker = newSticker

                // The sticker was just replaced, so this equals newID.
                val finalStatus = currentState.sticker?.timeRange?.settleScene ?: 0
                currentState.status = finalStatus

                currentState.settleStatusName = RankStickerUtils.settleStatusName(newID, true)
            }
        } else {

            // A rejected transition leaves state untouched and is reported with the current and
            // incoming stickers; the caller gets false.
            RankStickerReporter.reportInvalidateScene(
                channel = channel,
                oldData = state?.sticker,
                newData = newSticker,
                rankType = rankType,
                triggerSource = "sticker_view"
            )
        }

        return isStateValid
    }
}
