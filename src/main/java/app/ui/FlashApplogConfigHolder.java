/*
 * Shares the null-built fallback FlashApplogConfigs and the LazyValue around
 * FlashApplogConfigMapProvider, which FlashApplogConfigGrouper reads.
 */
package app.ui;

import com.ss.android.ugc.aweme.ml.feature.flash.FlashApplogConfigs;

public final class FlashApplogConfigHolder {
    public static final FlashApplogConfigs defaultConfigs = new FlashApplogConfigs(null);
    public static final LazyValue configsLazy$delegate = LazyFactory2.createLazy(new FlashApplogConfigMapProvider());
}
