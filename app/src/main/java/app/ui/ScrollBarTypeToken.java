/*
 * Gson TypeToken capturing Boolean, built by ScrollTemplate when the showScrollBar value is a
 * List.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

public final class ScrollBarTypeToken extends TypeToken<Boolean>{
}
