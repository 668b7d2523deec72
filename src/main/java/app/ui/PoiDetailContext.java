/*
 * Holds a place detail page's identity, entry parameters, anchor data and tracking values, built
 * through a constructor whose last int argument masks which arguments fall back to defaults. The
 * no-argument constructor passes a mask with every checked bit set, so each field starts null,
 * false or 0. The response, dataSource, poiInfo and commonParams fields stay mutable so they can
 * be filled in later; isRestricted folds the two flags together.
 */
package app.ui;

import com.ss.android.ugc.aweme.poi.anchor.model.PoiAnchorExtra;
import com.ss.android.ugc.aweme.poi.detail.container.PoiListApi;
import com.ss.android.ugc.aweme.poi.detail.container.model.PoiCommonMobParams;

import java.util.Map;

public final class PoiDetailContext {
    public final String poiId;
    public final String pageName;
    public final boolean isHidden;
    public final boolean isLocked;
    public PoiAnchorBasicData poiInfo;
    public final PoiDetailParams enterInfo;
    public final PoiAnchorMobData anchor;
    public final PoiAnchorExtra anchorExtra;
    public final Map<String, String> mobParams;
    public PoiListApi.PoiDetailResponse response;
    public final long timestamp;
    public PoiCommonMobParams commonParams;
    public PoiDataSource dataSource;
    public final PoiSource extraParams;

    public PoiDetailContext() {
        // 32767 has bits 1 through 16384 all set, so every masked argument takes its default
        // whatever value is passed.
        this(null, null, false, false, null, null, null, null, null, 0, null, null, 32767);
    }

    // Bits of i mark the arguments that take their default value
    public PoiDetailContext(String poiId, String pageName2, boolean z, boolean z2, PoiAnchorBasicData poiAnchorBasicData, PoiDetailParams detailEnterInfo, PoiAnchorMobData poiAnchorMobData, PoiAnchorExtra extra, Map<String, String> extraData, long j, PoiCommonMobParams commonParams, PoiSource extraParams, int i) {
        String pageName3 = (i & 2) != 0 ? null : pageName2;
        boolean z4 = (i & 4) != 0 ? false : z;
        boolean z5 = (i & 8) != 0 ? false : z2;
        PoiAnchorBasicData poiAnchorBasicData2 = (i & 16) != 0 ? null : poiAnchorBasicData;
        PoiDetailParams poiDetailParams = (i & 32) != 0 ? null : detailEnterInfo;
        PoiAnchorMobData poiAnchorMobData2 = (i & 64) != 0 ? null : poiAnchorMobData;
        PoiAnchorExtra poiAnchorExtra = (i & 128) != 0 ? null : extra;
        Map<String, String> map = (i & 256) != 0 ? null : extraData;
        // Bit 1024 guards the timestamp; bits 512, 2048 and 4096 are never tested. Example: a mask
        // of 6 (2|4) nulls pageName and clears isHidden while keeping every other argument.
        long j2 = (i & 1024) != 0 ? 0 : j;
        PoiCommonMobParams poiCommonMobParams = (i & 8192) != 0 ? null : commonParams;
        PoiSource poiSource = (i & 16384) != 0 ? null : extraParams;
        this.poiId = (i & 1) != 0 ? null : poiId;
        this.pageName = pageName3;
        this.isHidden = z4;
        this.isLocked = z5;
        this.poiInfo = poiAnchorBasicData2;
        this.enterInfo = poiDetailParams;
        this.anchor = poiAnchorMobData2;
        this.anchorExtra = poiAnchorExtra;
        this.mobParams = map;
        // response and dataSource are always null after construction, whatever the mask.
        this.response = null;
        this.timestamp = j2;
        this.dataSource = null;
        this.commonParams = poiCommonMobParams;
        this.extraParams = poiSource;
    }

    public final boolean isRestricted() {
        return this.isHidden || this.isLocked;
    }
}
