/*
 * Gson type token capturing the full generic type List<Integer>.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public class IntegerListTypeToken2 extends TypeToken<List<Integer>> {
}
