/*
 * Builds a diagnostic message for a missing no-watermark display image and logs it under the
 * PhotoLoader tag at level 6. The message names the item's group id, the image index, and the
 * entry event type read from the shared fallback context.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;

public final class NoWatermarkFallbackLogTask implements Task5 {

    public final VideoItemParams params;
    public final int index;
    public final PhotoModeFallbackContext context;

    public NoWatermarkFallbackLogTask(VideoItemParams params, int index,
                                      PhotoModeFallbackContext context) {
        this.params = params;
        this.index = index;
        this.context = context;
    }

    @Override
    public void run() {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("displayImageNoWatermark is null \n");

        // groupId stays null and is appended as the text "null" when params or its Aweme is
        // absent.
        String groupId = null;
        VideoItemParams params = this.params;
        if (params != null) {
            Aweme aweme = params.getAweme();
            if (aweme != null) {
                groupId = aweme.getAid();
            }
        }

        sb.append("group_id: ").append(groupId)
                .append(" \n image_index: ").append(index)
                .append(" \n, enterFrom: ");

        // context must be non-null; only its videoParams and their event type may be missing.
        VideoItemParams videoParams = this.context.videoParams;

        // Starts empty rather than null, so a missing event type leaves the enterFrom field blank
        // instead of printing "null".
        String enterFrom = "";
        if (videoParams != null) {
            String fromStr = videoParams.mEventType;
            if (fromStr != null) {
                enterFrom = fromStr;
            }
        }
        sb.append(enterFrom);

        String message = StringBuilderUtils.build(sb);
        ErrorReporter5.log(6, "PhotoLoader", message);
    }
}
