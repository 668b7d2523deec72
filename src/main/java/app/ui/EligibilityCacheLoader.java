/*
 * Reads the stored eligibility JSON from the compliance key-value store and parses it into a map,
 * falling back to an empty map when that fails.
 */
package app.ui;

import com.bytedance.keva.Keva;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function0;

public final class EligibilityCacheLoader extends LambdaBase implements Function0 {

    public EligibilityCacheLoader() {
        super(0);
    }

    @Override
    public final Object invoke() {
        ComplianceKevaStore complianceKevaStore = ComplianceKevaStore.INSTANCE;
        Keva keva = ComplianceKevaStore.keva;
        complianceKevaStore.getClass();
        String string = keva.getString(ComplianceKevaStore.getUserEligibilityKey(), "");
        Map map;
        try {
            map = (Map) JsonConverter11.getInstance().fromJson(string, new EligibilityModelMapToken().getType());
            // A null parse result or any parse exception yields an empty map, so bad or missing
            // stored data raises no error here.
            if (map == null) {
                map = MapUtilsKt.emptyMap();
            }
        } catch (Exception e) {
            map = MapUtilsKt.emptyMap();
        }
        // Returns a new LinkedHashMap copy, which is mutable and keeps the parsed order.
        return new LinkedHashMap(map);
    }
}
