/*
 * Interface adding an edit-model getter and a notifyChanged call to EditPreviewApi2.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

public interface PhotoStickerEditView extends EditPreviewApi2 {
    VideoPublishEditModel getEditModel();

    void notifyChanged();
}
