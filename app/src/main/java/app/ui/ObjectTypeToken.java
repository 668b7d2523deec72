/*
 * Subclasses Gson's TypeToken, recording Object as the captured type argument.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

public final class ObjectTypeToken extends TypeToken<Object> {
}
