/*
 * Holds the gesture hotfix config: a default built from false and an empty list, a lazy value from
 * GestureHotfixProvider, and the list and enable flag, which are read from that value once during
 * class initialization.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.gesture.GestureHotfix;
import com.ss.android.ugc.aweme.feed.gesture.GestureHotfixItem;

import java.util.ArrayList;
import java.util.List;

public final class GestureHotfixHolder {
    public static final GestureHotfix defaultHotfix = new GestureHotfix(false, new ArrayList());
    public static final DeferredValue2 hotfixLazy = LazyFactory2.lazyOf(new GestureHotfixProvider());
    public static final List<GestureHotfixItem> gestureHotfixList = ((GestureHotfix) hotfixLazy.getValue()).getGestureHotfixList();
    public static final boolean gestureHotfixEnabled = ((GestureHotfix) hotfixLazy.getValue()).getGestureHotfixEnable();
}
