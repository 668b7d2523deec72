/*
 * Chooses the view holder for each toolbar item config. Fixed-section items are sized at 44dp and
 * get the avatar holder only for the "story_publish" tag. Other items use the constructor size,
 * and "next_step" and type 1800 each get their own holder. Padding (10dp) and margin (0dp) are
 * converted to pixels once, on first use, and every holder shares them.
 */
package app.ui

import app.event.ToolbarItemConfig
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

class PublishComponentFactory(xgc: PhotoEditToolbarScene, override val diContainer: DiContainer, val size: Int) : ItemListStore(xgc), DiContainerOwner {
    private val sizeLazy = lazyUnsafe {
        size
    }
    private val paddingLazy = lazyUnsafe {
        val padding = 10f
        padding.dp.pixels
    }
    private val marginLazy = lazyUnsafe {
        val margin = 0f
        margin.dp.pixels
    }
    private val model by inject<VideoPublishEditModel>()
    override fun createItemView(k: ToolbarItemConfig): ItemViewHolder25 {
        return if (k.section == ToolbarSection.FIXED) {
            if (k.tag == "story_publish")
                AvatarToolbarItemHolder(owner, diContainer, DimensionUtils2.pixels(DpConverter2.dp(44)), getPadding(), getMargin())
            else
                EditToolbarComponent(owner, diContainer, DimensionUtils2.pixels(DpConverter2.dp(44)), getPadding(), getMargin(), true)
        } else {
            when {
                k.tag == "next_step" -> ToolbarTextItemHolder(owner, diContainer)
                // The tag check runs first, so a "next_step" item of type 1800 still gets the text
                // holder.
                k.item.type == 1800 -> PublishEditToolbarItemHolder(owner, diContainer, sizeLazy.value, getPadding(), getMargin())
                else -> EditToolbarComponent(owner, diContainer, sizeLazy.value, getPadding(), getMargin(), false)
            }
        }
    }

    fun getPadding(): Int = paddingLazy.value

    fun getMargin(): Int = marginLazy.value
}
