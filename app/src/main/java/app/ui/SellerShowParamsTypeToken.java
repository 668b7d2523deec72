/*
 * Carries the generic type HashMap<String, String> so Gson can parse JSON into that map.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public final class SellerShowParamsTypeToken extends TypeToken<HashMap<String, String>> {
}
