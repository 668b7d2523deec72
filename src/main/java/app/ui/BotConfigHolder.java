/*
 * Static mutable slot for one shared BotConfig, null until something assigns it.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.BotConfig;

public final class BotConfigHolder {

    public static BotConfig botConfig;
}
