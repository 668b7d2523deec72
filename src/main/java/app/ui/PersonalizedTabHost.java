/*
 * Contract for managing personalized tabs by index. It covers count, config, selection, loaded and
 * visible checks, page access, a title listener and per-index preloaders.
 */
package app.ui;

import com.ss.android.ugc.aweme.tablet.api.helper.feed.PersonalizedFeedTabConfig;

/**
 * 个性化Tab管理器接口
 */
public interface PersonalizedTabHost {
    boolean isAttached();
    void clearTabs();
    void refreshTabs();
    int getTabCount();
    PersonalizedFeedTabConfig getTabConfig(int i);
    String getTitle();
    void selectTab(int index);
    boolean isTabLoaded(int index);
    boolean isTabVisible(int index);
    Action13 getTabPage(int index);
    void setTitleListener(TopicTabTitleUpdater listener);
    void setPreloader(int index, TopicFeedPreloader preloader);
}
