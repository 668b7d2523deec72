/*
 * Gson reads Boolean from this TypeToken subclass's generic superclass at runtime.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

public final class BooleanTypeToken3 extends TypeToken<Boolean> { }
