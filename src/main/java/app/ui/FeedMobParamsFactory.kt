/*
 * Builds one analytics parameter object (AwemeMobParams) per call for a feed item, taking values
 * from the item (Aweme), the controller and player contexts, the extra params carried in
 * FeedParamContext and several process-wide helpers and switches. It has three entry points, each
 * filling its own overlapping set of fields. buildParams needs both an aweme and a controller
 * context and returns an empty object when either is missing. buildParamsOther and
 * buildParamsFromFeed accept a null aweme and fill only what they can. Companion helpers fill
 * shared groups such as hot sentence, push, add-yours topic, meme and anchors, and because fields
 * are often assigned more than once, the last assignment in a method wins. fillPushParams also
 * appends entries to the aweme's own mob params, so building parameters changes the item.
 */
package app.ui

import android.provider.Settings
import android.text.TextUtils
import com.bytedance.mt.protector.impl.string2number.CastFloatProtector
import com.ss.android.ugc.aweme.api.IAnchorBusinessOutBridgeService
import com.ss.android.ugc.aweme.feed.FeedCommonService
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.AwemeBizExtKt
import com.ss.android.ugc.aweme.feed.model.AwemeBizOptExtKt
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt
import com.ss.android.ugc.aweme.feed.model.CMPreviewInfo
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.profile.model.HotListStruct
import com.ss.android.ugc.aweme.search.ISearchService
import com.ss.android.ugc.aweme.search.ISearchServiceLowEnd
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * The only state kept across calls is the lazily resolved anchor bridge; every build method
 * allocates a fresh AwemeMobParams, so the objects it returns are never shared.
 */
class FeedMobParamsFactory : MobParamsProvider {

    /**
     * Resolved on the first `.value` read by any of the three builders and cached for this
     * instance afterwards; Kotlin's default lazy is synchronized, so concurrent first calls
     * resolve the service once. Callers dereference the result directly, without a null check.
     */
    val anchorBridgeLazy = lazy { ServiceManager.get().getService(IAnchorBusinessOutBridgeService::class.java) }

