/*
 * Gson TypeToken subclass that keeps the List<RecommendAwemeItem> generic type at runtime.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.profile.model.RecommendAwemeItem;

import java.util.List;

public class RecommendAwemeItemListType extends TypeToken<List<RecommendAwemeItem>> {
}
