/*
 * Turns product JSON into a MerchantAccount holding product id, purchase type and offer token,
 * with a string variant that yields null on malformed input.
 */
package app.ui;

import org.json.JSONException;
import org.json.JSONObject;

public final class ProductInfoParser {
    public static MerchantAccount parseProduct(JSONObject json) {
        // Only an exact "subs" keeps the subscription type; any other value, or a missing key,
        // becomes "inapp".
        String type = json.optString("product_type", "").equals("subs") ? "subs" : "inapp";
        String offerId = json.optString("offer_id_token", "");
        // optString without a default gives an empty string when product_id is missing, so this
        // never passes null.
        return new MerchantAccount(json.optString("product_id"), type, offerId);
    }

    public static MerchantAccount parseProductString(String jsonString) {
        try {
            return parseProduct(new JSONObject(jsonString));
        } catch (JSONException e) {
            return null;
        }
    }
}
