/*
 * Entrance params that toEntranceInfo labels ai_agent_reminder.
 */
package app.ui;

import java.util.Map;

public final class ReminderParams extends AiAgentParams {
    public ReminderParams(Map<String, String> map) {
        super(map);
    }
}
