/*
 * Share callback with priority 2 that, for type-0 actions only, asks the owning assem to update
 * its pending state with the "like" reason.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.VideoItemParams;

/**
 * 分享点赞回调
 */
public final class LikeEventHandler extends ShareCallback {
    
    public final QuickExternalShareAssem assem;
    
    public LikeEventHandler(QuickExternalShareAssem assem) {
        this.assem = assem;
    }
    
    @Override
    public int getPriority() {
        return 2;
    }
    
    @Override
    public void onAction(ShareActionState state) {
        // Any other type, including the default -1 of ShareActionState, is ignored, and no update
        // is made while the assem has no video params.
        if (state.type != 0) return;
        VideoItemParams params = assem.videoItemParams;
        if (params != null) {
            assem.tryToUpdatePendingState(params, "like");
        }
    }
}
