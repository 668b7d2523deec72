/*
 * Builds a POI detail response from a page's init parameters rather than from a server result, and
 * picks one of two sources. Anchor extra data is used when it has both a non-empty POI id and a
 * non-empty address. Otherwise the basic POI info is used when it has both a non-empty id and a
 * non-empty name. Either response is flagged as anchor-sourced. Null params, or a case where
 * neither source qualifies, give null.
 */
package app.ui;

import com.ss.android.ugc.aweme.poi.anchor.model.PoiAnchorExtra;
import com.ss.android.ugc.aweme.poi.detail.container.PoiListApi;

public final class PoiDetailResponseFactory {
    public static final int DEFAULT_FLAG = 0;

    public static PoiListApi.PoiDetailResponse buildDetailResponse(PoiDetailInitParams initParams) {
        PoiListApi.PoiDetailResponse poiDetailResponse;
        if (initParams == null) {
            return null;
        }
        PoiAnchorExtra anchorExtra = initParams.anchorExtra;
        // Both the id and the address must pass isNotEmpty. For example, an anchor with an id but
        // an empty address drops to the basic-info branch.
        if (anchorExtra != null && StringParser.isNotEmpty(anchorExtra.getPoiId()) && StringParser.isNotEmpty(anchorExtra.getAddress())) {
            PoiAnchorBasicData poiInfo = initParams.poiInfo;
            // Only the anchor's name, address, collect info, source, city and region codes, type
            // level, owner, location and booking info are filled in, plus the collected and
            // claimed flags from poiInfo. With no poiInfo, collected becomes false and claimed
            // becomes null. Every other positional argument is null.
            PoiListApi.PoiDetailResponse anchorResponse = new PoiListApi.PoiDetailResponse(anchorExtra.getPoiServerName(), anchorExtra.getAddress(), null, null, poiInfo != null ? poiInfo.isCollected() : false, anchorExtra.getCollectInfo(),
                    anchorExtra.getPoiInfoSource(), anchorExtra.getPoiCityCode(), anchorExtra.getPoiRegionCode(), anchorExtra.getTypeLevel(), null, null,
                    null, null, null, null, anchorExtra.getOwnerInfo(), anchorExtra.getPoiLocation(), null, null, null, null, poiInfo != null ? poiInfo.isClaimed() : null,
                    null, null, null, null, null, null, null, null, anchorExtra.getBookingInfo(),
                    null, null, null, null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null, null, null, null);
            // Only this branch sets status_code to zero. The basic-info branch leaves it as the
            // constructor set it.
            anchorResponse.status_code = 0;
            anchorResponse.setDataFromAnchor(true);
            poiDetailResponse = anchorResponse;
        } else {
            PoiAnchorBasicData poiInfo2 = initParams.poiInfo;
            poiDetailResponse = null;
            String poiId = poiInfo2 != null ? poiInfo2.getPoiId() : null;
            PoiAnchorBasicData poiInfo3 = initParams.poiInfo;
            String poiName = poiInfo3 != null ? poiInfo3.getPoiName() : null;
            // If either the id or the name is empty, poiDetailResponse keeps the null assigned
            // above.
            if (StringParser.isNotEmpty(poiId) && StringParser.isNotEmpty(poiName)) {
                PoiAnchorBasicData poiInfo4 = initParams.poiInfo;
                if (poiInfo4 != null) {
                    if (poiInfo4.getTypeLevel() == null) {
                        PoiDetailParams2 enterInfo = initParams.enterInfo;
                        if (enterInfo != null) {
                            enterInfo.getTypeLevel();
                        }
                    }
                    // The address argument takes the fallback address, and the collected and
                    // claimed flags are copied straight from the basic info.
                    String poiName2 = poiInfo4.getPoiName();
                    String fallbackAddress = poiInfo4.getFallbackAddress();
                    boolean isCollected = poiInfo4.isCollected();
                    Boolean isClaimed = poiInfo4.isClaimed();
                    String typeLevel = poiInfo4.getTypeLevel();
                    // Falls back to the entry info's type level when the POI has none
                    String resolvedTypeLevel = null;
                    if (typeLevel == null) {
                        PoiDetailParams2 enterInfo2 = initParams.enterInfo;
                        if (enterInfo2 != null) {
                            resolvedTypeLevel = enterInfo2.getTypeLevel();
                        }
                    } else {
                        resolvedTypeLevel = typeLevel;
                    }
                    // Compared with the anchor response, this one leaves collect info, source,
                    // region codes, owner, location and booking info null and passes only the
                    // resolved type level.
                    PoiListApi.PoiDetailResponse basicResponse = new PoiListApi.PoiDetailResponse(poiName2, fallbackAddress, null, null, isCollected, null, null, null,
                            null, resolvedTypeLevel, null, null, null, null, null, null, null, null, null, null, null, null, isClaimed,
                            null, null, null, null, null, null, null, null, null, null, null, null,
                            null, null, null, null, null, null, null, null, null, null, null, null,
                            null, null, null, null, null, null, null, null, null, null, null, null,
                            null, null, null, null, null, null, null, null, null, null, null, null);
                    basicResponse.setDataFromAnchor(true);
                    poiDetailResponse = basicResponse;
                } else {
                    poiDetailResponse = null;
                }
            }
        }
        // Null when initParams is null or when neither source has its two required fields.
        return poiDetailResponse;
    }

}
