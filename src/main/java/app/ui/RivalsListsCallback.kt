/*
 * Turns a rivals-list fetch result into bridge response models and passes them to a completion
 * block. onSuccess walks each league recommendation entry and builds nested owner, follow, layout,
 * channel and room models through ModelFactory. For each room it also gathers extra info as nested
 * string-keyed maps, plus owner and room id lists. When the request sets getDisplayStatusMap to 1,
 * those ids and the raw extra infos go to the interact service to build a display status map. On
 * failure only the code and message are forwarded.
 */
package app.ui

import com.bytedance.android.live.liveinteract.api.IInteractService
import com.bytedance.android.livesdk.chatroom.interact.model.RivalsListsData
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import java.util.Collections

class RivalsListsCallback(
  val context: LiveInviteHandler,
  val callback: CompletionBlock<StatusResultModel2>,
  val params: FetchCohostListParams,
  val service: IInteractService
) : ResultCallback30 {
  override fun onSuccess(compatData: Any?) {
    // Unchecked cast: any other result type throws ClassCastException here instead of reaching the
    // failure path.
    val data = compatData as RivalsListsData
    val roomList = ArrayList<RoomInfoModel>()
    val extraInfoMap: MutableMap<String, Any> = LinkedHashMap<String, Any>()
    val ownerIds: MutableList<String> = ArrayList<String>()
    val roomIds: MutableList<String> = ArrayList<String>()
    val ownerRoomIds: MutableMap<String, String> = LinkedHashMap<String, String>()

    // A null list still reports success, with an empty room list and an empty extra-info map.
    if (data.leagueRecommendList != null) {
      val userInfoModel = UserInfoModel::class.java
      val layoutInfoModel = LayoutInfoModel::class.java
      val channelInfoModel = ChannelInfoModel::class.java
      val roomInfoModel = RoomInfoModel::class.java
      val avatarThumbModel = AvatarThumbModel::class.java
      val followInfoModel = FollowInfoModel::class.java

      for (item in data.leagueRecommendList) {
        val avatarThumb = ModelFactory.create(avatarThumbModel, null)
        avatarThumb.setUrlList(item.getOwner().avatarThumb.urls)

        val usage = item.getLinkMicInfo()

        val followInfo = item.getOwner().followInfo
        val ownerInfo = ModelFactory.create(userInfoModel, null)
        ownerInfo.setNickname(item.getOwner().nickName)
        ownerInfo.setDisplayId(item.getOwner().displayId)
        ownerInfo.setNameLabel(UserNameFormatter.formatNameLabel(item.getOwner()))
        ownerInfo.setAvatarThumb(avatarThumb)
        // This is the only model created with the container id from the context, and that id is
        // null when the context has no IBridgeSdkContext.
        ownerInfo.setFollowInfo(
          ModelFactory.create(
            followInfoModel,
            context.IBridgeSdkContext?.containerID
          ).apply {
            setFollowingCount(followInfo.followingCount.toString())
            setFollowerCount(followInfo.followerCount.toString())
            setFollowStatus(followInfo.followStatus.toString())
            setPushStatus(followInfo.pushStatus.toString())
          })

        val layoutInfo = ModelFactory.create(layoutInfoModel, null)
        // With a null channelInfo the safe call yields null, and toString turns it into the text
        // "null", so each layout field is always a non-null string.
        layoutInfo.setDimension(usage.channelInfo?.dimension.toString())
        layoutInfo.setInnerChannelId(usage.channelInfo?.innerChannelId.toString())
        layoutInfo.setGroupChannelId(usage.channelInfo?.groupChannelId.toString())
        layoutInfo.setLayout(usage.channelInfo?.layout.toString())

        val channelInfo = ModelFactory.create(channelInfoModel, null)
        channelInfo.setChannelInfo(layoutInfo)
        val roomInfo = ModelFactory.create(roomInfoModel, null)
        roomInfo.setRoomId(item.id.toString())
        roomInfo.setOwnerUserId(item.ownerUserId.toString())
        roomInfo.setInnerChannelId(usage.channelInfo?.innerChannelId.toString())
        roomInfo.setOwner(ownerInfo)
        roomInfo.setLinkMic(channelInfo)
        roomList.add(roomInfo)

        // The badge maps below are built even when no extra info exists for this room id, falling
        // back to a one-element list holding an empty string and to empty strings.
        val extraInfo = data.rivalExtraInfos?.get(item.id)
        val iconMap: MutableMap<String, Any?> = mutableMapOf(
          "url_list" to (extraInfo?.giftGalleryBadgeInfo?.leagueInfo?.icon?.urls
            ?: Collections.singletonList(""))
        )
        val displayTextMap: MutableMap<String, Any?> = mutableMapOf(
          "content" to (extraInfo?.giftGalleryBadgeInfo?.leagueInfo?.displayText?.content ?: "")
        )
        val leagueInfoMap: MutableMap<String, Any?> = mutableMapOf(
          "dark_mode_icon" to iconMap,
          "display_text" to displayTextMap
        )
        val badgeInfoMap: MutableMap<String, Any?> = mutableMapOf(
          "dark_mode_background_color" to (extraInfo?.giftGalleryBadgeInfo?.darkModeBackgroundColor
            ?: ""),
          "league_info" to leagueInfoMap
        )
        // Only rooms that have extra info get an entry, keyed by the room id as a string, so this
        // map can hold fewer keys than roomList has rooms.
        if (extraInfo != null) {
          extraInfoMap[item.id.toString()] = mutableMapOf(
            "show_play_type" to extraInfo.showPlayType,
            "invite_block_reason" to extraInfo.inviteBlockReason,
            "detail_block_reason" to extraInfo.detailBlockReason,
            "gift_gallery_badge_info" to badgeInfoMap
          )
        }

        ownerIds.add(item.getOwner().id.toString())
        roomIds.add(item.id.toString())
        // If two rooms share an owner id, the later room wins here, while ownerIds keeps both
        // copies.
        ownerRoomIds[item.getOwner().id.toString()] = item.id.toString()
      }
    }
    val response = ModelFactory.create(LeagueRecommendData::class.java, null)
    response.setLeagueRecommendList(roomList)
    response.setRivalExtraInfos(extraInfoMap)
    val result = ModelFactory.create(StatusResultModel2::class.java, null)
    result.setResponse(response)
    // Any value other than exactly 1, including 0, leaves the display status map unset.
    if (params.getDisplayStatusMap == 1) {
      result.setDisplayStatusMap(
        service.buildDisplayStatusMap(
          ownerIds,
          ownerRoomIds,
          if (data.rivalExtraInfos == null) emptyMap() else data.rivalExtraInfos
        )
      )
    }
    BridgeCallbacks.success(callback, result)
  }

  override fun onFailure(code: Int, message: String?, error: Throwable?) {
    // The Throwable is not passed on, because null is sent in its place.
    BridgeCallbacks.failure(callback, code, message, null, 4)
  }
}
