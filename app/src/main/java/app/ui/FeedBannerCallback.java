/*
 * Lifecycle callbacks a feed banner receives: video item changes, show, hide, pause, resume,
 * close, refresh and destroy.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public interface FeedBannerCallback {

    void onAwemeChanged(Aweme aweme);

    void onHide();

    void onPause();

    void onShow();

    void onResume();

    void onDestroy();

    void onClose();

    void onRefresh();

}
