/*
 * A second Gson TypeToken subclass that also captures JsonObject for type-based parsing.
 */
package app.ui;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

public final class SearchJsonTypeTokenV2 extends TypeToken<JsonObject> {
}
