/*
 * Subclassing TypeToken captures IndexSourceComponentStyle so that getType returns it for Gson.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

public final class ExtraConfigTypeToken extends TypeToken<IndexSourceComponentStyle> {
}
