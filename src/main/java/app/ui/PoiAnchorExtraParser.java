/*
 * Finds the POI anchor on a video item and parses the anchor's extra JSON string into a
 * PoiAnchorExtra, using the shared Gson instance. Null is returned for a null item, a missing
 * anchor, a missing extra, a result of another type, or a parse exception of type s.
 */
package app.ui;

import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.google.gson.s;
import com.ss.android.ugc.aweme.feed.model.AnchorCommonStruct;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.poi.anchor.model.PoiAnchorExtra;

public final class PoiAnchorExtraParser {
    public static final PoiAnchorExtra parseAnchorExtra(Aweme aweme) {
        if (aweme == null) {
            return null;
        }
        AnchorCommonStruct poiAnchor = PoiDetailTypes.getPoiAnchor(aweme);
        if (poiAnchor != null) {
            String extra = poiAnchor.getExtra();
            if (extra != null) {
                try {
                    // The target type is built as a Kotlin type and then converted to a Java Type,
                    // which is what Gson needs.
                    Object fromJson = GsonProtectorUtils.fromJson(JsonUtils17.getGson(), extra, TypeUtils.toJavaType(KTypeFactory.typeOf(PoiAnchorExtra.class)));
                    return fromJson instanceof PoiAnchorExtra ? (PoiAnchorExtra) fromJson : null;
                } catch (s unused) {
                    // malformed extra is treated as absent
                }
            }
        }
        return null;
    }
}
