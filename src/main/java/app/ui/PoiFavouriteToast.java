/*
 * Shows the favourite toast for a Poi view and reports a show event. The toast is anchored to an
 * optional item view, styled, lasts 3 s, and gets a click callback that carries the tracking data.
 * After showing it, the code reports ttls_poi_favourite_toast_show with module params, any extra
 * map entries and page data.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.btm.api.model.PageFinder;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.HashMap;
import java.util.LinkedHashMap;

public final class PoiFavouriteToast {
    public static final PoiFavouriteToast INSTANCE = new PoiFavouriteToast();

    /**
     * Example: mask 36 (4 + 32) sets enterFrom to poi_detail and drops the extra map, while the
     * anchor and search entry are kept. Bits 1, 2, 16 and 64 are never read, so view,
     * bottomMargin, aid and pageFinder are always used as passed.
     */
    public static void showFavouriteToast$default(
        PoiFavouriteToast poiFavouriteToast,
        View view, int bottomMargin, String enterFrom, View itemView, String aid,
        HashMap hashMap, PageFinder pageFinder, SearchTreeEntry searchTreeEntry,
        int i) {
        // Each set bit of the mask selects the default value of one argument
        String enterFromValue =
            (i & 4) != 0 ? "poi_detail" : enterFrom;
        View anchorView =
            (i & 8) != 0 ? null : itemView;
        HashMap bottomMarginHashMap =
            (i & 32) != 0 ? null : hashMap;
        SearchTreeEntry rootEntry =
            (i & 128) != 0 ? null : searchTreeEntry;

        poiFavouriteToast.getClass();
        ToastBuilder5 builder = new ToastBuilder5(view);
        builder.params.anchorView = anchorView;
        builder.setThemeRes(R.style.x2);
        builder.params.gravity = 0;
        builder.params.type = 2;
        builder.setSubMessageRes(R.string.yub);
        builder.setMessageRes(R.string.yuc);
        builder.setBottomMargin(bottomMargin);
        builder.setDuration(3000L);
        builder.params.callback = new PoiFavoriteToastClickListener(
            bottomMarginHashMap,
            rootEntry,
            view,
            pageFinder,
            enterFromValue,
            aid);
        builder.show();
        PoiEvents poiEvents = PoiEvents.INSTANCE;
        // Without a search tree entry, one is created from the view to act as the parent for the
        // module params.
        SearchTreeEntry parentEntry =
            rootEntry == null
            ? AbilityScope.createHost(view, null)
            : rootEntry;
        poiEvents.getClass();
        EventReporter38 eventReporter =
            EventReporter38.INSTANCE;
        String eventName =
            "ttls_poi_favourite_toast_show";
        HashMap extraParams = new LinkedHashMap<>();
        PoiModuleParamsHelper.addModuleParams(extraParams, parentEntry);
        // Extra entries are copied after the module params, so on a shared key the extra map's
        // value wins.
        if (bottomMarginHashMap != null) {
            extraParams.putAll(bottomMarginHashMap);
        }
        PageFinderExtData pageDataHolder =
            new PageFinderExtData(pageFinder);
        eventReporter.getClass();
        EventReporter38.report(eventName, extraParams, pageDataHolder);
    }
}
