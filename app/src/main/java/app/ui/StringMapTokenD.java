/*
 * Gson type token that lets Gson parse JSON into a Map<String, String>.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class StringMapTokenD extends TypeToken<Map<String, String>> {}
