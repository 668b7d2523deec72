/*
 * Turns an anchor's extra JSON array into a ProductAnchor. Each array element that is a JSON
 * object has its "extra" string parsed by Gson into a Product. If that product has no idStr, the
 * element's "id" is copied into it. Elements that are not objects, have an empty extra, parse to
 * null or throw are skipped, so the product list can be shorter than the array or empty. Null is
 * returned only for a null source or a null parse result.
 */
package app.ui;

import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.google.gson.Gson;
import com.ss.android.ugc.aweme.feed.model.AnchorCommonStruct;
import com.ss.android.ugc.aweme.feed.model.search.ProductAnchor;
import com.ss.android.ugc.aweme.search.ecom.data.Product;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Converts AnchorCommonStruct to ProductAnchor.
 */
public final class AnchorProductConverter {

    public static final ProductAnchor convertToProductAnchor(AnchorCommonStruct src) {
        JSONObject jsonObject;
        if (src == null) {
            return null;
        }
        JSONArray array = JsonArrayParser.parse(src.getExtra());
        if (array == null) {
            return null;
        }
        ArrayList arrayList = new ArrayList();
        int count = array.length();
        int i = 0;

        // i is set to index on every path, so index = i + 1 advances by one; for example, count 3
        // visits 0, 1 and 2.
        for (int index = 0; index < count; index = i + 1) {
            try {
                Object element = array.get(index);
                if (element instanceof JSONObject) {
                    jsonObject = (JSONObject) element;
                } else {
                    jsonObject = null;
                }
                String str = null;
                if (jsonObject != null) {
                    str = jsonObject.optString("extra");
                }
                Gson gson = new Gson();

                Product prod;
                // A null or empty extra yields null without calling Gson.
                prod = str == null || str.length() == 0 ? null : (Product) GsonProtectorUtils.fromJson(gson, str, Product.class);
                if (prod != null) {
                    String key = jsonObject != null ? jsonObject.optString("id") : null;

                    String idStr = prod.idStr;
                    // For example, an idStr of "" and an id of "42" produce a copy whose idStr is
                    // "42"; a non-empty idStr is kept.
                    if ((idStr == null || idStr.length() == 0) && key != null && key.length() != 0) {
                        prod = Product.copyWithIdStr(prod, key);
                    }
                    arrayList.add(prod);
                    i = index;
                } else {
                    i = index;
                }
            } catch (Exception e) {
                // A failure on one element, such as a Gson parse error, drops only that element.
                i = index;
            }
        }

        String icon = src.getIcon();
        return new ProductAnchor(icon, arrayList, src.getEnhancedProduct());
    }
}
