/*
 * Gson TypeToken subclass that captures String as its reflected type.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

public final class StringTypeTokenFirst extends TypeToken<String> {
}
