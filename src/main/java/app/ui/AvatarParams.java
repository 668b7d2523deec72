/*
 * Entrance params that toEntranceInfo labels ai_agent_avatar.
 */
package app.ui;

import java.util.Map;

public final class AvatarParams extends AiAgentParams {
    public AvatarParams(Map<String, String> map) {
        super(map);
    }
}
