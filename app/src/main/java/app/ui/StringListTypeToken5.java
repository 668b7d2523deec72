package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Gson type token for a list of strings, used by CaptionUnsupportedLanguages.
 */
public final class StringListTypeToken5 extends TypeToken<List<? extends String>> {
}
