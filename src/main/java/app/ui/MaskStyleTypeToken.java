/*
 * Subclassing TypeToken captures MaskStyle so that getType returns it for Gson.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

public final class MaskStyleTypeToken extends TypeToken<MaskStyle> {
}
