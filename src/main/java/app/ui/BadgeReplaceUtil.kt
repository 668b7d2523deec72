/*
 * Rewrites a User's badgeList so that it shows the signed-in user's own level badge (scene 8) and
 * fans-club badge (scene 10), taken from the level and fans-club services. replaceBadges is the
 * entry point. It does nothing while the current user's enigma mask is on, or when the User is
 * someone else. It runs the level step before the fans-club step, because the fans-club step
 * places its badge relative to whatever scene-8 entry the level step left. Each step is gated by
 * its own setting and removes its scene's badges when the level is not positive. Each step writes
 * a fresh mutable list back to user.badgeList.
 */
package app.ui

import com.bytedance.android.live.base.model.user.BadgeStruct
import com.bytedance.android.live.base.model.user.User
import com.bytedance.android.livesdk.api.revenue.level.IUserLevelService
import com.bytedance.android.livesdk.livesetting.level.FansClubReplaceEnableSettings
import com.bytedance.android.livesdk.livesetting.level.UserLevelReplaceEnableSettings
import com.bytedance.android.livesdk.revenue.level.api.service.IFansClubService
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.mt.protector.impl.collections.ListProtector

object BadgeReplaceUtil {
    /**
     * Returns early with the list untouched when the setting is off, when there is no level info,
     * or when the level info has no levelBadge.
     */
    private fun replaceLevelBadge(user: User) {
        if( !UserLevelReplaceEnableSettings.getValue()) {
            return
        }
        val userLevelService = ServiceLocator.getService(IUserLevelService::class.java)
        val usrLevelStruct = userLevelService.userLevelInfo
        if( usrLevelStruct == null) {
            return
        }
        val badgeStruct = usrLevelStruct.levelBadge
        val level = usrLevelStruct.level
        // The level badge is applied only when this data-channel value is exactly 1L and the level
        // is positive; a null value counts as off.
        val optSwitch = DataChannelGlobal.INSTANCE.get(BadgeLevelChannelKey::class.java) as Long?
        if(optSwitch == null || optSwitch != 1L || level <= 0) {
            // In the off case every existing scene-8 badge is removed rather than kept.
            sortBadgesByScene(8,user)
            return
        }
        var replaceBadge = badgeStruct
        if(replaceBadge == null) {
            return
        }
        // Sets position to 1 on the badge object returned by the service before it goes into the
        // list.
        replaceBadge.position = 1
        var badge : MutableList<BadgeStruct>?
        if(user.badgeList == null || user.badgeList?.isEmpty() == true) {
            // A null or empty list simply becomes a one-element list holding the level badge.
            badge = mutableListOf()
            badge.add(replaceBadge)
        }
        else {
            val badges = user.badgeList
            var badgeStruct: BadgeStruct? = null
            badges?.forEach{ item->
                val background = item.combineBadgeStruct?.background
                Logger.log("adaptBadgeUser","replaceLevelBadgeOptIn before = ${background?.stretchableBackgroundImage}")
            }
            // Copies the list, putting replaceBadge in place of every scene-8 entry. An old
            // entry's background is carried over only when it has a stretchable image and
            // replaceBadge already has a combineBadgeStruct. Example: [A, L8, B] becomes [A,
            // replaceBadge, B].
            val newList = ArrayList<BadgeStruct>()
            badges?.forEach {
                if(it.badgeScene == 8) {
                    it.combineBadgeStruct?.takeIf {
                        it.background?.stretchableBackgroundImage != null
                    }?.also {
                        replaceBadge.combineBadgeStruct?.background = it.background
                    }
                    badgeStruct = replaceBadge
                    newList.add(replaceBadge)
                } else {
                    newList.add(it)
                }
            }
            // badges is non-null here, because the null case took the first branch, so this is
            // always a new ArrayList.
            badge = if (badges == null) null else ArrayList(newList)
            // 列表中没有等级徽章时，只插入带组合样式的等级徽章
            if (badgeStruct == null && replaceBadge.badgeScene == 8 && replaceBadge.combineBadgeStruct != null) {
                if (badge != null) {
                    // With no scene-8 entry to replace, the badge is prepended only if it is
                    // itself scene 8 and carries a combine style. Otherwise the list stays as
                    // copied.
                    ListProtector.add(badge, 0, replaceBadge)
                }
            }
        }
        badge?.forEach {
            val background = it.combineBadgeStruct?.background
            Logger.log("adaptBadgeUser","replaceLevelBadgeOptIn after = ${background?.stretchableBackgroundImage}")
        }
        // Assigns a new mutable copy so that later in-place edits, such as the fans-club step's,
        // do not touch the list built here.
        user.badgeList = if(badge == null) mutableListOf() else badge.toMutableList()
    }

    /**
     * Despite its name, this does not sort. It removes every badge whose badgeScene equals scene,
     * for example 8 to drop level badges. It then leaves badgeList as a fresh mutable list, empty
     * if it was null. A null user is ignored.
     */
    @JvmStatic
    fun sortBadgesByScene(scene:Int,user: User?) {
        if(user == null) return
        // 移除指定 scene 的徽章
        (user.badgeList?.takeIf {
            it.isNotEmpty()
        } ?: null)?.removeAll {
            scene == it.badgeScene
        }
        if(user.badgeList == null) {
            user.badgeList = mutableListOf()
        }
        else{
            user.badgeList = user.badgeList?.toMutableList()
        }
        return
    }


