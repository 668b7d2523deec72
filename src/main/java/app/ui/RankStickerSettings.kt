/*
 * Static helpers that map a RankTypeV2 to a sticker id, a title, a settle duration, stored switch
 * flags and the controller registered in a DataChannel. showSwitchDialog either runs the caller's
 * callback at once or shows a confirm dialog whose buttons and cancel handler all carry the
 * channel, the active type and the requested type, using rankTitle for the message.
 */
package app.ui

import android.content.Context
import com.bytedance.android.livesdk.livesetting.rank.LiveRankStickerAlignIdSetting
import com.bytedance.android.livesdk.livesetting.rank.LiveRankStickerSettledDurationSettings
import com.bytedance.android.livesdk.livesetting.rank.LiveRankStickerSettledDurationV2Settings
import com.bytedance.android.livesdk.rank.api.RankTypeV2
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.android.ugc.tiktok.lite.R
import Y.RankDialogConfirmListener
import kotlin.jvm.internal.AwS565S0100000_3

object RankStickerSettings {

    /**
     * Computed once when the object loads; toInt truncates the fraction, so 3.8 px becomes 3.
     */
    @JvmField
    val offsetSmall = ResourceUtils.dp2px(1.9f).toInt()

    @JvmField
    val offsetLarge = ResourceUtils.dp2px(2.2f).toInt()

    @JvmStatic
    fun alignId(default: Long, type: RankTypeV2): Long {
        // A null setting counts as off; when on, the type number plus a fixed offset gives each
        // type its own id.
        if (LiveRankStickerAlignIdSetting.INSTANCE.value == true) {
            return type.type.toLong() + 18011411000L
        }
        return default
    }

    @JvmStatic
    fun findCallbacks(channel: DataChannel?, rankType: RankTypeV2?): RankStickerCallbacks? {
        if (channel == null) return null
        if (rankType == null) return null
        // Each listed type queries the channel by its own key class; a missing entry or an
        // unlisted type gives null.
        return when (rankType) {
            RankTypeV2.DAILY -> channel.query(DailyRankControllerKey::class.java) as RankStickerCallbacks?
            RankTypeV2.HOURLY -> channel.query(HourlyRankControllerKey::class.java) as RankStickerCallbacks?
            RankTypeV2.CLASS -> channel.query(ClassRankEvent::class.java) as RankStickerCallbacks?
            RankTypeV2.TEAM -> channel.query(TeamRankSource::class.java) as RankStickerCallbacks?
            RankTypeV2.DAILY_2 -> channel.query(DailyRankControllerKey2::class.java) as RankStickerCallbacks?
            else -> null
        }
    }

    @JvmStatic
    fun settledDuration(type: RankTypeV2?): Long {
        // A null type returns 30 without any lookup; otherwise isModeOne picks which of the two
        // settings tables answers for the numeric type.
        return type?.let {
            if (StickerSettings2.isModeOne()) {
                LiveRankStickerSettledDurationSettings.INSTANCE.obtainRankSettledDuration(type.type)
            } else {
                LiveRankStickerSettledDurationV2Settings.INSTANCE.obtainRankSettledDuration(type.type)
            }
        } ?: 30L
    }

    @JvmStatic
    fun rankTitle(type: RankTypeV2?): String {
        return when (type) {
            RankTypeV2.DAILY -> ResourceUtils.getString(R.string.x28)
            RankTypeV2.HOURLY -> ResourceUtils.getString(R.string.x2_)
            RankTypeV2.CLASS -> ResourceUtils.getString(R.string.x2a)
            RankTypeV2.DAILY_2 -> ResourceUtils.getString(R.string.x29)
            RankTypeV2.TEAM -> ResourceUtils.getString(R.string.x2b)
            else -> ""
        }
    }

    /**
     * Asks for confirmation before switching when another rank type is already active
     * and the confirmation has not been turned off; otherwise runs [callback] directly.
     */
    @JvmStatic
    fun showSwitchDialog(
        context: Context?, channel: DataChannel?, rankType: RankTypeV2?,
        viewModel: RankStickerCallbacks?, callback: (RankStickerCallbacks?) -> Any?
    ) {
        val shouldAsk = !AppSettingsHolder3.skipSwitchConfirm.get()
        val otherType = RankStickerUtils.findActiveRankType(channel)

        // This check comes before the null checks, so the callback runs even with a null context
        // or channel.
        if (otherType == null || !shouldAsk) {
            callback(viewModel)
            return
        }
        // From here a missing context, type or channel drops the request and the callback never
        // runs.
        if (context == null || rankType == null || channel == null) return

        val builder = ConfirmDialogBuilder(context)

        // One BooleanRef goes to both the checkbox wrapper and the positive listener, so they
        // share the value.
        val selection = BooleanRef()

        builder.setTitle(R.string.x2o)
        builder.checkboxView = CheckboxViewFactory(AwS565S0100000_3(selection, 427))

        val message = ResourceUtils.getStringFormatted(R.string.x2n, rankTitle(rankType))
        builder.setMessage(message)

        builder.setPositiveButton(
            R.string.x2q,
            RankStickerConfirmListener(
                selection, callback, viewModel, channel, otherType, rankType
            )
        )
        builder.setNegativeButton(
            R.string.x2p,
            RankDialogConfirmListener(channel, otherType, rankType, 0)
        )

        builder.cancelListener = DialogCancelHandler(channel, otherType, rankType)

        builder.build().apply {
            ViewUtils2.showDialog(this)
            // Runs after the dialog is shown.
            SessionTypeCheckbox.setFrameGap(channel, otherType, rankType, "switch_show")
        }
    }

    @JvmStatic
    fun cancelRetryIfSettled(state: IRankStickerState?, callback: StickerTextInitializer?) {
        val info = state?.sceneInfo
        // Cancels only for settleScene 2 with a pending latest init; any null input makes this a
        // no-op.
        if (info != null && info.settleScene == 2 && callback != null && callback.isPendingInitLatest) {
            callback.cancel()
        }
    }

    @JvmStatic
    fun setRankSwitches(type: RankTypeV2?, disable: Boolean) {
        // Example: HOURLY with disable true clears all four flags, then sets stickerKey true. With
        // disable false only the type's own flag is cleared; TEAM changes nothing.
        if (type == null) return
        if (disable) {
            RankCacheKeys.rankTabKey.set(false)
            RankCacheKeys.stickerKey.set(false)
            RankCacheKeys.multiKey.set(false)
            AppSettingsHolder3.confirmSetting.set(false)
        }
        when (type) {
            RankTypeV2.DAILY -> RankCacheKeys.rankTabKey.set(disable)
            RankTypeV2.HOURLY -> RankCacheKeys.stickerKey.set(disable)
            RankTypeV2.CLASS -> AppSettingsHolder3.confirmSetting.set(disable)
            RankTypeV2.DAILY_2 -> RankCacheKeys.multiKey.set(disable)
            else -> {}
        }
    }
}
