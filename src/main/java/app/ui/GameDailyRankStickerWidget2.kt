package app.ui

import android.content.Context
import com.bytedance.android.live.rank.impl.sticker.base.RankStickerExtra
import com.bytedance.android.live.rank.impl.sticker.game.GameDailyRankStickerModel
import com.bytedance.android.livesdk.model.RoomSticker
import com.bytedance.android.livesdk.rank.api.RankTypeV2
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS215S0000000_34
import kotlinx.coroutines.launch

class GameDailyRankStickerWidget2(
    sticker: RoomSticker,
    context: Context,
    channel: DataChannel
) : BaseStickerView2(context, sticker, channel, R.layout.hi5), AnimationCallback11
{
    var infoShown = false

    val callbacks: RankStickerCallbacks? = channel.cd0(
        DailyRankControllerKey2::class.java
    ) as RankStickerCallbacks?

    val titleView = AnimatedCountHolder(
        findViewById<StickerContentView>(R.id.hls),
        R.string.x2x
    )

    val rankTypeView = RankTextPresenter(
        findViewById<StickerContentView>(R.id.hls),
        RankTypeV2.LJIILJJIL
    )

    val countView = CompletedStateHolder(
        findViewById(R.id.hls),
        false
    )

    val dataLoader = RankDataLoader(channel, RankTypeV2.LJIILJJIL)

    val totalHeight: Int

    val maxWidth: Int

    init
    {
        val t = titleView.measureSize()
        val r = rankTypeView.measureSize()
        val c = countView.measureSize()

        totalHeight = t.second + r.second + c.second
        maxWidth = maxOf(t.first, r.first, c.first)

        val overlayView = findViewById<StickerContentView>(R.id.hls)
        val params = overlayView.layoutParams
        params.width = maxWidth
        params.height = totalHeight
        LayoutParamsHelper.setLayoutParams(overlayView, params)
        overlayView.setEnableFixedSize(true)

        countView.animationCallback = this
    }

    override fun getOverlay(): StickerInfo7 =
        StickerInfo7(
            AFwS215S0000000_34.`get$arr$`(373)
        )

    override fun logInsert()
    {
        super.logInsert()

        callbacks?.setLoading(true)

        dataChannel.ZF2(
            GameDailyRankStickerModel::class.java,
            this
        ) { model ->

            viewScope?.launch {

                if (model == null) return@launch

                when (model.state)
                {
                    1 ->
                    {
                        countView.hide()
                    }

                    else ->
                    {
                        countView.show(model.count)
                        showRankInfo(
                            GsonProtectorUtils.fromJson(
                                OutreachGsonHolder.gson,
                                getSticker().extra,
                                RankStickerExtra::class.java
                            )
                        )
                    }
                }
            }
        }
    }

    override fun onResume()
    {
        dataLoader.resume { rank, area ->

            viewScope?.launch {

                if (rank == null) return@launch

                when (area)
                {
                    LocateArea.ON_RANK_TOP3 ->
                    {
                        countView.setRank(rank)
                    }

                    LocateArea.BEHIND_TOP3 ->
                    {
                        countView.setPosition(rank)
                    }

                    else -> {}
                }
            }
        }

        if (infoShown)
        {
            showRankInfo(
                GsonProtectorUtils.fromJson(
                    OutreachGsonHolder.gson,
                    getSticker().extra,
                    RankStickerExtra::class.java
                )
            )
        }
    }

    override fun onPause()
    {
        dataLoader.pause { rank, area ->

            viewScope?.launch {

                if (rank == null) return@launch

                if (area == LocateArea.ON_RANK_TOP3)
                {
                    countView.loadAvatar(rank)
                }
            }
        }
    }

    override fun logRemove()
    {
        super.logRemove()

        countView.onDestroy()

        dataChannel.VF2(this)
    }

    override fun logRemoveSticker()
    {
        super.logRemoveSticker()

        countView.onDestroy()

        dataChannel.VF2(this)

        callbacks?.setLoading(false)

        dataChannel.SS0(DailyRankCallbackKey::class.java, null)

        if (dataChannel.isAnchor)
        {
            runCatching {

                val extra = OutreachGsonHolder.gson.fromJson(
                    getSticker().extra,
                    RankStickerExtra::class.java
                )

                RankStickerReporter2.classRemoveType(
                    dataChannel,
                    NumberUtils.orDefault(extra.rankType, 0),
                    extra.showType,
                    dataLoader.currentState()
                )
            }
        }

        dataLoader.release()
    }

    override fun logRestore()
    {
        super.logRestore()
    }

    override val bounds: Pair<Int, Int>
        get() = Pair(maxWidth, totalHeight)

    fun showRankInfo(extra: RankStickerExtra?)
    {
        if (extra == null) return

        if (callbacks?.isEnabledState != true) return

        // Once shown, report again only when the loaded rank state has status 2
        if (infoShown)
        {
            val state = dataLoader.currentState() ?: return

            if (state.locateInfo?.status != 2) return
        }

        RankStickerReporter2.reportShow(
            dataChannel,
            NumberUtils.orDefault(extra.rankType, 0),
            extra.showType,
            dataLoader.currentState()
        )

        infoShown = true
    }

    override fun hide()
    {
        super.hide()
    }
}
