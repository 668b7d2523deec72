/*
 * Binds a music-square list cell for an effect item. When the music's isMdpSquareCollected flag is
 * true, both bind steps defer entirely to the parent. Otherwise the cover label is relabelled, and
 * the info area gets a click listener, a themed gradient, and an icon and name. These come from
 * the effect whose id matches the music's carried effect id, found in the list ability scoped to
 * this view.
 */
package app.ui

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView
import app.ui.click.EditorToolbarClickListener
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.music.ui.MusicSquareViewHolder
import com.ss.android.ugc.aweme.music.v2.viewmodel.IMDPAwemeListAbility
import com.ss.android.ugc.tiktok.lite.R

class EffectMdpViewHolder(
    view: View,
    mPageType: String,
    listener: AwemeHolderListener,
    callback: DetailAwemeCallback,
) : MusicSquareViewHolder(view, mPageType, listener, callback) {
    
    override fun bindCover(
        position: Int,
        aweme: Aweme?,
    ) {
        // The collected case keeps the parent's label, so c28 is overwritten only when the flag is
        // false or the music is null.
        if (aweme?.music?.isMdpSquareCollected == true) {
            super.bindCover(position, aweme)
            return
        }
        super.bindCover(position, aweme)
        itemView.findViewById<TextView>(R.id.c28).text = itemView.context.getString(R.string.src)
    }

    override fun bindMusicInfo(
        position: Int,
        aweme: Aweme?,
    ) {
        if (aweme?.music?.isMdpSquareCollected == true) {
            super.bindMusicInfo(position, aweme)
            return
        }
        val toolbarView = itemView.findViewById<View>(R.id.xki)
        // The trailing 1 is passed unchanged to EditorToolbarClickListener, which receives this
        // holder, the aweme and the toolbar view.
        ViewUtils5.setClickListener(EditorToolbarClickListener(this, aweme, toolbarView, 1), toolbarView)
        updateFollowUpCount()
        val startColor = ThemeAttrResolver2.resolveColor(R.attr.ym, itemView.context)
        val endColor = ThemeAttrResolver2.resolveColor(R.attr.tu, itemView.context)
        val bgView = itemView.findViewById<View>(R.id.xkj)
        // If either theme attribute fails to resolve, no gradient is set and bgView keeps whatever
        // background it already had.
        if (startColor != null && endColor != null) {
            val gradientDrawable =
                GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(startColor, endColor))
            gradientDrawable.gradientType = GradientDrawable.LINEAR_GRADIENT
            bgView.background = gradientDrawable
        }

        val img = itemView.findViewById<CoverImageView>(R.id.fav)
        val text = itemView.findViewById<TuxTextView>(R.id.fc1)
        val effectId = aweme?.music?.carryEffectId()
        val ab = AbilityRegistry.getAbility(
            AbilityScope.forView(itemView, null),
            IMDPAwemeListAbility::class.java,
            null,
        )
        // A null ability, list, effect id or no matching id leaves the icon and text as they were,
        // and only bindDetailInfo runs.
        val effectInfo = ab?.getMusicAwemeList()?.detailInfos?.find { it.id == effectId }
        if(effectInfo != null){
            img.placeholderImage = ThemeAttrResolver2.resolveDrawable(R.attr.zb, itemView.context)
            img.setImageURI(effectInfo.iconUrl)
            img.cornerRadius = DpConverter2.dpToPx(6)
            // The text is forced to LTR only in non-RTL contexts; in RTL contexts its directions
            // are left untouched.
            if (!RtlUtils4.isRtl(itemView.context)) {
                text.textDirection = View.TEXT_DIRECTION_LTR
                text.layoutDirection = View.LAYOUT_DIRECTION_LTR
            }
            text.text = effectInfo.name
        }
        bindDetailInfo(position, text)
    }
}
