/*
 * Logs analytics for a chat media card being shown or clicked. Each method first applies the
 * default mask, then builds a string map of the card's ids and "1"/"0" flags, looks up the user
 * for l in the local user store to add is_sender and follow_type, and logs the map under its event
 * name. Both methods are static and never read the mediaCardTracker argument.
 */
package app.ui;

import android.util.ArrayMap;

import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser;
import com.ss.android.ugc.aweme.im.contacts.api.service.IIMContactUtilService;

import kotlin.Pair;

public final class MediaCardTracker {
    public static final MediaCardTracker INSTANCE = new MediaCardTracker();

    /**
     * Bits 64 to 2048 of i mark arguments the caller left out. Each set bit resets that argument
     * to its default, except bit 1024, which stands for the host; the host is always looked up. For example, i = 192 (64 +
     * 128) resets z and z2 to false.
     */
    public static void showMediaCard$default(MediaCardTracker mediaCardTracker, Long l, String str, String str2, String str3, String str4, String str5, boolean z, boolean z2, boolean z3, boolean z4, String str6, int i) {
        if ((i & 64) != 0) {
            z = false;
        }
        if ((i & 128) != 0) {
            z2 = false;
        }
        if ((i & 256) != 0) {
            z3 = false;
        }
        if ((i & 512) != 0) {
            z4 = false;
        }
        JsonEventSenderHost jsonEventSenderHost = ServiceLocator15.INSTANCE.getHost();
        if ((i & 2048) != 0) {
            // An omitted enter method becomes an empty string here, while the click event turns
            // omitted strings into null.
            str6 = "";
        }
        // Flags are written as "1" or "0": with z = true and z4 = false the map gets is_photoswap
        // "1" and is_group_shot "0".
        ArrayMap<String, String> nullSafeArrayMap = PairArrayMapper.toNullSafeArrayMap(new Pair("item_id", str), new Pair("conversation_id", str2), new Pair("message_type", str3), new Pair("message_from", str4), new Pair("prop_id", str5), new Pair("is_photoswap", z ? "1" : "0"), new Pair("is_photoswap_reply", z2 ? "1" : "0"), new Pair("is_sensitive_content", z3 ? "1" : "0"), new Pair("enter_method", str6), new Pair("is_group_shot", z4 ? "1" : "0"));
        // The user is read from the local database by the string form of l; a null l is looked up
        // as the text "null".
        IMUser user = ContactApiProvider.getApi().getUserService().getUser(String.valueOf(l), null, "im_local_db");
        IIMContactUtilService service = ContactUtilServiceProvider.getContactUtilService();
        // A missing contact utility service counts as not the sender, so is_sender is "0" and the
        // follow checks below run.
        boolean isSender = service != null && service.isUserEligible(user);
        nullSafeArrayMap.put("is_sender", isSender ? "1" : "0");
        // Only the first matching case writes follow_type: empty for the sender, "muf" for follow
        // status 2, "maf" when isMafUser accepts the id; if none match, the key is absent from the
        // event.
        if (isSender) {
            nullSafeArrayMap.put("follow_type", "");
        } else if (user != null && user.getFollowStatus() == 2) {
            nullSafeArrayMap.put("follow_type", "muf");
        } else if (IMServiceProvider.get(false).getImMafService().isMafUser(String.valueOf(l))) {
            nullSafeArrayMap.put("follow_type", "maf");
        }
        // fails when no host was resolved
        jsonEventSenderHost.getClass();
        EventLogger.logEvent("show_dm_media_card", nullSafeArrayMap);
    }

    /**
     * Same mask scheme as the show event, shifted for the extra flag: bit 1024 resets z5 and bit
     * 2048 stands for the host, which is always looked up. Bits 4096 and 8192 set str6 and str7 to null.
     */
    public static void reportClickMediaCard$default(MediaCardTracker mediaCardTracker, Long l, String str, String str2, String str3, String str4, String str5, boolean z, boolean z2, boolean z3, boolean z4, boolean z5, String str6, String str7, int i) {
        if ((i & 64) != 0) {
            z = false;
        }
        if ((i & 128) != 0) {
            z2 = false;
        }
        if ((i & 256) != 0) {
            z3 = false;
        }
        if ((i & 512) != 0) {
            z4 = false;
        }
        if ((i & 1024) != 0) {
            z5 = false;
        }
        JsonEventSenderHost jsonEventSenderHost = ServiceLocator15.INSTANCE.getHost();
        // Unlike the show event, an omitted action or enter method becomes null here.
        if ((i & 4096) != 0) {
            str6 = null;
        }
        if ((i & 8192) != 0) {
            str7 = null;
        }
        // Same encoding as the show event plus is_resending from z4 and action_type from str6;
        // is_group_shot comes from z5 here.
        ArrayMap<String, String> nullSafeArrayMap = PairArrayMapper.toNullSafeArrayMap(new Pair("item_id", str), new Pair("conversation_id", str2), new Pair("message_type", str3), new Pair("message_from", str4), new Pair("prop_id", str5), new Pair("is_photoswap", z ? "1" : "0"), new Pair("is_photoswap_reply", z2 ? "1" : "0"), new Pair("is_sensitive_content", z3 ? "1" : "0"), new Pair("is_resending", z4 ? "1" : "0"), new Pair("action_type", str6), new Pair("enter_method", str7), new Pair("is_group_shot", z5 ? "1" : "0"));
        IMUser user = ContactApiProvider.getApi().getUserService().getUser(String.valueOf(l), null, "im_local_db");
        IIMContactUtilService service = ContactUtilServiceProvider.getContactUtilService();
        boolean isSender = service != null && service.isUserEligible(user);
        nullSafeArrayMap.put("is_sender", isSender ? "1" : "0");
        // Same follow_type precedence as the show event, so both events classify a user the same
        // way.
        if (isSender) {
            nullSafeArrayMap.put("follow_type", "");
        } else if (user != null && user.getFollowStatus() == 2) {
            nullSafeArrayMap.put("follow_type", "muf");
        } else if (IMServiceProvider.get(false).getImMafService().isMafUser(String.valueOf(l))) {
            nullSafeArrayMap.put("follow_type", "maf");
        }
        // fails when no host was resolved
        jsonEventSenderHost.getClass();
        EventLogger.logEvent("click_dm_media_card", nullSafeArrayMap);
    }
}
