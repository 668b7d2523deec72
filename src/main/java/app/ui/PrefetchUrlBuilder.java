/*
 * Zero-argument function that builds a prefetch URL from the card host's schema JSON: it takes the
 * card_scheme value, or nothing when the JSON or value is absent, and appends a fixed
 * enable_prefetch suffix.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.framework.card.lynx.MixSparkCard;

import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

public final class PrefetchUrlBuilder extends LambdaBase implements Function0 {
    public final MixSparkCard card;

    public PrefetchUrlBuilder(MixSparkCard sparkCard) {
        super(0);
        card = sparkCard;
    }

    @Override
    public final Object invoke() {
        JSONObject schemaJson = card.cardHost.schemaProvider.getSchemaJson();
        String optString = "";
        if (schemaJson != null) {
            // A null result from optString is also treated as no scheme.
            String cardScheme = schemaJson.optString("card_scheme");
            if (cardScheme != null) {
                optString = cardScheme;
            }
        }
        // Example: a scheme abc?x=1 gives abc?x=1&enable_prefetch=1; with no scheme the result is
        // the suffix alone.
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(optString).append("&enable_prefetch=1"));
    }
}
