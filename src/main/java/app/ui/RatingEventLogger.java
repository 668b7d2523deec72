/*
 * Converts privacy settings and the current user's counts into analytics events for the privacy
 * checkup flow. Converter methods map numeric setting codes to status strings. getPrivacyStatusMap
 * and getSocialCounts collect current state, and each track method fills a parameter map and sends
 * it through EventLogger13.trackEventAll. All members but the instance field are static and keep
 * no state between calls.
 */
package app.ui;

import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.tiktok.tpsc.model.PrivacySettingsRestrictionItem;
import com.ss.android.ugc.tiktok.tpsc.model.PrivacyUserSettingsV2;

import java.util.Map;

import kotlin.Pair;

public final class RatingEventLogger {
    public static final RatingEventLogger instance = new RatingEventLogger();

    public static String getDmPermission(Integer num) {
        String none = "";
        // 1 gives inbox, 2 request, 3 dont_receive; null or any other code gives an empty string.
        return (num != null && num.intValue() == 1) ? "inbox" : (num != null && num.intValue() == 2) ? "request" : (num != null && num.intValue() == 3) ? "dont_receive" : none;
    }

    public static String getCommentPermission(Boolean bool, Integer num) {
        boolean isPrivate;
        // When no flag is passed, it is read from the current settings, and missing settings or a
        // null answer count as public.
        if (bool != null) {
            isPrivate = bool.booleanValue();
        } else {
            PrivacyInit.get();
            PrivacyUserSettingsV2 settings = PrivacySettingsManager2.getSettings();
            if (settings != null) {
                Boolean result = PrivacyAccountChecker.isPrivateAccount(settings);
                if (result != null) {
                    isPrivate = result.booleanValue();
                } else {
                    isPrivate = false;
                }
            } else {
                isPrivate = false;
            }
        }
        // Code 1 gives friends and 3 gives no_one; anything else, null included, gives followers
        // for a private account and everyone otherwise, e.g. (true, 0) gives followers.
        return (num == null || num.intValue() != 1) ? num != null && num.intValue() == 3 ? "no_one" : isPrivate ? "followers" : "everyone" : "friends";
    }

    public static String getMessagePermission(Integer num) {
        // 4 gives suggested_friends, 2 friends, 3 no_one; null or any other value gives everyone.
        return (num == null || num.intValue() != 4) ? num != null && num.intValue() == 2 ? "friends" : num != null && num.intValue() == 3 ? "no_one" : "everyone" : "suggested_friends";
    }

    public static String getReusePermission(Integer num) {
        // 4 gives friends, 5 only_you; null or any other value gives everyone.
        return (num == null || !(num.intValue() == 4 || num.intValue() == 5)) ? "everyone" : num.intValue() == 4 ? "friends" : "only_you";
    }

    public static Map getSocialCounts() {
        // Needs a signed-in user; the map holds the following, follower and friend counts under
        // those three keys.
        User user = CurrentUserHolder2.getUser();
        Map mapOfPairs = MapUtilsKt.mapOfPairs(new Pair[]{new Pair("following", user.getFollowingCount()), new Pair("followers", user.getFollowerCount()), new Pair("friends", user.getFriendCount())});
        return mapOfPairs;
    }

    public static void trackChangeMessagePermission(Integer num, Integer num2, String str) {
        ParamsBuilder paramsBuilder = new ParamsBuilder();
        paramsBuilder.putSanitized("enter_from", "privacy_checkup");
        // putInt takes the value first, then the key.
        paramsBuilder.putInt(CurrentUserHolder2.getUser().getFriendCount(), "muf_cnt");
        // An empty type reads the codes as general message permissions; a non-empty type is logged
        // and the codes are read as DM codes, e.g. (1, 3, "friends") gives inbox to dont_receive.
        // A null type throws.
        if (str.length() == 0) {
            paramsBuilder.putSanitized("from_status", getMessagePermission(num));
            paramsBuilder.putString("to_status", getMessagePermission(num2));
        } else {
            paramsBuilder.putSanitized("type", str);
            paramsBuilder.putSanitized("from_status", getDmPermission(num));
            paramsBuilder.putString("to_status", getDmPermission(num2));
        }
        EventLogger13.trackEventAll("change_message_permission", paramsBuilder.params);
    }

