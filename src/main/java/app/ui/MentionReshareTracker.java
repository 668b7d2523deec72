/*
 * Reports the story mention reshare toggle to analytics. Each method gathers entry context,
 * creation and group ids and account privacy into a new EventParamsBuilder. It then sends one
 * named event through EventTracker.trackEventAll.
 */
package app.ui;

public final class MentionReshareTracker {
    public static final MentionReshareTracker INSTANCE = new MentionReshareTracker();

    /**
     * Show event. z2 is sent as status "on" or "off"; z becomes is_private_account, so true gives
     * 1 and false gives 0.
     */
    public static void reportReshareShow(boolean z, String str, String str2, String str3, String str4, String str5, boolean z2) {
        String str6;
        EventParamsBuilder premiumEventParamBuilder = new EventParamsBuilder();
        premiumEventParamBuilder.putString("enter_from", str);
        premiumEventParamBuilder.putString("enter_method", str2);
        premiumEventParamBuilder.putString("shoot_way", str3);
        premiumEventParamBuilder.putString("creation_id", str4);
        premiumEventParamBuilder.putString("group_id", str5);
        // putInt takes the value first and the key second, the reverse order of putString.
        premiumEventParamBuilder.putInt(z ? 1 : 0, "is_private_account");
        if (z2) {
            str6 = "on";
        } else {
            str6 = "off";
        }
        premiumEventParamBuilder.putString("status", str6);
        EventTracker.trackEventAll("ttsocial_story_mention_reshare_show", premiumEventParamBuilder.params);
    }

    /**
     * Click event. It carries the same fields as the show event, but z2 goes under to_status
     * instead of status, so z2 true sends to_status "on".
     */
    public static void reportReshareClick(boolean z, String str, String str2, String str3, String str4, String str5, boolean z2) {
        String str6;
        EventParamsBuilder premiumEventParamBuilder = new EventParamsBuilder();
        premiumEventParamBuilder.putString("enter_from", str);
        premiumEventParamBuilder.putString("enter_method", str2);
        premiumEventParamBuilder.putString("shoot_way", str3);
        premiumEventParamBuilder.putString("creation_id", str4);
        premiumEventParamBuilder.putString("group_id", str5);
        premiumEventParamBuilder.putInt(z ? 1 : 0, "is_private_account");
        if (z2) {
            str6 = "on";
        } else {
            str6 = "off";
        }
        premiumEventParamBuilder.putString("to_status", str6);
        EventTracker.trackEventAll("ttsocial_story_mention_reshare_click", premiumEventParamBuilder.params);
    }
}
