/*
 * Component contract that receives the publish edit model and is told when publishing starts.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

public interface EditPublishView extends ComponentMarker {
    void bindPublishModel(VideoPublishEditModel publishModel);

    void onPublishStart();
}
