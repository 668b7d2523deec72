/*
 * Callback interface that receives bot info lists when they are loaded and when they are updated.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.ai.api.bot.IMAIBotInfo;

import java.util.List;

public interface BotInfoListener2 {
    void onBotInfosLoaded(List<IMAIBotInfo> list);

    void onBotInfosUpdated(List<IMAIBotInfo> list);
}
