/*
 * Gson type token carrying the SearchHorizontalData type for parsing.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.search.lynx.xsearch.horizontallist.core.model.SearchHorizontalData;

public final class HorizontalDataTypeToken extends TypeToken<SearchHorizontalData> {
}
