/*
 * getForest casts the shared deferred value built by ForestFactory to a Forest.
 */
package app.ui;

import com.bytedance.forest.Forest;

public final class ForestHolder {
    public static final DeferredValue2 forestLazy = LazyFactory2.lazyOf(new ForestFactory());

    public static Forest getForest() {
        return (Forest) forestLazy.getValue();
    }
}
