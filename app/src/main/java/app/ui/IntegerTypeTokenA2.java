/*
 * Gson TypeToken subclass whose generic superclass captures Integer for reflection.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

public final class IntegerTypeTokenA2 extends TypeToken<Integer> {
}
