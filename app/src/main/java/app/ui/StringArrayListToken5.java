/*
 * Gson type token that captures ArrayList<String> for typed deserialization despite erasure.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class StringArrayListToken5 extends TypeToken<ArrayList<String>> {
}
