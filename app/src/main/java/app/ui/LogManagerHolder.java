/*
 * Holds the global log listener and a lazily built map of common tags; logEvent silently drops
 * events while no listener is set.
 */
package app.ui;

import kotlin.Lazy;
import java.util.Map;
import kotlin.LazyKt;

public final class LogManagerHolder {
    /**
     * Built on the first getCommonParams call from TechTagsProvider as tech_end=mobile and
     * tech_aspect=log.
     */
    public static final Lazy commonParamsLazy = LazyKt.lazy(new TechTagsProvider());
    public static LogListener logger;

    public static Map getCommonParams() {
        return (Map) commonParamsLazy.getValue();
    }

    public static void logEvent(BizParams bizParams) {
        LogListener listener = LogManagerHolder.logger;
        if (listener != null) {
            listener.onBizEvent(bizParams);
        }
    }
}
