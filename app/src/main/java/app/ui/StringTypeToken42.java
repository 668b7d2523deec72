/*
 * Subclassing TypeToken pins String as the type Gson reads at runtime.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

public final class StringTypeToken42 extends TypeToken<String> {
}
