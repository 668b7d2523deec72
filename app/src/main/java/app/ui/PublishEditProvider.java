/*
 * Supplies the video publish edit model; CreativeContext inherits this accessor.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

public interface PublishEditProvider {
    VideoPublishEditModel getEditModel();
}
