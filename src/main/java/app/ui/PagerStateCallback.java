/*
 * Forwards pager lifecycle callbacks to UserAwemePagerAssemV2, using its pageShown flag so show
 * and hide fire once per transition. Selection shows the page and posts a one-time feed stats
 * upload. Unselection hides it only when its fragment is resumed or the resume check is skipped.
 * Reset stops the just-watched icon animation.
 */
package app.ui;

import Y.ARunnableS0S3000000_1;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.profile.platform.business.tabs.container.other.UserAwemePagerAssemV2;

public final class PagerStateCallback implements PagerStateListener {
    public final UserAwemePagerAssemV2 pager;

    public PagerStateCallback(UserAwemePagerAssemV2 pager) {
        this.pager = pager;
    }

    @Override
    public final void onPageUnselected() {
        if (!pager.skipResumeCheck) {
            Fragment fragment = FragmentUtils2.findFragment(pager);
            // If no fragment is found the hide goes ahead; a fragment that is not resumed leaves
            // pageShown true, so a later call can still hide it.
            if (fragment != null && !fragment.isResumed()) {
                return;
            }
        }
        if (pager.pageShown) {
            pager.pageShown = false;
            pager.onPageHide();
        }
    }

    @Override
    public final void onPageSelected(boolean hasPageSelected) {
        // A disabled page is neither marked selected nor shown.
        if (!pager.isPageEnabled()) return;
        pager.pageSelected = true;
        if (!pager.pageShown) {
            pager.pageShown = true;
            pager.onPageShow(hasPageSelected);
            final String enterFrom = pager.getEnterFrom();
            final String pageType = pager.getPageType();
            String previousPage = pager.getPreviousPage();
            if (previousPage == null) previousPage = "";
            // 只上报一次
            if (!FeedStatReporter.reported) {
                FeedStatReporter.reported = true;
                // The runnable receives previous page, enter-from and page type, with a null
                // previous page replaced by an empty string.
                EventTracker43.getUploadExecutor().execute(new ARunnableS0S3000000_1(previousPage, enterFrom, pageType, 1));
            }
        }
    }

    @Override
    public final void onReset() {
        JustWatchedView justWatchedView = pager.getJustWatchedView();
        View iconView = justWatchedView.getJustWatchedIconFromXml();
        iconView.clearAnimation();
        // Resets the flag along with clearing the icon animation, so the view no longer reports an
        // animation in progress.
        justWatchedView.animating = false;
    }
}
