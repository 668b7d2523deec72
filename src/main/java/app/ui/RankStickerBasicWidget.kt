package app.ui

import android.content.Context
import com.bytedance.android.live.rank.impl.sticker.base.RankStickerExtra
import com.bytedance.android.live.rank.impl.sticker.daily.DailyRankStickerModelChannel
import com.bytedance.android.livesdk.model.RoomSticker
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS215S0000000_34
import kotlinx.coroutines.launch

class RankStickerBasicWidget(
    sticker: RoomSticker,
    context: Context,
    channel: DataChannel
) : BaseStickerView2(context, sticker, channel, R.layout.hi4)
{
    var infoShown = false

    val callbacks: RankStickerCallbacks? = channel.cd0(
        DailyRankControllerKey::class.java
    ) as RankStickerCallbacks?

    val titleView = FlipCountHolder(
        findViewById<StickerContentView>(R.id.hls),
        R.string.nma
    )

    val rankTypeView = StatPlaceholderPresenter(
        findViewById<StickerContentView>(R.id.hls)
    )

    val countView = LongTimeoutSticker(
        findViewById(R.id.hls),
        false
    )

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
    }

    override fun getOverlay(): StickerInfo7 =
        StickerInfo7(
            AFwS215S0000000_34.`get$arr$`(359)
        )

    override fun logInsert()
    {
        super.logInsert()

        callbacks?.setLoading(true)

        dataChannel.ZF2(
            DailyRankStickerModelChannel::class.java,
            this
        ) { model ->

            viewScope?.launch {

                if (model == null) return@launch

                when (model.scene)
                {
                    2 ->
                    {
                        countView.show(model.content)
                    }

                    else -> {}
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

        infoShown = false

        countView.onDestroy()

        dataChannel.VF2(this)

        callbacks?.setLoading(false)

        dataChannel.SS0(DailyRankSyncKey::class.java, null)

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
                    null
                )
            }
        }
    }

    override fun logRestore()
    {
        super.logRestore()
    }

    override val bounds: Pair<Int, Int>
        get() = Pair(maxWidth, totalHeight)

    override fun hide()
    {
        super.hide()
    }
}
