/*
 * Decides whether a music page's video list should be folded, using A/B config read once through
 * ABManager. isFoldEnabled gates on the experiment, the config flag, login and account type.
 * shouldFoldMusic computes a per-music decision and stores it in resultCache, and isCachedFolded
 * only reads those stored results back. shouldFoldList applies a separate fold threshold chosen by
 * the music type key.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.isMDPSquareType
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.music.ab.MdpFoldSquareABSwitchConfig
import com.ss.android.ugc.aweme.music.ab.MdpMusicTypeABSwitchConfig
import com.ss.android.ugc.aweme.music.model.Music
import com.ss.android.ugc.aweme.services.IMusicPublishBridgeService

object MdpFoldHelper {
    /**
     * Fallback config handed to storeAndGet in configLazy.
     */
    @JvmField
    val foldSquareConfig = MdpFoldSquareABSwitchConfig(
        false, MdpMusicTypeABSwitchConfig(4, 4, 4), MdpMusicTypeABSwitchConfig(100, 10, 10)
    )

    // Cached fold decisions keyed by music id, list size, count and check flag
    @JvmField
    val resultCache: MutableMap<String, Boolean> = LinkedHashMap()

    /**
     * The experiment value is read on first access only, so later changes are not picked up by
     * this object.
     */
    @JvmField
    val configLazy: Lazy<MdpFoldSquareABSwitchConfig> = lazy {
        ABManager.getInstance()!!.storeAndGet(
            "studio_mdp_music_fold_square_page", MdpFoldSquareABSwitchConfig::class.java, foldSquareConfig
        ) as MdpFoldSquareABSwitchConfig
    }

    @JvmStatic
    fun isFoldEnabled(): Boolean {
        if (MdpFoldExperiment.isEnabled() && getConfig().enable) {
            val currentUser = AccountUtils.getCurrentUser()
            // Passes when there is no user, the account type is not 3, or the publish bridge
            // allows the opt-in; a logged-in user is required in every case.
            if ((currentUser == null || currentUser.accountType != 3 || ServiceManager.get()
                    .getService(IMusicPublishBridgeService::class.java).enableBAUserMusicExperienceOpt()) && AccountUtils.isLoggedIn()
            ) {
                return true
            }
        }
        return false
    }

    @JvmStatic
    fun getConfig(): MdpFoldSquareABSwitchConfig {
        return configLazy.value
    }

    @JvmStatic
    fun getShowCount(str: String?): Int {
        if (str == null) {
            // With no music key, the count is 4 only when the square-try request is enabled.
            return if (StudioMdpSquareTryRequest.isEnabled()) 4 else 0
        }
        // pugc and fold_ugc share the pugc count; unknown keys give 0, which shouldFoldMusic
        // treats as never fold.
        return when (str) {
            "pgc" -> getConfig().showListCnt.pgcCount
            "ugc" -> getConfig().showListCnt.ugcCount
            "pugc", "fold_ugc" -> getConfig().showListCnt.pugcCount
            else -> 0
        }
    }

    @JvmStatic
    fun isCachedFolded(music: Music?, list: List<Aweme>?, num: Int?): Boolean {
        if (!isFoldEnabled()) {
            return false
        }
        if (music != null && num != null) {
            val currentUser = AccountUtils.getCurrentUser()
            if (currentUser != null && currentUser.accountType == 3 && !ServiceManager.get()
                    .getService(IMusicPublishBridgeService::class.java).enableBAUserMusicExperienceOpt() || !AccountUtils.isLoggedIn()
            ) {
                return false
            }
            // Tries both z variants of the key, true first, so a result cached by either call mode
            // is found; a miss reports not folded.
            val bool = resultCache["${music.idStr}_${list?.size}_${num}_true"]
                ?: resultCache["${music.idStr}_${list?.size}_${num}_false"]
            return bool ?: false
        }
        return false
    }

    @JvmStatic
    fun shouldFoldList(list: List<Aweme>?, str: String?, z: Boolean, num: Int?): Boolean {
        // The enable check is skipped when z is false.
        if (z && !isFoldEnabled()) {
            return false
        }
        if (str != null && num != null) {
            val threshold = when (str) {
                "pgc" -> getConfig().foldThreshold.pgcCount
                "ugc" -> getConfig().foldThreshold.ugcCount
                "pugc" -> getConfig().foldThreshold.pugcCount
                "fold_ugc" -> getConfig().foldThreshold.pugcCount
                else -> 0
            }
            // Example: with threshold 10 and num 8 the list is counted next; num 12, or a
            // threshold of 0, returns false.
            if (num <= threshold && threshold != 0) {
                val filtered = list?.filter { aweme ->
                    StringParser.isNotEmpty(aweme.aid) && !aweme.isMDPSquareType()
                } ?: emptyList()
                // Only entries with a non-empty aid that are not MDP square items count; a null
                // list counts as empty and so folds.
                return filtered.size <= threshold
            }
        }
        return false
    }

    @JvmStatic
    fun shouldFoldMusic(music: Music?, list: List<Aweme>?, num: Int?, z: Boolean): Boolean {
        if (z && !isFoldEnabled()) {
            return false
        }
        if (music == null || num == null) {
            return false
        }
        val currentUser = AccountUtils.getCurrentUser()
        if (currentUser != null && currentUser.accountType == 3 && !ServiceManager.get()
                .getService(IMusicPublishBridgeService::class.java).enableBAUserMusicExperienceOpt() || !AccountUtils.isLoggedIn()
        ) {
            return false
        }
        // The key includes the list size and z, so a changed list length or call mode is computed
        // afresh instead of reusing an entry.
        val key = "${music.idStr}_${list?.size}_${num}_$z"
        val bool = resultCache[key]
        if (bool != null) {
            return bool
        }
        if (list == null) {
            // A null list is cached as not folded for this key.
            resultCache[key] = false
            return false
        }
        val showCount = getShowCount(MusicKeyUtils.getMusicKey(music))
        val filtered = list.filter { aweme ->
            StringParser.isNotEmpty(aweme.aid) && !aweme.isMDPSquareType()
        }
        // Example: show count 4 with 5 qualifying videos folds, and with 3 it does not; a show
        // count of 0 never folds.
        val z2 = filtered.size >= showCount && showCount != 0
        resultCache[key] = z2
        return z2
    }
}
