/*
 * Holds the layout resources, grid span count, DP spacing and RecyclerView layout manager for one
 * share-panel page.
 */
package app.ui

import androidx.recyclerview.widget.RecyclerView

data class ShareVideoPanelPageConfig(
    val pageLayoutRes: Int,
    val pagePreviewLayoutRes: Int,
    val spanCount: Int,
    val horizontalSpaceInDP: Int,
    val verticalSpaceInDP: Int,
    val layoutManager: RecyclerView.LayoutManager
)
