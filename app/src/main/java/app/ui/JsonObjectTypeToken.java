/*
 * Subclasses TypeToken so getType() reports JsonObject for Gson parsing.
 */
package app.ui;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

public final class JsonObjectTypeToken extends TypeToken<JsonObject> {
}
