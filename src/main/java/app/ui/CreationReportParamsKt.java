/*
 * Adds creation report fields from an edit model to a params builder and returns the same builder
 * so calls can chain.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.aweme.shortvideo.edit.model.EditPreviewInfo;

public final class CreationReportParamsKt {
    /**
     * A null model returns the builder untouched. Otherwise the method adds creation id, shoot
     * way, content type, content source and creation duration.
     */
    public static final ParamsBuilder fillCreationParams(ParamsBuilder paramsBuilder, VideoPublishEditModel videoPublishEditModel) {
        long previewVideoLength;
        if (videoPublishEditModel == null) {
            return paramsBuilder;
        }
        paramsBuilder.putString("creation_id", videoPublishEditModel.getCreationId());
        paramsBuilder.putString("shoot_way", videoPublishEditModel.mShootWay);
        paramsBuilder.putString("content_type", ContentInfoUtils.getContentTypeStr(videoPublishEditModel));
        paramsBuilder.putString("content_source", ContentInfoUtils.getContentSourceType(videoPublishEditModel));
        EditPreviewInfo previewInfo = videoPublishEditModel.getPreviewInfo();
        // Without preview info the duration falls back to 0 rather than being left out.
        if (previewInfo != null) {
            previewVideoLength = previewInfo.getPreviewVideoLength();
        } else {
            previewVideoLength = 0;
        }
        // putLong takes the value before the key.
        paramsBuilder.putLong(previewVideoLength, "creation_duration");
        return paramsBuilder;
    }
}
