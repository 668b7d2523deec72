/*
 * Holds a fixed table from privacy settings entrance keys to a pair of chip icon keys, built once
 * when the class loads and read through the static entrances field.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public final class PrivacyEntranceMap {
    public static final PrivacyEntranceMap INSTANCE = new PrivacyEntranceMap();
    /**
     * Keys are entrance id strings; each value pairs two CompositionKey values taken from
     * ChipDefaults. A lookup for a key that is not listed returns null, as with any Map get.
     */
    public static final Map<String, Pair<CompositionKey, CompositionKey>> entrances;

    static {
        // Some entries share the same pair: viewer_history_entrance and
        // profile_view_history_entrance both use footprint and footprintFill. Both activity status
        // keys put personGearFill in both slots of the pair.
        entrances = MapUtils.mapOfPairs(
            new Pair<>("private_account_entrance", new Pair<>(ChipDefaults.lockSmall, ChipDefaults.lockFill)),
            new Pair<>("blocked_accounts_entrance", new Pair<>(ChipDefaults.block, ChipDefaults.blockFill)),
            new Pair<>("comment_entrance", new Pair<>(ChipDefaults.bubbleEllipsisRight, ChipDefaults.commentFill)),
            new Pair<>("mention_entrance", new Pair<>(ChipDefaults.at, ChipDefaults.atFill)),
            new Pair<>("direct_message_entrance", new Pair<>(ChipDefaults.paperplane, ChipDefaults.messageFill)),
            new Pair<>("content_reuse_entrance", new Pair<>(ChipDefaults.contentReuse, ChipDefaults.contentReuseFill)),
            new Pair<>(
                "display_profile_entrance",
                new Pair<>(ChipDefaults.displayProfile, ChipDefaults.linkFill)
            ),
            new Pair<>("download_entrance", new Pair<>(ChipDefaults.arrowDownToLine, ChipDefaults.downloadFill)),
            new Pair<>(
                "following_list_permission_entrance",
                new Pair<>(ChipDefaults.twoPerson, ChipDefaults.tabBottomFriendsFill)
            ),
            new Pair<>("liked_videos_permission_entrance", new Pair<>(ChipDefaults.like, ChipDefaults.likeFill)),
            new Pair<>("favorite_music_entrance", new Pair<>(ChipDefaults.bookmark, ChipDefaults.bookmarkFill)),
            new Pair<>("viewer_history_entrance", new Pair<>(ChipDefaults.footprint, ChipDefaults.footprintFill)),
            new Pair<>("video_view_history_entrance", new Pair<>(ChipDefaults.playSmall, ChipDefaults.videoViewHistoryFill)),
            new Pair<>("profile_view_history_entrance", new Pair<>(ChipDefaults.footprint, ChipDefaults.footprintFill)),
            new Pair<>("activity_status_entrance", new Pair<>(ChipDefaults.personGearFill, ChipDefaults.personGearFill)),
            new Pair<>("activity_status_v2_entrance", new Pair<>(ChipDefaults.personGearFill, ChipDefaults.personGearFill))
        );
    }
}
