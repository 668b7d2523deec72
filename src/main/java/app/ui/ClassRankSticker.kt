package app.ui

import android.content.Context
import com.bytedance.android.live.rank.impl.sticker.base.RankStickerExtra
import com.bytedance.android.live.rank.impl.sticker.classrank.ClassRankStickerModel
import com.bytedance.android.livesdk.model.RoomSticker
import com.bytedance.android.livesdk.rank.api.RankTypeV2
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS215S0000000_34
import kotlin.jvm.internal.AwS596S0100000_34

class ClassRankSticker(
    sticker: RoomSticker,
    context: Context?,
    channel: DataChannel,
) : StickerView(context, sticker, channel, R.layout.g2t), AnimationCallback11 {

    var hasShownSticker = false
    val callbacks = channel.get(ClassRankEvent::class.java) as RankStickerCallbacks?
    val rankHeader: AbstractStickerHolder<RankStickerState> = if (StickerSettings2.isModeOne()) {
        LeagueTierHolder(findViewById(R.id.hls))
    } else {
        RankTierViewHolder(findViewById(R.id.hls))
    }
    val badge = RankBadgeHolder(
        findViewById(R.id.hls),
        RankTypeV2.CLASS_RANK,
    )
    val countdown = ProgressBadgeHolder(findViewById(R.id.hls), false)
    val dataLoader: RankDataLoader = RankDataLoader(channel, RankTypeV2.CLASS_RANK)
    val totalHeight: Int
    val totalWidth: Int

    init {
        val headerSize = rankHeader.measure()
        val badgeSize = badge.measure()
        val countdownSize = countdown.measure()

        totalHeight = headerSize.second + badgeSize.second + countdownSize.second
        totalWidth = maxOf(headerSize.first, badgeSize.first, countdownSize.first)

        val hostView = findViewById<ViewGroupWrapper>(R.id.hls)
        val params = hostView.layoutParams
        params.width = totalWidth
        params.height = totalHeight
        ViewUtils2.setLayoutParams(hostView, params)
        hostView.setEnableFixedSize(true)
    }

    override fun createStickerInfo(): StickerInfo7 {
        return StickerInfo7(AFwS215S0000000_34.`get$arr$`(346))
    }

    override fun logInsert() {
        super.logInsert()
        callbacks?.setEnabledState(true)
        countdown.listener = this
        dataChannel.observe(ClassRankStickerModel::class.java, this, AwS596S0100000_34(this, 357))
    }

    override fun onStart() {
        dataLoader.startLoading(AwS596S0100000_34(this, 359))
        if (hasShownSticker) {
            applyExtra(
                GsonProtectorUtils.fromJson(
                    GsonHolder10.gson,
                    sticker.extra,
                    RankStickerExtra::class.java,
                ),
            )
        }
    }

    override fun onStop() {
        dataLoader.stopLoading(AwS596S0100000_34(this, 358))
    }

    override fun logRemove() {
        super.logRemove()
        countdown.onDestroy()
        dataChannel.removeObserver(this)
    }

    override fun logRemoveSticker() {
        super.logRemoveSticker()
        hasShownSticker = false
        countdown.onDestroy()
        dataChannel.removeObserver(this)
        callbacks?.setEnabledState(false)
        dataChannel.put(HourlyStickerExtra::class.java, null)

        if (ViewUtils.isAnchor(dataChannel)) {
            runCatching {
                val extra = GsonHolder10.gson
                    .fromJson(sticker.extra, RankStickerExtra::class.java)
                val channel = dataChannel
                RankStickerLogger.classRemoveType(
                    channel,
                    RankTypeConverter.convert(extra.rankType, 0),
                    extra.showType,
                    dataLoader.current(),
                )
            }
        }

        dataLoader.release()
    }

    override fun logRestore() {
        super.logRestore()
    }

    override fun getBounds(): Pair<Int, Int> {
        return Pair(totalWidth, totalHeight)
    }

    fun applyExtra(extra: RankStickerExtra?) {
        if (extra == null) {
            return
        }

        callbacks?.let { callback ->
            if (!callback.isEnabledState()) {
                return
            }
            // After the first report, only a settled class card is reported again
            if (hasShownSticker) {
                val current = dataLoader.current() ?: return
                val sceneInfo = current.sceneInfo ?: return
                if (sceneInfo.settleScene != 2) {
                    return
                }
            }

            val channel = dataChannel
            RankStickerLogger.reportShown(
                channel,
                RankTypeConverter.convert(extra.rankType, 0),
                extra.showType,
                dataLoader.current(),
            )

            hasShownSticker = true
        }
    }

    override fun hide() {
        super.hide()
    }
}
