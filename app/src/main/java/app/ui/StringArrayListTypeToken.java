/*
 * Keeps the full ArrayList<String> type, element type included, for Gson deserialization.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class StringArrayListTypeToken extends TypeToken<ArrayList<String>> {
}
