/*
 * Maps a video item's review status to an analytics label: 4 gives in_progress and 5 gives failed.
 * A null item, a null status or any other code gives an empty string.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;

public final class ReviewStatusHelper {

    public static String getReviewStatusText(Aweme aweme) {
        if (aweme != null) {
            Integer reviewStatus = AwemeExtKt.getReviewStatus(aweme);
            if (reviewStatus != null) {
                int status = reviewStatus.intValue();
                if (status == 4) {
                    return "in_progress";
                }
                return status == 5 ? "failed" : "";
            }
            return "";
        }
        return "";
    }

}
