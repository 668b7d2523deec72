/*
 * Gson type token that captures ArrayList<Object> for untyped element deserialization.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class ObjectArrayListToken extends TypeToken<ArrayList<Object>> {
}
