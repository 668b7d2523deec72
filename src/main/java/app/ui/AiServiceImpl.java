/*
 * Implements IMAIServiceAPI by returning two fixed do-nothing services, a NoOpAiService and a
 * NoOpBotService. Both are created once per instance and returned on every call.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.ai.api.IMAIServiceAPI;

public final class AiServiceImpl implements IMAIServiceAPI {
    public final NoOpAiService aiService = new NoOpAiService();
    public final NoOpBotService botService = new NoOpBotService();

    @Override
    public final AiAssistantController getAiService() {
        return aiService;
    }

    @Override
    public final BotService getBotService() {
        return botService;
    }
}
