/*
 * Maps values registered under the type key "feed_tab_bar" to view objects. getValueClass reports
 * TabBarCardItem as the expected input, and create wraps each item in a TabBarItem without
 * touching the cache store. postProcess returns the object unchanged.
 */
package app.ui;

import androidx.annotation.NonNull;

import com.ss.android.ugc.aweme.ecommerce.mixmall.container.body.tabbar.TabBarCardItem;

public final class FeedTabBarFactory implements ViewObjectFactory<TabBarCardItem, LynxItemVo> {

    public final Class<TabBarCardItem> mapClass = TabBarCardItem.class;

    @NonNull
    @Override
    public final String getType() {
        return "feed_tab_bar";
    }

    @NonNull
    @Override
    public final Class<TabBarCardItem> getValueClass() {
        return this.mapClass;
    }

    @NonNull
    @Override
    public final LynxItemVo create(@NonNull TabBarCardItem tabBarCardItem, @NonNull CacheStore4 cacheStore) {
        return new TabBarItem(tabBarCardItem);
    }

    @NonNull
    @Override
    public final LynxItemVo postProcess(@NonNull LynxItemVo vo) {
        return vo;
    }
}
