/*
 * Runs after an item in the search result list is clicked. It takes the first entry of the view
 * model's selectedDistricts and asks the page to select it. The view model switches to page 0 only
 * when that call returns true.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.widget.regionpicker.fragment.DistrictFragment
import com.ss.android.ugc.aweme.ecommerce.base.widget.regionpicker.fragment.DistrictPage

private suspend fun selectFirstDistrictOnItemClick(fragment: DistrictFragment, page: DistrictPage?) {
    TraceLogger.begin("DistrictFragment@520d.initSearchResultRecyclerView\$2\$onItemClick\$5\$1\$1")
    // Первый район из списка выбранных районов
    val district = ListUtils17.getOrNull(0, fragment.viewModel.selectedDistricts)
    // A missing first district or a null page ends the step with nothing changed, after closing
    // the trace.
    if (district == null) {
        TraceLogger.end("DistrictFragment@520d.initSearchResultRecyclerView\$2\$onItemClick\$5\$1\$1")
        return
    }
    if (page == null) {
        TraceLogger.end("DistrictFragment@520d.initSearchResultRecyclerView\$2\$onItemClick\$5\$1\$1")
        return
    }

    // Выбор района на странице
    if (page.selectDistrict(district, false)) {
        fragment.viewModel.selectPage(fragment.childFragmentManager, 0)
    }
    TraceLogger.end("DistrictFragment@520d.initSearchResultRecyclerView\$2\$onItemClick\$5\$1\$1")
}
