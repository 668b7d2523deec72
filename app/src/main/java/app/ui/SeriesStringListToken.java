/*
 * Gson type token that captures List<String>, so the element type survives erasure when parsing.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class SeriesStringListToken extends TypeToken<List<String>> {}
