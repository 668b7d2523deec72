/*
 * Supplies the cache-clean default white list from settings as a set, so duplicate entries
 * collapse into one.
 */
package app.ui;

import X._0mlQ;

import kotlin.jvm.functions.Function0;

public final class CacheCleanWhiteListSupplier extends _0mlQ implements Function0 {

    public CacheCleanWhiteListSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return ListUtils17.toSet(SettingsProvider.INSTANCE.settings.getCacheCleanDefaultWhiteList());
    }
}
