/*
 * Holds one shared empty JsonObject, the default for the player config setting.
 */
package app.ui;

import com.google.gson.JsonObject;

public final class PlayerConfigGsonHolder {
   public static final JsonObject GSON_INSTANCE = new JsonObject();
}
