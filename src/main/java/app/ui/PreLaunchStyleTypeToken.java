/*
 * Subclassing TypeToken captures PreLaunchStyle so that getType returns it for Gson.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

public final class PreLaunchStyleTypeToken extends TypeToken<PreLaunchStyle> {
}
