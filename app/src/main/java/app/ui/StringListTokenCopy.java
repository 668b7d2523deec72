/*
 * A Gson TypeToken for List<String>, declared the same way as StringListToken15.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class StringListTokenCopy extends TypeToken<List<String>> {
}
