/*
 * Reads the AI agent interaction config from the primary settings provider under the key
 * ai_agent_interaction_config, falling back to a fixed default.
 */
package app.ui;

import com.ss.android.ugc.aweme.commercialize.chatagent.api.config.CommerceAiAgentInteractionConfigModel;

public final class AiAgentInteractionConfigProvider {
    public static final CommerceAiAgentInteractionConfigModel DEFAULT_CONFIG = new CommerceAiAgentInteractionConfigModel(false, 100L, false, true, false, false, true, true);

    public static CommerceAiAgentInteractionConfigModel getConfig() {
        CommerceAiAgentInteractionConfigModel commerceAiAgentInteractionConfigModel = (CommerceAiAgentInteractionConfigModel) SettingsManager2.getPrimaryProvider().getValue(CommerceAiAgentInteractionConfigModel.class, DEFAULT_CONFIG, "ai_agent_interaction_config", true);
        // The default is also passed to getValue. This check still covers a provider that returns
        // null.
        if (commerceAiAgentInteractionConfigModel != null) {
            return commerceAiAgentInteractionConfigModel;
        }
        return DEFAULT_CONFIG;
    }
}
