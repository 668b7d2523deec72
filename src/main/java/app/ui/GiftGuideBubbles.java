/*
 * Records gift guide bubble displays in per-type local caches and reports each display to the
 * server. handleBubble maps the bubble type to a report name. For four types it first appends an
 * entry to a bounded string cache in LivePrefs, then calls sendGiftGuideReport, which resolves the
 * room id and sends the report through the gift API. The cache length limits are read from
 * settings once, when the class is initialised, and are shared by all calls. Cache writes are best
 * effort, so an exception there does not stop the report.
 */
package app.ui;

import com.bytedance.android.livesdk.gift.base.platform.core.manager.GiftRetrofitApi;
import com.bytedance.android.livesdk.livesetting.level.LevelPrivilegeBubbleCacheLengthSetting;
import com.bytedance.android.livesdk.livesetting.level.LevelPrivilegeUnlockBubbleCacheLengthSetting;
import com.bytedance.android.livesdk.livesetting.level.LevelVaultCampaignBubbleCacheLengthSetting;
import com.bytedance.android.livesdk.livesetting.level.LevelVaultInvitationBubbleCacheLengthSetting;
import com.bytedance.android.livesdkapi.depend.model.live.Room;

import kotlin.text.a0;

public final class GiftGuideBubbles {
    public static final GiftGuideBubbles INSTANCE = new GiftGuideBubbles();
    /**
     * These are static finals, so each limit is fixed at class initialisation and a setting
     * changed later is not seen by this class.
     */
    public static final int privilegeBubbleCacheLength = LevelPrivilegeBubbleCacheLengthSetting.INSTANCE.getValue();
    public static final int privilegeUnlockBubbleCacheLength = LevelPrivilegeUnlockBubbleCacheLengthSetting.INSTANCE.getValue();
    public static final int vaultCampaignBubbleCacheLength = LevelVaultCampaignBubbleCacheLengthSetting.INSTANCE.getValue();
    public static final int vaultInvitationBubbleCacheLength = LevelVaultInvitationBubbleCacheLengthSetting.INSTANCE.getValue();

    /**
     * Reports one guide display. As handleBubble uses it, the arguments map onto reportGiftGuide
     * as content, report name (from), guide id and source, with the constant 1 placed between the
     * room id and the content. A null room or null room id is reported as room 0.
     */
    public static void sendGiftGuideReport(Room room, String str, String from, String str2, String str3) {
        Object roomId;
        ServiceLocator.getInstance();
        GiftRetrofitApi api = (GiftRetrofitApi) ServiceLocator.getService(GiftRetrofitApi.class);
        if (room == null || (roomId = room.getId()) == null) {
            roomId = 0L;
        }
        // The request is composed with IoMainSchedulerTransformer and subscribed with the two
        // reporter instances; the method returns nothing, so callers cannot see the outcome.
        api.reportGiftGuide(((Number) roomId).longValue(), from, 1, str, str2, str3).compose(new IoMainSchedulerTransformer<>()).subscribe(LiveGiftPrivilegeNotifyStrategyServer1Reporter.INSTANCE, LiveGiftPrivilegeNotifyStrategyServer2Reporter.INSTANCE);
    }

