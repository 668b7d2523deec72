/*
 * Records filter usage in the edit model's page function tracking by setting the flag to true each
 * time the callback fires; the flag is never reset here.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

public final class FilterFuncTracker implements FilterFuncCallback {

    public final VideoPublishEditModel model;

    public FilterFuncTracker(VideoPublishEditModel videoPublishEditModel) {
        this.model = videoPublishEditModel;
    }

    @Override
    public void onFilterFuncUsed() {
        this.model.creativeModel.commonMobModel.editPageFuncTracking.isFilterFuncUsed = true;
    }
}
