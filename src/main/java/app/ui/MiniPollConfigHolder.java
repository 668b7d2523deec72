/*
 * Holds one shared MiniPollOrderConfig built from three long values and two four-element lists of
 * longs.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.core.ab.MiniPollOrderConfig;

public final class MiniPollConfigHolder {
    public static final MiniPollOrderConfig CONFIG;

    static {
        CONFIG = new MiniPollOrderConfig(2000L, 1000L, 1000L, ListUtils.listOf(new Long[]{1000L, 2000L, 3000L, 10000L}), ListUtils.listOf(new Long[]{5L, 10L, 20L, 1000L}));
    }
}
