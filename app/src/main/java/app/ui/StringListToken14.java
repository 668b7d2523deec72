/*
 * Gson type token for List<String>, preserving the element type past erasure.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public class StringListToken14 extends TypeToken<List<String>> {
}
