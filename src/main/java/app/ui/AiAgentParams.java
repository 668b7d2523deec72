/*
 * Base type for the parameters of each AI agent entrance. It wraps a string map that callers and
 * presenters fill by reference. toEntranceInfo picks a click label from the concrete subclass and
 * builds the click payload around it. The static key names are copied from QuestionHintsClickKeys,
 * so every entrance writes its map under the same names.
 */
package app.ui;

import java.util.Map;

public abstract class AiAgentParams {
    public static final String layoutTypeKey;
    public static final String productIdKey;
    public static final String questionContentKey;
    public static final String questionsKey;
    public static final String stcDurationKey;
    /**
     * The map is stored as given, not copied, so later writes by a presenter are seen by whoever
     * holds the map.
     */
    public final Map<String, String> params;

    public AiAgentParams(Map<String, String> map) {
        this.params = map;
    }

    public final CRouterClickPayload toEntranceInfo() {
        String str;
        // Each shown subclass maps to one label. A new subclass must be added here, or
        // toEntranceInfo throws NoWhenBranchException.
        if (this instanceof AvatarParams) {
            str = "ai_agent_avatar";
        } else if (this instanceof ReminderParams) {
            str = "ai_agent_reminder";
        } else if (this instanceof AskChainParams) {
            str = "ai_agent_ask_chain";
        } else if (this instanceof QuestionHintsParams) {
            str = "ai_agent_question_hints";
        } else if (this instanceof SponsoredParams) {
            str = "ai_agent_sponsored";
        } else if (this instanceof BackgroundParams) {
            str = "ai_agent_background";
        } else {
            throw new NoWhenBranchException();
        }
        return new CRouterClickPayload(null, "ai_agent_feed_entrance", null, str, "draw_ad", 94, null, null, 965);
    }

    static {
        // The key names are taken from QuestionHintsClickKeys' name fields rather than written
        // out, which keeps the map keys matched to those log keys.
        stcDurationKey = QuestionHintsClickKeys.stcDurationKey.name;
        questionsKey = QuestionHintsClickKeys.questionsKey.name;
        questionContentKey = QuestionHintsClickKeys.questionContentKey.name;
        productIdKey = QuestionHintsClickKeys.productIdKey.name;
        layoutTypeKey = QuestionHintsClickKeys.layoutTypeKey.name;
    }
}
