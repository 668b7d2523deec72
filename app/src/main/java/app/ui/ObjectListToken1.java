/*
 * Gson type token that captures List<Object> so elements deserialize as untyped values.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class ObjectListToken1 extends TypeToken<List<Object>> {
}
