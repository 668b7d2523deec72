/*
 * Builds a diagnostic message for a missing no-watermark display image and logs it under the
 * PhotoLoader tag at level 6. The message names the group id, the image index, and the entry event
 * type read from the image loader's current item params.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;

public final class NoWatermarkLogTask implements Task5 {

    public final VideoItemParams params;
    public final int index;
    public final PhotoModeImageLoader imageLoader;

    public NoWatermarkLogTask(VideoItemParams params, int index, PhotoModeImageLoader imageLoader) {
        this.params = params;
        this.index = index;
        this.imageLoader = imageLoader;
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

        // imageLoader must be non-null; its videoParams may be null, and then the enterFrom field
        // is left empty.
        VideoItemParams videoParams = this.imageLoader.videoParams;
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
