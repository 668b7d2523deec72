/*
 * Lets Gson deserialize into List<String> with its element type preserved.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public class StringListTypeToken23 extends TypeToken<List<String>> {
}
