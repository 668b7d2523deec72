/*
 * Gson type token capturing Map<String,String> so the generic type survives erasure at runtime.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class StringMapTypeToken19 extends TypeToken<Map<String,String>>{
}
