package app.ui

import android.content.Context
import com.bytedance.android.live.rank.impl.sticker.base.RankStickerExtra
import com.bytedance.android.live.rank.impl.sticker.game.GameDailyRankStickerModel
import com.bytedance.android.livesdk.model.RoomSticker
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS215S0000000_34
import kotlin.jvm.internal.AwS596S0100000_34

class GameDailyRankSticker(
    sticker: RoomSticker, 
    context: Context, 
    dataChannel: DataChannel
) : BaseStickerView2(context, sticker, dataChannel, R.layout.hi4) {

    val callbacks = dataChannel.cd0(DailyRankControllerKey2::class.java) as RankStickerCallbacks?
    
    val flipCount = FlipCountHolder(
        findViewById(R.id.hls), 
        R.string.x2x
    )
    val statPlaceholder = StatPlaceholderPresenter(
        findViewById(R.id.hls)
    )
    val timeoutSticker = PersistentTimeoutSticker(
        findViewById(R.id.hls), 
        false
    )
    
    var isShowing: Boolean = false
    val contentWidth: Int
    val contentHeight: Int

    init {
        val (w1, h1) = flipCount.measure()
        val (w2, h2) = statPlaceholder.measure()
        val (w3, h3) = timeoutSticker.measure()
        
        // The parts are stacked: total height, widest part's width
        contentHeight = h1 + h2 + h3
        contentWidth = maxOf(maxOf(w1, w2), w3)
        
        val container = findViewById<FixedSizeFrameLayout>(R.id.hls)
        val params = container.layoutParams
        params.width = contentWidth
        params.height = contentHeight
        container.layoutParams = params
        
        container.setEnableFixedSize(true)
    }

    override fun getOverlay(): StickerInfo7 = StickerInfo7(AFwS215S0000000_34.`get$arr$`(374))

    override fun logInsert() {
        super.logInsert()
        callbacks?.setLoading(true)
        
        dataChannel.ZF2(
            GameDailyRankStickerModel::class.java,
            this,
            AwS596S0100000_34(this, 383)
        )
    }

    override fun logRemove() {
        super.logRemove()
        timeoutSticker.onDestroy()
        dataChannel.VF2(this)
    }

    override fun logRemoveSticker() {
        super.logRemoveSticker()
        isShowing = false
        
        timeoutSticker.onDestroy()
        dataChannel.VF2(this)
        
        callbacks?.setLoading(false)
        dataChannel.SS0(DailyRankCallbackKey::class.java, null)
        
        if (isAnchor(dataChannel)) {
            runCatching {
                val extra = OutreachGsonHolder.gson.fromJson(
                    sticker.extra,
                    RankStickerExtra::class.java
                )
                val rankType = RankTypeMapper.map(extra.rankType, 0)
                RankStickerLogger2.reportClassRemove(
                    dataChannel,
                    rankType,
                    extra.showType,
                    null
                )
            }
        }
    }

    override fun logRestore() {
        super.logRestore()
    }

    override fun hide() {
        super.hide()
    }

    override fun getBounds(): Pair<Int, Int> = contentWidth to contentHeight
}
