/*
 * Gson type token whose getType() returns the TakoMixFeed type.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoMixFeed;

public final class MixFeedTypeToken2 extends TypeToken<TakoMixFeed> {
}
