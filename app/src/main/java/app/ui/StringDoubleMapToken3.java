/*
 * Gson type token for HashMap<String, Double>, preserving generic arguments despite erasure.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public class StringDoubleMapToken3 extends TypeToken<HashMap<String, Double>> {
}
