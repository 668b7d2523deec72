/*
 * Decides whether a picked media item may be used: a video is refused if its duration reaches
 * maxDuration or its size reaches maxResolution, and non-video items always pass. isAllowed
 * answers silently. shouldIntercept runs the same two checks in the same order, shows a toast
 * naming the reason, and returns true when the pick is blocked.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel;
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Pair;

/**
 * 对原生媒体选择的资源规则
 * 对长视频或达到最大分辨率的视频ban
 */
public final class MediaLimitFilter implements MediaChooseInterceptor {
    /**
     * The bound is inclusive: a duration of 60499 is refused and 60498 passes. A value of -1 would
     * turn the duration check off.
     */
    public final long maxDuration = 60499L;
    public final MediaSize maxResolution;

    {
        // The width bound is one above the configured upload threshold, so a threshold of 1080
        // gives 1081, and the height is derived from that width.
        int uploadWidthThreshold = 1 + CameraLayoutDowngradeConfigs.getDowngradeConfig().getUploadWidthThreshold();
        Pair<Integer, Integer> resolution = new Pair<>(uploadWidthThreshold, ResolutionHelper.heightForWidth(uploadWidthThreshold));
        maxResolution = new MediaSize(resolution.getFirst(), resolution.getSecond());
    }

    @Override
    public final boolean isAllowed(MediaModel mediaModel) {
        if (mediaModel.isVideo() && maxDuration != -1L && mediaModel.duration >= maxDuration) {
            return false;
        }
        if (mediaModel.isVideo() && new MediaSize(mediaModel.width, mediaModel.height).isLargeOrEqualThan(maxResolution, SizeCompareMode.ANY_DIMENSION)) {
            return false;
        }
        return true;
    }

    @Override
    public final boolean shouldIntercept(Context context, MediaModel mediaModel) {
        // Duration is checked first, so a video that fails both checks shows only the duration
        // message.
        if (mediaModel.isVideo() && maxDuration != -1L && mediaModel.duration >= maxDuration) {
            String message = context.getResources().getString(R.string.ehy);
            CreativeToastBuilder builder = new CreativeToastBuilder();
            builder.message(message);
            builder.isTuxToastLegacy(true);
            CreativeToastHelper.showToast(context, 9003, builder);
            return true;
        }
        if (mediaModel.isVideo() && new MediaSize(mediaModel.width, mediaModel.height).isLargeOrEqualThan(maxResolution, SizeCompareMode.ANY_DIMENSION)) {
            String message = context.getResources().getString(R.string.ei1);
            CreativeToastBuilder builder = new CreativeToastBuilder();
            builder.message(message);
            builder.isTuxToastLegacy(true);
            CreativeToastHelper.showToast(context, 9003, builder);
            return true;
        }
        return false;
    }
}
