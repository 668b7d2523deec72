/*
 * Gson type token for List<? extends SearchConsumeModel>; SearchConsumeCache uses it to serialize
 * recent consume models.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.consume.model.SearchConsumeModel;

import java.util.List;

public final class RecentConsumeModelListToken extends TypeToken<List<? extends SearchConsumeModel>> {
}