    /**
     * Fullest variant: fills nearly every field and ends with fillAnchorFields, so anchor values
     * written there override anything set earlier.
     */
    override fun buildParams(param: FeedParamContext): EventParam3 {
        // A missing aweme or controller context gives an empty AwemeMobParams, not null, so
        // callers always get an object to send.
        val aweme = param.aweme ?: return AwemeMobParams()
        val extraParams = param.extraParams
        val feedContext = param.controllerContext ?: return AwemeMobParams()
        val pageType = feedContext.enterFrom
        val pageFrom = feedContext.from
        val playerContext = param.playControllerContext
        val feedContextProvider = param.mobParamsProvider

        val params = AwemeMobParams()

        // TextUtils.isEmpty treats null as empty, so reaching the assignment implies the author is
        // non-null even though the next line reads it without a safe call.
        if ("homepage_country" == pageType && !TextUtils.isEmpty(aweme.author?.region)) {
            params.region = aweme.author.region
        }
        StringActions.runIfNotEmpty(AwemeBizExtKt.isFromTrendingCard(aweme)) { params.fromTrendingCard = it }

        val mobParams = aweme.mobParams
        if (mobParams != null) {
            // The paid-ads marker is a string inside the item's mob params; "1" becomes 1, while a
            // missing or non-numeric value such as "yes" leaves isFromPaidAds unchanged.
            val isPaid = mobParams["is_from_paidads"]
            if (isPaid != null) {
                isPaid.toIntOrNull()?.let { params.isFromPaidAds = it }
            }
        }

        // Runs before the trending-name check below, so a non-empty trending name overwrites any
        // artistLabel chosen from the hot sentence.
        fillHotSentence(params, pageType, aweme)

        if (!TextUtils.isEmpty(AwemeBizExtKt.getTrendingName(aweme))) {
            params.artistLabel = AwemeBizExtKt.getTrendingName(aweme)
        }
        if (!TextUtils.isEmpty(AwemeBizExtKt.getTrendingId(aweme))) {
            params.trendingTopic = AwemeBizExtKt.getTrendingId(aweme)
        }

        // groupId is the item's aid here; buildParamsFromFeed picks it differently depending on
        // whether the page is a search page.
        params.groupId = aweme.aid
        val groupIdList = aweme.groupIdList
        if (groupIdList != null) {
            // impressionData is still written when both lists are empty, from an object with no
            // keys; if a put throws, the error is logged and whatever was added before it is still
            // serialized.
            val groupIdListObj = JSONObject()
            try {
                if (!groupIdList.isEmpty0) {
                    groupIdListObj.put("group_id_list_a", JSONArray(groupIdList.groupIdList0))
                }
                if (!groupIdList.isEmpty1) {
                    groupIdListObj.put("group_id_list_b", JSONArray(groupIdList.groupIdList1))
                }
            } catch (e: JSONException) {
                JsonHelper.logError(e)
            }
            params.impressionData = JsonHelper.toJsonString(groupIdListObj)
        }

        // Fall back to the play context's uid when the author carries none.
        val authorUid = aweme.author?.uid ?: playerContext?.authorUid
        params.authorId = authorUid
        // Three fixed encodings: isVideoAuthor as Int 1/0, isPhoto as "1"/"0", isPhotoText as
        // "photo_mode" or "video".
        params.isVideoAuthor = if (AwemeTypeChecker3.isMyVideo(aweme)) 1 else 0
        params.isPhoto = if (AwemeExtKt.isImage(aweme)) "1" else "0"
        params.isPhotoText = if (AwemeExtKt.isPhotoMode(aweme)) "photo_mode" else "video"

        StringActions.runIfNotEmpty(AwemeIdUtils.getRelatedId(aweme)) { params.previousId = it }

        // A negative pull type leaves the field at its default instead of being reported.
        if (AwemeBizExtKt.getPullType(aweme) >= 0) {
            params.pullType = AwemeBizExtKt.getPullType(aweme)
        }
        params.cacheType = AwemeBizOptExtKt.getAwemeCacheType(aweme)

        // For someone else's item, isFollow becomes "1" when no mutual struct exists or its
        // mutualType is non-zero; mutualType 0 leaves the field unset.
        if (!AwemeFilter4.isOwnAweme(aweme)) {
            val mutual = AwemeFilter4.getMutualStruct(aweme)
            if (mutual == null || mutual.mutualType != 0) {
                params.isFollow = "1"
            }
        }

        StringActions.runIfNotEmpty("") { params.hashtagName = it }

        if (pageType == "homepage_hot" || pageType == "homepage_follow") {
            AwemeFilter4.getHashtag(aweme)
            if (!TextUtils.isEmpty("")) {
                params.hashtagName = ""
            }
        }

        // isAd reads the item flag directly here, while buildParamsFromFeed asks AdUtils2.isAd
        // instead.
        params.isAd = if (aweme.isAd) 1 else 0
        params.relationTag = AdUtils2.getRelationTag(aweme)
        params.isGiftable = if (aweme.allowGift) "1" else "0"
        params.isOnThisDay = if (AwemeExtKt.isOnThisDayVideo(aweme)) "1" else "0"

        // isPromoted is set only for a boost with visible text; otherwise the field keeps its
        // default.
        val boost = aweme.boost
        if (boost != null && !TextUtils.isEmpty(boost.text)) {
            params.isPromoted = 1
        }
        // hasAd is reported only for the homepage_hot page.
        if (pageType == "homepage_hot") {
            params.hasAd = AwemeBizExtKt.getHasAd(aweme)
        }

        // Reset to 0 first, then 1 as soon as any text-extra entry has subtype 2; the loop stops
        // at the first match.
        params.isPhotoTextAdded = 0
        val textExtra = aweme.textExtra
        if (textExtra != null && textExtra.isNotEmpty()) {
            for (model in textExtra) {
                if (model.subtype == 2) {
                    params.isPhotoTextAdded = 1
                    break
                }
            }
        }

        val commerceInfo = aweme.commerceVideoAuthInfo
        // Counts as branded only when commerce info exists and its bcHashtag is neither null nor
        // empty.
        val isBranded = commerceInfo != null && !commerceInfo.bcHashtag.isNullOrEmpty()
        params.isBrandedHashtag = if (isBranded) "1" else "0"

        commerceInfo?.let {
            // Branded and organic content types are written only for story items that carry
            // commerce info; other items leave both unset.
            if (aweme.isTikTokStory) {
                params.brandedContentType = if (it.isBrandedContent) 1 else 0
                params.brandOrganicType = if (it.isBrandOrganicContent) 1 else 0
            }
        }

        params.isAvatarSource = param.avatarSource.toString()
        // Here networkType holds the current network type name; buildParamsOther writes the player
        // type into the same field.
        params.networkType = NetworkType.current().name

        val music = aweme.music
        // An item without music, or with a null music id, reports an empty musicId rather than
        // null.
        params.musicId = music?.id?.toString() ?: ""

        val dsp = aweme.dsp
        // mvId is written only when both dsp and its mvId exist, so a missing value leaves the
        // field unset instead of the text "null".
        if (dsp != null && dsp.mvId != null) {
            params.mvId = aweme.dsp?.mvId.toString()
        }
        params.fullClipId = aweme.dsp?.fullClipId

        val matchedSongInfo = aweme.music?.matchedSongInfo
        // This value is replaced further down, where a missing matched song becomes "" instead of
        // null.
        params.matchedSongId = matchedSongInfo?.id
        params.isSongMatched = "0"
        val pgcMusic = aweme.music
        // isPgcSound is "1" only when the music carries matchedPGCSoundInfo.
        params.isPgcSound = if (pgcMusic != null && pgcMusic.matchedPGCSoundInfo != null) "1" else "0"
        params.isHighlighted = AwemeBizExtKt.isHighlighted(aweme)

        params.previousPage = param.mobParamsProvider?.previousPage

        // Taken together, the two checks below set pageSource whenever it is non-empty, and for
        // the listed profile, collection, playlist and category pages with a tab name they set it
        // even when empty.
        val pageSource = AwemeIdUtils.getPageSource(feedContext.pageType, aweme)
        if ((pageType == "others_homepage" || pageType == "collection_video" || pageType == "personal_homepage"
                || pageType == "playlist" || pageType == "discovery_category")
            && !TextUtils.isEmpty(feedContextProvider?.tabName)
        ) {
            params.pageSource = pageSource
        }
        if (!TextUtils.isEmpty(pageSource)) {
            params.pageSource = pageSource
        }

        // feedCount is reported as text, for example 7 becomes "7".
        params.feedCount = AwemeBizExtKt.getFeedCount(aweme).toString()
        params.isPinnedByArtist = 0
        if (aweme.isPinnedByArtist) {
            params.isPinnedByArtist = 1
        }

        // hasPickedUsers is 1 only for a non-empty picked-user list; null and empty both give 0.
        params.hasPickedUsers = 0
        val pickedUsers = aweme.pickedUsers
        if (pickedUsers != null && pickedUsers.isNotEmpty()) {
            params.hasPickedUsers = 1
        }

        params.behindTheSongType = AwemeBizExtKt.getBehindTheSongVideoType(aweme)
        params.isRecommended = "0"

        // The transParams and four intext fields are copied only when non-empty, each on its own,
        // unlike buildParamsOther, which needs all four intext values at once.
        if (!TextUtils.isEmpty(aweme.transParams)) {
            params.transParams = aweme.transParams
        }
        if (!TextUtils.isEmpty(AwemeBizExtKt.isIntextOccludeTab(aweme))) {
            params.isIntextOccludeTab = AwemeBizExtKt.isIntextOccludeTab(aweme)
        }
        if (!TextUtils.isEmpty(AwemeBizExtKt.isIntextOccludeInteraction(aweme))) {
            params.isIntextOccludeInteraction = AwemeBizExtKt.isIntextOccludeInteraction(aweme)
        }
        if (!TextUtils.isEmpty(AwemeBizExtKt.isIntextOut(aweme))) {
            params.isIntextOut = AwemeBizExtKt.isIntextOut(aweme)
        }
        if (!TextUtils.isEmpty(AwemeBizExtKt.isIntextOccludeDesc(aweme))) {
            params.isIntextOccludeDesc = AwemeBizExtKt.isIntextOccludeDesc(aweme)
        }
        // A non-empty recover reason always pairs with recoveryMethod "to_second".
        if (!TextUtils.isEmpty(AwemeBizExtKt.getRecoverReason(aweme))) {
            params.recoveryMethod = "to_second"
            params.recoveryReason = AwemeBizExtKt.getRecoverReason(aweme)
        }
        // Reads the system auto-rotate setting; getInt without a default throws when the setting
        // is absent, and any throwable maps to 0. A stored 0 gives 0 and any other value, such as
        // 1, gives 1.
        try {
            params.isAutoRotate = if (
                Settings.System.getInt(
                    AppContextHolder20.getContext().contentResolver,
                    "accelerometer_rotation"
                ) == 0
            ) 0 else 1
        } catch (th: Throwable) {
            params.isAutoRotate = 0
        }
        params.captionReturnCount = AwemeBizExtKt.getCaptionReturnCount(aweme)
        params.captionLength = AwemeBizExtKt.getCaptionLength(aweme)

        // pageFrom is checked first, so "from_duet_mode" wins; "from_duet_mode_detail" is matched
        // against the enter-from value, and neither match leaves duetModeType unset.
        if (TextUtils.equals(pageFrom, "from_duet_mode")) {
            params.duetModeType = "duet"
        } else if (TextUtils.equals(pageType, "from_duet_mode_detail")) {
            params.duetModeType = "original"
        }

        // Both counters are read from PlayCountManager at build time and reported as text.
        params.currentVv = PlayCountManager.getCurrentVv().toString()
        params.batchNumAll = PlayCountManager.getBatchNumAll().toString()

        // With no extra params these become null, not "null", because the safe call skips
        // toString.
        params.creditItemCount = param.extraParams?.creditItemCount?.toString()
        params.playNumAll = param.extraParams?.playNumAll?.toString()

        fillPushParams(params, aweme)

        val statistics = aweme.statistics
        // On homepage_hot each current count prefers the extra params and falls back to the item
        // statistics; a null extra diggCount with a statistics diggCount of 12 reports currentLike
        // "12".
        if (TextUtils.equals(pageType, "homepage_hot") && statistics != null) {
            params.currentPlayCount = param.extraParams?.playCount?.toString() ?: statistics.playCount.toString()
            params.currentLike = param.extraParams?.diggCount?.toString() ?: statistics.diggCount.toString()
            params.currentFav = param.extraParams?.collectCount?.toString() ?: statistics.collectCount.toString()
            params.currentComment = param.extraParams?.commentCount?.toString() ?: statistics.commentCount.toString()
            params.currentFwd = param.extraParams?.shareCount?.toString() ?: statistics.shareCount.toString()
        }

        val tabName = param.mobParamsProvider?.tabName
        // isTop is reported only on the "output" tab of either profile page; elsewhere it stays
        // unset.
        if ((TextUtils.equals(pageType, "personal_homepage") || TextUtils.equals(pageType, "others_homepage"))
            && TextUtils.equals(tabName, "output")
        ) {
            params.isTop = if (AwemeExtKt.isTop(aweme)) "1" else "0"
        }

        // Defaults to "0"; a non-empty partN gives "2" and takes priority over the video's
        // long-video flag, which gives "1".
        params.isLongVideo = "0"
        if (!TextUtils.isEmpty(aweme.partN)) {
            params.isLongVideo = "2"
        } else if (aweme.video != null && aweme.video.isLongVideo) {
            params.isLongVideo = "1"
        }

        // A bottom bar marks the item as instructive and shown at once; without one, both fields
        // stay unset.
        if (aweme.bottomBarModel != null) {
            params.isInstructive = "1"
            params.bottomBarShow = "1"
        }

        if (feedContext.enterFrom !== "from_music") {
            // An Int stored under "musicName" in extras wins; a missing or non-Int value falls
            // back to FeedCommonService, which receives the panel context or null.
            val musicNameVal = param.extraParams?.extras?.get("musicName") as? Int
                ?: ServiceManager.get().getService(FeedCommonService::class.java)
                    .getMusicNameStatus(param.panel?.context, aweme)
            params.musicName = musicNameVal
        }

        val panel = param.panel
        if (panel != null) {
            // isRepeatVideo is "1" only with a panel, and only when its PiP ability reports this
            // item in PiP or extras say it resumed from PiP.
            val iPip = PipHelper.getPipAbility(panel)
            val isResumedFromPip = param.extraParams?.extras?.get("isResumedFromPip") as? Boolean
            if ((iPip != null && iPip.isInPip(aweme)) || isResumedFromPip == true) {
                params.isRepeatVideo = "1"
            }
        }

        // Counts text-extra entries whose type is 5; a null list gives 0.
        var hashtagCount = 0
        if (aweme.textExtra != null) {
            for (model in aweme.textExtra) {
                if (model.type == 5) {
                    hashtagCount++
                }
            }
        }
        params.hashtagCount = hashtagCount
        // aigcInfo is read without a safe call here, while buildParamsFromFeed guards it.
        params.aigcLabelType = aweme.aigcInfo.aigcLabelType

        // Any exception in template detection is caught with nothing done, which can leave
        // isInstallLv and templateId unset.
        try {
            if (CcTemplateHelper.isCapCutTemplate(aweme) || CcTemplateHelper.isViaMakerTemplate(aweme)) {
                params.isInstallLv = CcTemplateHelper.getInstallLv(param.panel?.context)
                if (aweme.ccTemplateInfo != null) {
                    params.templateId = aweme.ccTemplateInfo.template_id
                }
            }
        } catch (e: Exception) {
        }

        // 1 when a CapCut / Via Maker anchor carries a usable template id, 2 otherwise.
        params.isTemplateVideo = 0
        // Every matching anchor overwrites the flag, so the last one decides: anchors with
        // template ids "123" then "none" end at 2, and no matching anchor leaves 0. A JSON parse
        // failure stops the loop inside runCatching and keeps the value reached so far.
        runCatching {
            aweme.anchors?.let { anchors ->
                for (struct in anchors) {
                    if (struct.type != AnchorType2.CAPCUT.TYPE && struct.type != AnchorType2.VIA_MAKER.TYPE) {
                        continue
                    }
                    val logExtra = struct.logExtra
                    val templateId = if (!logExtra.isNullOrEmpty()) JSONObject(logExtra).optString("template_id") else null
                    params.isTemplateVideo =
                        if (!templateId.isNullOrEmpty() && "0" != templateId && "none" != templateId) 1 else 2
                }
            }
        }

        val playlist = aweme.playlist_info
        // mixId is written only for a non-empty playlist mix id.
        if (StringChecks.isNotEmpty(playlist?.mixId)) {
            params.mixId = aweme.playlist_info?.mixId ?: ""
        }

        params.isCommentPostVideo = if (aweme.isCommentPostVideo) 1 else 0
        params.isMusicRemoved = if (AwemeFilter7.isMusicRemoved(aweme)) 1 else 0

        // musicSelectedFrom is copied only when present, so a null never overwrites the default.
        if (aweme.musicSelectedFrom != null) {
            params.musicSelectedFrom = aweme.musicSelectedFrom
        }

        params.awemeType = aweme.awemeType
        params.textPostContent = AwemeIdUtils.getTextPostContent(aweme)
        params.picCnt = AwemeIdUtils.getPicCount(aweme)

        val volumeMusic = aweme.music
        val musicMatchedInfo = volumeMusic?.matchedSongInfo
        // This overwrites the matchedSongId written above, turning a missing match into "" rather
        // than null.
        params.matchedSongId = musicMatchedInfo?.id ?: ""

        val duration = aweme.video
        // videoDuration is null for an item without a video.
        params.videoDuration = duration?.duration

        if (pageType == "homepage_nearby") {
            // isClientCache is reported only on the nearby page.
            params.isClientCache = if (aweme.isClientCache) "1" else "0"
        }

        var isOriginVolumnExit = 0
        // A volume counts as present only when its text is non-empty and parses above 0. For
        // example, origin "0.5" and music "0" give isOriginalAndAddedSound "0",
        // isMusicRemovedOrigin "1" and isMusicRemovedAdded "0".
        if (!TextUtils.isEmpty(aweme.originVolume) && CastFloatProtector.parseFloat(aweme.originVolume) > 0.0f) {
            isOriginVolumnExit = 1
        }
        var isMusicVolumnExit = 0
        if (!TextUtils.isEmpty(aweme.musicVolume) && CastFloatProtector.parseFloat(aweme.musicVolume) > 0.0f) {
            isMusicVolumnExit = 1
        }
        params.isOriginalAndAddedSound = if (isOriginVolumnExit == 1 && isMusicVolumnExit == 1) "1" else "0"
        params.isMusicRemovedOrigin = if (isOriginVolumnExit == 1) "1" else "0"
        params.isMusicRemovedAdded = if (isMusicVolumnExit == 1) "1" else "0"

        params.playType = if (aweme.isSubOnlyVideo) 1 else 0

        val musicSource = MusicSourceHelper.getContentType(aweme)
        if (!TextUtils.isEmpty(musicSource)) {
            params.photoContentType = musicSource
        }

        params.hasTitle = AwemeIdUtils.hasTitle(aweme)

        // Only paid content sets isCollectionItem; other items leave it unset rather than "0".
        if (aweme.isPaidContent) {
            params.isCollectionItem = "1"
        }

        // The three fill helpers run here, after the music fields, and each overwrites only the
        // fields it owns.
        fillInteractTopic(params, aweme)
        fillMemeFields(params, aweme)
        fillMusicStickerFrom(params, aweme)

        params.isColdStart = if (ColdStartChecker.isColdStart()) "1" else "0"
        params.feedSource = AwemeBizExtKt.getFeedSource(aweme)

        params.isVideoOnlyFlag = AwemeHelper.getVideoOnlyFlag(aweme)

        // First read of anchorBridgeLazy may resolve the service here; this builder uses
        // getFeedAnchorInfo, while the other two call getAnchorInfo and copy only the long and
        // short flags.
        val anchorInfo = anchorBridgeLazy.value.getFeedAnchorInfo(aweme)
        params.isFeedAnchor = anchorInfo.isFeedAnchor
        params.isFeedAnchorExtra = anchorInfo.isFeedAnchorExtra
        params.isFeedAnchorLong = anchorInfo.isFeedAnchorLong
        params.isFeedAnchorShort = anchorInfo.isFeedAnchorShort
        params.isFeedAnchorIntro = anchorInfo.isFeedAnchorIntro
        params.isFeedAnchorLast = anchorInfo.isFeedAnchorLast
        params.templateAnchorType = anchorInfo.templateAnchorType
        params.isTemplateAuthor = anchorInfo.isTemplateAuthor
        params.anchorType = anchorInfo.anchorType
        params.ttTemplateAnchorStatus = anchorInfo.ttTemplateAnchorStatus
        params.ttTemplateAnchorMessage = anchorInfo.ttTemplateAnchorMessage
        params.ttTemplateAnchorExtra = anchorInfo.ttTemplateAnchorExtra
        // dispatchType is null when the anchor info has no dispatch info.
        params.dispatchType = anchorInfo.dispatchInfo?.type

        val assetInfo = aweme.templateAssetInfo
        // 1 only for a non-empty template asset list; null or empty gives 0.
        params.isIcAssetinfoDispatch = if (assetInfo != null && assetInfo.isNotEmpty()) 1 else 0

        val isInspirationAdded = aweme.surveyInfos
        // withSurveyInfo is "1" only when a survey list exists and has entries.
        params.withSurveyInfo = if (isInspirationAdded != null) {
            if (isInspirationAdded.isEmpty()) "0" else "1"
        } else {
            "0"
        }

        params.isDidZero = AwemeBizExtKt.isDidZero(aweme)
        params.isUidZero = AwemeBizExtKt.isUidZero(aweme)

        if (StringChecks.isNotEmpty(AwemeBizExtKt.getNuTriggerScene(aweme))) {
            params.nuTriggerScene = AwemeBizExtKt.getNuTriggerScene(aweme)
        }
        // The `== true` comparison means a null or non-Boolean payload leaves hasNovaLikeEffect
        // unset.
        if (AwemeExtKt.getCustomPayload(aweme, "nu_has_interest") == true) {
            params.hasNovaLikeEffect = 1
        }

        val memeMusic = aweme.music
        // Items with no music leave all three meme-song fields unset; music that is not a meme
        // song writes explicit zeros and an empty style.
        if (memeMusic != null) {
            if (memeMusic.isMemeSong) {
                params.hasMemeSong = 1
                // The sticker flag is 1 when any interact sticker has type 50; a null sticker list
                // gives 0.
                params.hasMemeSongSticker = if (aweme.interactStickerStructs?.any { it.type == 50 } == true) 1 else 0
                params.memeSongStyle = memeMusic.memeSongStyle
            } else {
                params.hasMemeSong = 0
                params.hasMemeSongSticker = 0
                params.memeSongStyle = ""
            }
        }

        params.extraType = extraParams?.extraType ?: 0
        params.cameraUseFunction = AwemeHelper.getCameraUseFunction(aweme)

        if (!TextUtils.isEmpty(aweme.musicPromoId)) {
            params.promoId = aweme.musicPromoId
        }
        // musicRecReason is reported only for a positive recall flag, as text, for example 3
        // becomes "3".
        if (aweme.musicRecallReasonFlag > 0) {
            params.musicRecReason = aweme.musicRecallReasonFlag.toString()
        }
        params.stickerTypeStr = StickerTypeHelper.getStickerTypes(aweme)
        // The redistribution reason is looked up only on homepage_hot; every other page sends "".
        params.redistributeReason = if (pageType == "homepage_hot") {
            RecReasonUtils.getRedistributeReason(aweme)
        } else {
            ""
        }
        // The search service is chosen by the low-end switch and cast to AwemeFilter6, and the
        // cast throws if the service is not one; it is looked up again for hasRelated below.
        params.isServerHasFeedbar = if (if (SearchLowEndDowngradeHolder.isLowEnd()) {
                ServiceManager.get().getService(ISearchServiceLowEnd::class.java) as AwemeFilter6
            } else {
                ServiceManager.get().getService(ISearchService::class.java) as AwemeFilter6
            }.hasFeedbar(aweme)) "1" else "0"
        params.isServerHasRelated = if (if (SearchLowEndDowngradeHolder.isLowEnd()) {
                ServiceManager.get().getService(ISearchServiceLowEnd::class.java) as AwemeFilter6
            } else {
                ServiceManager.get().getService(ISearchService::class.java) as AwemeFilter6
            }.hasRelated(aweme)) "1" else "0"
        // These companion helpers return flags as text and are also called, null-guarded, by the
        // other two builders.
        params.isWithSubscriptionAnchor = getSubscriptionAnchorFlag(aweme)
        params.isSubOnlyVideo = getPaywallFlag(aweme)
        params.isSovUrllessEnabled = getSovUrllessFlag(aweme)
        params.isUrlNull = getHasPlayAddrFlag(aweme)
        params.subscribeState = getSubsStatusName(aweme)
        params.followStatusFlag = getFollowFlag(aweme)
        params.previewDuration = getPreviewDuration(aweme)

        params.photoModeType = PhotoModeImageUtils.getPhotoModeType(aweme)
        params.photoModeSource = PhotoModeImageUtils.getPhotoModeSource(aweme)
        // isNote is "1" only for awemeType 45 and is otherwise left unset.
        if (aweme.awemeType == 45) {
            params.isNote = "1"
        }

        params.isLiveVideo = if (PhotoModeImageUtils.isLivePhoto(aweme)) 1 else 0
        params.preload = aweme.preload?.predictConfig

        val statistics1 = aweme.statistics
        // Only an exact comment count of 0 counts as zero-comment; the prompt type checks fallback
        // before incentive, and missing statistics give isZeroComment 0.
        if (statistics1 != null && statistics1.commentCount == 0L) {
            params.zeroCommentPromptType = when {
                SettingModeFlag5D.isFallback() -> "fallback"
                SettingModeFlag5D.isIncentive() -> "incentive"
                else -> "no"
            }
            params.isZeroComment = 1
        } else {
            params.isZeroComment = 0
        }

        // Runs last, so the glance and prop-resource values come only from the anchors.
        fillAnchorFields(params, aweme)
        return params
    }

