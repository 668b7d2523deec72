/*
 * Bundles album image data, a selected item index wrapped in ConsumeOnce and the collage pager for
 * the bottom bar.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.edit.ImageAlbumData

data class AlbumBottomBarState(
    val imageAlbumData: ImageAlbumData,
    val selectedItem: ConsumeOnce<Int>,
    val viewPager: CollageViewPager
) {
    override fun toString(): String =
        "AbRollBottomBarSceneStates(imageAlbumData=$imageAlbumData, selectedItem=$selectedItem, viewPager=$viewPager)"
}
