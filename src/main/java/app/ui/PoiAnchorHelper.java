/*
 * Resolves the POI behind a feed item's anchor and keeps its collected flag consistent, using
 * static maps on PoiCollectStatusViewModel: extra string to poi id, poi id to built POI data, and
 * pending collected flags for POIs not built yet. findPoiAnchor reads and fills these maps,
 * updateCollectedStatus writes them, and both share collectStatusStore with getCollectedStatus. A
 * flag set before its POI is built is parked as pending and applied once, when findPoiAnchor
 * builds that POI.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.AnchorCommonStruct;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.poi.collect.PoiCollectStatusViewModel;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class PoiAnchorHelper {
    public static PoiAnchorBasicData findPoiAnchor(final Aweme aweme) {
        final List<AnchorCommonStruct> anchors = aweme.getAnchors();
        if (anchors != null) {
            final Iterator<AnchorCommonStruct> iterator = anchors.iterator();
            Object next;
            // Scans for the first anchor whose type equals the POI anchor type and whose extra is
            // not empty; next stays null when no anchor matches.
            while (true) {
                final boolean hasNext = iterator.hasNext();
                final boolean b = false;
                if (!hasNext) {
                    next = null;
                    break;
                }
                next = iterator.next();
                final AnchorCommonStruct anchorCommonStruct = (AnchorCommonStruct)next;
                final int type = anchorCommonStruct.getType();
                final AnchorType4 poi = AnchorType4.POI;
                boolean b2 = b;
                if (type == poi.getTYPE()) {
                    b2 = b;
                    if (anchorCommonStruct.getExtra().length() > 0) {
                        b2 = true;
                    }
                }
                if (b2) {
                    break;
                }
            }
            final AnchorCommonStruct anchorCommonStruct2 = (AnchorCommonStruct)next;
            if (anchorCommonStruct2 != null) {
                final String extra = anchorCommonStruct2.getExtra();
                if (StringParser.isNotEmpty(extra) && extra != null) {
                    final HashMap<String, String> extraToPoiId = PoiCollectStatusViewModel.extraToPoiId;
                    final String s = extraToPoiId.get(extra);
                    PoiAnchorBasicData o;
                    // Fast path: when the extra already maps to a cached poi id, the cached object
                    // is returned without rebuilding.
                    if (!StringParser.isNotEmpty(s) || (o = PoiCollectStatusViewModel.poiCache.get(s)) == null) {
                        // Otherwise the POI is built from the feed item with the feed_bottom
                        // source, and a null result means there is no POI.
                        PoiAnchorBasicData buildPoiInfo = PoiUtils2.buildPoiInfo(aweme, "feed_bottom", null);
                        o = buildPoiInfo;
                        if (o == null) {
                            return null;
                        }
                        final HashMap<String, Boolean> pendingStatus = PoiCollectStatusViewModel.pendingCollectStatus;
                        // Example: if updateCollectedStatus("p1", true) ran before p1 was cached,
                        // pending holds p1=true; here that entry is removed and the built POI gets
                        // collected=true, so the pending flag is used only once.
                        if (pendingStatus.containsKey(buildPoiInfo.getPoiId())) {
                            final String poiId = buildPoiInfo.getPoiId();
                            final Boolean collected = (Boolean) MapUtils7.asMutableMap(pendingStatus).remove(poiId);
                            buildPoiInfo = PoiUtils2.withServerCollected(buildPoiInfo, collected != null ? collected.booleanValue() : false);
                            o = buildPoiInfo;
                        } else {
                            // When a POI with the same id is already cached under another extra,
                            // that cached POI is reused instead of the new build, and this extra
                            // is mapped to it.
                            final PoiAnchorBasicData cachedPoi = PoiCollectStatusViewModel.poiCache.get(buildPoiInfo.getPoiId());
                            if (cachedPoi != null) {
                                buildPoiInfo = cachedPoi;
                                o = buildPoiInfo;
                                extraToPoiId.put(extra, buildPoiInfo.getPoiId());
                                PoiCollectStatusViewModel.poiCache.put(buildPoiInfo.getPoiId(), o);
                                return o;
                            }
                        }
                        // Records the extra-to-id mapping and caches the result, so later lookups
                        // take the fast path.
                        if (o != null) {
                            extraToPoiId.put(extra, buildPoiInfo.getPoiId());
                            PoiCollectStatusViewModel.poiCache.put(buildPoiInfo.getPoiId(), o);
                        }
                    }
                    return o;
                }
            }
            return null;
        }
        return null;
    }

    public static Boolean getCollectedStatus(final String s) {
        return PoiCollectStatusViewModel.collectStatusStore.getCollected(s);
    }

    /**
     * A cached POI is replaced only when the flag differs, by a copy in which only the collected
     * field changes; an uncached id is stored as pending instead. The store is written in both
     * cases.
     */
    public static void updateCollectedStatus(final String s, final boolean b) {
        final PoiAnchorBasicData poiAnchorBasicData = PoiCollectStatusViewModel.poiCache.get(s);
        if (poiAnchorBasicData != null) {
            if (b != poiAnchorBasicData.isCollected()) {
                PoiCollectStatusViewModel.poiCache.put(s, poiAnchorBasicData.copy(poiAnchorBasicData.fromGroupId, poiAnchorBasicData.poiId, poiAnchorBasicData.poiName, poiAnchorBasicData.videoCount, poiAnchorBasicData.iconUrl, poiAnchorBasicData.address, poiAnchorBasicData.distance, poiAnchorBasicData.category, poiAnchorBasicData.rating, poiAnchorBasicData.subtitle, poiAnchorBasicData.poiInfoSource, poiAnchorBasicData.poiDetailType, b, poiAnchorBasicData.isClaimed, poiAnchorBasicData.poiLocation, poiAnchorBasicData.extraInfo));
            }
        }
        else {
            PoiCollectStatusViewModel.pendingCollectStatus.put(s, b);
        }
        PoiCollectStatusViewModel.collectStatusStore.setCollected(s, b);
    }
}
