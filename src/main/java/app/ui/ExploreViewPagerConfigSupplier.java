/*
 * Each invoke builds a new component description for the explore view pager, scoped to the explore
 * scene and reacting to touch events only.
 */
package app.ui;

import X._0mlQ;

import java.util.Collections;

import kotlin.jvm.functions.Function0;

public final class ExploreViewPagerConfigSupplier extends _0mlQ implements Function0 {
    public ExploreViewPagerConfigSupplier() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new ComponentProvider("ExploreViewPager/explore_view_pager", "pat.field.400000", Collections.singletonList(FeedScene.EXPLORE), "scroll explore view pager", Collections.singletonList(EventType.ON_TOUCH_LISTENER), false, 64);
    }
}
