/*
 * Handles a tap on the game live bottom bar. It looks up the room model for the video's related
 * live tag, reports the click under two event names, cancels the model's pending runnable, and
 * then picks one destination. When GameLiveHeroCache.isHeroCacheDisabled() is true, it opens the
 * live room at once. Otherwise it tries, in order, a cached-hero life page, a cached-hero room
 * entry using the model's room list, a mix or double-column feed, and finally the plain live room.
 * One string map built at the start carries the context to every destination, and later branches
 * add or overwrite keys in it before passing it on.
 */
package app.ui

import android.view.View
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.feed.model.getAuthorUid
import com.ss.android.ugc.aweme.feed.model.live.RelatedLiveTagStruct
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.live.ILiveOuterService
import com.ss.android.ugc.feed.platform.cell.interact.bottom.bar.GameLiveBottomBarAssemV2
import com.ss.android.ugc.feed.platform.panel.live.IGameLiveAbility
import com.tiktok.ef.i18n.service.manager.I18nServiceApi
import java.util.HashMap
import java.util.Locale

/**
 * Bottom bar click listener that handles game live room entry
 */
class GameLiveBottomBarClickListener(
    val videoParams: VideoItemParams,
    val bottomBar: GameLiveBottomBarAssemV2,
    val lastRelatedLiveTag: RelatedLiveTagStruct?
) : View.OnClickListener {

    override fun onClick(v: View) {
        // This converted tag supplies barType for the map. The later run block declares its own
        // relatedTag, which is the raw relatedLiveTag, and that one shadows this.
        val relatedTag = RelatedTagHelper.toRelatedTag(videoParams.aweme.relatedLiveTag)

        // Get game live ability component
        val containerScope = AbilityRegistry.getScope(bottomBar)
        // The ability may be absent. Then gameLiveModel is null, cacheRoomCnt is 0, and the
        // runnable, room list and last index used below are null or defaulted.
        val gameLiveAbility = AbilityRegistry.getAbility(containerScope, IGameLiveAbility::class.java, null)
        // Room models are looked up by the related tag string, or by an empty string when the
        // video has no related live tag.
        val gameLiveModel = gameLiveAbility?.findRoomModel(
            videoParams.aweme.relatedLiveTag?.relatedTag ?: ""
        )
        val cacheRoomCnt = gameLiveModel?.roomList?.size ?: 0

        // Build map params
        val map = HashMap<String, String?>()
        // The value may be null but the key is still present, which the later containsKey check on
        // related_live_tag relies on.
        map["related_live_tag"] = videoParams.aweme.relatedLiveTag?.relatedTag
        map["draw_video_id"] = videoParams.aweme.aid
        map["draw_author_id"] = videoParams.aweme.getAuthorUid()
        map["tag_name"] = videoParams.aweme.relatedLiveTag?.tagName
        map["cache_room_cnt"] = cacheRoomCnt.toString()
        map["related_from_video_id"] = videoParams.aweme.aid
        map["related_from_request_id"] = videoParams.aweme.requestId
        map["bottombar_content"] = videoParams.aweme.relatedLiveTag?.content
        map["bottombar_content_type"] = relatedTag?.barType
        // Stored here as the string "1" or "0", while the click report below sends the same check
        // as an int.
        map["is_content_truncated"] = if (RelatedTagHelper.hasTruncatedContent(bottomBar.contentView)) "1" else "0"
        map["need_bottom_bar_user_guide"] = "true"
        // This is the default feed type; the double-column branch overwrites it with "mix".
        map["bottom_bar_feed_type"] = "MLBB"

        // Report click event
        run {
            val isContentTruncated = if (RelatedTagHelper.hasTruncatedContent(bottomBar.contentView)) 1 else 0
            val heroName = GameLiveHeroCache.getHeroName(videoParams.aweme.aid)
            val i18nService = pluggableSpi(I18nServiceApi::class.java)
            val language = i18nService?.getI18nManagerService()?.getAppLanguage(AppContextHolder.get())
                ?: ApiCallProxy.getLanguage(Locale.getDefault())

            val builder = ParamsBuilder()
            builder.set("enter_from", videoParams.mEventType)
            builder.set("group_id", videoParams.aweme?.aid)
            builder.set("author_id", videoParams.aweme?.getAuthorUid())
            builder.set("game_related_tag", videoParams.aweme?.relatedLiveTag?.relatedTag)
            builder.set("game_name", videoParams.aweme?.relatedLiveTag?.tagName)
            builder.setInt(cacheRoomCnt, "cache_room_cnt")
            builder.set("request_id", videoParams.aweme?.requestId)
            builder.set("content", videoParams.aweme?.relatedLiveTag?.content)
            builder.setInt(isContentTruncated, "is_content_truncated")
            builder.set("content_language", language)
            // Sends 1 when the tag captured at construction differs by equals from the current
            // one, including when exactly one of them is null.
            builder.setInt(if (lastRelatedLiveTag != videoParams.aweme?.relatedLiveTag) 1 else 0, "has_update_new_content")
            builder.set(
                "bottom_bar_type",
                RelatedTagHelper.toRelatedTag(videoParams.aweme?.relatedLiveTag)?.barType ?: ""
            )
            if (heroName != null) {
                builder.set("bottombar_content_tag", heroName)
            }
            ReportManager.reportEvent("game_live_bottom_banner_did_click", builder.params)
            // The same parameters are sent a second time under the livesdk_ prefixed event name.
            ReportManager.reportEvent("livesdk_" + "game_live_bottom_banner_did_click", builder.params)
        }

        // Clear the pending task of the room model
        if (bottomBar.liveInfo == null) {
            // Created on demand because the cached-hero room entry below passes hostView.liveInfo
            // to enterLiveRoomWithCallback.
            bottomBar.liveInfo = LiveInfoProvider(bottomBar)
        }
        // Cancels any pending post of the room model's runnable on the bar's host before
        // navigating; every path, including the direct open below, goes through this.
        HandlerHook.viewRemoveCallbacks(bottomBar.getHandlerHost(), gameLiveModel?.runnable)

        // Hero cache is off: open the live room directly
        if (GameLiveHeroCache.isHeroCacheDisabled()) {
            // The map sent here has no click_timestamp key, because only the block below adds it.
            bottomBar.openLiveRoom(
                gameLiveModel,
                map,
                videoParams.mEventType,
                v.context
            )
            return
        }

        run {
            val clickStartTime = System.currentTimeMillis()
            val relatedTag = videoParams.aweme?.relatedLiveTag
            val hostView = bottomBar
            val enterFrom = videoParams.mEventType
            val contextAweme = videoParams.aweme.aid
            val context = v.context

            map["click_timestamp"] = clickStartTime.toString()

            val isReducedRoomSet = pluggableSpi(ILiveOuterService::class.java)?.getLiveEventHandler()?.reducedRoomSetSwitch()
            val isHeroCacheDisabled = pluggableSpi(ILiveOuterService::class.java)?.getLiveEventHandler()?.heroCacheSwitch()
            MeasurementLogger.log(AppDataProvider.DEFAULT, "GameLiveBottomBarAssemTest") {
                "onClick: heroCacheSwitch=$isHeroCacheDisabled, reducedRoomSetSwitch=$isReducedRoomSet"
            }

            // Look up the hero cached for this video unless the switches rule it out
            val hasHeroCache = if (isReducedRoomSet != true && isHeroCacheDisabled != false) {
                // This lookup runs when reducedRoomSetSwitch is false or null and heroCacheSwitch
                // is true or null. For example, false and true checks the cache, while
                // reducedRoomSetSwitch true skips it and leaves the check to the reduced-room-set
                // branch below.
                var result = false
                if (contextAweme != null) {
                    val heroInfo = GameLiveHeroCache.heroMap[contextAweme]
                    result = heroInfo != null && heroInfo.id > 0L
                }
                MeasurementLogger.log(AppDataProvider.DEFAULT, "GameLiveBottomBarAssemTest") {
                    "onClick: aid=$contextAweme, hasHeroCache=$result"
                }
                result
            } else {
                false
            }

            // A cached hero with a positive id goes straight to the life page with the hero name
            // added, skipping the room list and the feeds.
            if (hasHeroCache) {
                GameLiveBottomBarAssemV2.reportJumpEvent("mlbb", map)

                // Get hero name
                val heroName = GameLiveHeroCache.getHeroName(contextAweme)
                if (heroName != null) {
                    map["bottombar_content_tag"] = heroName
                }

                pluggableSpi(ILiveOuterService::class.java)?.getLiveEventHandler()?.gotoLifePage(context, enterFrom, map)
                return
            }

            val reducedRoomSet = pluggableSpi(ILiveOuterService::class.java)?.getLiveEventHandler()?.reducedRoomSetSwitch()
            MeasurementLogger.log(AppDataProvider.DEFAULT, "GameLiveBottomBarAssemTest") {
                "onClick: reducedRoomSetSwitch=$reducedRoomSet"
            }
            // True and null both enter this branch; only an explicit false skips this second cache
            // check.
            if (reducedRoomSet != false) {
                var hasCachedHero = false
                if (contextAweme != null) {
                    val heroInfo = GameLiveHeroCache.heroMap[contextAweme]
                    hasCachedHero = heroInfo != null && heroInfo.id > 0L
                }
                MeasurementLogger.log(AppDataProvider.DEFAULT, "GameLiveBottomBarAssemTest") {
                    "onClick: aid=$contextAweme, hasCachedHero=$hasCachedHero"
                }

                if (hasCachedHero) {
                    GameLiveBottomBarAssemV2.reportJumpEvent("mlbb", map)
                    MeasurementLogger.log(AppDataProvider.DEFAULT, "GameLiveBottomBarAssemTest") {
                        "onClick: enter cached hero room, aid=$contextAweme"
                    }

                    if (contextAweme != null) {
                        val heroInfo = MapHelper.lookup(contextAweme, GameLiveHeroCache.heroMap) as GameLiveMlbbHeroInfo?
                        if (heroInfo != null) {
                            MeasurementLogger.log(AppDataProvider.DEFAULT, "GameLiveBottomBarAssemTest") {
                                "onClick: aid=$contextAweme, heroInfo=$heroInfo"
                            }
                            val heroJson = heroInfo.json
                            // This is a plain case-sensitive substring test on the stored JSON;
                            // cacheHeroList writes hero_id into the JSON it caches.
                            if (heroJson != null && heroJson.contains("hero_id", false)) {
                                MeasurementLogger.log(AppDataProvider.DEFAULT, "GameLiveBottomBarAssemTest") {
                                    "onClick: use hero json as related_live_tag: $heroJson"
                                }
                                // This always holds here, because the key was put at the start of
                                // onClick even with a null value, so the hero JSON replaces the
                                // tag string.
                                if (map.containsKey("related_live_tag")) {
                                    map["related_live_tag"] = heroJson
                                }
                            }
                        }
                    }

                    // Get hero name
                    val heroName = GameLiveHeroCache.getHeroName(contextAweme)
                    if (heroName != null) {
                        map["bottombar_content_tag"] = heroName
                    }

                    val liveService = pluggableSpi(ILiveOuterService::class.java)
                    val liveRoomService = liveService?.getLiveRoomService()
                    if (liveRoomService != null) {
                        val cachedList = gameLiveModel?.roomList
                        // Continues after the last room used. The default lastIndex of -1 gives 0,
                        // and lastIndex 3 gives 4. With no model the index is 0 and the list is
                        // null.
                        val startIndex = gameLiveModel?.lastIndex?.plus(1) ?: 0
                        liveRoomService.enterLiveRoomWithCallback(
                            context,
                            map,
                            enterFrom,
                            cachedList,
                            startIndex,
                            hostView.liveInfo
                        )
                    }
                    // Returns even when the room service is unavailable, so a cached hero never
                    // reaches the feed or openLiveRoom paths below.
                    return
                }
            }

            // Check if should go to live feed page
            val contentTypeKey = map["bottombar_content_type"]
            val liveEventHandler = pluggableSpi(ILiveOuterService::class.java)?.getLiveEventHandler()
            // A missing handler also passes this check. A null content type is checked as an empty
            // string.
            if (liveEventHandler == null || liveEventHandler.isMixFeedAllowed(contentTypeKey ?: "")) {
                val feedMixType = pluggableSpi(ILiveOuterService::class.java)?.getLiveEventHandler()?.mixFeedType()
                if (feedMixType != null) {
                    when (feedMixType) {
                        1 -> {
                            // Mix feed logic
                            val drawAuthorId = map["draw_author_id"]
                            // If any of the three values is missing, this case ends without
                            // returning and control falls through to openLiveRoom.
                            if (relatedTag != null && contextAweme != null && drawAuthorId != null) {
                                map["enter_from_merge"] = enterFrom
                                map["enter_method"] = "live_bottom_bar"
                                map["game_bottom_bar_scene"] = "game_bottom_bar_mix"
                                relatedTag.enterMixPageSign = true

                                pluggableSpi(ILiveOuterService::class.java)?.getLiveEventHandler()?.openLiveRoomWithMix(
                                    hostView.lifecycle,
                                    context,
                                    map
                                )

                                GameLiveBottomBarAssemV2.reportJumpEvent("mix_feed", map)
                                return
                            }
                        }
                        2 -> {
                            // Double column feed logic
                            map["enter_from_merge"] = enterFrom
                            map["enter_method"] = "live_bottom_bar"
                            map["game_bottom_bar_scene"] = "game_bottom_bar_mix_double_column"
                            // Overwrites the MLBB default. These keys stay in the map even if the
                            // handler below is missing and the flow falls through to openLiveRoom.
                            map["bottom_bar_feed_type"] = "mix"
                            relatedTag?.enterMixPageSign = true

                            val mixFeedHandler = pluggableSpi(ILiveOuterService::class.java)?.getLiveEventHandler()
                            if (mixFeedHandler != null) {
                                mixFeedHandler.gotoLifePage(context, enterFrom, map)
                                GameLiveBottomBarAssemV2.reportJumpEvent("mix_feed", map)
                                return
                            }
                        }
                    }
                }
            }

            // Open game live room
            MeasurementLogger.log(AppDataProvider.DEFAULT, "GameLiveBottomBarAssemTest") {
                "onClick: open live room"
            }
            // This fallback is reached when no cached hero applied, when mix feed was not allowed
            // or no type was returned, or when a mix branch's conditions failed.
            hostView.openLiveRoom(gameLiveModel, map, enterFrom, context)
            return
        }
    }
}
