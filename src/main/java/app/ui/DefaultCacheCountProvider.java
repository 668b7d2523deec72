/*
 * Returns the extra cache count when it is positive, otherwise the app config's cache count; for
 * example, extra 0 falls back to config.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class DefaultCacheCountProvider extends Lambda implements Function0<Object> {

    public DefaultCacheCountProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        return ExtraCacheCountHolder.getCount() > 0 ? ExtraCacheCountHolder.getCount() : AppConfigHolder5.holder.getConfig().getCacheCount();
    }
}
