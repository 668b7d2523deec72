/*
 * Reacts to mixed shop search state for the bound container: it measures and pads the optional
 * header, resets the header state, and logs a "masked_search" event for each page response. The
 * event map starts from the search param's masked log info. It then adds the entrance, search id,
 * source, type, keyword and group id, using empty strings or a shop-type default where values are
 * missing. Every step reads the container through the binding, and the listener keeps no state of
 * its own.
 */
package app.ui;

import android.widget.FrameLayout;

import com.google.gson.n;
import com.ss.android.ugc.aweme.ecommerce.search.page.mix.MixShopContainerVerticalAssem;
import com.ss.android.ugc.aweme.search.ecommerce.entrance.ECSearchEntranceData;
import com.ss.android.ugc.aweme.search.ecommerce.viewmodel.SearchContainerHeaderVM;
import com.ss.android.ugc.aweme.search.model.SearchResultParam;

import java.util.LinkedHashMap;
import java.util.Map;

public final class MixShopSearchStateListener implements MixSearchStateListener {
    public final PageBinding binding;

    public MixShopSearchStateListener(PageBinding pageBinding) {
        this.binding = pageBinding;
    }

    @Override
    public final int prepareHeader(int width) {
        MixShopContainerVerticalAssem mixShopContainerVerticalAssem = binding.container;

        // Returns 1 only when the header is shown, a header VM exists and measuring gives a
        // positive result; every other case returns 0.
        if (mixShopContainerVerticalAssem.shouldShowHeader()) {
            // The container's offset pair is zeroed before it is handed to measureHeader, so each
            // measure starts from 0,0.
            int[] iArr = mixShopContainerVerticalAssem.headerOffsets;
            iArr[0] = 0;
            iArr[1] = 0;
            SearchContainerHeaderVM searchContainerHeaderVM2 = mixShopContainerVerticalAssem.headerVM;
            if (searchContainerHeaderVM2 != null) {
                if (searchContainerHeaderVM2.measureHeader(width, iArr) > 0) {
                    FrameLayout frameLayout = mixShopContainerVerticalAssem.headerLayout;
                    if (frameLayout != null) {
                        // Top padding is the header's total height minus its offset; for example,
                        // a total of 200 and an offset of 50 give 150.
                        ViewExtensions.setPaddingTop(searchContainerHeaderVM2.getTotalHeight() - searchContainerHeaderVM2.offset, frameLayout);
                    }
                    // Returns 1 after a successful measure even when there is no header layout to
                    // pad.
                    return 1;
                }
            }
        }
        return 0;
    }

    @Override
    public final void onReset() {
        SearchContainerHeaderVM searchContainerHeaderVM;
        MixShopContainerVerticalAssem mixShopContainerVerticalAssem = binding.container;

        // The reset happens only when the header is shown and has a VM; otherwise nothing is done.
        if (mixShopContainerVerticalAssem.shouldShowHeader() && (searchContainerHeaderVM = mixShopContainerVerticalAssem.headerVM) != null) {
            searchContainerHeaderVM.resetState();
        }
    }

