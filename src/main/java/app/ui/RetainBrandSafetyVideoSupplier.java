/*
 * Returns retainBrandSafetyVideo from the extensions config in
 * ColdCacheExtensionsConfigHolder.extensionsConfigLazy. With the default config in place, this
 * flag is false.
 */
package app.ui;

import com.ss.android.ugc.aweme.coldcache.exp.ColdCacheExtensionsConfig;

import kotlin.jvm.functions.Function0;

public final class RetainBrandSafetyVideoSupplier extends Lambda implements Function0 {

    public RetainBrandSafetyVideoSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        boolean flag;
        ColdCacheExtensionsConfigHolder.INSTANCE.getClass();
        flag = ((ColdCacheExtensionsConfig) ColdCacheExtensionsConfigHolder.extensionsConfigLazy.getValue()).retainBrandSafetyVideo;
        return Boolean.valueOf(flag);
    }
}
