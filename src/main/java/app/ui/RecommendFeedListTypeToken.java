/*
 * Subclasses Gson's TypeToken to keep the full List of RecommendFeedModel type at runtime.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.ecommerce.video.dto.RecommendFeedModel;

import java.util.List;

public final class RecommendFeedListTypeToken extends TypeToken<List<? extends RecommendFeedModel>> {
}