    public static Map getPrivacyStatusMap() {
        PrivacyInit.get();
        PrivacyUserSettingsV2 settings = PrivacySettingsManager2.getSettings();
        // Missing settings count as a public account.
        boolean isPrivate = settings != null ? PrivacyAccountChecker.isPrivateAccount(settings) : false;
        // Defaults when unset: reuse 1, which gives everyone, and comment 0, which gives followers
        // or everyone.
        int intSetting = PrivacySettingsHelper.getIntSetting(settings, "content_reuse_permission", 1);
        int intSetting2 = PrivacySettingsHelper.getIntSetting(settings, "comment", 0);
        // The comment status reuses this flag, so settings are not read again for it.
        Map mutableMapOf = MapUtilsKt.mutableMapOf(new Pair[]{new Pair("account_type", isPrivate ? "private" : "public"), new Pair("reuse_permission", getReusePermission(Integer.valueOf(intSetting))), new Pair("comment_permission", getCommentPermission(Boolean.valueOf(isPrivate), Integer.valueOf(intSetting2)))});
        PrivacyInit.get();
        PrivacySettingsRestrictionItem restrictionItem = PrivacySettingsManager2.getRestrictionItem(0, "chatsets");
        // A setting whose restriction item has show type 2 is left out; no restriction item, or
        // any other type, adds it. Unset direct_message defaults to 1, everyone.
        if (restrictionItem == null || restrictionItem.getShowType() != 2) {
            mutableMapOf.put("message_permission", getMessagePermission(Integer.valueOf(PrivacySettingsHelper.getIntSetting(settings, "direct_message", 1))));
        }
        PrivacyInit.get();
        PrivacySettingsRestrictionItem restrictionItem2 = PrivacySettingsManager2.getRestrictionItem(0, "dm_setting_friends");
        if (restrictionItem2 == null || restrictionItem2.getShowType() != 2) {
            mutableMapOf.put("dm_friends", getDmPermission(Integer.valueOf(PrivacySettingsHelper.getIntSetting(settings, "dm_setting_friends", 1))));
        }
        PrivacyInit.get();
        PrivacySettingsRestrictionItem restrictionItem3 = PrivacySettingsManager2.getRestrictionItem(0, "dm_setting_potential_connection");
        if (restrictionItem3 == null || restrictionItem3.getShowType() != 2) {
            // Potential and others default to code 2, request, while friends defaults to 1, inbox.
            mutableMapOf.put("dm_potential", getDmPermission(Integer.valueOf(PrivacySettingsHelper.getIntSetting(settings, "dm_setting_potential_connection", 2))));
        }
        PrivacyInit.get();
        PrivacySettingsRestrictionItem restrictionItem4 = PrivacySettingsManager2.getRestrictionItem(0, "dm_setting_others");
        if (restrictionItem4 == null || restrictionItem4.getShowType() != 2) {
            mutableMapOf.put("dm_others", getDmPermission(Integer.valueOf(PrivacySettingsHelper.getIntSetting(settings, "dm_setting_others", 2))));
        }
        return mutableMapOf;
    }

    public static void trackCompletePageClick(Integer num, String str, String str2) {
        ParamsBuilder paramsBuilder = new ParamsBuilder();
        paramsBuilder.putSanitized("enter_from", str);
        paramsBuilder.putSanitized("action", str2);
        if (num != null) {
            // review_value is added only when a rating value is given.
            paramsBuilder.putInt(num.intValue(), "review_value");
        }
        EventLogger13.trackEventAll("privacy_checkup_complete_page_click", paramsBuilder.params);
    }

    public static void trackConnectionsPageClick(String str, String str2, String str3, String str4) {
        ParamsBuilder paramsBuilder = new ParamsBuilder();
        paramsBuilder.putSanitized("enter_from", str);
        paramsBuilder.putSanitized("action", str2);
        paramsBuilder.putSanitized("page_type", str3);
        paramsBuilder.putObject(getSocialCounts(), "total_social_info");
        paramsBuilder.putSanitized("to_user_id", str4);
        EventLogger13.trackEventAll("privacy_checkup_connections_page_click", paramsBuilder.params);
    }

    public static void trackFollowChange(FollowStatus2 followStatus2, FollowStatus2 followStatus22, String str, String str2, String str3) {
        // Only a change from not followed to followed logs add_user, and only the reverse logs
        // remove_user; any other pair logs nothing.
        if (followStatus2 == FollowStatus2.UNFOLLOW || followStatus2 == FollowStatus2.UNFOLLOW_BUT_BE_FOLLOWED) {
            if (followStatus22 == FollowStatus2.FOLLOWED || followStatus22 == FollowStatus2.FOLLOW_MUTUAL) {
                trackConnectionsPageClick(str, "add_user", str2, str3);
                return;
            }
        }
        if ((followStatus2 == FollowStatus2.FOLLOWED || followStatus2 == FollowStatus2.FOLLOW_MUTUAL) && (followStatus22 == FollowStatus2.UNFOLLOW || followStatus22 == FollowStatus2.UNFOLLOW_BUT_BE_FOLLOWED)) {
            trackConnectionsPageClick(str, "remove_user", str2, str3);
        }
    }

    public static void trackPageClick(String str, String str2) {
        ParamsBuilder paramsBuilder = new ParamsBuilder();
        paramsBuilder.putSanitized("enter_from", str);
        paramsBuilder.putSanitized("action", str2);
        // The status map is rebuilt on each call, reading settings afresh.
        paramsBuilder.putObject(getPrivacyStatusMap(), "privacy_status_info");
        EventLogger13.trackEventAll("privacy_checkup_interaction_page_click", paramsBuilder.params);
    }

    public static void trackSettingsActionSheet(String str, String str2, String str3) {
        // Sent as a plain pair map, without ParamsBuilder's sanitizing.
        EventLogger13.trackEventAll("settings_action_sheet", MapUtilsKt.mapOfPairs(new Pair[]{new Pair("enter_from", "privacy_checkup"), new Pair("to_user_id", str3), new Pair("action_type", str), new Pair("page_type", str2), new Pair("page_name", "privacy_checkup_connections_page")}));
    }

    public static void trackVisibilityPageClick(String str, String str2) {
        ParamsBuilder paramsBuilder = new ParamsBuilder();
        paramsBuilder.putSanitized("enter_from", str);
        paramsBuilder.putObject(getSocialCounts(), "total_social_info");
        // Attaches both the social counts and the privacy status, each built fresh.
        paramsBuilder.putObject(getPrivacyStatusMap(), "privacy_status_info");
        paramsBuilder.putSanitized("action", str2);
        EventLogger13.trackEventAll("privacy_checkup_visibility_page_click", paramsBuilder.params);
    }
}
