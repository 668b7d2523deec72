/*
 * Reacts to live-player state changes on a mix-live card by adjusting its layout and releasing the
 * player. On loading and on playing, it compares the gift view's width plus a fixed 24 with the
 * title bar's measured width. It only moves anything while the entrance view is visible. The other
 * player states do nothing.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.ss.android.ugc.aweme.search.pages.result.topsearch.mixlive.ui.SearchMixLiveCardContentAssem
import com.ss.android.ugc.tiktok.lite.R

class MixLiveCardListener(val assem: SearchMixLiveCardContentAssem) : PlayerStateCallback {

    override fun onLoading() {
        // A missing gift view counts as width 0, so the sum becomes 24.
        val giftWidth = (assem.gift.value?.let { ViewWidthUtils.getOccupiedWidth(it) } ?: 0) + 24
        val extraInfoWidth = assem.extraInfo.value?.let { ViewWidthUtils.getOccupiedWidth(it) } ?: 0
        val titleBar = assem.getTitleBar()
        // When the gift view and the extra info don't fit side by side, lift the extra info above the gift view
        if (giftWidth + extraInfoWidth > titleBar.measuredWidth) {
            if (assem.entrance.value?.visibility == View.VISIBLE) {
                assem.extraInfo.value?.let { extraInfo ->
                    val params = extraInfo.layoutParams as ViewGroup.MarginLayoutParams
                    // The margin is increased rather than set, so each loading call adds the
                    // gift's height and bottom margin again. For example, 40 + 8 adds 48.
                    params.bottomMargin +=
                        (assem.gift.value?.measuredHeight ?: 0) +
                            ((assem.gift.value?.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)
                    ViewUtils5.applyLayoutParams(extraInfo, params)
                }
            }
        }
    }

    override fun onStopped() {
    }

    override fun onPlaying() {
        val giftWidth = (assem.gift.value?.let { ViewWidthUtils.getOccupiedWidth(it) } ?: 0) + 24
        val infoViewWidth = assem.getInfoView()?.let { ViewWidthUtils.getOccupiedWidth(it) } ?: 0
        val titleBar = assem.getTitleBar()
        // When the gift view and the info view don't fit side by side, stack the info view above the extra info
        if (giftWidth + infoViewWidth > titleBar.measuredWidth) {
            if (assem.entrance.value?.visibility == View.VISIBLE) {
                assem.getInfoView()?.run {
                    (layoutParams as ConstraintLayout.LayoutParams).apply {
                        // Constrains the info view's bottom to the top of view R.id.bww.
                        bottomToTop = R.id.bww
                    }.let { ViewUtils5.applyLayoutParams(this, it) }
                }
                val extraInfo = assem.extraInfo.value
                if (extraInfo != null) {
                    (extraInfo.layoutParams as ViewGroup.MarginLayoutParams).run {
                        // Unlike onLoading, this sets a fixed 5dp margin, replacing whatever was
                        // there.
                        bottomMargin = DpConverter2.toPx(DpValues.dp(5))
                        ViewUtils5.applyLayoutParams(extraInfo, this)
                    }
                }
            }
        }
    }

    override fun onBuffering(isBuffering: Boolean) {
    }

    override fun onReleased() {
        // Does nothing if there is no player holder or player.
        assem.livePlayerHolder?.getPlayer()?.releasePlayer()
    }

    override fun onSeeking() {
    }

    override fun onPause() {
    }

    override fun onPrepared() {
    }

}
