/*
 * Gson type token for EcSearchFeedVideoGuideConfigData that lets Gson resolve that exact type when
 * parsing.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.ecommerce.search.videoguide.bean.EcSearchFeedVideoGuideConfigData;

public final class EntranceConfigTypeToken extends TypeToken<EcSearchFeedVideoGuideConfigData> {
}
