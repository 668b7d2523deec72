/*
 * Answers mute questions about a friend's user record and content. It switches between one
 * all-content flag and separate story, post and live flags, according to FriendsMuteExperiment.
 * Writes go through User setters chosen by MuteType. isAwemeMuted and isContentMuted classify a
 * post or content item and match it against a mute type for a single author uid.
 * syncMuteStatusFromCache copies any statuses held by ActivityLifecycleRegistry onto a user.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.authorUid
import com.ss.android.ugc.aweme.feed.model.isLive
import com.ss.android.ugc.aweme.friendstab.model.UserNewContent
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.tiktok.lite.R

object FriendsMuteUtils {

    @JvmStatic
    fun getMuteTipRes(user: User?): Int {
        // A null user gets the same string as an unmuted user when lives are included. Otherwise
        // the choice depends on both the muted state and the lives flag.
        if (user == null) return R.string.ski
        val muted = isMuted(user)
        return if (muted) {
            if (FriendsMuteExperiment.isMuteAllIncludeLivesEnabled()) R.string.skj else R.string.lcr
        } else {
            if (FriendsMuteExperiment.isMuteAllIncludeLivesEnabled()) R.string.ski else R.string.lcq
        }
    }

    @JvmStatic
    fun isMuted(user: User?): Boolean {
        if (user == null) return false
        // In split mode a user counts as muted if any one of the three flags is set, so muting
        // only lives is enough.
        return if (FriendsMuteExperiment.isMuteSplitEnabled()) {
            user.isMutedLives || user.isMutedStory || user.isMutedNonStoryPost
        } else {
            user.isMuted
        }
    }

    @JvmStatic
    fun setMuted(user: User?, muteType: MuteType, muted: Boolean) {
        if (user == null) return
        when (muteType) {
            MuteType.ALL -> user.setIsMute(muted)
            MuteType.LIVES -> user.setIsMuteLives(muted)
            MuteType.STORIES -> user.setIsMuteStory(muted)
            MuteType.POSTS -> user.setIsMuteNonStoryPost(muted)
        }
    }

    @JvmStatic
    fun isAwemeMuted(aweme: Aweme?, uid: String?, muteType: MuteType?): Boolean {
        if (aweme == null) return false
        if (uid == null) return false
        if (muteType == null) return false
        // Only posts by the given uid can match; a different author returns false for every type.
        if (uid != aweme.authorUid) return false
        val includeLives = FriendsMuteExperiment.isMuteAllIncludeLivesEnabled()
        return when (muteType) {
            MuteType.ALL -> {
                // ALL matches every post by the author except lives when the include-lives flag is
                // off.
                if (!includeLives && aweme.isLive) {
                    false
                } else {
                    true
                }
            }

            MuteType.LIVES -> {
                aweme.isLive
            }

            MuteType.STORIES -> {
                // awemeType 40 matches STORIES the same way isTikTokStory does, and POSTS below
                // excludes both of these and lives.
                if (!aweme.isTikTokStory && aweme.awemeType != 40) {
                    false
                } else {
                    true
                }
            }

            MuteType.POSTS -> {
                if (aweme.isTikTokStory || aweme.awemeType == 40 || aweme.isLive) {
                    false
                } else {
                    true
                }
            }
        }
    }

    @JvmStatic
    fun isAnyAwemeMuted(aweme: Aweme?, uid: String?, muteTypes: Set<MuteType>): Boolean {
        // Returns true on the first matching type; an empty set gives false.
        if (muteTypes.isEmpty()) return false
        for (muteType in muteTypes) {
            if (isAwemeMuted(aweme, uid, muteType)) {
                return true
            }
        }
        return false
    }

    @JvmStatic
    fun isContentMuted(content: UserNewContent?, uid: String?, muteType: MuteType?): Boolean {
        if (content == null) return false
        if (uid == null) return false
        if (muteType == null) return false
        if (uid != content.user?.uid) return false
        // Unlike isAwemeMuted, content items never match LIVES, and ALL matches regardless of the
        // include-lives flag.
        return when (muteType) {
            MuteType.STORIES -> content.isStory
            MuteType.LIVES -> false
            MuteType.POSTS -> if (content.isStory) false else true
            MuteType.ALL -> true
        }
    }

    @JvmStatic
    fun syncMuteStatusFromCache(user: User?) {
        // Each of the four types is looked up separately, and only a non-null cached value
        // overwrites the user's flag, so uncached types keep their current value. A null uid is
        // looked up as an empty string.
        if (user == null) return

        // Sync story mute status
        val storyMuted = ActivityLifecycleRegistry.getMuteStatus(
            user.uid.orEmpty(),
            MuteType.STORIES,
        )
        if (storyMuted != null) {
            user.setIsMuteStory(storyMuted)
        }

        // Sync non-story mute status
        val nonStoryMuted = ActivityLifecycleRegistry.getMuteStatus(
            user.uid.orEmpty(),
            MuteType.POSTS,
        )
        if (nonStoryMuted != null) {
            user.setIsMuteNonStoryPost(nonStoryMuted)
        }

        // Sync lives mute status
        val livesMuted = ActivityLifecycleRegistry.getMuteStatus(
            user.uid.orEmpty(),
            MuteType.LIVES,
        )
        if (livesMuted != null) {
            user.setIsMuteLives(livesMuted)
        }

        // Sync all mute status
        val allMuted = ActivityLifecycleRegistry.getMuteStatus(
            user.uid.orEmpty(),
            MuteType.ALL,
        )
        if (allMuted != null) {
            user.setIsMute(allMuted)
        }
    }
}
