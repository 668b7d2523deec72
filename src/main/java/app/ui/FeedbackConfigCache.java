/*
 * Static holders shared across threads for the feedback config storage repo and the most recently
 * fetched response.
 */
package app.ui;

import com.bytedance.keva.Keva;
import com.ss.android.ugc.aweme.im.ai.impl.bot.api.BotFeedbackConfigResponse;

public final class FeedbackConfigCache {
    public static Keva configRepo;
    public static volatile BotFeedbackConfigResponse cachedConfig;
}
