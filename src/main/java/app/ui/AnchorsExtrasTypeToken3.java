/*
 * A Gson TypeToken subclass that captures AnchorsExtras as its reflected type.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.feed.model.AnchorsExtras;

public final class AnchorsExtrasTypeToken3 extends TypeToken<AnchorsExtras> {
}
