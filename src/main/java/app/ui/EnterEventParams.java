/*
 * Immutable carrier for six enter-event values, exposed through the ShareOpenPlatformParamsV2
 * getters and serialized two ways. convert builds a map and toJSON builds an org.json object, both
 * with the same six snake_case keys. provideParamList always returns EmptyList2.INSTANCE.
 */
package app.ui;

import java.util.List;
import java.util.Map;

import kotlin.Pair;

import org.json.JSONObject;

public final class EnterEventParams implements ShareOpenPlatformParamsV2 {
    public final Number actionType;
    public final String anchorSourceType;
    public final String clientKey;
    public final String enterFrom;
    public final String enterMethod;
    public final String extra;

    /**
     * Arguments map to fields as follows: number to actionType, str to clientKey, str2 to
     * anchorSourceType, str3 to extra, str4 to enterFrom and str5 to enterMethod. Swapping two
     * strings at a call site still compiles.
     */
    public EnterEventParams(Number number, String str, String str2, String str3, String str4, String str5) {
        this.actionType = number;
        this.clientKey = str;
        this.anchorSourceType = str2;
        this.extra = str3;
        this.enterFrom = str4;
        this.enterMethod = str5;
    }

    @Override
    public final Map<String, Object> convert() {
        // Uses the same six keys as toJSON; changing one without the other makes the two forms
        // disagree.
        return MapUtils5.mapOfPairs(
                new Pair("action_type", this.actionType),
                new Pair("client_key", this.clientKey),
                new Pair("anchor_source_type", this.anchorSourceType),
                new Pair("extra", this.extra),
                new Pair("enter_from", this.enterFrom),
                new Pair("enter_method", this.enterMethod)
        );
    }

    @Override
    public final Number getActionType() {
        return this.actionType;
    }

    @Override
    public final String getAnchorSourceType() {
        return this.anchorSourceType;
    }

    @Override
    public final String getClientKey() {
        return this.clientKey;
    }

    @Override
    public final String getEnterFrom() {
        return this.enterFrom;
    }

    @Override
    public final String getEnterMethod() {
        return this.enterMethod;
    }

    @Override
    public final String getExtra() {
        return this.extra;
    }

    @Override
    public final List<String> provideParamList() {
        return EmptyList2.INSTANCE;
    }

    @Override
    public final JSONObject toJSON() {
        // JSONObject.put removes the key when its value is null, so a null field is absent from
        // the JSON; a NaN or infinite actionType makes put throw JSONException.
        try {
            JSONObject jSONObject = new JSONObject();
            Number number = this.actionType;
            jSONObject.put("action_type", number);
            jSONObject.put("client_key", this.clientKey);
            jSONObject.put("anchor_source_type", this.anchorSourceType);
            jSONObject.put("extra", this.extra);
            jSONObject.put("enter_from", this.enterFrom);
            jSONObject.put("enter_method", this.enterMethod);
            return jSONObject;
        } catch (Throwable throwable) {
            // The caught exception is passed on through sneakyThrow rather than wrapped, so
            // callers see the JSONException itself even though toJSON declares no checked
            // exception.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows the checked exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
