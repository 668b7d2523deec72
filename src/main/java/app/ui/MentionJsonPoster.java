/*
 * Serializes a mention list to JSON, sends it to a text-review endpoint and returns the response
 * body.
 */
package app.ui;

import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.tools.AVApi;

import java.util.List;

public final class MentionJsonPoster {
   public static Object AVMentionText2(List mentions) {
      // Builds a client for Video2StickerTextReviewApi on AVApi's base URL, serializes mentions
      // with the shared Gson, runs the request inline with execute() and returns its body field.
      return AVServiceProvider.get().getNetworkService()
            .createRetrofit(ServiceManager.get().getService(AVApi.class).getBaseUrl(), true, Video2StickerTextReviewApi.class)
            .reviewText(GsonProtectorUtils.toJson(AVServiceProvider.get().getGson(), mentions)).execute().body;
   }
}