    @Override
    public final void onPageResponse(SearchResultState state) {
        MixShopContainerVerticalAssem mixShopContainerVerticalAssem = binding.container;
        SearchTraceStats searchTraceStats = null;

        // A null state leaves searchTraceStats null, which fails the instanceof check below, so
        // nothing is logged.
        if (state != null) {
            searchTraceStats = state.searchParams;
        }

        // Only EcSearchRequest payloads are tracked; other SearchTraceStats types end the method
        // silently.
        if (searchTraceStats instanceof EcSearchRequest) {
            EcSearchRequest searchRequest = (EcSearchRequest) searchTraceStats;

            if (searchRequest != null) {
                EcSearchRequestParam ecSearchRequestParam = searchRequest.searchParams;

                if (ecSearchRequestParam != null) {
                    String keyword = ecSearchRequestParam.getKeyword();

                    // The event is skipped when the keyword, the search param or its masked log
                    // info is missing.
                    if (keyword != null) {
                        String searchId = null;
                        // search_id is read from the JSON value currently held by the biz VM's
                        // searchLive, and stays null if there is no value or no such field.
                        n value = mixShopContainerVerticalAssem.getBizVM().searchLive.getValue();

                        if (value != null) {
                            searchId = JsonElementConverter.getStringField(value, "search_id");
                        }

                        SearchResultParam searchParam = mixShopContainerVerticalAssem.getSearchParam();

                        if (searchParam != null) {
                            Map<String, String> maskedLogInfo = searchParam.getMaskedLogInfo();

                            if (maskedLogInfo != null) {
                                SearchEventTracker eventTracker = SearchEventTracker.INSTANCE;

                                // The added keys go into this new map, not into the map returned
                                // by getMaskedLogInfo.
                                Map linkedHashMap = new LinkedHashMap();
                                linkedHashMap.putAll(maskedLogInfo);

                                SearchResultParam searchParam2 = mixShopContainerVerticalAssem.getSearchParam();
                                Object obj = null;

                                if (searchParam2 != null) {
                                    SearchEnterParam searchEnterParam = searchParam2.getSearchEnterParam();

                                    if (searchEnterParam != null) {
                                        // obj only decides which branch runs; the first branch
                                        // fetches the same entrance entry again and uses its
                                        // toString.
                                        obj = searchEnterParam.obtainEcLogData("search_entrance");
                                    }
                                }

                                // Prefer the entrance log data as "enter_from", else the enter-search source.
                                String enterFrom = null;
                                if (obj != null) {
                                    SearchResultParam searchParam3 = mixShopContainerVerticalAssem.getSearchParam();
                                    if (searchParam3 != null) {
                                        SearchEnterParam searchParams = searchParam3.getSearchEnterParam();
                                        if (searchParams != null) {
                                            Object entranceData = searchParams.obtainEcLogData("search_entrance");
                                            if (entranceData != null) {
                                                enterFrom = entranceData.toString();
                                            }
                                        }
                                    }
                                } else {
                                    SearchResultParam searchParam3 = mixShopContainerVerticalAssem.getSearchParam();
                                    if (searchParam3 != null) {
                                        SearchEnterParam searchParams = searchParam3.getSearchEnterParam();
                                        if (searchParams != null) {
                                            enterFrom = searchParams.getEnterSearchFrom();
                                        }
                                    }
                                }
                                // Missing values become empty strings so that every key is present
                                // in the event.
                                if (enterFrom == null) {
                                    enterFrom = "";
                                }

                                linkedHashMap.put("enter_from", enterFrom);
                                if (searchId == null) {
                                    searchId = "";
                                }
                                linkedHashMap.put("search_id", searchId);
                                linkedHashMap.put("search_source", mixShopContainerVerticalAssem.searchSource);

                                String searchType = null;
                                SearchResultParam searchParam5 = mixShopContainerVerticalAssem.getSearchParam();
                                if (searchParam5 != null) {
                                    SearchEnterParam searchParam6 = searchParam5.getSearchEnterParam();
                                    if (searchParam6 != null) {
                                        ECSearchEntranceData ecSearchEntranceData = searchParam6.getEcSearchEntranceData();
                                        if (ecSearchEntranceData != null) {
                                            // The entrance data's "result_type" strategy wins;
                                            // without entrance data, search_type falls back to the
                                            // shop result type value.
                                            searchType = ecSearchEntranceData.getStringStrategy("result_type");
                                        }
                                    }
                                }
                                if (searchType == null) {
                                    searchType = SearchResultType.TYPE_SHOP.getValue();
                                }
                                linkedHashMap.put("search_type", searchType);
                                linkedHashMap.put("search_keyword", keyword);

                                String groupId = null;
                                SearchResultParam searchParam7 = mixShopContainerVerticalAssem.getSearchParam();

                                if (searchParam7 != null) {
                                    SearchEnterParam searchEnterParam3 = searchParam7.getSearchEnterParam();
                                    if (searchEnterParam3 != null) {
                                        groupId = searchEnterParam3.getGroupId();
                                    }
                                }

                                if (groupId == null) {
                                    groupId = "";
                                }
                                linkedHashMap.put("group_id", groupId);
                                eventTracker.getClass();
                                // Keys added here replace same-named keys from the masked log
                                // info; for example, a masked search_id is overwritten by the one
                                // from searchLive.
                                SearchEventTracker.track("masked_search", (Map<String, String>) linkedHashMap);
                            }
                        }
                    }
                }
            }
        }
    }
}
