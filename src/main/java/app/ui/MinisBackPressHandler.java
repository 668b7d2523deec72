/*
 * On completion, asks the MinisFragment to go back in its web view, then reports a GO_BACK
 * main-page click tagged with the page key and ShareFlagHolder2.flagSecond.
 */
package app.ui;

import com.ss.android.ugc.aweme.minis.page.main.fragment.MinisFragment;

public final class MinisBackPressHandler implements CompletionCallback8 {
    public final MinisFragment fragment;

    public MinisBackPressHandler(MinisFragment minisFragment) {
        this.fragment = minisFragment;
    }

    @Override
    public final void onComplete() {
        int level = LogSwitch.level;
        this.fragment.goBackInWebView();
        String pageKey = this.fragment.getPageKey();
        ShareTracker.INSTANCE.getClass();
        ShareTracker.reportMainPageClick(MinisClickAction.GO_BACK, ShareFlagHolder2.flagSecond, pageKey);
    }
}
