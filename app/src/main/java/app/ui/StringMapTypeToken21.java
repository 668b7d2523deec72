/*
 * A Gson type token that captures Map<String, ? extends String> for generic deserialization.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class StringMapTypeToken21 extends TypeToken<Map<String, ? extends String>> {
	  public StringMapTypeToken21() {
	 		  }
}
