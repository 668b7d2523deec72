package app.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryResponse
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AFwS244S0000000_16

class CompactCategoryAdapter(
    context: Context,
    h: InfoStickerContext,
    owner: LifecycleOwner,
    k: CategoryListSource<EffectCategoryResponse, Effect>?,
    b: EffectClickListener2<Effect>,
    group: ViewGroup,
    z: Boolean,
    e: InfoStickerDataProvider?,
    function1: Function0<VideoPublishEditModel>?
) : EffectCategoryAdapter(
    context, h, owner, k, b, group, 3,
    z2 = true, z3 = z, e = e,
    function1 = function1
) {

    override fun addStateLayout(view: View): DecorationConfig {
        val jk = super.addStateLayout(view)
        val jv = LoadState62.EMPTY
        val emptyStateDecoration = AFwS244S0000000_16.`get$arr$`(371)
        jk.decorations[jv] = emptyStateDecoration
        return jk
    }

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        oldItem as Effect
        newItem as Effect
        if (
            EffectMapper.isCustomEffect(oldItem)
                && EffectMapper.isCustomEffect(newItem)
        ) {
            return oldItem.fileUrl == newItem.fileUrl
        }
        return oldItem == newItem
    }

    override fun createCategoryHolder(view: View): TitleViewHolder5 {
        val titleHolder = super.createCategoryHolder(view)
        RtlUtils4.applyPadding(
            view = view,
            end = DimensionUtils2.toPx(DpConverter2.dp(20.0f))
        )
        return titleHolder
    }

    override fun createTitleViewHolder(group: ViewGroup): RecyclerView.ViewHolder {
        if (!showCategoryTitles) {
            return super.createTitleViewHolder(group)
        }
        val inflate = ViewUtils5.inflate(
            ViewUtils5.layoutInflaterOf(group.context),
            R.layout.fux,
            group,
            false
        )
        inflate.setTag(R.id.k9p, true)
        val inflate2 = inflate.findViewById<TextView>(R.id.vi_)
        val resolved = StickerTipHelper.resolveColor(R.attr.a0r, inflate2.context)
        if (resolved != null) {
            inflate2.setTextColor(resolved)
        }
        return TitleViewHolder5(inflate, inflate2, null)
    }
}
