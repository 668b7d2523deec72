/*
 * Gson type token that parses a single SearchHorizontalData value.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.search.lynx.xsearch.horizontallist.core.model.SearchHorizontalData;

public final class HorizontalDataResultTypeToken extends TypeToken<SearchHorizontalData> {
}
