package app.ui

import android.util.LruCache
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.profile.util.IUserProfilePreload
import com.ss.android.ugc.profile.platform.base.data.ProfileUser
import kotlin.jvm.internal.AFwS187S0000000_12
import kotlin.jvm.internal.AFwS236S0000000_12

internal object ProfilePreloadCache {
    private const val KEY_PAGE_MODEL_PRELOAD = "load_page_model_preload"
    val preloadProvider = LazyFactory2.create(AFwS187S0000000_12.`get$arr$`(555))
    val lruCache = LazyFactory2.create(AFwS187S0000000_12.`get$arr$`(553))
    val preloadedUser = LazyFactory2.create(AFwS187S0000000_12.`get$arr$`(554))
    var curUserId = ServiceLocator14.accountUserService().curUserId

    fun getCachedProfile(uid: String?, hitHomePreload: Boolean): ProfileUser? {
        if (uid == null) return null
        if (curUserId != ServiceLocator14.accountUserService().curUserId) {
            (this.preloadProvider.value as IUserProfilePreload).clearCache()
            curUserId = ServiceLocator14.accountUserService().curUserId
        }
        val aweMeUser = UserListFinder.findUserByUid(uid)
        if (aweMeUser != null) {
            if (aweMeUser.followerCount == 0) {
                aweMeUser.followerCount = -1
            }
            if (aweMeUser.followingCount == 0) {
                aweMeUser.followingCount = -1
            }
            if (aweMeUser.totalFavorited == 0L || aweMeUser.followerCount == -1 || aweMeUser.followingCount == -1) {
                aweMeUser.totalFavorited = -1
            }
        }
        if (MessageEntranceSettings.isEnabled()) {
            aweMeUser?.isShowMessageEntrance = true
        }
        val cache = lruCache.value as LruCache<String, ProfileUser>
        val cachedUser = cache.get(uid)
        if (cachedUser != null) {
            if (aweMeUser != null && (aweMeUser.isAccuratePrivateAccount && aweMeUser.followStatus < 1 || aweMeUser.isBlocked || aweMeUser.isBlock)) {
                cache.remove(uid)
                return if (ProfileInitDispersionOpt.value == 1) {
                    (this.preloadProvider.value as IUserProfilePreload).markCacheMiss(true)
                    val pageModel = if (hitHomePreload) preloadedUser.value as ProfileUser? else PageModelManager.getPageModel(KEY_PAGE_MODEL_PRELOAD, false)
                    buildUser(aweMeUser, pageModel)
                } else {
                    null
                }
            }
            (this.preloadProvider.value as IUserProfilePreload).markCacheMiss(false)
            return cachedUser
        }
        (this.preloadProvider.value as IUserProfilePreload).markCacheMiss(true)
        val pageModel = if (hitHomePreload) preloadedUser.value as ProfileUser? else PageModelManager.getPageModel(KEY_PAGE_MODEL_PRELOAD, false)
        return buildUser(aweMeUser, pageModel)
    }

    fun buildUser(
        aweMeUser: User?,
        existing: ProfileUser?
    ): ProfileUser? {
        return try {
            JsonFieldBinder.bindUser(aweMeUser, existing, false, AFwS236S0000000_12.`get$arr$`(751))
        } catch (e: Exception) {
            ComponentCostReporter.reportGsonError(JsonFieldBinder.gsonAlt, e)
            PageModelManager.fallbackUser
        }
    }
}
