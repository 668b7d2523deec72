/*
 * Gson type token for parsing one SearchHorizontalData object.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.search.lynx.xsearch.horizontallist.core.model.SearchHorizontalData;

public final class HorizontalDataListTypeToken extends TypeToken<SearchHorizontalData> {
}
