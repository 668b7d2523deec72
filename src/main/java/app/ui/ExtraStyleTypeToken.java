/*
 * Subclassing TypeToken captures BrandComponentStyle so that getType returns it for Gson.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

public final class ExtraStyleTypeToken extends TypeToken<BrandComponentStyle> {
}
