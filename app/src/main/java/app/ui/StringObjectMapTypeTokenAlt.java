package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

/**
 * Gson type token for HashMap<String, Object>.
 */
public final class StringObjectMapTypeTokenAlt extends TypeToken<HashMap<String, Object>> {
}
