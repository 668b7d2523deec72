/*
 * Edit-page host contract: data, edit model, creation id and readiness, with refresh, pause and
 * release hooks.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

public interface EditPageHost {
    void refresh();
    Object getData();
    VideoPublishEditModel getEditModel();
    void release();
    void onPause();

    String getCreationId();
    boolean isReady();
}
