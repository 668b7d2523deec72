/*
 * Holds one list item that is resolved once, when the class is first initialized. A built-in list
 * of seven deep links with a true flag serves as the default; the primary settings provider may
 * supply a replacement, and a null result falls back to the default.
 */
package app.ui;

import com.ss.android.ugc.aweme.inbox.bulletin.setting.BulletinLynxShortLinkListItem;

public final class BulletinShortLinkConfig {
    public static final BulletinLynxShortLinkListItem shortLinkListItem;

    static {
        // Built-in default, which is also handed to the provider as its default argument.
        BulletinLynxShortLinkListItem defaultItem = new BulletinLynxShortLinkListItem(CollectionUtils.listOf(new String[]{
                "aweme://roma_redirect/?spark_page=social_inbox_bulletin_live_event_card",
                "aweme://roma_redirect/?spark_page=social_inbox_bulletin_link_card",
                "aweme://roma_redirect/?spark_page=social_inbox_bulletin_mob_page",
                "aweme://roma_redirect/?spark_page=social_inbox_bulletin_artist_music_card",
                "aweme://roma_redirect/?spark_page=social_inbox_bulletin_artist_album_card",
                "aweme://roma_redirect/?spark_page=bulletin_inspiration_card",
                "aweme://roma_redirect/?spark_page=social_inbox_bulletin_media_card"}), Boolean.TRUE);
        // The lookup runs once in the static initializer, so later setting changes are not seen
        // through this field.
        BulletinLynxShortLinkListItem configItem =
                (BulletinLynxShortLinkListItem) SettingsManager2.getPrimaryProvider()
                        .getConfig(BulletinLynxShortLinkListItem.class, defaultItem, "bulletin_lynx_short_link_list_setting", true);
        // Fall back to the built-in list when the setting yields nothing
        shortLinkListItem = configItem != null ? configItem : defaultItem;
    }
}
