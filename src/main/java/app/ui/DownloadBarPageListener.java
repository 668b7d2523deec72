/*
 * Page change listener for the download bar component. Only the single-argument onPageSelected
 * does any work: it keeps the component's current aweme in step with the page the view pager now
 * shows. Every other callback is an empty override.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.panel.downloadbar.DownloadBarComponent;
import com.ss.android.ugc.feed.platform.panel.viewpager.IViewPagerComponentAbility;

public final class DownloadBarPageListener implements PageChangeListener10 {
    public final DownloadBarComponent component;

    public DownloadBarPageListener(DownloadBarComponent downloadBarComponent) {
        this.component = downloadBarComponent;
    }

    @Override
    public final void onBeforePageChange() {
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
    }

    @Override
    public final void onPageScrolled(int i, float f, int i2) {
    }

    @Override
    public final void onPageScrolledEnd(int i, float f, int i2) {
    }

    @Override
    public final void onPageSelected(int i) {
        DownloadBarComponent downloadBarComponent = this.component;
        IViewPagerComponentAbility viewPagerAbility = downloadBarComponent.getViewPagerAbility();
        // Falls back to null when the component has no view pager ability, so setCurrentAweme must
        // accept null.
        downloadBarComponent.setCurrentAweme(viewPagerAbility != null ? viewPagerAbility.getCurrentAweme() : null);
    }

    @Override
    public final void onPageUnSelected(PageInfo4 pageInfo4) {
    }

    @Override
    public final void onPageSelected(int i, boolean z) {
    }

    @Override
    public final void onScrollToItemStart(int i) {
    }

    @Override
    public final void onScrollToItemStart(int i, boolean z) {
    }
}
