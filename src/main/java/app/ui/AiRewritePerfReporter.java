/*
 * Sends tt_ai_description_performance events describing one AI description generation attempt:
 * picture count, status, error code and message, upload and generation durations with their sum,
 * and text length. The degrade variant also marks the event as AI rewrite and adds prompt type and
 * a degrade flag. Each call builds fresh params and sends them immediately.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.edit.ImageAlbumData;
import com.ss.android.ugc.aweme.creative.model.edit.SingleImageData;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

import java.util.List;

public final class AiRewritePerfReporter {
    public static final AiRewritePerfReporter INSTANCE = new AiRewritePerfReporter();

    /**
     * Both durations must be in the same unit, since they are summed.
     */
    public static void reportGeneration(VideoPublishEditModel model, RecommendDescStatus status, ErrorCode8 errorCode, String errorMsg, long uploadDuration, long generateDuration, int textLength) {
        EventParams7 eventParams7 = new EventParams7();
        ImageAlbumData imageAlbumData = model.getImageAlbumData();
        List<SingleImageData> list = null;
        if (imageAlbumData != null) {
            list = imageAlbumData.getImageList();
        }
        // Picture count falls back to 0 when there is no album data or its list is null.
        eventParams7.putInt(list == null ? 0 : list.size(), "pic_cnt");
        eventParams7.putInt(status.getValue(), "status");
        eventParams7.putInt(errorCode.getValue(), "error_code");
        eventParams7.putString("error_msg", errorMsg);
        eventParams7.putLong(uploadDuration, "upload_duration");
        eventParams7.putLong(generateDuration, "generate_duration");
        // The total is derived rather than passed: 300 upload plus 1200 generation reports 1500.
        eventParams7.putLong(uploadDuration + generateDuration, "total_duration");
        eventParams7.putInt(textLength, "text_length");
        EventTracker43.trackEventAll("tt_ai_description_performance", eventParams7.paramsArgs);
    }

    public static void reportGenerationWithDegrade(VideoPublishEditModel model,
            RecommendDescStatus status,
            ErrorCode8 errorCode,
            String errorMsg,
            long uploadDuration,
            long generateDuration,
            int textLength,
            int promptType,
            boolean isDegrade) {
        EventParams7 event = new EventParams7();
        ImageAlbumData imageAlbumData = model.getImageAlbumData();
        List<SingleImageData> imageList = null;
        if (imageAlbumData != null) {
            imageList = imageAlbumData.getImageList();
        }
        event.putInt(imageList == null ? 0 : imageList.size(), "pic_cnt");
        // Always 1 here, while reportGeneration omits this key entirely.
        event.putInt(1, "is_ai_rewrite");
        event.putInt(status.getValue(), "status");
        event.putInt(errorCode.getValue(), "error_code");
        event.putString("error_msg", errorMsg);
        event.putLong(uploadDuration, "upload_duration");
        event.putLong(generateDuration, "generate_duration");
        event.putLong(uploadDuration + generateDuration, "total_duration");
        event.putInt(promptType, "promptType");
        event.putInt(textLength, "text_length");
        // The boolean is sent as 1 or 0.
        event.putInt(isDegrade ? 1 : 0, "degrade");
        EventTracker43.trackEventAll("tt_ai_description_performance", event.paramsArgs);
    }
}