    /**
     * Tolerates a null aweme and controller context: every read is guarded and the method returns
     * early only at the sticker step. It adds playback fields that buildParams omits, such as play
     * time, rate, ratio, quality, splash and prefetch state.
     */
    override fun buildParamsOther(param: FeedParamContext): EventParam3 {
        val aweme = param.aweme
        val extraParams = param.extraParams
        val feedContextProvider = param.mobParamsProvider
        val playerContext = param.playControllerContext
        val feedContext = param.controllerContext
        val pageType = feedContext?.enterFrom
        val pageFrom = feedContext?.from
        val params = AwemeMobParams()

        // As in buildParams, any artistLabel set here is replaced when a trending name is present.
        fillHotSentence(params, pageType, aweme)
        params.previousPage = param.mobParamsProvider?.previousPage

        if (aweme?.bottomBarModel != null) {
            params.isInstructive = "1"
            params.bottomBarShow = "1"
        }

        if ("homepage_country" == pageType && !TextUtils.isEmpty(aweme?.author?.region)) {
            params.region = aweme?.author?.region
        }

        var trendingName: String? = null
        if (aweme != null) {
            val fromTrendingCard = AwemeBizExtKt.isFromTrendingCard(aweme)
            if (fromTrendingCard != null) {
                StringActions.runIfNotEmpty(fromTrendingCard) { params.fromTrendingCard = it }
            }
            trendingName = AwemeBizExtKt.getTrendingName(aweme)
        }

        if (!TextUtils.isEmpty(trendingName)) {
            params.artistLabel = aweme?.let { AwemeBizExtKt.getTrendingName(it) }
        }
        if (!TextUtils.isEmpty(aweme?.let { AwemeBizExtKt.getTrendingId(it) })) {
            params.trendingTopic = aweme?.let { AwemeBizExtKt.getTrendingId(it) }
        }

        if (pageType == "homepage_nearby") {
            params.isClientCache = if (aweme != null && aweme.isClientCache) "1" else "0"
        }

        if (!TextUtils.isEmpty(aweme?.let { AwemeBizExtKt.getRecoverReason(it) })) {
            params.recoveryMethod = "to_second"
            params.recoveryReason = aweme?.let { AwemeBizExtKt.getRecoverReason(it) }
        }

        // Receives the aweme even when it is null; only the long and short flags are copied.
        val anchorInfo = anchorBridgeLazy.value.getAnchorInfo(aweme)
        params.isFeedAnchorLong = anchorInfo.isFeedAnchorLong
        params.isFeedAnchorShort = anchorInfo.isFeedAnchorShort
        params.groupId = aweme?.aid

        val authorUid = aweme?.author?.uid ?: playerContext?.authorUid
        params.authorId = authorUid
        // Without an aweme, isVideoAuthor is 0.
        params.isVideoAuthor = if (aweme != null) (if (AwemeTypeChecker3.isMyVideo(aweme)) 1 else 0) else 0

        // Unlike buildParams, a missing uid from both the author and the play context becomes ""
        // instead of null.
        if (params.authorId == null) {
            params.authorId = ""
        }

        StringActions.runIfNotEmpty(AwemeIdUtils.getRelatedId(aweme)) {
            params.previousId = it
        }

        if (aweme != null) {
            if (AwemeBizExtKt.getPullType(aweme) >= 0) {
                params.pullType = AwemeBizExtKt.getPullType(aweme)
            }
            params.cacheType = AwemeBizOptExtKt.getAwemeCacheType(aweme)
        }

        if (!AwemeFilter4.isOwnAweme(aweme)) {
            val mutual = AwemeFilter4.getMutualStruct(aweme)
            if (mutual == null || mutual.mutualType != 0) {
                params.isFollow = "1"
            }
        }

        params.isAd = if (aweme != null && aweme.isAd) 1 else 0
        params.relationTag = AdUtils2.getRelationTag(aweme)

        val splashInfo = AdUtils2.getSplashInfo(aweme)
        // isSplash is 1 only when splash info exists with a non-empty awesomeSplashId.
        params.isSplash = if (splashInfo != null && !splashInfo.awesomeSplashId.isNullOrEmpty()) 1 else 0
        params.playType = if (aweme != null && aweme.isSubOnlyVideo) 1 else 0
        params.previewDuration = aweme?.let { getPreviewDuration(it) }
        // qualityParam is filled only while QualityParamSwitch is on; otherwise it stays unset.
        if (QualityParamSwitch.enabled.value) {
            params.qualityParam = QualityParamHelper.getQuality(aweme)
        }
        params.subscribeState = aweme?.let { getSubsStatusName(it) }
        params.followStatusFlag = aweme?.let { getFollowFlag(it) }

        StringActions.runIfNotEmpty("") { params.hashtagName = it }
        if (TextUtils.equals(pageType, "homepage_hot") || TextUtils.equals(pageType, "homepage_follow")) {
            AwemeFilter4.getHashtag(aweme)
            if (!TextUtils.isEmpty("")) {
                params.hashtagName = ""
            }
        }

        // Photo-mode posts report their own duration when the switch is on.
        params.videoDuration = when {
            // A null aweme gives 0; with the switch off, or for a non-photo item, the video
            // duration is used and a missing video or duration also gives 0.
            aweme == null -> 0
            PhotoDurationSwitch.isEnabled() && AwemeExtKt.isPhotoMode(aweme) ->
                PhotoDurationHelper.instance.getPhotoDuration(aweme)
            else -> aweme.video?.duration ?: 0
        }
        // playTime is the played duration from extra params, 0 when absent.
        params.playTime = extraParams?.playDuration ?: 0L
        if (pageType == "homepage_hot") {
            params.hasAd = aweme?.let { AwemeBizExtKt.getHasAd(it) } ?: 0
        }

        // Here pageSource is set only for the listed page types with a tab name, with no later
        // non-empty fallback as in buildParams.
        val pageSource = AwemeIdUtils.getPageSource(feedContext?.pageType ?: 0, aweme)
        if ((pageType == "others_homepage" || pageType == "collection_video" || pageType == "personal_homepage"
                || pageType == "playlist" || pageType == "discovery_category")
            && !TextUtils.isEmpty(feedContextProvider?.tabName)
        ) {
            params.pageSource = pageSource
        }

        if (!TextUtils.isEmpty(aweme?.boost?.text)) {
            params.isPromoted = 1
        }

        if (StringChecks.isNotEmpty(aweme?.playlist_info?.mixId)) {
            params.mixId = aweme?.playlist_info?.mixId ?: ""
        }

        // Same ranking as buildParams: "2" for a non-empty partN, then "1" for a long video, else
        // "0", including when aweme is null.
        if (!TextUtils.isEmpty(aweme?.partN)) {
            params.isLongVideo = "2"
        } else if (aweme != null) {
            val video = aweme.video
            params.isLongVideo = if (video != null && video.isLongVideo) "1" else "0"
        } else {
            params.isLongVideo = "0"
        }

        val commerceInfo = aweme?.commerceVideoAuthInfo
        params.isBrandedHashtag = if (commerceInfo != null && !commerceInfo.bcHashtag.isNullOrEmpty()) "1" else "0"

        fillInteractTopic(params, aweme)
        fillMemeFields(params, aweme)

        // transParams and preload are both gated on TransParamsSwitch; with it off, neither is
        // reported.
        if (TransParamsSwitch.enabled.value) {
            if (!TextUtils.isEmpty(aweme?.transParams)) {
                params.transParams = aweme?.transParams
            }
            params.preload = aweme?.preload?.predictConfig
        }

        // When extraParams is null, toString on the null playRate yields the text "null".
        params.playRate = extraParams?.playRate.toString()
        // networkType carries the player type here; playContext and its playerManager are read
        // without null checks.
        params.networkType = param.playContext.playerManager.playerType.toString()
        params.isHighlighted = aweme?.let { AwemeBizExtKt.isHighlighted(it) }

        var fullClipId: String? = null
        // musicId and matchedSongId stay unset when there is no music, unlike buildParams, which
        // writes "".
        if (aweme != null) {
            val music = aweme.music
            if (music != null) {
                params.musicId = music.id.toString()
                val matchedSongInfo = music.matchedSongInfo
                if (matchedSongInfo != null) {
                    params.matchedSongId = matchedSongInfo.id
                }
            }
            fullClipId = aweme.dsp?.fullClipId
        }
        params.fullClipId = fullClipId
        params.isSongMatched = "0"

        // captionReturnCount stays null without an aweme, and so does captionLength just below.
        var captionReturnCount: Int? = null
        if (aweme != null) {
            val dsp = aweme.dsp
            if (dsp != null && dsp.mvId != null) {
                params.mvId = aweme.dsp?.mvId.toString()
            }
            captionReturnCount = AwemeBizExtKt.getCaptionReturnCount(aweme)
        }
        params.captionReturnCount = captionReturnCount
        params.captionLength = aweme?.let { AwemeBizExtKt.getCaptionLength(it) }

        if (TextUtils.equals(pageFrom, "from_duet_mode")) {
            params.duetModeType = "duet"
        } else if (TextUtils.equals(pageType, "from_duet_mode_detail")) {
            params.duetModeType = "original"
        }

        // playRatio is computed only for general search, search scenes or pad devices (isPad() ==
        // 1), and only when the total duration is positive.
        if (TextUtils.equals(pageType, "general_search")
            || DeviceConfig.instance.getSettings().getDeviceInfo().isPad() == 1
            || SearchSceneHelper.instance.isSearchScene(pageType)
        ) {
            val totalDuration = when {
                aweme == null -> null
                PhotoDurationSwitch.isEnabled() && AwemeExtKt.isPhotoMode(aweme) ->
                    PhotoDurationHelper.instance.getPhotoDuration(aweme)
                else -> aweme.video?.duration
            }
            if (totalDuration != null && totalDuration > 0) {
                // Share of the post that was played, capped at 1.0.
                val ratio = (extraParams?.playDuration ?: 0L) * 1.0f / totalDuration
                params.playRatio = if (ratio > 1.0f) "1.0" else ratio.toString()
            }
        }

        fillPushParams(params, aweme)
        params.isAvatarSource = param.avatarSource.toString()
        // ratioValue falls back to RatioHelper's default when extra params carry none.
        params.ratioValue = param.extraParams?.ratioValue?.toString() ?: RatioHelper.getDefaultRatio().toString()

        val tabName = param.mobParamsProvider?.tabName
        if ((TextUtils.equals(pageType, "personal_homepage") || TextUtils.equals(pageType, "others_homepage"))
            && TextUtils.equals(tabName, "output")
        ) {
            params.isTop = if (aweme != null && AwemeExtKt.isTop(aweme)) "1" else "0"
        }

        if (feedContext?.enterFrom !== "from_music") {
            val musicName = param.extraParams?.extras?.get("musicName") as? Int
                ?: ServiceManager.get().getService(FeedCommonService::class.java)
                    .getMusicNameStatus(param.panel?.context, aweme)
            params.musicName = musicName
        }

        // mediaType is always "VIDEO" here, even for photo-mode items.
        params.mediaType = "VIDEO"
        params.awemeType = aweme?.awemeType
        params.textPostContent = AwemeIdUtils.getTextPostContent(aweme)
        params.picCnt = AwemeIdUtils.getPicCount(aweme)

        // Unlike buildParams, the four intext fields are all-or-nothing: copied only when the
        // switch is on and all four are non-empty.
        if (IntextSwitch.enabled
            && !TextUtils.isEmpty(aweme?.let { AwemeBizExtKt.isIntextOccludeTab(it) })
            && !TextUtils.isEmpty(aweme?.let { AwemeBizExtKt.isIntextOccludeInteraction(it) })
            && !TextUtils.isEmpty(aweme?.let { AwemeBizExtKt.isIntextOut(it) })
            && !TextUtils.isEmpty(aweme?.let { AwemeBizExtKt.isIntextOccludeDesc(it) })
        ) {
            params.isIntextOccludeTab = aweme?.let { AwemeBizExtKt.isIntextOccludeTab(it) }
            params.isIntextOccludeInteraction = aweme?.let { AwemeBizExtKt.isIntextOccludeInteraction(it) }
            params.isIntextOut = aweme?.let { AwemeBizExtKt.isIntextOut(it) }
            params.isIntextOccludeDesc = aweme?.let { AwemeBizExtKt.isIntextOccludeDesc(it) }
        }

        params.hasTitle = AwemeIdUtils.hasTitle(aweme)
        params.redistributeReason = if (pageType == "homepage_hot") {
            RecReasonUtils.getRedistributeReason(aweme)
        } else {
            ""
        }
        params.isWithSubscriptionAnchor = aweme?.let { getSubscriptionAnchorFlag(it) }
        params.isSubOnlyVideo = aweme?.let { getPaywallFlag(it) }
        params.isSovUrllessEnabled = aweme?.let { getSovUrllessFlag(it) }
        params.isUrlNull = aweme?.let { getHasPlayAddrFlag(it) }

        // With the prefetch switch on and page homepage_hot, isPrefetched is 1 only for an aid
        // that is recorded and not yet consumed. A null aid leaves it unset.
        if (PrefetchSwitch.isEnabled() && pageType == "homepage_hot") {
            // Both branches return early for a null aweme, after setting stickerTypeStr to null;
            // below this point aweme is known to be non-null.
            if (aweme == null) {
                params.stickerTypeStr = null
                return params
            }
            val aid = aweme.aid
            if (aid != null) {
                if (PrefetchRecorder.contains(aid) && !PrefetchRecorder.isConsumed(aid)) {
                    params.isPrefetched = 1
                    val records = PrefetchRecorder.records
                    params.prefetchSource = records[PrefetchRecorder.getKey(aid)]?.source
                    // The record is looked up through PrefetchRecorder.getKey(aid); a missing
                    // record gives a null source and a prefetch time of 0.
                    params.prefetchTime = records[PrefetchRecorder.getKey(aid)]?.timestamp ?: 0L
                } else {
                    params.isPrefetched = 0
                }
            }
        } else if (aweme == null) {
            params.stickerTypeStr = null
            return params
        }

        if (aweme.awemeType == 45) {
            params.isNote = "1"
        }
        params.stickerTypeStr = StickerTypeHelper.getStickerTypes(aweme)
        return params
    }

