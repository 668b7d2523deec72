/*
 * A second Gson TypeToken subclass for StringComponentStyle, giving Gson that type at runtime.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

public final class SecondaryDataTypeToken extends TypeToken<StringComponentStyle> {
}
