/*
 * Converts ranking data from several server models into the app's Rank, User and OnlineRankConfig
 * types, and parses raw rank-list JSON. A recurring step moves a non-null rankUser into user and
 * then clears rankUser, so later code reads only user. wrapResponse and parseRankListData apply
 * this step in place to the ranks they handle. ecomRankToRank and audienceRankToRank copy fields
 * and use toUser to build the user from rankUser. parseRankListData parses with JsonParser and
 * GsonHolder.gson, rejects non-zero status codes, fills the lynx rank data and drops entries that
 * end up without a user.
 */
package app.ui

import android.text.TextUtils
import com.bytedance.android.live.base.model.roomcomponents.OnlineRankConfig
import com.bytedance.android.live.base.model.roomcomponents.OnlineRankListResponse
import com.bytedance.android.live.base.model.user.FollowInfo
import com.bytedance.android.live.base.model.user.User
import com.bytedance.android.livesdk.model.BorderInfo
import com.bytedance.android.livesdk.rank.api.model.Rank
import com.bytedance.android.livesdk.rank.list.model.RankListV2Response
import com.bytedance.android.livesdkapi.depend.model.live.EcomRankInfo
import com.bytedance.android.livesdkapi.depend.model.live.OnlineAudience
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import webcast.data.RankUser

/**
 * 榜单数据转换工具类
 */
object RankConverter {
    
    /**
     * 将榜单响应包装为RankResponseWrapper
     * 统一处理 user 和 rankUser 字段的映射
     */
    @JvmStatic
    fun wrapResponse(response: OnlineRankListResponse?): RankResponseWrapper {
        val wrapper = RankResponseWrapper(response)
        
        // 统一处理 ranks 列表中的 user 和 rankUser 字段映射
        response?.ranks?.forEach { rank ->
            rank.rankUser?.let { rankUser ->
                rank.user = rankUser
                rank.rankUser = null
            }
        }
        
        // 统一处理 selfInfo 中的 user 和 rankUser 字段映射
        wrapper.response?.selfInfo?.let { selfInfo ->
            selfInfo.rankUser?.let { rankUser ->
                selfInfo.user = rankUser
                selfInfo.rankUser = null
            }
        }
        
        return wrapper
    }
    
    /**
     * 将EcomRankInfo.DisplayConfig转换为OnlineRankConfig
     */
    @JvmStatic
    fun toOnlineRankConfig(displayConfig: EcomRankInfo.DisplayConfig): OnlineRankConfig {
        // The constructor arguments are followed by five assignments from displayConfig, which
        // decide those fields in the returned config.
        return OnlineRankConfig(true, true, true, 2, true).also { config ->
            config.onlinePanelShow = displayConfig.showOnlinePanel
            config.onlinePanelClick = displayConfig.canPanelClick
            config.avatarShow = displayConfig.showAvatarList
            config.avatarNumber = displayConfig.avatarCount.toInt()
            config.scoreShow = displayConfig.showScore
        }
    }

    /**
     * 将EcomRankInfo.Rank转换为Rank
     */
    @JvmStatic
    fun ecomRankToRank(ecomRank: EcomRankInfo.Rank): Rank {
        return Rank().apply {
            user = ecomRank.user
            // When both are present, the converted rankUser replaces ecomRank.user.
            ecomRank.rankUser?.let {
                user = toUser(it)
            }
            score = ecomRank.score
            rank = ecomRank.rank
            gapDescription = ecomRank.gapDescription
            userRestrictionLevel = ecomRank.userRestrictionLevel
        }
    }

    /**
     * 将OnlineAudience.Rank转换为Rank
     */
    @JvmStatic
    fun audienceRankToRank(audienceRank: OnlineAudience.Rank): Rank {
        return Rank().apply {
            user = audienceRank.user
            // As with e-commerce ranks, rankUser takes precedence over the plain user when both
            // are set.
            audienceRank.rankUser?.let {
                user = toUser(it)
            }
            score = audienceRank.score
            rank = audienceRank.rank
            gapDescription = audienceRank.gapDescription
            userRestrictionLevel = audienceRank.userRestrictionLevel
        }
    }

