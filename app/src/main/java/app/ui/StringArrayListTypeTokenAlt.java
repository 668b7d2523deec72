/*
 * Second TypeToken for ArrayList<String>, giving Gson the full element type.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class StringArrayListTypeTokenAlt extends TypeToken<ArrayList<String>> {
}
