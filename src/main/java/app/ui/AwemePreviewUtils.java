/*
 * Derives preview timing from an aweme's content model: the absolute end of the generated preview,
 * and where the preview ends or starts as a fraction of the video duration. Each method walks from
 * the aweme through the content model and standard business model to the preview info, and returns
 * null as soon as any link, flag or number it needs is missing, so callers must handle null rather
 * than a default. The two end-based methods also require the show-preview flag to be true, while
 * the start ratio does not check it.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.CMPreviewInfo;
import com.ss.android.ugc.aweme.feed.model.ContentModel;
import com.ss.android.ugc.aweme.feed.model.StandardBusinessModel;
import com.ss.android.ugc.aweme.feed.model.Video;

public final class AwemePreviewUtils {
    public static final int ZERO = 0;

    
    /**
     * Returns the preview start plus its duration, so a start of 2000 and a duration of 3000 give
     * 5000; a false or null show flag returns null even when both numbers are present.
     */
    public static Long getPreviewEndTime(Aweme aweme) {
        ContentModel contentModel;
        StandardBusinessModel standardBusinessModel;
        CMPreviewInfo cmPreviewInfo;
        if (aweme == null || (contentModel = aweme.getContentModel()) == null || (standardBusinessModel = contentModel.getStandardBusinessModel()) == null || (cmPreviewInfo = standardBusinessModel.getCmPreviewInfo()) == null) {
            return null;
        }
        Boolean shouldShowPreview = cmPreviewInfo.getShouldShowPreview();
        if (shouldShowPreview == null || !shouldShowPreview) {
            return null;
        }
        // the preview info is read again from the aweme once the flag has been checked
        ContentModel previewContentModel;
        StandardBusinessModel previewBusinessModel;
        CMPreviewInfo previewInfo;
        if ((previewContentModel = aweme.getContentModel()) == null || (previewBusinessModel = previewContentModel.getStandardBusinessModel()) == null || (previewInfo = previewBusinessModel.getCmPreviewInfo()) == null) {
            return null;
        }
        Long startTime = previewInfo.getGeneratedPreviewStartTime();
        if (startTime == null) {
            return null;
        }
        long previewStart = startTime.longValue();
        Long duration = previewInfo.getGeneratedPreviewDuration();
        if (duration == null) {
            return null;
        }
        long previewDuration = duration.longValue();
        return previewStart + previewDuration;
    }

    
    /**
     * Divides the preview end by the video duration, so a start of 2000, a duration of 3000 and a
     * 10000 video give 0.5.
     */
    public static Float getPreviewProgressRatio(Aweme aweme) {
        ContentModel contentModel;
        StandardBusinessModel standardBusinessModel;
        CMPreviewInfo cmPreviewInfo;
        if (aweme == null || (contentModel = aweme.getContentModel()) == null || (standardBusinessModel = contentModel.getStandardBusinessModel()) == null || (cmPreviewInfo = standardBusinessModel.getCmPreviewInfo()) == null) {
            return null;
        }
        Boolean shouldShowPreview = cmPreviewInfo.getShouldShowPreview();
        if (shouldShowPreview == null || !shouldShowPreview) {
            return null;
        }
        // the preview info is read again from the aweme once the flag has been checked
        ContentModel previewContentModel;
        StandardBusinessModel previewBusinessModel;
        CMPreviewInfo previewInfo;
        if ((previewContentModel = aweme.getContentModel()) == null || (previewBusinessModel = previewContentModel.getStandardBusinessModel()) == null || (previewInfo = previewBusinessModel.getCmPreviewInfo()) == null) {
            return null;
        }
        Long startTime = previewInfo.getGeneratedPreviewStartTime();
        if (startTime == null) {
            return null;
        }
        long previewStart = startTime.longValue();
        Long duration = previewInfo.getGeneratedPreviewDuration();
        if (duration == null) {
            return null;
        }
        long previewDuration = duration.longValue();
        Video video = aweme.getVideo();
        if (video == null) {
            return null;
        }
        // Float division does not throw on a zero video duration; it gives Infinity, or NaN when
        // the preview end is also zero.
        float ratio = (float)(previewStart + previewDuration) / (float)video.getDuration();
        return Float.valueOf(ratio);
    }

    
    /**
     * Divides the preview start by the video duration, so 2500 of a 10000 video gives 0.25, and it
     * returns a value whether or not the show-preview flag is set.
     */
    public static Float getPreviewStartRatio(Aweme aweme) {
        ContentModel contentModel;
        StandardBusinessModel standardBusinessModel;
        CMPreviewInfo cmPreviewInfo;
        if (aweme == null || (contentModel = aweme.getContentModel()) == null || (standardBusinessModel = contentModel.getStandardBusinessModel()) == null || (cmPreviewInfo = standardBusinessModel.getCmPreviewInfo()) == null) {
            return null;
        }
        Long startTime = cmPreviewInfo.getGeneratedPreviewStartTime();
        if (startTime == null) {
            return null;
        }
        long previewStart = startTime.longValue();
        Video video = aweme.getVideo();
        if (video == null) {
            return null;
        }
        float ratio = (float)previewStart / (float)video.getDuration();
        return ratio;
    }
}
