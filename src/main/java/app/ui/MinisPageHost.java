/*
 * Contract a minis page implements so its host can query its layout, identity and state, bind a
 * view model, route back keys and safe-area changes, and drive resume and pause.
 */
package app.ui;

import com.ss.android.ugc.aweme.minis.model.SafeArea;
import com.ss.android.ugc.aweme.minis.viewmodel.MinisViewModel;

public interface MinisPageHost {
    int computeLayoutMode(PageLayoutSpec pageLayoutSpec, boolean z, boolean z2);

    String getPagePath();

    MinisHost getPageInfo();

    WebViewCallback3 getEventListener();

    /**
     * Returns a boxed Boolean, so implementations may return null as well as true or false.
     */
    Boolean isLoaded();

    boolean isVisible();

    MiniAppConfig bindViewModel(MinisViewModel minisViewModel);

    boolean dispatchBackKey(int i, boolean z);

    void setSafeArea(SafeArea safeArea);

    boolean isFullscreen();

    boolean isDestroyed();

    void onPageResume();

    void onPagePause();
}
