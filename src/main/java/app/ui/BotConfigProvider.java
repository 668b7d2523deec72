/*
 * A dependency that also supplies a BotConfig to its entrance.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.BotConfig;

public interface BotConfigProvider extends AiAgentDependency {
    BotConfig getBotConfig();
}