    /**
     * Builds from feed-side data with different priorities: the play-context uid overrides the
     * author uid, groupId depends on search pages, and push detection decides previousPage.
     */
    override fun buildParamsFromFeed(param: FeedParamContext): EventParam3 {
        val aweme = param.aweme
        val extraParams = param.extraParams
        val feedContextProvider = param.mobParamsProvider
        val playerContext = param.playControllerContext
        val feedContext = param.controllerContext
        val pageType = feedContext?.enterFrom
        val pageFrom = feedContext?.from
        val providerParam = param.mobParamsProvider?.param
        val params = AwemeMobParams()

        params.authorId = aweme?.author?.uid
        // Reverse priority from the other builders: a non-empty player-context uid replaces the
        // author's uid.
        if (StringChecks.isNotEmpty(playerContext?.authorUid)) {
            params.authorId = playerContext?.authorUid
        }
        params.isVideoAuthor = if (aweme != null) (if (AwemeTypeChecker3.isMyVideo(aweme)) 1 else 0) else 0

        // Search pages use the item's aid, and other pages take the groupId from extra params; the
        // raw value is then replaced by its ValueFormatter form.
        val groupId = if (SearchPlayStats.instance.isSearchPage(pageType)) {
            aweme?.aid
        } else {
            extraParams?.groupId
        }
        params.groupId = groupId
        params.groupId = ValueFormatter.instance.format(groupId)

        if (aweme?.bottomBarModel != null) {
            params.isInstructive = "1"
            params.bottomBarShow = "1"
        }

        if ("homepage_country" == pageType && !TextUtils.isEmpty(aweme?.author?.region)) {
            params.region = aweme?.author?.region
        }

        fillHotSentence(params, pageType, aweme)

        // A Boolean stored under "isHighlighted" in extras wins; otherwise the item is asked, and
        // a null aweme gives false.
        val isHighlighted = extraParams?.extras?.get("isHighlighted") as? Boolean
            ?: (aweme != null && AwemeBizExtKt.isHighlighted(aweme))
        params.isHighlighted = isHighlighted

        var fullClipId: String? = null
        if (aweme != null) {
            val music = aweme.music
            if (music != null) {
                params.musicId = music.id.toString()
                val matchedSongInfo = music.matchedSongInfo
                if (matchedSongInfo != null) {
                    params.matchedSongId = matchedSongInfo.id
                }
            }
            fullClipId = aweme.dsp?.fullClipId
        }
        params.fullClipId = fullClipId
        if (aweme != null) {
            val dsp = aweme.dsp
            if (dsp != null && dsp.mvId != null) {
                params.mvId = aweme.dsp?.mvId.toString()
            }
        }
        params.isSongMatched = "0"
        // Caption counts default to 0 here, while buildParamsOther leaves them null.
        params.captionReturnCount = aweme?.let { AwemeBizExtKt.getCaptionReturnCount(it) } ?: 0
        params.captionLength = aweme?.let { AwemeBizExtKt.getCaptionLength(it) } ?: 0

        val anchorInfo = anchorBridgeLazy.value.getAnchorInfo(aweme)
        params.isFeedAnchorLong = anchorInfo.isFeedAnchorLong
        params.isFeedAnchorShort = anchorInfo.isFeedAnchorShort

        // isTop is compared by tab name between the provider and the extra params;
        // TextUtils.equals treats two nulls as equal, so two missing tab names also qualify.
        if ((TextUtils.equals(pageType, "personal_homepage") || TextUtils.equals(pageType, "others_homepage"))
            && TextUtils.equals(feedContextProvider?.tabName, extraParams?.tabName)
        ) {
            params.isTop = if (aweme != null && AwemeExtKt.isTop(aweme)) "1" else "0"
        }

        val pageSource = AwemeIdUtils.getPageSource(feedContext?.pageType ?: 0, aweme)
        if ((pageType == "others_homepage" || pageType == "collection_video" || pageType == "personal_homepage"
                || pageType == "playlist" || pageType == "discovery_category")
            && !TextUtils.isEmpty(feedContextProvider?.tabName)
        ) {
            params.pageSource = pageSource
        }

        if (aweme != null) {
            if (AwemeBizExtKt.getPullType(aweme) >= 0) {
                params.pullType = AwemeBizExtKt.getPullType(aweme)
            }
            params.cacheType = AwemeBizOptExtKt.getAwemeCacheType(aweme)
            val video = aweme.video
            if (video != null && video.properPlayAddr != null) {
                // The bitrate info is looked up by the play address sourceId. For example, hdrType
                // 2 gives 1; hdrType 0 with isHaveHdr gives -1; a null bitRateInfo gives 0.
                val bitRateInfo = BitRateRepository.instance.getBitRateInfo(aweme.video?.properPlayAddr?.sourceId)
                val properPlayAddr = aweme.video?.properPlayAddr
                // 1: played as HDR, -1: HDR available but not played, 0: no HDR.
                params.enableHdr = if (bitRateInfo != null && (bitRateInfo.hdrType == 1 || bitRateInfo.hdrType == 2)) {
                    1
                } else if (properPlayAddr != null && properPlayAddr.isHaveHdr && bitRateInfo != null && bitRateInfo.hdrType == 0) {
                    -1
                } else {
                    0
                }
            } else {
                params.enableHdr = 0
            }
        } else {
            params.enableHdr = 0
        }

        if (feedContext?.enterFrom !== "from_music") {
            val musicName = param.extraParams?.extras?.get("musicName") as? Int
                ?: ServiceManager.get().getService(FeedCommonService::class.java)
                    .getMusicNameStatus(param.panel?.context, aweme)
            params.musicName = musicName
        }

        // The push check uses the formatted groupId; a push item gets previousPage "push" and
        // leaves previousPagePosition unset, while other items use the provider's values with ""
        // as default.
        if (PlayerConfig9.getInstance().isPushAweme(params.groupId)) {
            params.previousPage = "push"
        } else {
            params.previousPage = feedContextProvider?.previousPage
            params.previousPagePosition = providerParam?.previousPagePosition ?: ""
        }

        var mixId: String? = null
        if (aweme != null) {
            val boost = aweme.boost
            // isPromoted requires non-empty boost text; mixId is read only for a non-null aweme.
            if (boost != null && boost.text != null && boost.text.isNotEmpty()) {
                params.isPromoted = 1
            }
            mixId = aweme.playlist_info?.mixId
        }
        if (StringChecks.isNotEmpty(mixId)) {
            params.mixId = aweme?.playlist_info?.mixId ?: ""
        }

        StringActions.runIfNotEmpty(AwemeIdUtils.getRelatedId(aweme)) {
            params.previousId = it
        }

        if (!AwemeFilter4.isOwnAweme(aweme)) {
            val mutual = AwemeFilter4.getMutualStruct(aweme)
            if (mutual == null || mutual.mutualType != 0) {
                params.isFollow = "1"
            }
        }
        // isAvatar is the author's followStatus as text, or "-2" when there is no aweme or author.
        params.isAvatar = if (aweme != null && aweme.author != null) aweme.author.followStatus.toString() else "-2"

        params.isLongVideo = aweme?.let {
            when {
                !it.partN.isNullOrEmpty() -> "2"
                it.video != null && it.video.isLongVideo -> "1"
                else -> "0"
            }
        } ?: "0"

        // Ad status comes from AdUtils2.isAd here rather than the aweme's own flag.
        params.isAd = if (AdUtils2.isAd(aweme)) 1 else 0

        val splashInfo = AdUtils2.getSplashInfo(aweme)
        params.isSplash = if (splashInfo != null && !splashInfo.awesomeSplashId.isNullOrEmpty()) 1 else 0

        params.aigcLabelType = aweme?.aigcInfo?.aigcLabelType

        if (aweme != null) {
            params.awemeType = aweme.awemeType
            params.textPostContent = AwemeIdUtils.getTextPostContent(aweme)
            params.picCnt = AwemeIdUtils.getPicCount(aweme)
            if (pageType == "homepage_nearby") {
                params.isClientCache = if (aweme.isClientCache) "1" else "0"
            }
            val musicSource = MusicSourceHelper.getContentType(aweme)
            if (musicSource != null && !TextUtils.isEmpty(musicSource)) {
                params.photoContentType = musicSource
            }
            params.playType = if (aweme.isSubOnlyVideo) 1 else 0
            params.followStatusFlag = getFollowFlag(aweme)
            params.subscribeState = getSubsStatusName(aweme)
            params.previewDuration = getPreviewDuration(aweme)
        }

        params.hasTitle = AwemeIdUtils.hasTitle(aweme)

        if (TextUtils.equals(pageFrom, "from_duet_mode")) {
            params.duetModeType = "duet"
        } else if (TextUtils.equals(pageType, "from_duet_mode_detail")) {
            params.duetModeType = "original"
        }

        val hashtag = aweme?.commerceVideoAuthInfo
        // Branded only for a non-null, non-empty bcHashtag; anything missing gives "0".
        val isHashtag = if (hashtag != null && hashtag.bcHashtag != null) hashtag.bcHashtag.isNotEmpty() else false
        params.isBrandedHashtag = if (isHashtag) "1" else "0"

        fillInteractTopic(params, aweme)
        AwemeFilter4.getHashtag(aweme)
        if (!TextUtils.isEmpty("")) {
            params.hashtagName = ""
        }
        fillPushParams(params, aweme)
        params.cameraUseFunction = AwemeHelper.getCameraUseFunction(aweme)
        params.redistributeReason = if (pageType == "homepage_hot") {
            RecReasonUtils.getRedistributeReason(aweme)
        } else {
            ""
        }
        // Only this flag falls back to "0" for a null aweme; the other helper flags become null.
        // Those below repeat values from the earlier non-null block and null them when aweme is
        // missing.
        params.isWithSubscriptionAnchor = aweme?.let { getSubscriptionAnchorFlag(it) } ?: "0"
        params.isSubOnlyVideo = aweme?.let { getPaywallFlag(it) }
        params.isSovUrllessEnabled = aweme?.let { getSovUrllessFlag(it) }
        params.isUrlNull = aweme?.let { getHasPlayAddrFlag(it) }
        params.subscribeState = aweme?.let { getSubsStatusName(it) }
        params.previewDuration = aweme?.let { getPreviewDuration(it) }
        params.followStatusFlag = aweme?.let { getFollowFlag(it) }

        // isNote and the sticker types are filled only for a non-null aweme; otherwise
        // stickerTypeStr is explicitly null.
        if (aweme != null) {
            if (aweme.awemeType == 45) {
                params.isNote = "1"
            }
            params.stickerTypeStr = StickerTypeHelper.getStickerTypes(aweme)
        } else {
            params.stickerTypeStr = null
        }

        return params
    }

