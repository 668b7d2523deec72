/*
 * Builds one cell of a three-column sticker-category grid. The constructor derives an icon size
 * from the screen width, sizes and rounds two icon views, spaces them with margins taken from the
 * column's leftover space, and attaches click and touch handling. The adapter fills category,
 * downloadState and bindPosition on each bind and reads the views and tags.
 */
package app.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.click.AkS39S0200000_21
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.effectmanager.effect.model.StickerSetCategory
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS650S0100000_21
import viewhelper.ViewTouchHelper

internal class CategoryViewHolder(
    itemView: View,
    parentIsScrolling: AwS650S0100000_21
) :
    RecyclerView.ViewHolder(itemView) {
    /**
     * Set by StickerCategoryAdapter.bindItem on every bind, and null until the first bind.
     */
    var category: StickerSetCategory? = null
    var bindPosition = 0
    var downloadState =
        DownloadState6.NOT_DOWNLOAD
    val sourceTag = "creation"
    val pageTag = "sticker_list_panel"
    val iconSize: Int
    val titleView: TuxTextView
    val firstIconView: RoundedImageView4
    val secondIconView: RoundedImageView4

    init {
        // Width of one of the three columns once 46dp of padding is taken off the screen width
        val columnWidth =
            ((ScreenUtils3.getWidth(itemView.context) - DisplayUtils.dpToPxSystem(46f)) / 3).toFloat()
        // Icons take 48% of a column, truncated, so a 314px column gives 150px.
        iconSize = (columnWidth * 0.48).toInt()
        // The column space left beside the icon, converted to dp, less a net 42dp, becomes the vkh
        // view's bottom margin.
        val bottomMargin: Int =
            DisplayUtils.pxToDp(columnWidth - iconSize, context = itemView.context) - 32 - 18 + 8
        // Icons get a bottom margin 24dp larger than that.
        val iconMargin = bottomMargin + 24

        ViewUtils5.attachClick(AkS39S0200000_21(this, parentIsScrolling, 2), itemView)
        ViewTouchHelper.applyDelegate(itemView, ItemViewDelegate(17))

        RtlUtils4.setMarginsRtl(
            itemView.findViewById<View>(R.id.vkh),
            bottom = DimensionUtils2.toIntPx(DpConverter2.toPx(bottomMargin)),
        )
        titleView = itemView.findViewById<TuxTextView>(R.id.vki)
        // Both icons share this single 4dp corner radius.
        val radiusParams: CornerRounding =
            CornerRounding.fromCornerRadius(DpConverter2.toPx(4))
        firstIconView = itemView.findViewById<RoundedImageView4>(R.id.vkf).apply {
            hierarchy.applyRounding(radiusParams)
            layoutParams.width = iconSize
            layoutParams.height = iconSize
            RtlUtils4.setMarginsRtl(
                v = this,
                bottom = DimensionUtils2.toIntPx(DpConverter2.toPx(iconMargin)),
            )
        }
        secondIconView = itemView.findViewById<RoundedImageView4>(R.id.vkg).apply {
            hierarchy.applyRounding(radiusParams)
            layoutParams.width = iconSize
            layoutParams.height = iconSize
            RtlUtils4.setMarginsRtl(
                v = this,
                bottom = DimensionUtils2.toIntPx(DpConverter2.toPx(iconMargin)),
            )
        }
    }
}
