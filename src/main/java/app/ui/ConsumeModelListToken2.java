/*
 * Gson type token that captures List<? extends SearchConsumeModel>, so getType() returns the full
 * generic list type.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.consume.model.SearchConsumeModel;

import java.util.List;

public final class ConsumeModelListToken2 extends TypeToken<List<? extends SearchConsumeModel>> {
}
