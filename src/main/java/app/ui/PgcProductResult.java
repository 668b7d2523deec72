/*
 * Wraps one PGC subscription product so it can be returned as a bridge result. convert turns the
 * product into a map via AbsInfoSerializer. toJSON serialises it with the shared Gson instance and
 * reparses the output as a JSONObject.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.pgcsubscription.PGCSubscriptionProductDetailWithTemplateInfo;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class PgcProductResult implements XBaseResultModel {
    public final PGCSubscriptionProductDetailWithTemplateInfo product;

    public PgcProductResult(PGCSubscriptionProductDetailWithTemplateInfo product) {
        this.product = product;
    }

    @Override
    public Map<String, Object> convert() {
        PGCSubscriptionProductDetailWithTemplateInfo p = product;
        return AbsInfoSerializer.toMap(p);
    }

    @Override
    public List<String> provideResultList() {
        // No result keys are declared, and the EmptyList2 singleton is returned.
        return EmptyList2.INSTANCE;
    }

    @Override
    public JSONObject toJSON() {
        PGCSubscriptionProductDetailWithTemplateInfo p = product;
        String json;
        try {
            json = OutreachGsonHolder.gson.toJson(p);
            // Reparsing the Gson output gives an org.json object, and the parse throws
            // JSONException if the output is not a JSON object.
            return new JSONObject(json);
        } catch (Exception e) {
            // Any serialisation or parse failure yields an empty JSONObject instead of
            // propagating.
            return new JSONObject();
        }
    }
}
