package app.ui

import android.widget.ImageView
import android.widget.LinearLayout
import com.bytedance.android.livesdk.model.message.common.Text
import com.bytedance.android.livesdk.model.message.common.TextPiece
import com.bytedance.android.livesdk.rank.api.RankTypeV2
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.ss.android.ugc.tiktok.lite.R
import java.util.Collections
import kotlin.jvm.internal.AFwS230S0000000_8

open class RankTextPresenter(
    host: FixedSizeFrameLayout,
    val rankType: RankTypeV2
) : AbstractStickerHolder<RankStickerModel>(host) {

    val textView: OutlineTextView = host.findViewById(R.id.id5)
    val container: LinearLayout = host.findViewById(R.id.id6)
    val iconView: ImageView = host.findViewById(R.id.l2v)
    var autoDismissTimer: DelayedTextUpdater? = null

    init {
        textView.useMediumTypeface()
        
        val strokeOffset = RankStickerHelper.strokeOffsetPx
        textView.strokeEnabled = true
        textView.strokeOffset = strokeOffset
    }

    override fun measure(): Pair<Int, Int> {
        val widthPadding = RankStickerHelper.extraWidthPx

        // Measure with placeholder values wide enough for the largest expected text
        val textWithNumber = Text().apply {
            defaultPattern = DisplayUtils3.getStringResource(R.string.x35)
            pieces = listOf(
                TextPiece().apply {
                    type = TextPieceType.STRING.ordinal
                    stringValue = "99.99K"
                },
                TextPiece().apply {
                    type = TextPieceType.STRING.ordinal
                    stringValue = "99"
                }
            )
        }

        textView.text = TextFormatter4.formatText(textWithNumber, "").toString()
        RankStickerUtils.measureUnconstrained(container)
        textView.text = ""
        val width1 = container.measuredWidth

        val textWithoutNumber = Text().apply {
            defaultPattern = DisplayUtils3.getStringResource(R.string.x32)
            pieces = Collections.singletonList(
                TextPiece().apply {
                    type = TextPieceType.STRING.ordinal
                    stringValue = "99.99K"
                }
            )
        }

        textView.text = TextFormatter4.formatText(textWithoutNumber, "").toString()
        RankStickerUtils.measureUnconstrained(container)
        textView.text = ""
        val width2 = container.measuredWidth

        val minWidth = DisplayUtils3.getDimensionPx(R.dimen.ave)

        val maxTextWidth = maxOf(width1, width2)

        val finalWidth = maxOf(maxTextWidth, minWidth)

        return Pair(finalWidth + widthPadding, container.measuredHeight)
    }

    override fun showInitial(state: RankStickerModel) {
        textView.text = state.text
        currentModel = state
        showIcon()
        handleCountdown(state)
    }

    override fun updateSession(model: RankStickerModel) {
        val prev = currentModel
        val prevScene = prev?.sceneInfo?.settleScene ?: 0
        val newScene = model.sceneInfo?.settleScene ?: 0

        if (prevScene == newScene && prev != null && model.kind == prev.kind && model.text == prev.text) {
            return
        }

        val prevText = currentModel?.text
        val newText = model.text

        currentModel = model
        if (handleCountdown(model)) return

        RankStickerHelper.syncSettleState(model, autoDismissTimer)

        if (!newText.isNullOrEmpty() && prevText == newText) return
        if (newText.isNullOrEmpty()) return

        autoDismissTimer?.cancel()

        setUpdating(true)

        textView.text = model.text
        setUpdating(false)
    }

    open fun showIcon() {
        ViewUtils5.setImageViewVisibility(0, iconView)
        iconView.setImageResource(R.drawable.dqo)
        if (DisplayUtils3.isRtl()) {
            ViewTransformHook.onSetRotation(iconView)
            iconView.rotationY = 180f
        }
    }

    open fun showDefaultText() {
        textView.text = DisplayUtils3.getStringResource(R.string.x2u)
    }

    fun handleCountdown(model: RankStickerModel): Boolean {
        val sceneInfo = model.sceneInfo ?: return false
        if (sceneInfo.settleScene == 1) {
            showDefaultText()
            if (autoDismissTimer == null) {
                val delayMs = RankStickerHelper.settleDurationSeconds(rankType) * 1000L
                autoDismissTimer = DelayedTextUpdater(
                    textView,
                    delayMs,
                    AFwS230S0000000_8.`get$arr$`(601)
                )
            }
            val updater = autoDismissTimer
            if (updater != null) {
                val currentText = textView.text?.toString() ?: ""
                // Start the updater's message loop only once
                if (!updater.isRunning) {
                    updater.originalText = currentText
                    updater.tick = 0
                    val handler: BPEAHandler = updater.handler
                    ViewUtils5.sendEmptyMessageDelayed(2, updater.durationMs, handler)
                    ViewUtils5.sendEmptyMessageDelayed(1, 500L, updater.handler)
                    updater.isRunning = true
                }
            }
            return true
        }
        return false
    }

    final override fun onDestroy() {
        autoDismissTimer?.cancel()
    }
}
