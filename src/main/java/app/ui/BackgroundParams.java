/*
 * Entrance params that toEntranceInfo labels ai_agent_background.
 */
package app.ui;

import java.util.Map;

public final class BackgroundParams extends AiAgentParams {
    public BackgroundParams(Map<String, String> map) {
        super(map);
    }
}
