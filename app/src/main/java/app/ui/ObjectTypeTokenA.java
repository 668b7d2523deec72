/*
 * Gson TypeToken subclass that captures Object as its runtime type argument.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

public final class ObjectTypeTokenA extends TypeToken<Object> {
}
