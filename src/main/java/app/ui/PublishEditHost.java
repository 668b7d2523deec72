/*
 * Publish host role that also supplies the edit model and a getUid string.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

public interface PublishEditHost extends PublishHost {
    VideoPublishEditModel getEditModel();

    String getUid();
}
