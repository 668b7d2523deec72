/*
 * Builds tracking parameters for the product anchors on a video, and decodes a packed anchor from
 * a component's data. buildAnchorParams fills a ParamsBuilder from the Aweme and a list of
 * AnchorProductInfoModel items. It uses getAnchorIds, getAnchorTitles and getAnchorTypes in two
 * modes: first item only for the main_ keys, and all items joined by commas for the plain keys.
 * buildJsonObject turns a finished map back into a JSONObject with the two count keys as integers.
 * All methods are static and keep no state.
 */
package app.ui;

import android.text.TextUtils;

import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector;
import com.google.gson.Gson;
import com.ss.android.ugc.aweme.commercialize.model.AnoleComponentModel;
import com.ss.android.ugc.aweme.ecommerce.model.AnchorProductInfo;
import com.ss.android.ugc.aweme.ecommerce.model.AnchorProductInfoModel;
import com.ss.android.ugc.aweme.feed.AIGCInfo;
import com.ss.android.ugc.aweme.feed.model.AnchorCommonStruct;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class AnchorTrackHelper {
    public static final AnchorTrackHelper INSTANCE = new AnchorTrackHelper();

    /**
     * Walks data, then information_cta, then packed_anchor, and each level must be a Map; the last
     * map is converted through the shared Gson into an AnchorCommonStruct. A null model, null
     * data, a non-map at either level, or any exception during conversion returns null.
     */
    public static AnchorCommonStruct parsePackedAnchor(AnoleComponentModel anoleComponentModel) {
        try {
            Map<String, Object> data;
            Object informationCta;
            if (anoleComponentModel != null && (data = anoleComponentModel.getData()) != null) {
                informationCta = data.get("information_cta");
            } else {
                informationCta = null;
            }
            if (!(informationCta instanceof Map)) {
                return null;
            }
            Map ctaMap = (Map) informationCta;
            Object packedAnchor = ctaMap.get("packed_anchor");
            if (packedAnchor instanceof Map) {
                Gson gson = GsonHolder.getGson();
                return (AnchorCommonStruct) gson.fromJson(gson.LJIILL((Map) packedAnchor), AnchorCommonStruct.class);
            }
            return null;
        } catch (Throwable th) {
            return null;
        }
    }

    /**
     * str becomes enter_from. aweme must be non-null, since its fields are read without checks,
     * and list is expected to hold AnchorProductInfoModel items.
     */
    public static ParamsBuilder buildAnchorParams(String str, Aweme aweme, List list) {
        Integer packedAigcType;
        ParamsBuilder paramsBuilder = new ParamsBuilder();
        paramsBuilder.putSanitized("enter_method", "video_anchor");
        paramsBuilder.putSanitized("enter_from", str);
        paramsBuilder.putSanitized("author_id", AwemeExtKt.getAuthorUid(aweme));
        paramsBuilder.putSanitized("music_id", MusicIdUtils.getMusicId(aweme));
        paramsBuilder.putSanitized("group_id", aweme.getAid());
        paramsBuilder.putSanitized("main_anchor_id", getAnchorIds(list, true));
        paramsBuilder.putSanitized("main_anchor_name", getAnchorTitles(list, true));
        paramsBuilder.putSanitized("main_anchor_type", getAnchorTypes(list, true));
        // putInt takes the value first and the key second. These three counts are fixed whatever
        // the list size, so anchor_number stays 1 even for three items.
        paramsBuilder.putInt(0, "multi_anchor");
        paramsBuilder.putInt(1, "anchor_number");
        paramsBuilder.putInt(-1, "multi_anchor_display");
        paramsBuilder.putSanitized("request_id", aweme.getRequestId());
        paramsBuilder.putSanitized("component_key", "anchor_complex_shop");
        paramsBuilder.putSanitized("main_component_key", "anchor_complex_shop");
        // aigc_theme_status gets the AIGC label type when AIGC info is present, and a null value
        // otherwise.
        AIGCInfo aIGCInfo = aweme.aigcInfo;
        if (aIGCInfo != null) {
            AIGCInfo it = aIGCInfo;
            packedAigcType = Integer.valueOf(it.getAIGCLabelType());
        } else {
            packedAigcType = null;
        }
        paramsBuilder.putObject(packedAigcType, "aigc_theme_status");
        // Both fallbacks read back what the builder holds and put "product" only when it is empty.
        // They run before the comma-joined values below are written.
        if (TextUtils.isEmpty(paramsBuilder.getString("anchor_type"))) {
            paramsBuilder.putString("anchor_type", "product");
        }
        if (TextUtils.isEmpty(paramsBuilder.getString("main_anchor_type"))) {
            paramsBuilder.putString("main_anchor_type", "product");
        }
        // The plain keys cover every item, so two products with ids 11 and 22 give anchor_id
        // "11,22".
        paramsBuilder.putSanitized("anchor_id", getAnchorIds(list, false));
        paramsBuilder.putSanitized("anchor_name", getAnchorTitles(list, false));
        paramsBuilder.putSanitized("anchor_type", getAnchorTypes(list, false));
        return paramsBuilder;
    }

    /**
     * A null map returns null. The map must be a HashMap whose multi_anchor and anchor_number
     * values, when present, are Strings; each is parsed and stored back as an Integer, so "1"
     * becomes 1. A missing key puts null, which org.json treats as removing that mapping. A map
     * that is not a HashMap, a non-String value or an unparsable number throws inside the try and
     * ends as a ResultFailure.
     */
    public static JSONObject buildJsonObject(Map map) {
        if (map == null) {
            return null;
        }
        Object result;
        try {
            JSONObject jSONObject = new JSONObject(map);
            result = jSONObject;
            HashMap hashMap = (HashMap) map;
            jSONObject.put("multi_anchor", hashMap.get("multi_anchor") != null ? Integer.valueOf(CastIntegerProtector.parseInt((String)hashMap.get("multi_anchor"))) : null);
            jSONObject.put("anchor_number", hashMap.get("anchor_number") != null ? Integer.valueOf(CastIntegerProtector.parseInt((String)hashMap.get("anchor_number"))) : null);
            ResultCompat.constructor_impl(result);
        } catch (Throwable th) {
            result = new ResultFailure(th);
            ResultCompat.constructor_impl(result);
        }
        // Any failure while filling the object yields null.
        return (JSONObject) (!ResultCompat.isFailure_impl(result) ? result : null);
    }

    /**
     * With z true, only the first item's product id is used, and a missing item or missing extra
     * data passes null into String.valueOf. With z false, every item's id is collected in list
     * order and joined with commas. In that path each item and its extra data must be non-null,
     * because both are dereferenced without checks.
     */
    public static String getAnchorIds(List list, boolean z) {
        if (z) {
            AnchorProductInfoModel anchorProductInfoModel = (AnchorProductInfoModel) CollectionsExt.getFirst(list);
            AnchorProductInfo extraData;
            return String.valueOf((anchorProductInfoModel == null || (extraData = anchorProductInfoModel.getExtraData()) == null) ? null : extraData.getProductId());
        }
        ArrayList arrayList = new ArrayList();
        for (AnchorProductInfoModel anchorProductInfoModel2 : (List<AnchorProductInfoModel>) list) {
            arrayList.add(anchorProductInfoModel2.getExtraData().getProductId());
        }
        return CollectionsExt.joinToString$default(arrayList, ",", null, null, null, 62);
    }

    /**
     * For each item the elastic title is used when set, otherwise the plain title. With z true, a
     * missing first item, missing extra data or no title at all gives "". With z false, items with
     * neither title are skipped, so items titled A, (none), C join to "A,C".
     */
    public static String getAnchorTitles(List list, boolean z) {
        String str;
        if (z) {
            AnchorProductInfoModel anchorProductInfoModel = (AnchorProductInfoModel) CollectionsExt.getFirst(list);
            AnchorProductInfo extraData2;
            String elasticTitle;
            if (anchorProductInfoModel != null && (extraData2 = anchorProductInfoModel.getExtraData()) != null && (elasticTitle = extraData2.getElasticTitle()) != null) {
                return elasticTitle;
            }
            AnchorProductInfoModel anchorProductInfoModel2 = (AnchorProductInfoModel) CollectionsExt.getFirst(list);
            AnchorProductInfo extraData3;
            String title;
            return (anchorProductInfoModel2 == null || (extraData3 = anchorProductInfoModel2.getExtraData()) == null || (title = extraData3.getTitle()) == null) ? "" : title;
        }
        ArrayList arrayList = new ArrayList();
        for (AnchorProductInfoModel anchorProductInfoModel3 : (List<AnchorProductInfoModel>) list) {
            if (anchorProductInfoModel3.getExtraData().getElasticTitle() != null) {
                str = anchorProductInfoModel3.getExtraData().getElasticTitle();
            } else {
                str = anchorProductInfoModel3.getExtraData().getTitle();
            }
            if (str != null) {
                arrayList.add(str);
            }
        }
        return CollectionsExt.joinToString$default(arrayList, ",", null, null, null, 62);
    }

    /**
     * Every anchor counts as a product. z true returns "product"; z false emits one "product" per
     * list element, so three items give "product,product,product".
     */
    public static String getAnchorTypes(List list, boolean z) {
        String str = "product";
        if (z) {
            return "product";
        }
        ArrayList arrayList = new ArrayList();
        for (Object productInfoModel : list) {
            arrayList.add(str);
        }
        return CollectionsExt.joinToString$default(arrayList, ",", null, null, null, 62);
    }
}
