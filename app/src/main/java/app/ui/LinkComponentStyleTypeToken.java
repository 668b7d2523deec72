/*
 * Gives Gson the full LinkComponentStyle type through a TypeToken subclass.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

public final class LinkComponentStyleTypeToken extends TypeToken<LinkComponentStyle> {}
