/*
 * Subclasses Gson's TypeToken so that the String type can be captured.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

public final class StringTypeToken1 extends TypeToken<String> {

    public StringTypeToken1() {
        super();
    }
}
