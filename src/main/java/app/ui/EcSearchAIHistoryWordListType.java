/*
 * Gson type token for a list of AI search history words, used by SearchAiHistoryCache to parse
 * cached JSON.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.ecommerce.search.middle.ai.bean.EcSearchAIHistoryWord;

import java.util.List;

public final class EcSearchAIHistoryWordListType extends TypeToken<List<? extends EcSearchAIHistoryWord>> {
}
