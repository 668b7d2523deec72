/*
 * Loads the next region level, then selects a child page, clamped to the last child fragment
 * index; with no child fragments that index is -1.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.widget.regionpicker.fragment.DistrictFragment

suspend fun resultClick(fragment: DistrictFragment, page: Int) {
    TraceLogger.begin("DistrictFragment@520d.onResultClick\$5")
    fragment.viewModel.loadNextLevel(fragment.childFragmentManager)
    fragment.viewModel.selectPage(fragment.childFragmentManager, minOf(page, fragment.childFragmentManager.fragments.lastIndex))
    TraceLogger.end("DistrictFragment@520d.onResultClick\$5")
}
