/*
 * Builds the type-to-scheme list for bulletin cards exactly once, when the object is first
 * initialized. A built-in list of seven entries is the fallback. The settings store is asked for a
 * stored list under bulletin_lynx_scheme_list_setting, and whichever list results is kept in
 * schemeListItem. schemeListLazy hands out that same value through LazyFactory. Because the val is
 * computed only once, a later change to the setting is not picked up.
 */
package app.ui

import com.ss.android.ugc.aweme.inbox.bulletin.setting.BulletinLynxSchemeItem
import com.ss.android.ugc.aweme.inbox.bulletin.setting.BulletinLynxSchemeListItem

object BulletinLynxSchemeConfig {
    /**
     * The built-in entries are not in numeric type order, with 9999 placed between 4 and 5.
     * Callers should therefore match entries by type and not by list position.
     */
    val schemeListItem: BulletinLynxSchemeListItem =
        run {
            // 默认值
            val default =
                BulletinLynxSchemeListItem(
                    listOf(
                        BulletinLynxSchemeItem(
                            type = 1L,
                            scheme =
                            "aweme://roma_redirect/?spark_page=social_inbox_bulletin_live_event_card",
                        ),
                        BulletinLynxSchemeItem(
                            type = 3L,
                            scheme =
                            "aweme://roma_redirect/?spark_page=social_inbox_bulletin_link_card",
                        ),
                        BulletinLynxSchemeItem(
                            type = 4L,
                            scheme =
                            "aweme://roma_redirect/?spark_page=social_inbox_bulletin_banner_card",
                        ),
                        BulletinLynxSchemeItem(
                            type = 9999L,
                            scheme =
                            "aweme://roma_redirect/?spark_page=social_inbox_bulletin_mob_page",
                        ),
                        BulletinLynxSchemeItem(
                            type = 5L,
                            scheme =
                            "aweme://roma_redirect/?spark_page=social_inbox_bulletin_artist_music_card",
                        ),
                        BulletinLynxSchemeItem(
                            type = 6L,
                            scheme =
                            "aweme://roma_redirect/?spark_page=social_inbox_bulletin_artist_album_card",
                        ),
                        BulletinLynxSchemeItem(
                            type = 9L,
                            scheme =
                            "aweme://roma_redirect/?spark_page=social_inbox_bulletin_media_card",
                        ),
                    ),
                )

            // The default is passed both as getValueSafely's fallback argument and after the elvis
            // operator, so even a null return still yields the built-in list.
            SettingsManager.getInstance()
                .getValueSafely(
                    BulletinLynxSchemeListItem::class.java,
                    default,
                    "bulletin_lynx_scheme_list_setting",
                    true,
                ) ?: default
        }
    /**
     * The lambda reads only schemeListItem, which is declared above and so is already initialized
     * when this property is set up.
     */
    val schemeListLazy =
        LazyFactory.create<BulletinLynxSchemeListItem> { schemeListItem }
}
