/*
 * Gson type token capturing ArrayList<String>, so the generic argument survives erasure.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class StringArrayListToken6 extends TypeToken<ArrayList<String>> {
}
