/*
 * Records which avatar images load in the scene most recently set by InboxListChangeTracker.start,
 * and whether each one's build time passed the configured threshold. cacheAvatar filters tags by
 * that scene, turns the URL into a normalized key and stores the tag's category, and the tracker's
 * refresh later counts the entries and clears them.
 */
package app.ui

import java.net.URI
import java.net.URL
import java.util.concurrent.ConcurrentHashMap

object InboxAvatarCache {
    private val configLazy by lazy { InboxListChangeConfigHolder.getConfig() }
    val avatarCache = ConcurrentHashMap<String, NamedValue3>()
    var scene: String = ""
    var needsRefresh = false
    /**
     * Maps a tag to a category by substring, and the first matching branch wins; a tag that
     * matches nothing is returned unchanged as its own category.
     */
    fun categorizeAvatar(avatar: String): String {
        return when {
            avatar.contains("inbox-dm-avatar") -> "dm"
            avatar.contains("inbox-avatar") -> "entrance"
            avatar.contains("activity-avatar") || avatar.contains("activity-cover") ||
                    avatar.contains("follower-avatar") || avatar.contains("follower-cover") -> "notice"

            avatar.contains("Relation_rec_user_inbox_first_page_avatar") ||
                    avatar.contains("Relation_rec_user_new_activities_avatar") ||
                    avatar.contains("Relation_rec_user_new_followers_avatar") -> "recommend"

            avatar.contains("inbox-skylight-avatar") -> "skylight"
            else -> avatar
        }
    }

    /**
     * Only the first call for each key is stored, so loading the same image again does not change
     * its entry.
     */
    fun cacheAvatar(buildStartTime: Long, url: String, tag: String) {
        if (!InboxListChangeConfigHolder.getConfig().enable) return
        // Copies the mutable field so the whole when tests a single read of the scene.
        val scene = scene
        val handle: Boolean = when (scene) {
            "activity" -> {
                tag.contains("activity-avatar") || tag.contains("activity-cover") ||
                        tag.contains("Relation_rec_user_new_activities_avatar")
            }

            "new_follower" -> {
                tag.contains("follower-avatar") || tag.contains("follower-cover") ||
                        tag.contains("Relation_rec_user_new_followers_avatar")
            }

            "inbox" -> {
                tag.contains("inbox-skylight-avatar") || tag.contains("inbox-dm-avatar") ||
                        tag.contains("inbox-avatar") ||
                        tag.contains("Relation_rec_user_inbox_first_page_avatar")
            }

            else -> false
        }
        if (!handle) return

        val key = runCatching {
            val url1 = URL(url)
            URI(
                url1.protocol,
                url1.userInfo,
                url1.host,
                url1.port,
                url1.path,
                null,
                null
            ).toString()
        }.getOrElse { url }
        if (!avatarCache.containsKey(key)) {
            // At or below imgLoadThreshold the entry is a ValueLabel, and above it a ValueTag,
            // which is the only kind that refresh counts.
            if (buildStartTime <= configLazy.imgLoadThreshold) {
                avatarCache[key] = ValueLabel(categorizeAvatar(tag))
            } else {
                avatarCache[key] = ValueTag(categorizeAvatar(tag))
            }
        }
    }
}
