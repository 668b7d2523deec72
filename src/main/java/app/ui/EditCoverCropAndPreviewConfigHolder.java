/*
 * Holds one shared edit-cover crop and preview config built with both flags false.
 */
package app.ui;

import com.ss.android.ugc.aweme.image.experiment.EditCoverCropAndPreviewConfig;

public final class EditCoverCropAndPreviewConfigHolder {
    public static final EditCoverCropAndPreviewConfig config = new EditCoverCropAndPreviewConfig(false, false);
}
