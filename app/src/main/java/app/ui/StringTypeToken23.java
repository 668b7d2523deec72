/*
 * Gson TypeToken subclass that captures the String type for parsing.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

public final class StringTypeToken23 extends TypeToken<String> {
    public StringTypeToken23() {
        super();
    }
}
