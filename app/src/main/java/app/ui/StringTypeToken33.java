/*
 * Captures the String type through a Gson TypeToken subclass.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

public final class StringTypeToken33 extends TypeToken<String> {
    public StringTypeToken33() {
        super();
    }
}
