/*
 * Looks up place detail data for a fragment in two steps: first the detail-info ability registered
 * on the fragment's host, then, if that yields nothing, the anchor holder among the fragment's
 * slash page handlers. Each getter returns the first non-null value found; the string getters fall
 * back to an empty string and the response getter to null.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.poi.detail.basicinfo.IPoiDetailInfoVAbility;
import com.ss.android.ugc.aweme.poi.detail.container.PoiListApi;

import java.util.ArrayList;
import java.util.Map;

public final class PoiDetailUtils {
    public static final PoiListApi.PoiDetailResponse getDetailResponse(Fragment fragment) {
        PoiListApi.PoiDetailResponse response;
        IPoiDetailInfoVAbility poiDetailInfoVAbility = fragment != null ? (IPoiDetailInfoVAbility) AbilityRegistry.getAbility(AbilityScope.getHost(fragment, null), IPoiDetailInfoVAbility.class, null) : null;
        // A null ability or a null response both fall through to the anchor holder's context, so
        // the response can come from either source.
        if (!(poiDetailInfoVAbility == null || (response = poiDetailInfoVAbility.getPoiDetailResponse()) == null)) {
            return response;
        }
        PoiAnchorHolder findAnchorHolder = findAnchorHolder(fragment);
        if (findAnchorHolder != null) {
            PoiDetailContext poiDetailContext = findAnchorHolder.detailContext;
            if (poiDetailContext != null) {
                return poiDetailContext.response;
            }
        }
        return null;
    }

    public static final String getPreviousPage(Fragment fragment) {
        String enterFrom;
        IPoiDetailInfoVAbility poiDetailInfoVAbility = fragment != null ? (IPoiDetailInfoVAbility) AbilityRegistry.getAbility(AbilityScope.getHost(fragment, null), IPoiDetailInfoVAbility.class, null) : null;
        // The ability's getPoiName value, when non-null, is returned as is; only without it are
        // the entry parameters' enterFrom consulted.
        if (!(poiDetailInfoVAbility == null || (enterFrom = poiDetailInfoVAbility.getPoiName()) == null)) {
            return enterFrom;
        }
        PoiAnchorHolder findAnchorHolder = findAnchorHolder(fragment);
        if (!(findAnchorHolder == null || findAnchorHolder.detailContext == null)) {
            PoiDetailParams poiDetailParams = findAnchorHolder.detailContext.enterInfo;
            if (poiDetailParams != null && (enterFrom = poiDetailParams.getEnterFrom()) != null) {
                return enterFrom;
            }
        }
        // An empty string rather than null, so callers can pass the result straight into event
        // parameter maps.
        return "";
    }

    // Picks the anchor holder among the handlers registered on the hosting slash page
    public static final PoiAnchorHolder findAnchorHolder(Fragment fragment) {
        PoiAnchorHolder holder = null;
        // Fragments that don't implement SlashPageHost, null included, yield null without touching
        // any registry.
        if (fragment instanceof SlashPageHost) {
            SlashPageHost slashPageHost = (SlashPageHost) fragment;
            SlashPageRegistry slashPageRegistry = slashPageHost.getDataSource();
            if (slashPageRegistry != null) {
                ArrayList arrayList = new ArrayList<>();
                // Only handler values are scanned; keys are ignored, and every PoiAnchorHolder
                // value is collected, so several holders can reach singleOrNull.
                for (Object obj : slashPageRegistry.handlers.entrySet()) {
                    Object value = ((Map.Entry) obj).getValue();
                    if (value instanceof PoiAnchorHolder) {
                        arrayList.add(value);
                    }
                }
                holder = (PoiAnchorHolder) CollectionUtils.singleOrNull(arrayList);
            }
        }
        return holder;
    }

    public static final String getPoiId(Fragment fragment) {
        String poiId;
        IPoiDetailInfoVAbility poiDetailInfoVAbility = fragment != null ? (IPoiDetailInfoVAbility) AbilityRegistry.getAbility(AbilityScope.getHost(fragment, null), IPoiDetailInfoVAbility.class, null) : null;
        if (!(poiDetailInfoVAbility == null || (poiId = poiDetailInfoVAbility.getPoiId()) == null)) {
            return poiId;
        }
        PoiAnchorHolder findAnchorHolder = findAnchorHolder(fragment);
        // A missing holder, a missing context and a context built with a null poiId all lead to
        // the empty-string result.
        if (!(findAnchorHolder == null || findAnchorHolder.detailContext == null || (poiId = findAnchorHolder.detailContext.poiId) == null)) {
            return poiId;
        }
        return "";
    }
}
