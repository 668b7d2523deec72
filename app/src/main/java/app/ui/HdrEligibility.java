/*
 * Decides whether HDR editing applies to an edit session. Only a single-segment edit qualifies,
 * and it must not be canvas, photo or MV. It also needs a remote setting that allows it and a
 * draft that is not an advanced-edit draft.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.aweme.shortvideo.edit.model.EditPreviewInfo;
import com.ss.android.ugc.aweme.shortvideo.edit.model.EditVideoSegment;

import java.util.List;

public final class HdrEligibility {
    public static final boolean check(VideoPublishEditModel editModel, boolean isHdrCapturePhoto) {
        // An HDR photo capture is never eligible, and no model field is read for it.
        if (isHdrCapturePhoto) {
            return false;
        } else {
            boolean hdrEnabled = true;
            // Canvas video, photo MV, MV theme and photo creation modes all return false.
            if (!CanvasChecker.isCanvas(editModel.getCanvasVideoData()) && !editModel.isPhotoMvMode() && !editModel.isMvThemeVideoType() && !PublishEditHelper3.isPhotoCreationMode(editModel)) {
                EditPreviewInfo previewInfo = editModel.getPreviewInfo();
                if (previewInfo != null) {
                    List<EditVideoSegment> videoList = previewInfo.getVideoList();
                    // Exactly one segment is required; a null list or two or more segments return
                    // false.
                    if (videoList != null && videoList.size() == 1) {
                        boolean creativeHdrEnabled = SettingsManager2.getPrimaryProvider().getBoolean(31744, "enable_creative_edit_hdr_v2", true, false);
                        if (!creativeHdrEnabled) {
                            hdrEnabled = false;
                        }
                        return hdrEnabled && !editModel.getEditorProModel().isAdvancedEditDraft();
                    } else {
                        return false;
                    }
                } else {
                    return false;
                }
            } else {
                return false;
            }
        }
    }
}