    /**
     * Fans-club counterpart of replaceLevelBadge. A positive fansLevel inserts or replaces the
     * fans badge; otherwise every scene-10 badge is removed.
     */
    private fun replaceFansLevelBadge(user: User) {
        if( !FansClubReplaceEnableSettings.getValue()) {
            return
        }
        val fanClubService = ServiceLocator.getService(IFansClubService::class.java)
        val idolData = fanClubService.fansClubInfo
        if( idolData == null) {
            return
        }
        val badgeStruct = idolData.fansBadge
        val fansLevel = idolData.fansLevel
        if(fansLevel > 0 ) {
            if(badgeStruct == null) return
            var replaceBadge = badgeStruct
            replaceBadge.position = 1
            var badge: MutableList<BadgeStruct>?
            if(user.badgeList == null || user.badgeList?.isEmpty() == true) {
                badge = mutableListOf()
                badge.add(replaceBadge)
            }
            else {
                // Unlike the level step, this edits the existing list in place and copies it only
                // at the end.
                badge = user.badgeList
                if (badge != null) {
                    badge.forEach{ item->
                        val background = item.combineBadgeStruct?.background
                        Logger.log("adaptBadgeUser","replaceFansLevelBadgeOptIn before = ${background?.stretchableBackgroundImage}")
                    }
                    var levelScene = -1
                    var anchorScene = -1

                    // Always false here, because the empty case was handled just above.
                    if (badge.size <= 0) {
                        ListProtector.add(badge, 0, replaceBadge)
                    } else {
                        // 记录等级徽章和粉丝团徽章的下标
                        badge.forEachIndexed { index, it ->
                            when (it.badgeScene) {
                                // Both indices end up at the last matching entry, and stay -1 when
                                // there is none.
                                8 -> levelScene = index
                                10 -> anchorScene = index
                            }
                        }
                        if (levelScene >= 0) {
                            if (anchorScene < 0) {
                                // levelScene is always below size, so the clamp never triggers.
                                // Example: [A, L8, B] with levelScene 1 inserts at index 2, giving
                                // [A, L8, F, B].
                                val insertIndex = levelScene + 1
                                val size = badge.size
                                ListProtector.add(badge, if (insertIndex > size) size else insertIndex, replaceBadge)
                            } else {
                                // The fans badge adopts the old fans badge's whole
                                // combineBadgeStruct only when that struct has a stretchable
                                // background image.
                                if((ListProtector.get(badge, anchorScene) as BadgeStruct).combineBadgeStruct?.background?.stretchableBackgroundImage != null) {
                                    replaceBadge.apply {
                                        this.combineBadgeStruct = (ListProtector.get(badge, anchorScene) as BadgeStruct).combineBadgeStruct
                                    }
                                }
                                // If the level badge sits after the fans slot, it is moved in
                                // front of it. Example: [F10, X, L8] with anchor 0 and level 2
                                // becomes [F, X, L8], then L8 is removed and inserted at 0, giving
                                // [L8, F, X]. Otherwise the slot is replaced in place.
                                if (levelScene > anchorScene) {
                                    ListProtector.set(badge, anchorScene, replaceBadge)
                                    ListProtector.add(badge, anchorScene, ListProtector.remove(badge, levelScene))
                                }else {
                                    ListProtector.set(badge,anchorScene,replaceBadge)
                                }
                            }
                        } else {
                            if (anchorScene < 0) {
                                // With neither badge present, the fans badge goes to the front.
                                ListProtector.add(badge, 0, replaceBadge)
                            } else {
                                if((ListProtector.get(badge, anchorScene) as BadgeStruct).combineBadgeStruct?.background?.stretchableBackgroundImage != null) {
                                    replaceBadge.apply {
                                        this.combineBadgeStruct = (ListProtector.get(badge, anchorScene) as BadgeStruct).combineBadgeStruct
                                    }
                                }
                                // With no level badge, the fans badge just takes the old fans
                                // badge's index.
                                ListProtector.set(badge, anchorScene, replaceBadge)
                            }
                        }
                    }
                }
            }
            badge?.forEach {
                val background = it.combineBadgeStruct?.background
                Logger.log("adaptBadgeUser","replaceFansLevelBadgeOptIn after = ${background?.stretchableBackgroundImage}")
            }
            user.badgeList = if(badge == null) mutableListOf() else badge.toMutableList()
        } else if(fansLevel <= 0) {
            // The condition of this else-if always holds, because fansLevel was not positive.
            sortBadgesByScene(10 , user)
        }
    }

    // 当前登录用户：用自己的等级徽章和粉丝团徽章替换徽章列表中的对应项
    @JvmStatic
    fun replaceBadges(user: User?) {
        if (user == null) return
        // The enigma check reads the signed-in user's info, not the passed user's. A masked
        // session skips both replacements.
        val enigmaInfo = UserService.getInstance().user().currentUserInfo.enigmaInfo
        if (enigmaInfo != null && enigmaInfo.isEnigmaMaskOn) {
            Logger.log("BadgeReplaceUtil", "replaceLevelBadge enigma = true")
            return
        }
        val userCenter = UserService.getInstance().user()
        // Only the signed-in user's own User object is rewritten; any other id leaves its badges
        // as they are.
        if (userCenter == null || userCenter.currentUserId != user.id) return
        replaceLevelBadge(user)
        replaceFansLevelBadge(user)
    }
}
