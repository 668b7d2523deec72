/*
 * Turns contacts and numeric invite list types into the values the selector UI shows.
 * buildLiveInviteTabs maps each type to a live tab key, asks TabKeyLabels for that key's label,
 * and builds a tab that carries the query parameters for loading its list. Name and initial-letter
 * lookups always return a non-null string and fall back to empty. Selection changes go out as a
 * ButtonStateUpdateEvent through the template's contract. No state is kept between calls.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact;
import com.ss.android.ugc.aweme.im.contacts.api.model.IMConversation;
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser;
import com.ss.android.ugc.aweme.im.saas.host.api.friends.IMFriendsService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

/**
 * Contact name helpers, selection updates and live invite tab building.
 */
public final class ContactIdResolver {

    /**
     * Maps a numeric invite list type to its tab key, or null for other types.
     */
    public static final TabKey tabKeyForType(int type) {
        // Only types 5 to 8 have a live tab. For example, type 6 gives
        // TAB_KEY_LIVE_MOST_GIFT_COUNT, while type 3 gives null, and buildLiveInviteTabs skips it.
        switch (type) {
            case 5:
                return TabKey.TAB_KEY_LIVE_MOST_WATCH_TIME;
            case 6:
                return TabKey.TAB_KEY_LIVE_MOST_GIFT_COUNT;
            case 7:
                return TabKey.TAB_KEY_LIVE_SMB;
            case 8:
                return TabKey.TAB_KEY_LIVE_TOP_GUEST;
            default:
                return null;
        }
    }

    // -----------------------------------------------------------------------
    // Display name resolution
    // -----------------------------------------------------------------------

    public static final String resolveDisplayName(IMContact contact) {
        // For users, the friends service may supply a different name for the uid and is given the
        // contact's own display name as a fallback. If the service is absent or returns null, the
        // result is the empty string.
        if (contact instanceof IMUser) {
            IMFriendsService live = IMFriendsServiceProvider.getFriendsService();
            if (live != null) {
                String result = live.getDisplayName(contact.getUid(), contact.getDisplayName());
                if (result != null) return result;
            }
        } else {
            String name = contact.getDisplayName();
            if (name != null) return name;
        }
        return "";
    }

    // -----------------------------------------------------------------------
    // Initial letter resolution
    // -----------------------------------------------------------------------

    public static final String resolveInitialLetter(IMContact contact) {
        // Only users and conversations carry an initial letter; any other contact, or a null
        // letter, yields the empty string.
        if (contact instanceof IMUser) {
            String letter = ((IMUser) contact).getInitialLetter();
            return letter != null ? letter : "";
        }
        if (contact instanceof IMConversation) {
            String letter = ((IMConversation) contact).getInitialLetter();
            return letter != null ? letter : "";
        }
        return "";
    }

    // -----------------------------------------------------------------------
    // Selection updates
    // -----------------------------------------------------------------------

    public static final void submitSelectionChange(BaseInviteTemplate template, SelectorSection section, boolean selected) {
        // A null section means there is nothing to update.
        if (section == null) return;

        ContactSelectorContract cv = template.contract;
        // The update is sent only when the contract exists and can build a section from this one;
        // a null build result drops the change.
        if (cv == null || cv.buildSection(section) == null) return;

        ContactSelectorContract core = template.contract;
        // Only the selected flag is set on the event; its two null fields stay unset.
        if (core != null) core.submitItems(
                new ButtonStateUpdateEvent(section, null, null,
                        Boolean.valueOf(selected), 14), false);
    }

    // -----------------------------------------------------------------------
    // Live invite tab list builder
    // -----------------------------------------------------------------------

    public static final List<LiveInviteTabInfo> buildLiveInviteTabs(
            List<Integer> typeList, long userId, Integer timeRange,
            Long extra, String tabTypeString) {

        // Stays empty when typeList is null or holds none of types 5 to 8. Tabs follow typeList
        // order, and a repeated type gives a repeated tab.
        List<LiveInviteTabInfo> result = new ArrayList<>();

        if (typeList != null) {
            List<Boolean> added = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(typeList, 10));
            for (int type : typeList) {
                TabKey key = tabKeyForType(type);
                if (key == null) {
                    added.add(null);
                    continue;
                }

                String label = TabKeyLabels.getTabLabel(key);

                // time_range and invite_list_type are always present as strings; String.valueOf
                // turns a null timeRange into the text "null".
                Map<String, String> dimensions = MapsKt.mutableMapOf(
                        new Pair<>("time_range", String.valueOf(timeRange)),
                        new Pair<>("invite_list_type", String.valueOf(type))
                );
                // room_id is added only when extra is given; for example, extra 42 gives room_id
                // "42".
                if (extra != null) {
                    dimensions.put("room_id", String.valueOf(extra.longValue()));
                }

                InviteQueryParams queryParams = new InviteQueryParams(
                        type, userId, CollectionsKt.emptyList(), dimensions, true);

                // Each recognised type becomes a tab labelled by TabKeyLabels and tagged with
                // tabTypeString.
                added.add(result.add(new LiveInviteTabInfo(key, label, queryParams, tabTypeString)));
            }
        }

        return result;
    }
}
