package app.ui;

import com.google.gson.n;

/**
 * Holds the single default config object used in the player config lookup.
 */
public final class PlayerConfigGsonHolder {
   public static final n GSON_INSTANCE = new n();
}
