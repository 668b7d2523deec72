/*
 * Multi-tab resource layout that, once categories load, builds a MultiPageAdapter over them and
 * attaches it to the pager. It then moves to the selected page and binds the tab bar to the pager.
 * The scene host comes in at construction and must not be null. The page provider must be set
 * through setMultiPageViewProvider before data arrives, or the load is skipped. When
 * interceptAllEvent is set, the view takes every touch gesture from its children.
 */
package app.ui;

import android.content.Context;
import android.view.MotionEvent;

import java.util.List;

public final class MultiPageView extends ResourceMultiTabLayout {
    public boolean interceptAllEvent;
    public final SceneHost6 groupScene;
    public MultiPageAdapter pageAdapter;
    public PageSceneProvider multiPageViewProvider;

    public MultiPageView(Context context, SceneHost6 sceneDelegate) {
        super(context, null, 0);
        this.groupScene = sceneDelegate;
    }

    @Override
    public final void onCategoryDataLoaded(List<CategoryRequest> list) {
        // Throws for a null host before any other check, even when no config exists.
        if (groupScene == null) {
            throw new RuntimeException("GroupScene must not be null");
        }
        MultiTabConfig config = getMultiPageConfig();
        // Without a config or provider the load is dropped silently and any previous adapter stays
        // in place.
        if (config == null
                || multiPageViewProvider == null) {
            return;
        }
        // A new adapter is made on every load, so scenes cached by the previous adapter are not
        // reused.
        MultiPageAdapter adapter = new MultiPageAdapter(groupScene, multiPageViewProvider, list);
        this.pageAdapter = adapter;
        NoScrollViewPager2 pager = getResourceViewPagerFromXml();
        pager.setAdapter(adapter);
        pager.setNoScroll(config.disablePageScroll);
        int selectIndex = getSelectIndex();
        int currentItem = pager.getCurrentItem();
        // Jumps without animation, and only when the pager is not already on the selected page.
        if (selectIndex != currentItem) {
            pager.setCurrentItem(getSelectIndex(), false);
        }
        TabBarView resourceMultiTab = getResourceMultiTab();
        if (resourceMultiTab != null) {
            // The tab bar gets the config before it is bound to the pager and the category list.
            resourceMultiTab.applyConfig(config);
        }
        TabBarView resourceMultiTab2 = getResourceMultiTab();
        if (resourceMultiTab2 == null) {
            return;
        }
        resourceMultiTab2.bindViewPager(getResourceViewPagerFromXml(), list);
    }

    public final boolean getInterceptAllEvent() {
        return this.interceptAllEvent;
    }

    public final PageSceneProvider getMultiPageViewProvider() {
        return this.multiPageViewProvider;
    }

    public final MultiPageAdapter getPageAdapter() {
        return this.pageAdapter;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        // Returning true claims the gesture for this view, so its children, pages included, stop
        // receiving touch events.
        if (this.interceptAllEvent) {
            return true;
        }
        return super.onInterceptTouchEvent(motionEvent);
    }

    public final void setInterceptAllEvent(boolean z) {
        this.interceptAllEvent = z;
    }

    public final void setMultiPageViewProvider(PageSceneProvider pageSceneProvider) {
        this.multiPageViewProvider = pageSceneProvider;
    }

    public final void setPageAdapter(MultiPageAdapter multiPageAdapter) {
        this.pageAdapter = multiPageAdapter;
    }
}
