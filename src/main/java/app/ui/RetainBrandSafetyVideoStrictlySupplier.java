/*
 * Returns retainBrandSafetyVideoStrictly from the extensions config in
 * ColdCacheExtensionsConfigHolder.extensionsConfigLazy. With the holder's default config, this
 * flag is false.
 */
package app.ui;

import com.ss.android.ugc.aweme.coldcache.exp.ColdCacheExtensionsConfig;

import kotlin.jvm.functions.Function0;

public final class RetainBrandSafetyVideoStrictlySupplier extends Lambda implements Function0 {

    public RetainBrandSafetyVideoStrictlySupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        boolean flag;
        ColdCacheExtensionsConfigHolder.INSTANCE.getClass();
        flag = ((ColdCacheExtensionsConfig) ColdCacheExtensionsConfigHolder.extensionsConfigLazy.getValue()).retainBrandSafetyVideoStrictly;
        return Boolean.valueOf(flag);
    }
}
