/*
 * Lazily converts a card model's Gson extra config into an org.json JSONObject by serialising it
 * to a JSON string and parsing that string again. It returns null when there is no config, when
 * serialisation yields null, or when anything in between throws.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.framework.model.MixCardModel;
import com.google.gson.k;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.json.JSONObject;

public final class ExtraConfigParser extends Lambda implements Function0<JSONObject> {
    public final MixCardModel $card;

    public ExtraConfigParser(MixCardModel card) {
        super(0);
        this.$card = card;
    }

    @Override // kotlin.jvm.functions.Function0
    public final JSONObject invoke() {
        MixCardModel card = this.$card;
        Object result;
        try {
            k extraCardConfig = card.extraCardConfig;
            String json;
            if (extraCardConfig != null && (json = ViewJsonUtils.toJsonString(extraCardConfig)) != null) {
                result = new JSONObject(json);
            } else {
                result = null;
            }
            // The return value of constructor_impl is discarded. The result stays either the
            // JSONObject, or null, or a ResultFailure after a throw.
            ResultCompat.constructor_impl(result);
        } catch (Throwable th) {
            result = new ResultFailure(th);
            ResultCompat.constructor_impl(result);
        }
        // Only a result that is not a failure is cast and returned, so a parse error and a missing
        // config both reach the caller as null.
        if (!ResultCompat.isFailure_impl(result)) {
            return (JSONObject) result;
        }
        return null;
    }
}
