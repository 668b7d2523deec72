/*
 * Network-quality listener that reloads the post page's cover image from the stored video cover
 * address when the network is rated weak or strong. It acts only while the scene has preview
 * disabled and the cover has not been changed, so a changed cover is not overwritten. The address
 * is read through editModel, creativeModel and editPostModel, and a null at any step passes a null
 * address to loadCoverImage. Any other status is ignored.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.creative.model.CreativeModel;
import com.ss.android.ugc.aweme.creative.model.EditPostModel;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

public final class PublishCoverStateListener implements NetworkQualityListener {
    public PublishCoverStateListener(EditPostPageScene scene) {
        super();
        this.scene = scene;
    }

    public final EditPostPageScene scene;

    @Override
    public final void onEvent(NetworkStatus networkStatus) {
        switch(networkStatus) {
            case WEAK:
            case STRONG: {
                EditPostPageScene editPostPageScene = this.scene;
                if(!editPostPageScene.isPreviewEnabled && !editPostPageScene.coverChanged) {
                    DraweeImageView coverImageView = editPostPageScene.coverImageView;
                    UrlModel urlModel = null;

                    VideoPublishEditModel ms = editPostPageScene.editModel;
                    if(ms != null) {
                        CreativeModel creativeModel = ms.creativeModel;
                        if(creativeModel != null) {
                            EditPostModel editPostModel = creativeModel.editPostModel;
                            if(editPostModel != null) {
                                urlModel = editPostModel.getVideoCoverAddr();
                            }
                        }
                    }

                    editPostPageScene.loadCoverImage(coverImageView, urlModel);
                    return;
                }
                break;
            }
            default:
                break;
        }
    }
}
