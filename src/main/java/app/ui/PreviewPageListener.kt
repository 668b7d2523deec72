/*
 * Relays ViewPager page events to a MediaPreviewScene; only page selection has an effect.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.selector.model.TikTokMediaModel

/**
 * Callback when page change
 */
class PreviewPageListener(val scene: MediaPreviewScene) : PageChangeCallback {
    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
    }

    /**
     * Records the position before the interaction check, so currentPosition updates even on the
     * early return. Otherwise it refreshes the select mark and stores the new page's model as
     * currentMedia in view-model state.
     */
    override fun onPageSelected(position: Int) {
        scene.apply {
            currentPosition = position
            // Only react to page changes once interaction has been locked
            if (isInteractive()) {
                return
            }
            previewAdapter?.mediaList?.let { list ->
                fetchMediaInfo(list) { included -> ivPreviewSelectMark?.isSelected = included }
                val model: TikTokMediaModel? = list.getOrNull(position)
                model?.let { viewModel?.setState { copy(currentMedia = it) } }
            } ?: return
        }
    }
}
