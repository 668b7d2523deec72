/*
 * Builds analytics events for direct-link and link-tree taps and for their outcomes, and passes
 * each event name and parameter map to EventTracker43.trackEventAll. All four methods follow one
 * pattern: a fresh EventParamsBuilder per call, "enter_from" first, then the integer result for
 * the two result events, then the influencer flag as the string "1" or "0". The methods are
 * static, so INSTANCE carries no state.
 */
package app.ui;

public final class DirectLinkReporter {
    public static final DirectLinkReporter INSTANCE = new DirectLinkReporter();

    public static void reportDirectLinkClick(String enterFrom, boolean isInfluencer) {
        EventParamsBuilder paramsBuilder = new EventParamsBuilder();
        paramsBuilder.putSanitized("enter_from", enterFrom);
        paramsBuilder.putSanitized("is_aip_influencer", isInfluencer ? "1" : "0");
        EventTracker43.trackEventAll("click_aip_direct_link", paramsBuilder.params);
    }

    public static void reportDirectLinkResult(int result, String enterFrom, boolean isInfluencer) {
        EventParamsBuilder paramsBuilder = new EventParamsBuilder();
        paramsBuilder.putSanitized("enter_from", enterFrom);
        // putInt takes the value first and the key second, the reverse of putSanitized.
        paramsBuilder.putInt(result, "result");
        paramsBuilder.putSanitized("is_aip_influencer", isInfluencer ? "1" : "0");
        EventTracker43.trackEventAll("click_aip_direct_link_result", paramsBuilder.params);
    }

    public static void reportLinktreeClick(String enterFrom, boolean isInfluencer) {
        EventParamsBuilder paramsBuilder = new EventParamsBuilder();
        paramsBuilder.putSanitized("enter_from", enterFrom);
        paramsBuilder.putSanitized("is_aip_influencer", isInfluencer ? "1" : "0");
        EventTracker43.trackEventAll("click_aip_linktree", paramsBuilder.params);
    }

    public static void reportLinktreeResult(int result, String enterFrom, boolean isInfluencer) {
        EventParamsBuilder paramsBuilder = new EventParamsBuilder();
        paramsBuilder.putSanitized("enter_from", enterFrom);
        paramsBuilder.putInt(result, "result");
        paramsBuilder.putSanitized("is_aip_influencer", isInfluencer ? "1" : "0");
        EventTracker43.trackEventAll("click_aip_linktree_result", paramsBuilder.params);
    }
}
