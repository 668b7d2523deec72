/*
 * Gson type token that captures ArrayList<Integer> for typed deserialization despite erasure.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class IntegerArrayListToken extends TypeToken<ArrayList<Integer>> {
}
