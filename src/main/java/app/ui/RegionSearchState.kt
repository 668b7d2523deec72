/*
 * Holds the region search screen's keyword, current country, full region list, selected and
 * current user regions, and paged list state for a list view model.
 */
package app.ui

import com.ss.android.ugc.tiktok.location_api.service.LocationRegion

import kotlin.Pair

data class RegionSearchState(
    val keyword: String? = null,
    val currentCountryCode: String? = null,
    val currentCountryName: String? = null,
    val allRegions: RegionList? = null,
    val selectedRegion: Pair<Boolean, LocationRegion>? = null,
    val userCurrentRegion: LocationRegion? = null,
    override val listState: PagedListState<Any> = PagedListState()
) : ListViewModelState<RegionSearchState, Any>
