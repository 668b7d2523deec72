/*
 * Holds a SequenceFilterConfig built with a null argument and a value created lazily through
 * LazyFactory2.
 */
package app.ui;

import com.ss.android.ugc.aweme.ml.feature.flash.SequenceFilterConfig;

public final class FilterConfigHolder {
    public static final SequenceFilterConfig defaultConfig = new SequenceFilterConfig(null);
    public static final DeferredValue2 lazyConfig = LazyFactory2.create(ArrayLookup.get(123));
}
