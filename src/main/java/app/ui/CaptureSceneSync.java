/*
 * Copies sticker and filter settings, derived from the camera layout's capture segments, into the
 * creative model of a ShortVideoContext.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.filter.RecordFilterModel;
import com.ss.android.ugc.aweme.creative.model.record.CameraLayoutModel;
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext;
import com.ss.android.ugc.aweme.shortvideo.model.RecordScene;
import com.ss.android.ugc.aweme.shortvideo.model.RecordSceneExtKt;
import com.ss.android.ugc.aweme.shortvideo.ui.TimeSpeedModelExtension;

import java.util.ArrayList;

public final class CaptureSceneSync {
    public static final void applyCaptureSegments(ShortVideoContext shortVideoContext) {
        CameraLayoutModel cameraLayoutModel = shortVideoContext.creativeModel.cameraLayoutModel;
        // Nothing is written when the layout model is null, when captureSegments is null, or when
        // the list is empty. In those cases the existing sticker and filter values stay as they
        // are.
        if (cameraLayoutModel != null) {
            ArrayList<TimeSpeedModelExtension> arrayList = cameraLayoutModel.captureSegments;
            if (arrayList != null) {
                if (!arrayList.isEmpty()) {
                    shortVideoContext.creativeModel.recordEffectModel.stickerID = RecordScene.getStickerIdsByModel(arrayList);
                    // recordFilterModel is used without a null check, so it must already exist
                    // whenever segments are present.
                    RecordFilterModel recordFilterModel = shortVideoContext.creativeModel.recordFilterModel;
                    recordFilterModel.recordFilterLabels = RecordScene.getFilterLabelsByModel(arrayList);
                    recordFilterModel.recordFilterIds = RecordScene.getFilterIdsByModel(arrayList);
                    recordFilterModel.recordFilterValues = RecordScene.getFilterValuesByModel(arrayList);
                    recordFilterModel.recordFilterCategoryKeys = RecordSceneExtKt.getFilterCategoryKeysByModel(arrayList);
                    // All six values come from the same segment list, so they stay aligned per
                    // segment. Only the default infos also read the context.
                    recordFilterModel.recordFilterDefaultInfos = RecordSceneExtKt.getFilterDefaultInfoByModel(shortVideoContext, arrayList);
                }
            }
        }
    }
}
