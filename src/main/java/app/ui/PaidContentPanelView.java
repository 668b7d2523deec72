/*
 * Operations that a paid-content panel exposes: binding a video, showing loading, setting the
 * scroll-lock state and visibility, and dismissing.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public interface PaidContentPanelView {
    void bindAweme(Aweme aweme);

    void dismissPanel();

    void setUserVisibleHint(boolean isVisibleToUser);

    void setPanelState(PaidContentPanelScrollLock paidContentPanelScrollLock);

    void showLoading();
}
