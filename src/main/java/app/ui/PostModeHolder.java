/*
 * Declares what a post-mode holder exposes: model, listener registry, item params, its view, and a
 * destroy hook.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.feed.model.VideoItemParams;

public interface PostModeHolder {
    PostModeModel getPostModeModel();

    PhotoFeedListenerRegistry getRealPageViewPagerLis();

    VideoItemParams getVideoItemParams();

    View getView();

    void onDestroy();
}
