/*
 * Builds the interest-user list for a following skylight from the live feed.
 * fetchFollowingInterestUsers calls /webcast/feed/ synchronously, turns each live room's owner
 * into a profile User, and wraps that User as a FollowingInterestUser with the room serialized to
 * JSON. If the cached flag is off, or the live outer service or its room provider is missing, it
 * returns SkylightApiHelper's empty response instead. isInterestEnabled shares the
 * CachedFlagReader gate, while getSessionId has its own GatePine gate.
 */
package app.ui

import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.feed.api.FeedApi
import com.bytedance.android.livesdk.model.FeedItem
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.ss.android.ugc.aweme.feed.model.LogPbBean
import com.ss.android.ugc.aweme.feed.module.FollowingInterestUser
import com.ss.android.ugc.aweme.feed.module.FollowingInterestUsersResponse
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.live.ILiveOuterService
import com.ss.android.ugc.aweme.profile.model.User

class InterestUserRepository : FollowingSource {
    /**
     * True only when the cached flag, the caller's follow status and the setting all hold. Because
     * of short-circuiting the setting is read only after the first two pass, and the cast throws
     * if its value is not a Boolean.
     */
    override fun isInterestEnabled(followStatus: Boolean): Boolean {
        return CachedFlagReader.isEnabled() && followStatus && ConfigSetting20.setting.value as Boolean
    }

    override fun getSessionId(): String? {
        return if (GatePine.isEnabled())
            ActivityLifecycleRegistry.INSTANCE.currentSessionId()
        else
            null
    }

    override fun fetchFollowingInterestUsers(type: Int): FollowingInterestUsersResponse {
        // Each of the three nested checks falls back to the same empty response. The room provider
        // is only tested for null and not used.
        val response = if (CachedFlagReader.isEnabled()) {
            val liveOuterService = pluggableSpi(ILiveOuterService::class.java)

            if (liveOuterService != null) {
                val roomProvider = liveOuterService.getRoomProvider()

                if (roomProvider != null) {
                    // execute() runs the request synchronously on the calling thread.
                    val body = ServiceLocator12.get(FeedApi::class.java).feedCall(
                        "/webcast/feed/",
                        0L,
                        "tiktok_friends_skylight",
                        DevOptionsMenuButton2.emptyMap()
                    )
                        .execute()
                        .body

                    val (feedItems, nextCursor) = body.data to body.logPb

                    // Both casts throw ClassCastException if the payload or logPb has another
                    // runtime type; they do not yield an empty list.
                    val feedItemList = feedItems as List<FeedItem>
                    val cursor = nextCursor as String

                    // Sized to the feed length, since exactly one entry is added per feed item.
                    val userList = ArrayList<FollowingInterestUser>(feedItemList.size)

                    for (feedItem in feedItemList) {
                        // Fields are filled only when the feed item has a room; an item without a
                        // room still adds an entry with a default User.
                        val user = User().apply {
                            feedItem.room?.let {
                                uid = it.owner.idStr
                                secUid = it.owner.secUid
                                uniqueId = it.owner.displayId
                                nickname = it.owner.nickName
                                signature = it.owner.autoGraph
                                avatarThumb = AvatarUrlHelper.toUrlModel(it.owner.avatarThumb)
                                avatarMedium = AvatarUrlHelper.toUrlModel(it.owner.avatarMedium)
                                avatarLarger = AvatarUrlHelper.toUrlModel(it.owner.avatarLarge)

                                it.owner.followInfo.let {
                                    // Live follow status 1/2 map to the user's own follow state,
                                    // 2/3 mean the owner follows back.
                                    followStatus = when (it.followStatus.toInt()) {
                                        1 -> 1
                                        2 -> 2
                                        else -> 0
                                    }

                                    // Traced through both mappings: live status 2 gives
                                    // followStatus 2 and followerStatus 1, status 3 gives
                                    // followStatus 0 and followerStatus 1, and any other value
                                    // gives 0 for both.
                                    followerStatus = when (it.followStatus.toInt()) {
                                        2 -> 1
                                        3 -> 1
                                        else -> 0
                                    }

                                    followerCount = it.followerCount.toInt()
                                    followingCount = it.followingCount.toInt()
                                }

                                roomId = it.id
                                roomIdStr = it.idStr

                                // Only these fields are copied into a fresh Room before Gson
                                // serializes it, so readers of roomData see nothing else of the
                                // original room.
                                roomData = GsonProtectorUtils.toJson(GsonHolder6.getGson(), Room().apply {
                                    id = it.id
                                    ownerUserId = it.ownerUserId
                                    title = it.title
                                    streamUrl = it.streamUrl
                                    linkMicInfo = it.linkMicInfo
                                    isThirdParty = it.isThirdParty
                                    roomAuthStatus = it.roomAuthStatus
                                    platform = it.platform
                                    clientVersion = it.clientVersion
                                    liveRoomMode = it.liveRoomMode
                                })

                                // true only when the owner's secret value is 1.
                                secret = it.owner.secret == 1

                                // recType is set only while this flag is on; otherwise it keeps
                                // the User default.
                                if (FlagHolderGinger.enabledFlag.value as Boolean) {
                                    recType = feedItem.matchedFriendRecType
                                }
                            }
                        }

                        // Every entry gets a LogPbBean built from the same cursor string that the
                        // response itself carries.
                        val followingInterestUser = FollowingInterestUser(
                            user,
                            false,
                            LogPbBean(cursor),
                            0,
                            null
                        ).apply {
                            relationType = feedItem.skylightRelationType
                        }

                        userList.add(followingInterestUser)
                    }

                    FollowingInterestUsersResponse(
                        0,
                        userList,
                        ArrayList(),
                        0,
                        0L,
                        LogPbBean(cursor),
                        null
                    )
                } else {
                    SkylightApiHelper.emptyResponse(null, false, false, 14)
                }
            } else {
                SkylightApiHelper.emptyResponse(null, false, false, 14)
            }
        } else {
            SkylightApiHelper.emptyResponse(null, false, false, 14)
        }

        return response
    }
}
