/*
 * Concrete Gson TypeToken subclass that captures the Boolean type for reflective parsing.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

public final class BooleanTypeToken4 extends TypeToken<Boolean> {
}