    companion object {
        @JvmStatic
        fun fillAnchorFields(mobParams: AwemeMobParams, aweme: Aweme?) {
            // Both values come from AnchorUtils3 with null as the second argument and overwrite
            // any earlier isGlance and propResourceList.
            mobParams.isGlance = AnchorUtils3.getFirstAnchorText(aweme, null)
            mobParams.propResourceList = AnchorUtils3.joinAnchorValues(aweme, null)
        }

        @JvmStatic
        fun fillInteractTopic(
            mobParams: AwemeMobParams,
            aweme: Aweme?
        ) {
            // Only the first interact sticker holding an add-yours struct counts; a null topicId
            // or text becomes "", and without such a sticker joinStickerTypes is 0 and the id and
            // title stay untouched.
            val interactStickers = aweme?.interactStickerStructs
            val interactSticker =
                interactStickers?.firstOrNull { it.addYoursStickerStruct != null }
            val addYours = interactSticker?.addYoursStickerStruct

            if (addYours != null) {
                mobParams.joinStickerTypes = 1
                mobParams.addYoursId = addYours.topicId?.toString() ?: ""
                mobParams.addYoursTitle = addYours.text ?: ""
            } else {
                mobParams.joinStickerTypes = 0
            }
        }

        @JvmStatic
        fun fillMemeFields(mobParams: AwemeMobParams, aweme: Aweme?) {
            // Without meme registration info, both meme flags are written as 0 rather than left
            // unset.
            val memeVideoReg = aweme?.memeRegInfo?.memeVideoReg
            if (memeVideoReg != null) {
                mobParams.isMeme = memeVideoReg.isMeme
                mobParams.isMemeBoost = memeVideoReg.canBoostMeme
            } else {
                mobParams.isMeme = 0
                mobParams.isMemeBoost = 0
            }
        }

        @JvmStatic
        fun fillMusicStickerFrom(mobParams: AwemeMobParams, aweme: Aweme) {
            // Returns without writing when there are no stickers, no sticker with a music struct,
            // or an empty musicStickerFrom, so the field keeps any earlier value.
            val stickerStructs = aweme.interactStickerStructs ?: return
            val musicStickerStruct = stickerStructs.firstOrNull { it.musicStickerStruct != null }
                ?.musicStickerStruct ?: return
            val musicStickerFrom = musicStickerStruct.musicStickerFrom
            if (!musicStickerFrom.isNullOrEmpty()) {
                mobParams.musicStickerFrom = musicStickerFrom
            }
        }

        @JvmStatic
        fun fillHotSentence(mobParams: AwemeMobParams, enterFrom: String?, aweme: Aweme?) {
            var hotSentence: String? = null
            var hotListStruct: HotListStruct? = null
            if (aweme != null) {
                // The search sentence wins and getHotSpot is only the fallback; a hot-list struct
                // of type 9 can supply its titile below when both are empty.
                hotSentence = aweme.hotSearchInfo?.sentence
                    ?: AwemeBizExtKt.getHotSpot(aweme)
                hotListStruct = aweme.hotListStruct
            }
            var isTag = false
            if (hotListStruct != null && hotListStruct.type == 9) {
                isTag = true
            }
            if (hotListStruct != null && hotListStruct.type == 9 && TextUtils.isEmpty(hotSentence)) {
                hotSentence = hotListStruct.titile
            }
            // Nothing is written when no sentence is found, so earlier artistLabel or topicName
            // values survive.
            if (TextUtils.isEmpty(hotSentence)) {
                return
            }
            // Type 9 lists and the homepage_fresh_topic page route the text to topicName. For
            // example, enter-from homepage_hot, type 9, empty sentence and titile "X" give
            // topicName "X"; any other case fills artistLabel.
            if (!TextUtils.equals(enterFrom, "homepage_fresh_topic") && !isTag) {
                mobParams.artistLabel = hotSentence
            } else {
                mobParams.topicName = hotSentence
            }
        }

        @JvmStatic
        fun fillPushParams(mobParams: AwemeMobParams, aweme: Aweme?) {
            val pushAid = PushParamsHolder.getPushAid()
            // Matches only when the stored push aid equals this item's aid and the type code is
            // positive; a null aweme never matches because the safe call yields null.
            if (pushAid != null && pushAid == aweme?.aid &&
                PushParamsHolder.getPushTypeCode() > 0) {
                mobParams.pushType = PushParamsHolder.getPushTypeCode()
                mobParams.pushId = PushParamsHolder.getPushId()
                if (aweme != null) {
                    // Writes four push entries into the aweme's own mob params, so later readers
                    // of that item see them. buildParams reads is_from_paidads from those mob
                    // params before this runs.
                    AwemeExtKt.appendMobParam(aweme, "push_type", PushParamsHolder.getPushType())
                    AwemeExtKt.appendMobParam(aweme, "push_user_id", PushParamsHolder.pushParams["push_user_id"])
                    AwemeExtKt.appendMobParam(aweme, "push_id", PushParamsHolder.getPushId())
                    AwemeExtKt.appendMobParam(aweme, "is_from_push", "1")
                }
            }
        }

        /**
         * followStatus 1 or 2 gives "1"; any other status, or a missing author, gives "0".
         */
        @JvmStatic
        fun getFollowFlag(aweme: Aweme): String =
            if (aweme.author?.followStatus == 1 || aweme.author?.followStatus == 2) "1" else "0"

        /**
         * Any missing link in the chain hands null to toFlagString, the same as the flag itself
         * being null.
         */
        @JvmStatic
        fun getSovUrllessFlag(aweme: Aweme): String =
            aweme
                .contentModel
                ?.standardBusinessModel
                ?.subOnlyVideo
                ?.subOnlyVideoGates
                ?.isSovUrllessEnabled
                .toFlagString()

        /**
         * The flag handed to toFlagString is true only when a video exists and its playAddr is
         * null; a missing video counts as false.
         */
        @JvmStatic
        fun getHasPlayAddrFlag(aweme: Aweme): String =
            (aweme.video != null && aweme.video?.playAddr == null).toFlagString()

        /**
         * "1" when any anchor has the subscription anchor type; null or empty anchors give "0".
         */
        @JvmStatic
        fun getSubscriptionAnchorFlag(aweme: Aweme): String =
            if (aweme.anchors?.any { it.type == AnchorType2.SUBSCRIPTION_ANCHOR.TYPE } == true) "1" else "0"

        /**
         * Any missing link gives 0, so callers never receive null from this helper.
         */
        @JvmStatic
        fun getPreviewDuration(aweme: Aweme): Long =
            aweme
                .contentModel
                ?.standardBusinessModel
                ?.cmPreviewInfo
                ?.previewSettingsDuration
                ?: 0L

        @JvmStatic
        fun getPaywallFlag(aweme: Aweme): String =
            aweme
                .contentModel
                ?.standardBusinessModel
                ?.subOnlyVideo
                ?.shouldShowPaywall
                .toFlagString()

        /**
         * fromInt receives null whenever the chain breaks, and the resolved constant's name is
         * lowercased, so a constant named FOO becomes "foo".
         */
        @JvmStatic
        fun getSubsStatusName(aweme: Aweme): String =
            CMPreviewInfo.SubsStatus.Companion
                .fromInt(
                    aweme
                        .contentModel
                        ?.standardBusinessModel
                        ?.subOnlyVideo
                        ?.subsStatus
                )
                .name
                .lowercase()
    }
}
