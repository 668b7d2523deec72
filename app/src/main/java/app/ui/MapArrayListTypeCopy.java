/*
 * Same generic type as MapArrayListType, so Gson treats both tokens as equal types.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Map;

public final class MapArrayListTypeCopy extends TypeToken<ArrayList<Map<String, ? extends Object>>> {
}
