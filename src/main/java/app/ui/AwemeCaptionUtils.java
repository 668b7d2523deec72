/*
 * Reads caption-related data off a CaptionHost's video parameters: the Aweme's aid, and whether
 * the caption service judges the item eligible. Both methods dereference captionHost, so it must
 * not be null.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.aweme.service.ICLACaptionService;

public final class AwemeCaptionUtils {
    public static String getAwemeId(final CaptionHost captionHost) {
        final VideoItemParams video = captionHost.getVideoItemParams();
        if (video != null) {
            final Aweme aweme = video.getAweme();
            if (aweme != null) {
                return aweme.getAid();
            }
        }
        // Reached when either the video params or their Aweme is null.
        return null;
    }

    public static boolean isCaptionEligible(final CaptionHost captionHost) {
        final ICLACaptionService service = AwemePermissionChecker.getService();
        final VideoItemParams video = captionHost.getVideoItemParams();
        // A missing video or Aweme is passed to the service as null rather than short-circuiting
        // to false.
        return service.isCaptionEligible((video != null) ? video.getAweme() : null);
    }
}
