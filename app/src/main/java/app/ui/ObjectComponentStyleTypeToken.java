/*
 * Gives Gson the ObjectComponentStyle type through a TypeToken subclass.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

public final class ObjectComponentStyleTypeToken extends TypeToken<ObjectComponentStyle> {
    public ObjectComponentStyleTypeToken() {
    }
}
