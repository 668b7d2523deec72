/*
 * Gson type token for List<String>; SeriesSkylightCache passes its getType() when it parses the
 * stored list of consumed video IDs.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class SeriesStringListType extends TypeToken<List<String>> {}
