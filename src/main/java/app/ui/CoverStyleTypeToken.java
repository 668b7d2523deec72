/*
 * Subclassing TypeToken captures CoverStyle so that getType returns it for Gson.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

public final class CoverStyleTypeToken extends TypeToken<CoverStyle> {
}
