/*
 * Binds one ranked gifter row: a background chosen by row kind, a rank label, a colored corner
 * badge for the top three, the avatar, the nickname, and a score line. bind() resets margins,
 * colors and visibility on every call, because a recycled holder would otherwise keep the state of
 * its previous row. The score path reads a settings value and can ask scoreProvider for another
 * rank's score. That lets rows far ahead of the viewer's own rank show a shared figure.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bytedance.android.livesdk.livesetting.rank.OnlineAudienceDisplayStrategySetting
import com.ss.android.ugc.tiktok.lite.R
import java.util.Locale

class RankAudienceViewHolder(
    view: View,
    private val scoreProvider: (Int) -> Long?,
) : EoyBaseViewHolder<ApplierGifterUserInfo>(view) {

    /**
     * Each lazy view is looked up once on first access and then reused for every later bind of
     * this holder.
     */
    val rankText by lazy { view.findViewById<TitleTextView>(R.id.cj4) }
    private val rankIcon by lazy { view.findViewById<View>(R.id.cj7) }
    val corner by lazy { view.findViewById<RoundCornerView>(R.id.cj8) }
    private val nickname by lazy { view.findViewById<TitleTextView>(R.id.cj9) }
    private val score by lazy { view.findViewById<TextView>(R.id.cj6) }
    private val scoreIcon by lazy { view.findViewById<View>(R.id.cj5) }

    override fun bind(position: Int, model: Any) {
        // Any other model type throws ClassCastException here.
        model as ApplierGifterUserInfo
        // Resets the bottom margin to 0 before the first-row case can set 8dp, so a recycled
        // first-row view doesn't pass its gap to other rows.
        ViewUtils5.applyLayoutParams(itemView, (itemView.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            bottomMargin = DisplayUtils3.dpToPx(0f).toInt()
        })
        // The branches run in order, so a first row gets its own background even when it is rank 1
        // or highlighted.
        when {
            model.isFirstRow -> {
                itemView.setBackgroundResource(R.drawable.e1l)
                ViewUtils5.applyLayoutParams(itemView, (itemView.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                    bottomMargin = DisplayUtils3.dpToPx(8f).toInt()
                })
            }
            model.rank == 1 -> {
                itemView.setBackgroundResource(R.drawable.e1m)
            }
            model.isHighlighted -> {
                itemView.setBackgroundResource(R.drawable.e1k)
            }
            else -> {
                itemView.setBackgroundColor(DisplayUtils3.getColorResource(R.color.aac))
            }
        }
        // A score of zero or less shows "-" whatever the rank.
        if (model.rankData.giftScore <= 0) {
            rankText.text = "-"
            rankText.setTextColor(DisplayUtils3.getColorResource(R.color.a1j))
            ViewUtils5.setTextStyle(rankText, 0)
        } else {
            rankText.text = model.rank.toString()
            when (model.rank) {
                1 -> rankText.setTextColor(DisplayUtils3.getColorResource(R.color.a1k))
                2 -> rankText.setTextColor(DisplayUtils3.getColorResource(R.color.a1l))
                3 -> rankText.setTextColor(DisplayUtils3.getColorResource(R.color.a1m))
                else -> {
                    rankText.setTextColor(DisplayUtils3.getColorResource(R.color.a1j))
                    ViewUtils5.setTextStyle(rankText, 0)
                }
            }
            // Every path through this block calls setTextStyle with 0, including the "-" case and
            // ranks above 3.
            if (model.rank in 1..3) {
                ViewUtils5.setTextStyle(rankText, 0)
            }
        }

        val iconWidth = DisplayUtils3.dpToPx(38f).toInt()
        // Only ranks 1–3 show the corner and resize the avatar to 38dp square; other ranks hide
        // the corner.
        when (model.rank) {
            1 -> {
                ViewLayoutUtils.setVisibleOrGone(corner, true)
                corner.setBackgroundColor(DisplayUtils3.getColorResource(R.color.a1k))
                ViewLayoutUtils.setSize(iconWidth, iconWidth, rankIcon)
            }
            2 -> {
                ViewLayoutUtils.setVisibleOrGone(corner, true)
                corner.setBackgroundColor(DisplayUtils3.getColorResource(R.color.a1l))
                ViewLayoutUtils.setSize(iconWidth, iconWidth, rankIcon)
            }
            3 -> {
                ViewLayoutUtils.setVisibleOrGone(corner, true)
                corner.setBackgroundColor(DisplayUtils3.getColorResource(R.color.a1m))
                ViewLayoutUtils.setSize(iconWidth, iconWidth, rankIcon)
            }
            else -> {
                ViewLayoutUtils.setVisibleOrGone(corner, false)
            }
        }
        // The URL list is null when the user or avatar is missing; the placeholder then stays
        // shown.
        val request = ImageLoader2.builder()
            .withUrls(model.rankData.listUser?.mUser?.avatarThumb?.let { ImageUrlHelper.toUrlList(it) })
        request.progressiveEnabled = true
        request.placeholderResId = R.drawable.el6
        request.into(rankIcon)
        nickname.text = UserNameFormatter.format(model.rankData.listUser?.mUser)

        if (model.rankData.giftScore > 0) {
            ViewVisibility4.setVisibility(0, scoreIcon)
            // Example: selfRank 20 and displayNumberN 5 give a cutoff of 15. A rank-3 row with
            // giftScore 500 shows the provider's rank-15 score in the plus format. Rank 15 or 16
            // shows its own score, and so does any row with giftScore below 10.
            val textVal = if (model.selfRank != null) {
                val selfRank = model.selfRank!!
                val spacingPadding = model.rank
                val giftScore = model.rankData.giftScore
                val displayNumberN = OnlineAudienceDisplayStrategySetting.getValue().displayNumberN
                val text = CountDisplayUtil.formatCoinCount(giftScore).uppercase(Locale.ROOT)
                // Ranks ahead of the cutoff show the provider's score for the cutoff rank
                if (giftScore >= 10 && spacingPadding < selfRank - displayNumberN) {
                    if (spacingPadding < selfRank - displayNumberN) {
                        val providerVal = scoreProvider(selfRank - displayNumberN)
                        if (providerVal != null) {
                            CountDisplayUtil.formatCountPlus(providerVal).uppercase(Locale.ROOT)
                        } else {
                            text
                        }
                    } else {
                        text
                    }
                } else {
                    text
                }
            } else {
                CountDisplayUtil.formatCoinCount(model.rankData.giftScore).uppercase(Locale.ROOT)
            }
            score.text = textVal
            ViewVisibility4.setVisibility(0, score)
            // The nickname moves down 13dp to make room for the score line, and goes back to 0
            // when the score is hidden.
            ViewUtils5.applyTextLayoutParams(nickname, (nickname.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                topMargin = DisplayUtils3.dpToPx(13f).toInt()
            })
        } else {
            ViewHider.hide(score)
            ViewHider.hide(scoreIcon)
            ViewUtils5.applyTextLayoutParams(nickname, (nickname.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                topMargin = DisplayUtils3.dpToPx(0f).toInt()
            })
            // This runs after the rank switch, so a top-three row with no score also loses its
            // corner.
            ViewLayoutUtils.setVisibleOrGone(corner, false)
        }
    }
}
