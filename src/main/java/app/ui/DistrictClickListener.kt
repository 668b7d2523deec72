/*
 * Turns a tap on a selectable district row of DistrictFragment into a new selectedDistricts list
 * in the fragment's view model. A leaf district finishes the pick by passing Region copies, root
 * first, to regionsCallback. A district with a further level stays selected with its code cleared.
 * The picker then either updates the navigator breadcrumb and clicks the first search result, or
 * selects the matching first-level row on the last DistrictPage.
 */
package app.ui

import app.runnable.ViewPostRunnable
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.Region
import com.ss.android.ugc.aweme.ecommerce.base.widget.regionpicker.fragment.DistrictFragment
import com.ss.android.ugc.aweme.ecommerce.base.widget.regionpicker.fragment.DistrictPage
import com.ss.android.ugc.aweme.ecommerce.base.widget.regionpicker.model.District
import kotlin.jvm.internal.AwS95S0201000_5

class DistrictClickListener(val fragment: DistrictFragment) : ItemClickCallback {

    override fun onItemClick(position: Int) {
        // A null districtItems or a null lookup result ends the call with no effect.
        fragment.districtItems?.let { ListUtils.getOrNull(position, it) }?.let { e ->
            if (e.isSelectable) {
                fragment.setSearchVisible(true)
                fragment.updateResultVisibility(false, false)
                // pendingItem keeps e even when the method returns early below.
                fragment.hasPendingSelection = true
                fragment.pendingItem = e
                fragment.view?.let {
                    ViewEventReporter.report(
                        it,
                        RegionSelectEvent(),
                        AwS95S0201000_5(position, fragment, e, 0)
                    )
                }

                (fragment.viewModel.selectedDistricts as ArrayList<District>).clear()
                val district: District = e.value
                val regions = mutableListOf<Region>()

                // Only the first entry of the first level is checked. When its districtKey is
                // "region", it becomes element 0 of selectedDistricts and the first Region, so
                // both lists start from it.
                val firstLevel = ListUtils.getOrNull(0, fragment.viewModel.districtLevels)
                val response = firstLevel?.response
                if (response?.districts != null) {
                    ListUtils.getOrNull(0, response.districts)?.let { firstDistrict ->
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
                // hasNextLevel is nullable and only an explicit false counts as a leaf, so null
                // goes to the next-level branch. Example: head R, parRegions [P1, P2] and district
                // D give regions [R, P1, P2, D].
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
                    fragment.regionsCallback.invoke(regions, district.addressBase)
                } else {
                    val page = ListUtils.lastOrNull(fragment.childFragmentManager.fragments) as? DistrictPage

                    // Setting code to null changes the District objects of the tapped item itself.
                    // selectedDistricts then reads, for example, [R, P1, P2, D].
                    district.parRegions?.forEach { parRegion ->
                        parRegion.code = null
                        (fragment.viewModel.selectedDistricts as ArrayList<District>).add(parRegion)
                    }
                    district.code = null
                    (fragment.viewModel.selectedDistricts as ArrayList<District>).add(district)

                    page?.let { p ->
                        EventBinder.applyDarkMode(0, p)
                    }

                    // selectedDistricts[0] always exists here because the district was just
                    // appended. This path clicks the first search-result row, closes the search
                    // box and skips the row selection below.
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
                            if(firstRegionLevel.geoNameId == ListUtils.getOrNull(0, fragment.viewModel.selectedDistricts)?.geoNameId) {
                                // Each first-level entry whose geoNameId matches
                                // selectedDistricts[0] triggers this; with a "region" head R, that
                                // is R itself at index 0. A null page selects nothing.
                                page?.let {
                                    // The queued runnable carries 11, where DistrictPickerCallback
                                    // passes 10.
                                    it.getDistrictListView()?.let { recyclerView ->
                                         HandlerHook.viewPost(recyclerView, ViewPostRunnable(fragment, it, 11))
                                    }
                                    it.selectIndexItem(index)
                                }
                            }
                        }
                }
            }
        }
    }
}
