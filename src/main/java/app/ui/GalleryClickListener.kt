package app.ui

import android.view.View
import com.ss.android.ugc.aweme.poi.detail.dishes.gallery.PoiRecommendDishesGalleryAssem
import kotlin.jvm.internal.AFwS254S0000000_22

class GalleryClickListener : DebouncedClickListener15 {

    private val kind: Int
    private val owner: Any

    constructor(owner: PhotoTopicBannerViewHolder, kind: Int) : super(1000, true) {
        this.owner = owner
        this.kind = kind
    }

    constructor(owner: PoiRecommendDishesGalleryAssem, kind: Int) : super(300, true) {
        this.owner = owner
        this.kind = kind
    }

    private fun bannerClick() {
        val holder = this.owner as PhotoTopicBannerViewHolder
        holder.onBannerClick()
    }

    private fun toggleDishExpanded() {
        val assem = this.owner as PoiRecommendDishesGalleryAssem
        val vm = assem.galleryVm
        vm.setState(AFwS254S0000000_22.`get$arr$`(904))
        val item = vm.item as DishHolder?
        item?.let { it.expanded = it.expanded xor true }
    }

    override fun onClick(view: View) {
        when (kind) {
            0 -> bannerClick()
            1 -> bannerClick()
            2 -> bannerClick()
            3 -> toggleDishExpanded()
            4 -> toggleDishExpanded()
            else -> super.onClick(view)
        }
    }
}
