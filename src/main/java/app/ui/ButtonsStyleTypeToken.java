/*
 * Subclassing TypeToken captures ButtonsStyle so that getType returns it for Gson.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

public final class ButtonsStyleTypeToken extends TypeToken<ButtonsStyle> {
}
