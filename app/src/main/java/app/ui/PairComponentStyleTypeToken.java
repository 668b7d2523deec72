/*
 * Gives Gson the PairComponentStyle type through a TypeToken subclass.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

public final class PairComponentStyleTypeToken extends TypeToken<PairComponentStyle> {
    public PairComponentStyleTypeToken() {
    }
}
