/*
 * Tab layout that builds its animation pages when category data arrives. It acts only when a
 * multi-page config and a page view provider are both present. It creates an AnimPageAdapter from
 * the provider and the categories, installs it in the view pager, and applies the config's
 * page-scroll setting. It then configures the tab bar and binds it to the pager with the same
 * categories.
 */
package app.ui;

import android.content.Context;

import java.util.List;

public final class MultiPageAnimView extends ResourceMultiTabLayout {
    /**
     * Must be set before category data loads; while it is null, loaded data is ignored.
     */
    public MultiPageViewFactory multiPageViewProvider;
    /**
     * Holds the adapter from the last load that built one; a skipped load leaves it unchanged.
     */
    public AnimPageAdapter pageAdapter;

    public MultiPageAnimView(Context context) {
        super(context, null, 0);
    }

    @Override
    public final void onCategoryDataLoaded(List<ResourceCategory> list) {
        AnimPageAdapter animPageAdapter;
        MultiTabConfig multiPageConfig = getMultiPageConfig();
        if (multiPageConfig != null) {
            MultiPageViewFactory multiPageViewFactory = this.multiPageViewProvider;
            if (multiPageViewFactory != null) {
                getContext();
                animPageAdapter = new AnimPageAdapter(multiPageViewFactory, list);
                this.pageAdapter = animPageAdapter;
                NoScrollViewPager2 resourceViewPagerFromXml = getResourceViewPagerFromXml();
                resourceViewPagerFromXml.setAdapter(animPageAdapter);
                // disablePageScroll from the config turns off swiping between pages.
                resourceViewPagerFromXml.setNoScroll(multiPageConfig.disablePageScroll);
                TabBarView resourceMultiTab = getResourceMultiTab();
                if (resourceMultiTab != null) {
                    resourceMultiTab.applyConfig(multiPageConfig);
                }
                // Binding happens after the adapter is installed, so the tab bar gets a pager that
                // already holds the new pages.
                TabBarView resourceMultiTab2 = getResourceMultiTab();
                if (resourceMultiTab2 != null) {
                    resourceMultiTab2.bindViewPager(getResourceViewPagerFromXml(), list);
                }
            }
        }
    }

    public final MultiPageViewFactory getMultiPageViewProvider() {
        return this.multiPageViewProvider;
    }

    public final AnimPageAdapter getPageAdapter() {
        return this.pageAdapter;
    }

    public final void setMultiPageViewProvider(MultiPageViewFactory multiPageViewFactory) {
        this.multiPageViewProvider = multiPageViewFactory;
    }

    public final void setPageAdapter(AnimPageAdapter animPageAdapter) {
        this.pageAdapter = animPageAdapter;
    }
}
