/*
 * Gson type token capturing HashMap<String, ArrayList<Double>> at runtime through subclassing.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

public class StringDoubleListMapToken extends TypeToken<HashMap<String, ArrayList<Double>>> {}
