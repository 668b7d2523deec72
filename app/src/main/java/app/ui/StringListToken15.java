/*
 * Captures List<String> as a Gson TypeToken for typed deserialization.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class StringListToken15 extends TypeToken<List<String>> {}
