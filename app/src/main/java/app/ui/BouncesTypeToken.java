/*
 * Gson TypeToken capturing Boolean, built by ScrollTemplate when the bounces value is a List.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

public final class BouncesTypeToken extends TypeToken<Boolean>{
}
