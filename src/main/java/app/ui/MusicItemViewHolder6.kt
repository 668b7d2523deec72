/*
 * View holder for one music row: it looks up the cover, text, favorite and play-count views once,
 * then styles them at construction from config, feature flags and layout direction, and wires
 * attach and favorite click listeners. bindSimilarMusic refreshes the count label and fold arrow
 * per model, and the static applyCoverPlaceholder prepares a rounded placeholder for a cover view.
 */
package app.ui

import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.listener.IconClickListener
import app.ui.click.StoryClickListener
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel
import com.ss.android.ugc.tiktok.lite.R

class MusicItemViewHolder6(config: MusicSectionConfig, itemView: View, val callbacks: MusicActionListener4) : RecyclerView.ViewHolder(itemView) {
    var musicModel: MusicModel? = null
    var musicId: String? = null
    val coverView = itemView.findViewById<AvDmtView>(R.id.kn9)
    val durationView = itemView.findViewById<TextView>(R.id.z6_)
    val dotView = itemView.findViewById<View>(R.id.xa1)
    val titleView = itemView.findViewById<TuxTextView>(R.id.title)
    val artistView = itemView.findViewById<TextView>(R.id.yi3)
    val favoriteView = itemView.findViewById<TuxIconView>(R.id.duq)
    val redDotShown = itemView.findViewById<View>(R.id.vertical_item_music_new_rl)
    val playCountView = itemView.findViewById<TuxTextView>(R.id.y93)
    val playCountArrowView = itemView.findViewById<TuxIconView>(R.id.xe6)

    init {
        itemView.findViewById<View>(R.id.zpa)
        // 设置封面点击后的默认色
        coverView?.setClickStatusColor(if (MusicPanelVersionGate.isUiChangeEnabled()) ThemeAttrResolver2.resolveInt(R.attr.a11, itemView.context) ?: 0
        else ThemeAttrResolver2.resolveInt(R.attr.a0r, itemView.context) ?: 0)
        itemView.addAttachListener(
            StoryClickListener(
                this, itemView,4
            )
        )
        favoriteView?.setClickListener(IconClickListener(this,itemView,30))

        // The favorite icon becomes a 44dp square with 10dp padding on every side, leaving a 24dp
        // area for the glyph (44 - 2 × 10).
        val paddingPx = dp(10.0f, itemView.context).toInt()
        val size = dp(44.0f, itemView.context).toInt()
        favoriteView?.layoutParams?.width = size
        favoriteView?.layoutParams?.height = size
        favoriteView?.setPadding(paddingPx, paddingPx, paddingPx, paddingPx)
        // With haptics enabled the height grows to 48dp while the width stays 44dp, right padding
        // drops to 0 and a 14dp left margin is added.
        if (config.isHapticEnabled) {
            favoriteView?.apply {
                setLayoutParamsCompat(this.layoutParams.apply {
                    height = DimensionUtils2.toPx(DpConverter2.dp(48))
                })
            }
            favoriteView?.updatePadding(right = DimensionUtils2.toPx(DpConverter2.dp(0)))
            favoriteView?.updateMargin(left = DimensionUtils2.toPx(DpConverter2.dp(14)))
        }
        // 初始化点击动画缩放
        ViewAnimationHelper.reset(favoriteView)

        // Only views that really are TuxTextView get font 71; the as? cast skips a plain TextView
        // without error.
        if(SmartPanelSoundUsageFlag.isSmartPanelShowSoundUsageCountEnabled()){
            (artistView as? TuxTextView)?.setTuxFont(71)
            (durationView as? TuxTextView)?.setTuxFont(71)

        }
        // Artist text direction follows RtlHelper's check on the context rather than the text's
        // own content.
        artistView?.textDirection = if(RtlHelper.isRtl(itemView.context)) View.TEXT_DIRECTION_RTL else View.TEXT_DIRECTION_LTR

    }

    companion object {
        @JvmStatic
        fun applyCoverPlaceholder(te: AvDmtView) {
            val scale = BitmapFactory.decodeResource(te.resources, R.drawable.c1b)
            val round = BitmapRounder.round(scale, DpConverter2.dp(4))
            val bitmapDrawable = BitmapDrawable(te.resources, round)
            te.setPlaceholder(bitmapDrawable)
            te.imageView.background = te.placeholderDrawable
        }
    }

    /**
     * A null model or list gives count 0, and count is passed both as the plural selector and as
     * the format argument. The 12dp arrow points up only when isUnfold is true, so a null model
     * shows the down chevron.
     */
    fun bindSimilarMusic(musicModel: MusicModel?) {
        val count = musicModel?.similarMusicList?.size ?: 0
        playCountView?.text = itemView.context?.resources?.getQuantityString(R.plurals.p3,count,count)
        playCountArrowView?.setTuxIcon(IconDrawableBuilder().apply {
            this.width = DimensionUtils2.toPx(DpConverter2.dp(12))
            this.height = DimensionUtils2.toPx(DpConverter2.dp(12))
            iconRes = if (musicModel?.isUnfold == true) R.raw.icon_chevron_up_fill else R.raw.icon_chevron_down_fill
            color = R.attr.a0u
        })

    }
}
