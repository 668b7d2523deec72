/*
 * Satisfies FeedBannerCallback with an empty body for each overridden callback (aweme change,
 * show, hide, resume, pause, destroy, close and refresh), so it can be passed where no reaction is
 * wanted.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

/**
 * FeedBannerCallback 的空实现。
 */
public final class NoOpAwemeListener implements FeedBannerCallback {
    @Override
    public final void onAwemeChanged(Aweme aweme) {
    }

    @Override
    public final void onShow() {
    }

    @Override
    public final void onHide() {
    }

    @Override
    public final void onResume() {
    }

    @Override
    public final void onPause() {
    }

    @Override
    public final void onDestroy() {
    }

    @Override
    public final void onClose() {
    }

    @Override
    public final void onRefresh() {
    }
}
