/*
 * Gson TypeToken capturing Boolean, built by ScrollTemplate when the scrollEnable value is a List.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

public final class ScrollEnableTypeToken extends TypeToken<Boolean>{
}
