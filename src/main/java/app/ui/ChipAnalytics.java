/*
 * Builds and sends chip-related analytics events through a supplied EventSender. Click reporting
 * is handed to a coroutine on a background scope. The other two methods build their parameter maps
 * and send on the caller's thread.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.saas.host.api.feature.bulletinboard.BulletinBoardFeature;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Pair;

public final class ChipAnalytics {
    public static final ChipAnalytics INSTANCE = new ChipAnalytics();

    public static final void reportChipClick(int i, boolean z, EventSender eventSender) {
        // The mask 3 makes launch use its default values for the two null arguments.
        CoroutineBuilders.launch$default(CoroutineScopeFactory.createScope(CoroutineDispatchers.BACKGROUND), null, null, new TrackClickCreateGroup(eventSender, z, i, null), 3);
    }

    public static final void reportCreateGroupMenuClick(List<String> list, String action, EventSender eventSender) {
        Pair[] pairs = new Pair[3];
        pairs[0] = new Pair("enter_from", "notification_page");
        // menu_array holds the list's toString form, such as "[a, b]".
        String menuArray = list.toString();
        pairs[1] = new Pair("menu_array", menuArray);
        pairs[2] = new Pair("action", action);
        eventSender.sendEvent("ttsocial_create_group_menu_click", MapUtilsKt.mapOfPairs(pairs));
    }

    public static final void reportShowCreateGroup(int i, EventSender eventSender) {
        HashMap<String, String> map = new LinkedHashMap<>();
        map.put("enter_from", "notification_page");
        // icon_version is 4 or 5 for the two matched icon resources, and 3 for any other value.
        String str = "3";
        if (i == R.raw.icon_two_person_plus) {
            str = "4";
        } else if (i == R.raw.icon_person_plus) {
            str = "5";
        }
        map.put("icon_version", str);
        map.put("group_chat_enabled", BooleanFlagMapper.toFlagString(GroupChatSettings.getInstance().isGroupChatEnabled()));
        BulletinBoardFeature feature = BulletinBoardFeature.Companion.getInstance();
        // When no feature instance exists, null is passed to the flag mapper.
        map.put("is_bb_creator", BooleanFlagMapper.toFlagString(feature != null ? Boolean.valueOf(feature.isCreator()) : null));
        eventSender.sendEvent("show_create_group", map);
    }
}
