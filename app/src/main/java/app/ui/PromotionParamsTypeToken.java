/*
 * Gson type token for Map<String, String>; it keeps the generic type available at runtime despite
 * erasure.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class PromotionParamsTypeToken extends TypeToken<Map<String, String>> {
    public PromotionParamsTypeToken() {
    }
}
