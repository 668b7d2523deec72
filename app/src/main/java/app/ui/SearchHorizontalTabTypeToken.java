/*
 * Gson type token capturing the generic DynamicPatch.SearchHorizontalTab type at runtime.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.discover.mixfeed.DynamicPatch;

public class SearchHorizontalTabTypeToken extends TypeToken<DynamicPatch.SearchHorizontalTab> {
}
