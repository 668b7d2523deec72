/*
 * Entrance params that toEntranceInfo labels ai_agent_ask_chain.
 */
package app.ui;

import java.util.Map;

public final class AskChainParams extends AiAgentParams {
    public AskChainParams(Map<String, String> map) {
        super(map);
    }
}
