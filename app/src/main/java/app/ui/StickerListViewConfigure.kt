/*
 * Settings for a sticker list view, as an immutable value whose defaults give a four-column grid,
 * a view cache size of five, a fling speed ratio of 1.0 and every optimisation flag off except
 * stopImageLoadWhenScroll. The view fields are factories that take the parent ViewGroup and are
 * null by default. errorRetryView returns a pair whose second view may be null.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

data class StickerListViewConfigure(
    val spanCount: Int = 4,
    val viewCacheSize: Int = 5,
    val flingSpeedRatio: Float = 1.0F,
    val loadingView: ((ViewGroup) -> View)? = null,
    val emptyView: ((ViewGroup) -> View)? = null,
    val favoriteEmptyView: ((ViewGroup) -> View)? = null,
    val errorRetryView: ((ViewGroup) -> Pair<View, View?>)? = null,
    val stickerViewHolderConfigure: StickerViewHolderConfigure = StickerViewHolderConfigure(),
    val lazyRenderStickerData: Boolean = false,
    val lazyLoadViewPager: Boolean = false,
    val stopImageLoadWhenScroll: Boolean = true,
    val headerViewProvider: ((ViewGroup) -> View)? = null,
    val footerViewProvider: ((ViewGroup) -> View)? = null,
    val disableSpanConfig: Boolean = false,
    val stickerStatesStoreOpt: Boolean = false,
    val filterBusiness: Boolean = false,
    val syncFrameOpt: Boolean = false,
    val recycleChildrenOnDetach: Boolean = false,
    val viewPoolOpt: Boolean = false,
    val viewPool: RecyclerView.RecycledViewPool = RecyclerView.RecycledViewPool(),
    val isFromDM: Boolean = false,
    val recyclerViewCacheOpt: Boolean = false,
    val imagePipelineScrollOpt: Boolean = false,
    val imagePipelineScrollThreshold: Float = 0F
)
