/*
 * Handles swipes of the map detail sheet. Each handled state clears the selected POI on the page
 * view model and passes the delegate to its sheet-type listener. A user swipe also logs a drag
 * event with the current category, map mode, filter and list type. The state numbers 3, 4 and 6
 * are the values BottomSheetBehavior uses for expanded, collapsed and half-expanded.
 */
package app.ui;

import com.bytedance.android.btm.api.model.PageFinder;
import com.bytedance.assem.arch.viewModel.AssemVMLazy;
import com.ss.android.ugc.aweme.poi.mapdetail.assem.PoiMapDetailSheetAssem;
import com.ss.android.ugc.aweme.poi.mapdetail.model.PoiMapDetailResponse;
import com.ss.android.ugc.aweme.poi.mapdetail.viewmodel.PoiMapDetailFilterVM;

import java.util.LinkedHashMap;

public final class PoiMapDetailSheetListener implements PoiRevisitSheetSwipeCallback {
    public final PoiMapDetailSheetAssem assem;

    public PoiMapDetailSheetListener(PoiMapDetailSheetAssem assem2) {
        this.assem = assem2;
    }

    @Override // app.ui.PoiRevisitSheetSwipeCallback
    public final void onSheetSwiped(int newState, boolean fromUser) {
        String defaultTabCode = null;
        // 3 goes to onSheetSwipedToNine, 4 to onSheetSwipedToThree and 6 to onSheetSwipedToFive;
        // any other state skips this step but can still be logged below.
        if (newState != 3) {
            if (newState != 4) {
                final int i = 6;
                if (newState == i) {
                    final MapDetailDelegate state = assem.getPageVM().delegate;
                    final MapDetailDelegate currentState = assem.getPageVM().delegate;
                    // The selection is cleared before the listener runs, and also when no listener
                    // is set.
                    state.pageVM.selectPoi(null, true);
                    final MapDetailSheetType listener = state.listener;
                    if (listener != null) {
                        listener.onSheetSwipedToFive(currentState);
                    }
                }
            } else {
                final MapDetailDelegate state = assem.getPageVM().delegate;
                final MapDetailDelegate currentState = assem.getPageVM().delegate;
                state.pageVM.selectPoi(null, true);
                final MapDetailSheetType listener = state.listener;
                if (listener != null) {
                    listener.onSheetSwipedToThree(currentState);
                }
            }
        } else {
            final MapDetailDelegate state = assem.getPageVM().delegate;
            final MapDetailDelegate currentState = assem.getPageVM().delegate;
            state.pageVM.selectPoi(null, true);
            final MapDetailSheetType listener = state.listener;
            if (listener != null) {
                listener.onSheetSwipedToNine(currentState);
            }
        }
        // Only user-driven swipes are reported, so programmatic state changes produce no drag
        // event.
        if (fromUser) {
            final MapDetailCategoryStatus categoryStatus = ((MapDetailState) assem.getPageVM().getState()).categoryStatus;
            String localServiceKeyCategory;
            if (categoryStatus != null) {
                localServiceKeyCategory = categoryStatus.getLocalServiceKeyCategory();
            } else {
                localServiceKeyCategory = null;
            }
            final PoiMapDetailResponse lastResponse = assem.getPageVM().responseCache.lastResponse;
            // With no cached response, toMapModeType receives a null user city status.
            final Integer userCityStatus = lastResponse != null ? lastResponse.getUserCityStatus() : null;
            final AssemVMLazy filterVmLazy = assem.filterVmLazy;
            final String filterSummary = ((PoiMapDetailFilterVM) filterVmLazy.getValue()).getFilterSummary();
            // Expanded (3) is logged as list type 9; every other state, including 4 and 6, is
            // logged as 1.
            final String poiListType = newState == 3 ? "9" : "1";
            final SearchTreeEntry scope = AbilityRegistry.getScope(assem);
            final PageFinder pageFinder = assem.getPageVM().pageFinder;
            final LinkedHashMap map = new LinkedHashMap<>();
            PoiModuleParamsHelper.addModuleParams(map, scope);
            // Without a category the tab code passed is null, because defaultTabCode is never
            // assigned.
            MapParamUtils.putParam("tab_code", (localServiceKeyCategory != null) ? MapAnalyticsLogger.normalizeTabCode(localServiceKeyCategory) : defaultTabCode, map);
            MapParamUtils.putParam("map_mode_type", MapAnalyticsLogger.toMapModeType(userCityStatus), map);
            MapParamUtils.putParam("ttls_filter_type_list", filterSummary, map);
            MapParamUtils.putParam("poi_list_type", poiListType, map);
            // The event name, the ordered parameter map and the page finder wrapper go to the
            // reporter together.
            final PageFinderExtData pageFinderExt = new PageFinderExtData(pageFinder);
            MapDetailEventReporter.report("ttls_poi_map_list_drag", map, pageFinderExt);
        }
    }
}
