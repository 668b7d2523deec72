/*
 * Gson TypeToken subclass that captures the generic type ArrayList of n.
 */
package app.ui;

import com.google.gson.n;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class JsonElementListTypeToken extends TypeToken<ArrayList<n>> {
}
