/*
 * Result model holding triples of key, success flag and reason; toJSON nests each triple as key
 * mapped to an object with success and reason fields. convert gives null and provideResultList
 * gives the shared empty list.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class BatchResultModel implements XBaseResultModel {
    public final List<ValueTriple<String, Boolean, String>> results;

    public BatchResultModel(List<ValueTriple<String, Boolean, String>> list) {
        this.results = list;
    }

    @Override
    public final Map<String, Object> convert() {
        return null;
    }

    @Override
    public final List<String> provideResultList() {
        return EmptyList2.INSTANCE;
    }

    @Override
    public final JSONObject toJSON() {
        try {
            JSONObject jSONObject = new JSONObject();
            // JSONObject.put replaces an existing key, so a duplicate key keeps only its last
            // triple; (a, true, null) then (a, false, x) gives {a:{success:false, reason:x}}.
            for (ValueTriple valueTriple : this.results) {
                JSONObject jSONObject2 = new JSONObject();
                String str = (String) valueTriple.getFirst();
                // A null success flag throws NullPointerException when unboxed, which then leaves
                // through the catch below.
                boolean booleanValue = ((Boolean) valueTriple.getSecond()).booleanValue();
                Object third = valueTriple.getThird();
                jSONObject2.put("success", booleanValue);
                // org.json removes the key when the value is null, so an entry with a null reason
                // holds only success.
                jSONObject2.put("reason", third);
                jSONObject.put(str, jSONObject2);
            }
            return jSONObject;
        } catch (Throwable th) {
            // Any failure, JSONException included, leaves unwrapped even though toJSON declares no
            // checked exception.
            throw rethrowUnchecked(th);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <E extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws E {
        throw (E) throwable;
    }
}
