/*
 * Parses a product pack response from a JSON string. It takes the array under data.products, keeps
 * each entry that is a JSON object, and stores them as productList. The parse time is logged
 * through ProductJsonCostLog; any exception is reported with ERR_PDP_JSON_PARSE instead of being
 * thrown.
 */
package app.ui;

import android.os.SystemClock;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PdpProductJsonParser extends PdpProductPackResponse implements JsonDataSetter {
    public PdpProductJsonParser() {
        // Mask 31 sets bits 1, 2 and 4, so code, message and data take their defaults.
        super(0, null, null, 31);
    }

    @Override
    public final void setJsonData(String str) {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        try {
            JSONObject optJSONObject = new JSONObject(str).optJSONObject("data");
            if (optJSONObject != null) {
                JSONArray optJSONArray = optJSONObject.optJSONArray("products");
                // A missing or empty products array leaves productList unchanged.
                if (optJSONArray != null && optJSONArray.length() > 0) {
                    ArrayList arrayList = new ArrayList();
                    int length = optJSONArray.length();
                    for (int i = 0; i < length; i++) {
                        JSONObject product = optJSONArray.optJSONObject(i);
                        // Non-object entries give null from optJSONObject and are skipped, so the
                        // list can be shorter than the array.
                        if (product != null) {
                            arrayList.add(product);
                        }
                    }
                    this.productList = arrayList;
                }
            }
            // Reached only when parsing succeeds; after an exception, no timing is logged.
            ProductJsonCostLog productJsonCostLog = new ProductJsonCostLog(elapsedRealtime);
            Logger16.log(productJsonCostLog);
        } catch (Exception e) {
            ErrorReporter12.report(ErrorCode12.ERR_PDP_JSON_PARSE, e, null);
        }
    }
}
