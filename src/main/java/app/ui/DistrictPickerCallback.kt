/*
 * Connects search results to DistrictFragment state. onItemSelected rebuilds the view model's
 * selectedDistricts from the chosen item. It then either hands a root-first Region list to
 * regionsCallback or keeps the district selected for its next level. onResultCount closes a timed
 * search by reading and resetting searchStartTime, where 0 means no search is being timed.
 */
package app.ui

import android.os.SystemClock
import app.runnable.ViewPostRunnable
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.Region
import com.ss.android.ugc.aweme.ecommerce.base.widget.regionpicker.fragment.DistrictFragment
import com.ss.android.ugc.aweme.ecommerce.base.widget.regionpicker.fragment.DistrictPage
import com.ss.android.ugc.aweme.ecommerce.base.widget.regionpicker.model.District
import kotlin.jvm.internal.AwS10S0101100_5
import kotlin.jvm.internal.AwS16S0202000_5

/**
 * Search callback of [DistrictFragment]: applies a picked search result, either
 * finishing the selection or opening the next level, and reports search timing.
 */
class DistrictPickerCallback(private val fragment: DistrictFragment) :
    SearchHelperCallback<District> {

    override fun onItemSelected(
        item: DistrictSearchItem<District>,
        itemPosition: Int,
        searchResultCount: Int
    ) {
        // Unlike a row tap, a search pick is not checked for isSelectable and does not change
        // search visibility before it becomes the pending item.
        fragment.hasPendingSelection = true
        fragment.pendingItem = item
        fragment.view?.let {
            ViewEventReporter.report(
                it,
                RegionSelectEvent(),
                AwS16S0202000_5(itemPosition, searchResultCount, fragment, item, 0)
            )
        }

        (fragment.viewModel.selectedDistricts as ArrayList<District>).clear()
        val district: District = item.value
        val regions = mutableListOf<Region>()

        // A first-level first entry keyed "region" is prepended to both selectedDistricts and
        // regions, so a leaf result still reports its top region.
        val firstLevel = ListUtils.getOrNull(0, fragment.viewModel.districtLevels)
        val response = firstLevel?.response
        if (response?.districts != null) {
            ListUtils.getOrNull(
                0,
                response.districts
            )?.let { firstDistrict ->
                if (firstDistrict.districtKey == "region") {
                    ListProtector.add(fragment.viewModel.selectedDistricts, 0, firstDistrict)
                    regions.add(
                        Region(
                            firstDistrict.name,
                            firstDistrict.geoNameId,
                            firstDistrict.code,
                            firstDistrict.districtKey,
                            firstDistrict.longitude,
                            firstDistrict.latitude,
                            null
                        )
                    )
                }
            }
        }
        // Only an explicit false marks a leaf; a null hasNextLevel opens the next level. Example:
        // head R, parRegions [P1] and district D give [R, P1, D].
        if (district.hasNextLevel == false) {
            district.parRegions?.forEach { parRegion ->
                regions.add(
                    Region(
                        parRegion.name,
                        parRegion.geoNameId,
                        parRegion.code,
                        parRegion.districtKey,
                        parRegion.longitude,
                        parRegion.latitude,
                        null
                    )
                )
            }
            regions.add(
                Region(
                    district.name,
                    district.geoNameId,
                    district.code,
                    district.districtKey,
                    district.longitude,
                    district.latitude,
                    null
                )
            )
            // Codes are read before any are cleared, so the callback receives them as the item
            // holds them.
            fragment.regionsCallback.invoke(regions, district.addressBase)
        } else {
            val page = ListUtils.lastOrNull(fragment.childFragmentManager.fragments) as? DistrictPage

            // Codes of the item's own District objects are set to null before they join
            // selectedDistricts, which stays root-first.
            district.parRegions?.forEach { parRegion ->
                parRegion.code = null
                (fragment.viewModel.selectedDistricts as ArrayList<District>).add(parRegion)
            }
            district.code = null
            (fragment.viewModel.selectedDistricts as ArrayList<District>).add(district)

            page?.let { p ->
                EventBinder.applyDarkMode(0, p)
            }

            // A non-empty navigator stack takes this path. The breadcrumb shows only
            // selectedDistricts[0], which exists because the district was just added; then the
            // first result row is clicked and the method returns.
            if (fragment.viewModel.navigator().stackSize != 0) {
                fragment.viewModel.isDistrictSelected = true
                fragment.viewModel.navigator().updateBreadcrumb(
                    listOf(
                        ListProtector.get(fragment.viewModel.selectedDistricts, 0).name
                    )
                )
                fragment.searchResultList?.getChildAt(0)?.performClick()
                fragment.closeSearchBox()
                return
            }

            // Select the first-level entry that matches the first selected district.
            ListUtils.getOrNull(0, fragment.viewModel.districtLevels)
                ?.response
                ?.districts?.forEachIndexed { index, firstRegionLevel ->
                    if (firstRegionLevel.geoNameId == ListUtils.getOrNull(
                            0,
                            fragment.viewModel.selectedDistricts
                        )?.geoNameId
                    ) {
                        // Runs for every first-level entry matching selectedDistricts[0] by
                        // geoNameId; with no DistrictPage on top, nothing is selected.
                        page?.let {
                            it.getDistrictListView()?.let { recyclerView ->
                                HandlerHook.viewPost(recyclerView, ViewPostRunnable(fragment, it, 10))
                            }
                            it.selectIndexItem(index)
                        }
                    }
                }
            // Both next-level paths close the search box, this one only after the row selection
            // above.
            fragment.closeSearchBox()
        }
    }

    override fun onResultCount(searchResultCount: Int) {
        fragment.isSearching = false
        // The gap is measured on the elapsedRealtime clock. Example: start 12000 and now 12350
        // report 350 ms along with the result count.
        if (fragment.searchStartTime != 0L) {
            val currentMillis = SystemClock.elapsedRealtime()
            val elapsed = currentMillis - fragment.searchStartTime
            fragment.view?.let {
                ViewEventReporter.report(
                    it,
                    SearchDurationEvent(),
                    AwS10S0101100_5(searchResultCount, elapsed, fragment, 0)
                )
            }
            // Resetting to 0 means a later result count for the same search reports no second
            // duration.
            fragment.searchStartTime = 0L
        }
    }

    override fun onReload() {
    }
}
