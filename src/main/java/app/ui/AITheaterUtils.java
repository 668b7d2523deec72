/*
 * Feature checks for the AI theater. The first decides whether the feature service reports an
 * enabled creation config. The second decides whether a feed item may be remixed with a cameo.
 * isCameoRemixAllowed logs its inputs through a pooled StringBuilder, then requires four things:
 * the feature is enabled, theater info is present, cameo info is present, and the remix flag is
 * exactly 1.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.AITheaterInfo;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.aweme.theater.service.IAITheaterFeatureService;

public final class AITheaterUtils {
    public static boolean isAITheaterEnabled() {
        AigcSettings creationConfig;
        IAITheaterFeatureService.Companion.getClass();
        IAITheaterFeatureService iaiTheaterFeatureService = FeatureServiceHolder.get();
        // Any missing link in the chain, whether no service or no creation config, counts as
        // disabled rather than throwing.
        if (iaiTheaterFeatureService == null || (creationConfig = iaiTheaterFeatureService.getCreationConfig()) == null || !creationConfig.isEnabled()) {
            return false;
        }
        return true;
    }

    public static boolean isCameoRemixAllowed(VideoItemParams videoItemParams) {
        boolean allowed;
        Aweme aweme = videoItemParams.getAweme();
        // Builds a diagnostic line from the three inputs, which is then passed to
        // StringBuilderPool.release.
        StringBuilder sb = StringBuilderPool.obtain().append("can Assemble: ").append(isAITheaterEnabled()).append(", aiTheaterInfo != null: ");
        AITheaterInfo aiTheaterInfo = aweme.aiTheaterInfo;
        StringBuilderPool.release(sb.append(aiTheaterInfo != null).append(", allowAIRemix: ").append(aweme.getAllowAIRemix()));
        // isAITheaterEnabled is evaluated again here. Only the exact value 1 allows the remix, so
        // 0 or 2 both give false.
        if (!isAITheaterEnabled() || aweme.aiTheaterInfo == null || aweme.aiTheaterInfo.getCameoInfo() == null || aweme.getAllowAIRemix() != 1) {
            allowed = false;
        } else {
            allowed = true;
        }
        return allowed;
    }
}
