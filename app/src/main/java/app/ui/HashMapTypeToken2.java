/*
 * Gson type token for HashMap<String, Object>; OrderItemIndexer uses it to parse entrance info
 * JSON.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public final class HashMapTypeToken2 extends TypeToken<HashMap<String, Object>> {

}
