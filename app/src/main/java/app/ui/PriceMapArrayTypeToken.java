package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

/**
 * Type token for an array of string-to-double maps
 */
public final class PriceMapArrayTypeToken extends TypeToken<Map<String, ? extends Double>[]> {
}
