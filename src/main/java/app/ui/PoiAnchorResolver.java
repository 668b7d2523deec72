/*
 * Builds a PoiAnchorData for an Aweme from one of two sources, chosen by the anchor service. In
 * legacy mode the service supplies the POI info directly for a prefixed scene. Otherwise the first
 * anchor of type 45 with a non-empty extra is parsed from its JSON extra. The parsed data is then
 * overlaid with that anchor's keyword, description and icon and with the Aweme's aid. Returns null
 * when nothing matches, or when parsing or copying throws.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.feed.model.AnchorCommonStruct;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.poi.PoiAnchorData;
import com.ss.android.ugc.aweme.poi.anchor.api.IPoiAnchorServiceTemporary;

import java.util.Iterator;
import java.util.List;

public final class PoiAnchorResolver {

    @StaticApi
    public static PoiAnchorData resolvePoiAnchor(
            final Aweme aweme,
            final String scene
    ) {
        IPoiAnchorServiceTemporary poiAnchorService = ((IPoiAnchorServiceTemporary) ServiceManager.get().getService(IPoiAnchorServiceTemporary.class));
        // 是否是升级之前的旧版
        PoiAnchorData poiAnchorData = null;
        if (poiAnchorService.isLegacy()) {
            // The scene is prefixed, so a scene of "detail" is requested as "legacy_detail".
            PoiAnchorDataTemporary poiInfo = poiAnchorService.getPoiAnchorInfo(aweme, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("legacy_").append(scene)));
            if (poiInfo != null) {
                String poiId = poiInfo.poiId;
                // A missing id becomes the empty string, so poiId is never null on this path.
                if (poiId == null) {
                    poiId = "";
                }
                // Only the id, name and collectInfo are carried over and every other field is
                // null; a null info leaves the result null.
                poiAnchorData = new PoiAnchorData(
                        poiId, poiInfo.poiName,
                        null, null, null, null, null, null, null, null, null, poiInfo.collectInfo, null, null
                );
            }
            // Legacy mode always returns here and never looks at the Aweme's anchors.
            return poiAnchorData;
        }

        Object found = null;
        List<AnchorCommonStruct> anchors = aweme.getAnchors();
        if (anchors != null) {
            Iterator<AnchorCommonStruct> iterator = anchors.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    break;
                }
                Object element = iterator.next();
                AnchorCommonStruct anchor = (AnchorCommonStruct) element;
                // The first match wins. A list with no match, or no list at all, leaves found
                // null, and the method then returns null.
                if ((anchor.getType() == 45) && (anchor.getExtra().length() > 0)) {
                    found = element;
                    break;
                }
            }
        }

        // Only parsing and copying are guarded. Any exception here, including one raised by
        // copying a null parse result, yields null, whereas an exception while scanning the
        // anchors propagates.
        try {
            AnchorCommonStruct anchorCommonStruct = (AnchorCommonStruct) found;
            if (anchorCommonStruct != null) {
                // 新版直接从extra反序列化
                poiAnchorData = (PoiAnchorData) JsonParser2.getInstance().fromJson(anchorCommonStruct.getExtra(), PoiAnchorData.class);
                String keyword = anchorCommonStruct.getKeyword();
                String description = anchorCommonStruct.getDescription();
                UrlModel icon = anchorCommonStruct.getIcon();
                String aid = aweme.getAid();
                // The fifth copy argument is forced to 0 instead of the parsed value. Keyword,
                // description, icon and aid come from the anchor and the Aweme; the other fields
                // come from the parsed data.
                Integer i = 0;
                return poiAnchorData.copy(poiAnchorData.poiId, keyword, poiAnchorData.poiCity, description, i, poiAnchorData.poiCityCode, poiAnchorData.videoCount, poiAnchorData.poiRegionCode, poiAnchorData.poiInfoSource, aid, icon, poiAnchorData.collectInfo, poiAnchorData.favCnt, poiAnchorData.isTtKeyCategory);
            }
            return poiAnchorData;
        } catch (Exception e) {
            return null;
        }
    }
}