    /**
     * 将RankUser转换为User
     */
    @JvmStatic
    fun toUser(rankUser: RankUser): User {
        return User().apply {
            id = rankUser.id
            nickName = rankUser.nickname
          // Only a mask that is switched on is carried over; a null enigmaInfo or a mask that is
          // off leaves the User's own default enigmaInfo.
          rankUser.enigmaInfo?.let {
                if (it.isEnigmaMaskOn) {
                    enigmaInfo = User.EnigmaInfo().apply {
                        this.isEnigmaMaskOn = true
                    }
                }
            }
            avatarThumb = rankUser.avatarThumb
            secret = rankUser.secret
            // A null followInfo on rankUser yields a null followInfo rather than an empty
            // FollowInfo.
            followInfo = rankUser.followInfo?.let { followInfo ->
                FollowInfo().apply {
                    followingCount = followInfo.followingCount
                    followerCount = followInfo.followerCount
                    followStatus = followInfo.followStatus
                    pushStatus = followInfo.pushStatus
                }
            }

            // Border fields are copied one by one, and the log extras change names:
            // borderPrivilegeLogExtra becomes borderLogExtra, and profilePrivilegeLogExtra becomes
            // ribbonLogExtra.
            border = rankUser.border?.let { item ->
                BorderInfo().apply {
                    icon = item.icon
                    level = item.level
                    source = item.source

                    profileDecorationRibbon = item.profileDecorationRibbon
                    borderLogExtra = item.borderPrivilegeLogExtra
                    ribbonLogExtra = item.profilePrivilegeLogExtra

                }
            }
            badgeList = rankUser.badgeList
            followStatus = rankUser.followStatus
            idStr = rankUser.idStr
        }
    }
    
    /**
     * 默认的状态码常量
     */
    const val DEFAULT_CODE = 0


    @JvmStatic
    fun parseRankListData(rawJson: String?): RankListV2Response.Data? {
        // Null or empty input returns null before any parsing.
        if (TextUtils.isEmpty(rawJson)) {
            return null
        }
        // The parsed data object is held outside the try so the lynx step below can reread raw
        // JSON that Gson does not map.
        var dataElementObject: JsonObject? = null
        val data: RankListV2Response.Data? = try {
            val jsonObject = JsonParser.parseString(rawJson).asJsonObject
            // A missing status_code counts as DEFAULT_CODE, so it passes. Any other code, for
            // example 5, returns null from the whole function.
            val code = jsonObject.LJJIIJ("status_code")?.asInt ?: DEFAULT_CODE
            if (code != DEFAULT_CODE) {
                return null
            }
            // A response without a data node produces null data, and every later step is then
            // skipped through the safe calls.
            val dataElement = jsonObject.LJJIIJ("data")
            if (dataElement != null) {
                dataElementObject = dataElement.asJsonObject
                GsonHolder.gson.fromJson(dataElementObject, RankListV2Response.Data::class.java)
            } else {
                null
            }
        } catch (e: Exception) {
            // Malformed JSON, a non-object root or a Gson mapping failure all end in null data.
            null
        }
        try {
            // The lynx data is the raw JSON text of data.lynx_rank_view.lynx_rank_data, filled
            // only when rankView exists. Otherwise lynxRankView is cleared.
            if (data?.rankView != null) {
                // lynx_rank_data 从 data 节点下的 lynx_rank_view 中读取
                data.lynxRankView?.lynxRankData = dataElementObject
                    ?.LJJIIJ("lynx_rank_view")
                    ?.asJsonObject
                    ?.LJJIIJ("lynx_rank_data")
                    ?.toString()
            } else {
                data?.lynxRankView = null
            }
        } catch (e: Exception) {
        }
        // Same rankUser-to-user move as in wrapResponse, done before filtering so entries carrying
        // only rankUser survive.
        data?.rankView?.ranks?.forEach { rank ->
            rank.rankUser?.let { rankUser ->
                rank.user = rankUser
                rank.rankUser = null
            }
        }
        // Entries with neither user nor rankUser are removed. For example, three ranks where one
        // has neither leave two.
        data?.rankView?.ranks?.removeAll { it.user == null }
        // ownerRank gets the same mapping but is kept even if its user remains null.
        data?.rankView?.ownerRank?.let { rank ->
            rank.rankUser?.let { rankUser ->
                rank.user = rankUser
                rank.rankUser = null
            }
        }
        return data
    }
}