    /**
     * A null type returns before the switch, since switching on a null enum would throw
     * NullPointerException. Types without a case fall to default and do nothing. Null content is
     * sent as an empty string in every report.
     */
    public static void handleBubble(GuideBubbleType type, String content, Room room, String guideId, String source) {
        if (type == null) {
            return;
        }
        switch (type) {
            case PREMIUM_SHOP_GUIDE_GIFT:
                try {
                    // Cache entries end with '+'; for example, content "abc" becomes "abc+", and
                    // null content gives just "+".
                    String str = (content == null ? "" : content) + '+';
                    int i = privilegeBubbleCacheLength;
                    // With a limit of 0 or less the stored value is not read; with a limit of
                    // exactly 0 the length check below fails, so the cache is overwritten by the
                    // new entry alone.
                    String str2 = i > 0 ? (String) LivePrefs.privilegeBubbleCache.getValue() : "";
                    if (str2 == null) {
                        str2 = "";
                    }
                    int length = str2.length();
                    // Once the cache is past its length, only its last entry is kept
                    if (length > i) {
                        // Trimming happens only when the stored text is longer than the limit and
                        // a0.LJJJIL returns a non-negative index; the text after that index is
                        // kept and the new entry is appended to it. A negative index leaves the
                        // old text whole.
                        int separatorIndex = a0.LJJJIL(str2, "+", length - 2, 4);
                        if (separatorIndex >= 0) {
                            str2 = str2.substring(separatorIndex + 1, length);
                        }
                    }
                    // The limit is checked against the old text before appending, so the saved
                    // value may be longer than the limit.
                    LivePrefs.privilegeBubbleCache.setValue(str2 + str);
                } catch (Exception e) {
                    // Cache update is best effort
                }
                // Sent after the try, so the report still goes out when the cache update throws.
                sendGiftGuideReport(room, content == null ? "" : content, GuideExperiment.GIFT_GUIDE_PREMIUM_SHOP_GIFT_GUIDE.getValue(), guideId, source);
                return;
            case PREMIUM_SHOP_UNLOCK_GUIDE_GIFT:
                try {
                    // Unlock entries take the form guideId@content+; for example, guide id "g1"
                    // and content "abc" give "g1@abc+", with nulls written as empty.
                    String str3 = (guideId == null ? "" : guideId) + '@' + (content == null ? "" : content) + '+';
                    int i2 = privilegeUnlockBubbleCacheLength;
                    String str4 = i2 > 0 ? (String) LivePrefs.privilegeUnlockBubbleCache.getValue() : "";
                    if (str4 == null) {
                        str4 = "";
                    }
                    int length2 = str4.length();
                    // Same trimming rule as the premium shop cache, applied to the unlock cache
                    // with its own limit.
                    if (length2 > i2) {
                        int separatorIndex2 = a0.LJJJIL(str4, "+", length2 - 2, 4);
                        if (separatorIndex2 >= 0) {
                            str4 = str4.substring(separatorIndex2 + 1, length2);
                        }
                    }
                    LivePrefs.privilegeUnlockBubbleCache.setValue(str4 + str3);
                } catch (Exception e2) {
                    // Cache update is best effort
                }
                sendGiftGuideReport(room, content == null ? "" : content, GuideExperiment.GIFT_GUIDE_PREMIUM_SHOP_UNLOCK_GIFT_GUIDE.getValue(), guideId, source);
                return;
            case PRIVILEGE_CENTER_UPGRADE_GUIDE_BUBBLE:
                // Upgrade and gained bubbles only send a report; they keep no local cache.
                sendGiftGuideReport(room, content == null ? "" : content, GuideExperiment.GIFT_GUIDE_PRIVILEGE_CENTER_UPGRADE_GUIDE.getValue(), guideId, source);
                return;
            case PRIVILEGE_GAINED_GUIDE_BUBBLE:
                sendGiftGuideReport(room, content == null ? "" : content, GuideExperiment.GIFT_GUIDE_PRIVILEGE_GAIN_GIFT_GUIDE.getValue(), guideId, source);
                return;
            case GAMEPLAY_UPGRADE:
            case GAMEPLAY_GIFT:
                // Both gameplay types share this case, and the ternary picks the report name from
                // the type.
                sendGiftGuideReport(room, content == null ? "" : content, type == GuideBubbleType.GAMEPLAY_GIFT ? "privilege_gameplay_gift_bubble" : "privilege_gameplay_upgrade_bubble", guideId, source);
                return;
            case GAMEPLAY_INVITE:
                sendGiftGuideReport(room, content == null ? "" : content, "privilege_level_up_blast_invite_bubble", guideId, source);
                // Invite bubbles are also tracked under "bubble_" plus the type key, after the
                // report is sent.
                GuideTracker.track("bubble_" + type.getKey());
                return;
            case VAULT_INVITATION_CAMPAIGN_BUBBLE:
                try {
                    // Campaign entries use the content-only format, for example "abc+".
                    String str5 = (content == null ? "" : content) + '+';
                    int i3 = vaultCampaignBubbleCacheLength;
                    String str6 = i3 > 0 ? (String) LivePrefs.vaultCampaignBubbleCache.getValue() : "";
                    if (str6 == null) {
                        str6 = "";
                    }
                    int length3 = str6.length();
                    if (length3 > i3) {
                        int separatorIndex3 = a0.LJJJIL(str6, "+", length3 - 2, 4);
                        if (separatorIndex3 >= 0) {
                            str6 = str6.substring(separatorIndex3 + 1, length3);
                        }
                    }
                    LivePrefs.vaultCampaignBubbleCache.setValue(str6 + str5);
                } catch (Exception e3) {
                    // Cache update is best effort
                }
                sendGiftGuideReport(room, content == null ? "" : content, GuideExperiment.GIFT_GUIDE_PREMIUM_SHOP_CAMPAIGN_GUIDE.getValue(), guideId, source);
                return;
            case VAULT_INVITATION_REMINDER_BUBBLE:
                try {
                    // Reminder entries pair the content with the source rather than the guide id;
                    // for example, content "c1" and source "s2" give "c1@s2+".
                    String str7 = (content == null ? "" : content) + '@' + (source == null ? "" : source) + '+';
                    int i4 = vaultInvitationBubbleCacheLength;
                    String str8 = i4 > 0 ? (String) LivePrefs.vaultInvitationBubbleCache.getValue() : "";
                    if (str8 == null) {
                        str8 = "";
                    }
                    int length4 = str8.length();
                    if (length4 > i4) {
                        int separatorIndex4 = a0.LJJJIL(str8, "+", length4 - 2, 4);
                        if (separatorIndex4 >= 0) {
                            str8 = str8.substring(separatorIndex4 + 1, length4);
                        }
                    }
                    LivePrefs.vaultInvitationBubbleCache.setValue(str8 + str7);
                } catch (Exception e4) {
                    // Cache update is best effort
                }
                sendGiftGuideReport(room, content == null ? "" : content, GuideExperiment.GIFT_GUIDE_PREMIUM_SHOP_INVITATION_GUIDE.getValue(), guideId, source);
                return;
            default:
                return;
        }
    }
}
