/*
 * Gson type token capturing AnchorsExtras for generic-aware JSON conversion.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.feed.model.AnchorsExtras;

public final class AnchorsExtrasTypeToken extends TypeToken<AnchorsExtras> {
}
