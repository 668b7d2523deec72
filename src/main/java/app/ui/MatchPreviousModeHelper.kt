/*
 * Remembers the match type and user ids last used for each set of battle hosts, keyed by a SHA-256
 * hex digest of the host ids joined with colons. insertCacheEntry writes a TeamUserIds under that
 * key in SettingsHolder.matchPreviousCache, and getLastConfig reads it back for the hosts
 * currently in battle. When no entry is stored, getLastConfig falls back to getDefaultConfig.
 */
package app.ui

import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchInviterPanelLynxConfigSetting
import com.bytedance.android.livesdk.userservice.UserService
import java.security.MessageDigest

object MatchPreviousModeHelper {
    private const val TAG = "MatchPreviousModeHelper"

    fun getDefaultConfig(): MatchConfiguration {
        Logger.info(TAG, "getDefaultConfig")

        // The number of current battle users chooses the default match type, while the user id
        // list holds only the signed-in user.
        val hostAppBattleUsers = LiveInteractServices.getMultiHostService().getBattleUsers(true)
        val size = hostAppBattleUsers.size
        val defaultMatchType = MatchTypeResolver.matchTypeOf(
            LiveMatchInviterPanelLynxConfigSetting.getDefaultMatchType(size)
        )

        val meUserId = UserService.getInstance().user()?.currentUser?.id ?: 0L
        val userIdList = ListUtils.listOf(meUserId)
        val matchConfig = MatchConfiguration(defaultMatchType, userIdList)
        return matchConfig
    }

    fun getLastConfig(): MatchConfiguration {
        // Passing null keys the lookup on the hosts now in battle, not on any list a caller gave
        // insertCacheEntry.
        val configurationKey = getHostConfigurationKey(null)
        Logger.info(TAG, "getLastConfig, hash: $configurationKey")
        val matchEntries = SettingsHolder.matchPreviousCache.getEntries()
        val hostStates = matchEntries[configurationKey]
        val matchConfig1 = if (hostStates != null) {
            MatchConfiguration(MatchTypeResolver.matchTypeOf(hostStates.teamId), hostStates.userIds)
        } else {
            getDefaultConfig()
        }
        Logger.info(TAG, "getLastConfig, lastConfig: $matchConfig1")
        return matchConfig1
    }

    fun insertCacheEntry(config: MatchConfiguration, hostMeUserIds: List<Long>?) {
        Logger.info(TAG, "insertCacheEntry: $config")

        val configurationKey1 = getHostConfigurationKey(hostMeUserIds)
        val entries = SettingsHolder.matchPreviousCache.getEntries()
        // Evicts one entry only when the cache already holds 20 or more and this key is new, so
        // updating an existing key never evicts.
        if (entries.size >= 20 &&
            entries.containsKey(configurationKey1).not()
        ) {
            entries.remove(ListUtils.firstKey(entries.keys))
        }
        // Removing the key before writing re-inserts it instead of replacing it in place, so in an
        // insertion-ordered map it becomes the newest entry.
        entries.remove(configurationKey1)
        entries[configurationKey1] = TeamUserIds(
            config.matchType.type,
            config.userIds,
        )
    }

    fun getHostConfigurationKey(hostMeUserIds: List<Long>?): String {
        var list = hostMeUserIds
        // With no list given, the ids come from the current battle users, the same source
        // getLastConfig relies on.
        if (hostMeUserIds == null) {
            val data = LiveInteractServices.getMultiHostService().getBattleUsers(true)
            list = data.map { it.userId }
        }
        // For ids [12, 34] the joined string is "12:34", which is hashed and written as 64
        // lowercase hex characters.
        val hostUserIdsString = ListUtils.joinToString(
            ListUtils.nonNullList(list),
            ":"
        )
        val bytes = hostUserIdsString.toByteArray(Charsets.UTF_8)
        val digest = try {
            MessageDigest.getInstance("SHA-256").digest(bytes)
        } catch (e: Exception) {
            return ""
        }
        val hashString = ArrayUtils.bytesToHex(digest, "") { "%02x".format(it) }
        Logger.info(TAG, "getKeyForCurrentHostConfiguration, hostIdsString: $hostUserIdsString, hashString: $hashString")
        return hashString
    }
}
