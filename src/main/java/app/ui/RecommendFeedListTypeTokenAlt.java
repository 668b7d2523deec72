/*
 * Captures the same list type as RecommendFeedListTypeToken, as a separate class.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.ecommerce.video.dto.RecommendFeedModel;

import java.util.List;

public final class RecommendFeedListTypeTokenAlt extends TypeToken<List<? extends RecommendFeedModel>> {
}
