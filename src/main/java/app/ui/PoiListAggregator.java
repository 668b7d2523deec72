/*
 * Merges collected map-detail responses into one response for display. buildMergedResponse copies
 * a template response, gathers the cards of every collected response that fall in the current
 * bounds and zoom, then overlays the cards of mergedResponse, with each poi id kept once. The
 * result gets this deduplicated card list and goes through the filter view model's sortResponse
 * when there is one. responses is a CopyOnWriteArrayList, so a loop over it sees a fixed snapshot
 * even if another thread appends.
 */
package app.ui;

import com.ss.android.ugc.aweme.poi.mapdetail.model.PoiGeneralCard;
import com.ss.android.ugc.aweme.poi.mapdetail.model.PoiMapDetailResponse;
import com.ss.android.ugc.aweme.poi.mapdetail.viewmodel.PoiMapDetailFilterVM;
import com.ss.android.ugc.aweme.poi.mapdetail.viewmodel.PoiMapDetailPageVM;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class PoiListAggregator {
    public final PoiMapDetailPageVM pageVm;
    public final CopyOnWriteArrayList<PoiMapDetailResponse> responses;
    public PoiMapDetailResponse baseResponse;
    public PoiMapBounds bounds;
    public Float zoom;
    public PoiMapDetailResponse mergedResponse;

    public PoiListAggregator(PoiMapDetailPageVM pageVm) {
        this.pageVm = pageVm;
        this.responses = new CopyOnWriteArrayList<>();
    }

    public final PoiMapDetailResponse buildMergedResponse() {
        PoiMapDetailResponse base = this.mergedResponse != null ? this.mergedResponse : this.baseResponse;
        PoiMapDetailResponse merged = null;
        // If mergedResponse is null, baseResponse is used as the template; if both are null, merged
        // stays null, the collected cards are not stored, and sortResponse receives null.
        if (base != null) {
            merged = base.copy(base.bizCode, base.poiListV2, base.userCityStatus, base.mapWindow, base.recallAreaGroup, base.filterKeyCategoryList, base.filterGroup, base.poiListPanelTitle, base.isDistanceSortValid, base.isRatingSortValid, base.poiDetailTagStyleMap, base.currentPoiHotelShelfInfo, base.poiModeRequestData, base.poiModeFilterData, base.poiModeSortData);
        }
        // Keyed by poi id: a later card with the same id replaces the value but keeps the first
        // insertion slot, because LinkedHashMap keeps the original order when a key is put again;
        // responses [a1, b] then [a2, c] give a2, b, c.
        LinkedHashMap<String, PoiGeneralCard> dedup = new LinkedHashMap<>();
        int n = 0;
        for (Object item : this.responses) {
            final int next = n + 1;
            if (n < 0) {
                ListUtils16.throwIndexOverflow();
                throw null;
            }
            // We iterate responses[i] and add filtered poi list to dedup.
            List<PoiGeneralCard> filtered = ((PoiMapDetailResponse) item).poiList();
            if (filtered != null) {
                filtered = PoiLocationFilter.filterByBounds(filtered, this.bounds, this.zoom);
                if (filtered != null) {
                    for (PoiGeneralCard card : filtered) {
                        final String poiId = card.getPoiId();
                        // Cards without a poi id cannot be keyed and are left out.
                        if (poiId != null) {
                            dedup.put(poiId, card);
                        }
                    }
                }
            }
            n = next;
        }
        // Cards from mergedResponse go in last and are not filtered by bounds, so they override
        // any card with the same id from responses.
        PoiMapDetailResponse source = this.mergedResponse;
        if (source != null) {
            final List<PoiGeneralCard> sourceCards = source.poiList();
            if (sourceCards != null) {
                for (PoiGeneralCard card : sourceCards) {
                    final String poiId = card.getPoiId();
                    if (poiId != null) {
                        dedup.put(poiId, card);
                    }
                }
            }
        }
        // Copies the map's values in insertion order.
        final List<PoiGeneralCard> cards = ListUtils17.toList(dedup.values());
        if (merged != null) {
            merged.setPoiListV2(cards);
        }
        PoiMapDetailFilterVM filterVm = this.pageVm.filterVm;
        if (filterVm != null) {
            // A null result from sortResponse falls back to the unsorted merged response.
            final PoiMapDetailResponse sorted = filterVm.sortResponse(merged);
            if (sorted != null) {
                return sorted;
            }
        }
        return merged;
    }

}
