/*
 * Assembles the analytics parameters for a feed video in three variants (full, detail and common),
 * each filling a fresh FeedEventParams4 from the video, load info, list controller, fragment
 * holder and extra info held in a FeedParamContext. All three follow the same path: enterFrom
 * starts as the page key and is overridden for chat, auto-message and inline-message sources; then
 * an enter method is resolved; then the impression key, impression id and log payload are derived;
 * then per-video flags are set. The only state kept between calls is enterMethodByAid, which
 * buildParams fills for collection videos and buildDetailParams reads. A detail build therefore
 * sees a collection enter method only after buildParams has run for the same video id.
 */
package app.ui

import android.text.TextUtils
import androidx.fragment.app.Fragment
import com.bytedance.provider.impl.GScope
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.aweme.feed.earphone.IEarphonePlayerControlService
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.getCacheSourceType
import com.ss.android.ugc.aweme.framework.services.ServiceManager

class FeedParamsBuilder : FeedMobParamsBase() {
    /**
     * Maps a video id to the enter method reported by the view pager for collection videos.
     * buildParams writes to it and buildDetailParams reads from it. A later write for the same id
     * replaces the earlier one, and nothing in this class removes entries.
     */
    @JvmField
    val enterMethodByAid = HashMap<String, String>()

    companion object {
        // True only when the video is non-null and at least one of its interact stickers carries a
        // non-null QA struct. A null video or a null sticker list gives false.
        @JvmStatic
        fun hasQaSticker(aweme: Aweme?): Boolean {
            if (aweme != null) {
                val hasStickerQa = aweme.getInteractStickerStructs()?.any { it.getQaStruct() != null } ?: false
                if (hasStickerQa) return true
            }
            return false
        }
    }

    /**
     * Returns an empty FeedEventParams4 when either the video or the load info is missing, so no
     * field is filled in that case. The other two builders accept those nulls instead.
     */
    override fun buildParams(paramContext: FeedParamContext): EventParam3 {
        val aweme = paramContext.aweme ?: return FeedEventParams4()
        val dataLoadInfo = paramContext.context ?: return FeedEventParams4()
        val pageKey = dataLoadInfo.getEnterFrom()
        val dataListController = paramContext.provider
        val feedParam = dataListController?.getParam()
        val from = dataLoadInfo.getFrom()
        val androidContext = paramContext.fragmentHolder?.getContext()
        val feedEventParams = FeedEventParams4()
        feedEventParams.enterFrom = pageKey
        // For chat entries, the explicit chat type string is preferred, and the numeric chatType
        // is mapped through ChatConstants4.chatTypeMap only when that string is null.
        if ("from_chat" == from) {
            feedEventParams.chatTypeStr = feedParam?.getNavArgModel()?.chatTypeStr ?: ChatConstants4.chatTypeMap[feedParam?.getNavArgModel()?.chatType]
            feedEventParams.groupType = feedParam?.getNavArgModel()?.groupType
            feedEventParams.enterFrom = "chat"
        }
        if ("shared_feed" == pageKey || "shared_feed_like_history" == pageKey) {
            feedEventParams.chatTypeStr = feedParam?.getNavArgModel()?.chatTypeStr ?: ChatConstants4.chatTypeMap[feedParam?.getNavArgModel()?.chatType]
        }
        // These overrides run after the chat check. If a page key of chat_inline_msg meets a from
        // of from_auto_message, chat_inline_msg wins here because it is checked last.
        if ("from_auto_message" == from) {
            feedEventParams.enterFrom = "link_auto_message"
        }
        if (pageKey == "chat_inline_msg") {
            feedEventParams.enterFrom = "chat_inline_msg"
        }
        // Compilation pages always get a mix mode: simple when entered from a mix video, complete
        // otherwise.
        if ("compilation_detail" == pageKey) {
            if ("from_mix_video" == from) {
                feedEventParams.mixVideoMode = "simple"
            } else {
                feedEventParams.mixVideoMode = "complete"
            }
        }
        // A stored deeplink parameter overrides enterFrom, including any chat value, when it
        // targets this video either by its single id or through its id list. Otherwise the binding
        // is removed, so the deeplink attribution ends at the first video that does not match it.
        val sourceRegistry = SourceRegistry.getBinding(GScope.DEFAULT, "ug_ads_deeplink_params_key", UGADSDeeplinkParamProperty::class.java, null)
        if (sourceRegistry != null) {
            val deeplinkParam = sourceRegistry.getSource() as UGADSDeeplinkParamProperty?
            if (deeplinkParam != null) {
                if (deeplinkParam.awemeId == aweme.aid) {
                    feedEventParams.enterFrom = deeplinkParam.deeplinkEnterFrom
                } else {
                    if (deeplinkParam.awemeIds?.contains(aweme.aid) == true) {
                        feedEventParams.enterFrom = deeplinkParam.deeplinkEnterFrom
                    } else {
                        SourceRegistry.remove(GScope.DEFAULT, UGADSDeeplinkParamProperty::class.java, "ug_ads_deeplink_params_key")
                    }
                }
            }
        }
        // The like enter method is used when it is non-empty; otherwise the load info's enter
        // method is used. The event type is read in both branches for the collection check below.
        var enterMethod = feedParam?.getLikeEnterMethod()
        val feedParamEventType: String?
        if (feedParam != null && enterMethod != null && enterMethod.length > 0) {
            feedParamEventType = feedParam.getEventType()
            enterMethod = feedParam.getLikeEnterMethod()
        } else {
            feedParamEventType = feedParam?.getEventType()
            enterMethod = dataLoadInfo.getEnterMethod()
        }
        // Collection videos take their enter method from the view pager and cache it per video id
        // for buildDetailParams. The whitelist check below can still replace the value written
        // here.
        if ("collection_video" == feedParamEventType || (feedParam != null && feedParam.getVideoCollectionId() != null)) {
            val iBaseListFragmentPanel = paramContext.fragmentHolder
            if (iBaseListFragmentPanel != null) {
                val iVpAbility = iBaseListFragmentPanel.getFeedPanelPlatformAbility()?.getViewPagerComponentAbility()
                if (iVpAbility != null) {
                    val enterMethod2 = iVpAbility.getEnterMethod()
                    if (enterMethod2 != null) {
                        this.enterMethodByAid[aweme.aid] = enterMethod2
                        feedEventParams.enterMethod = enterMethod2
                    }
                }
            }
        }
        // The resolved enter method is written only for these sources and pages. Elsewhere
        // enterMethod stays as the collection branch left it, or null, until the quote check near
        // the end.
        if ("like" == dataListController?.getContentSource() || "homepage_fresh".equals(pageKey, ignoreCase = true) || "homepage_channel" == pageKey || TextUtils.equals("homepage_fresh_topic", pageKey) || "homepage_fresh_search".equals(pageKey, ignoreCase = true) || "ec_impressed_page".equals(pageKey, ignoreCase = true) || "discovery" == pageKey || "from_chat" == from || "from_auto_message" == from || "playlist" == pageKey || TakoServiceDelegate.INSTANCE.hasCache(pageKey) || "chat_list_tikbot" == pageKey || hasQaSticker(aweme) || "places_discover" == pageKey || "poi_detail" == pageKey || "shared_feed_like_history" == pageKey) {
            feedEventParams.enterMethod = enterMethod
        }
        // The impression key is the request id, falling back to the list's impression id when the
        // request id is empty. It is then coerced to an empty string. For example, a request id of
        // "" and an impression id of "abc" give an impression key of "abc".
        val awemeHasReqestId = BaseLogBuilder.getRequestId(dataLoadInfo.getPageType(), aweme)
        val imprId = feedParam?.getmImprId()
        feedEventParams.imprKey = awemeHasReqestId
        if (TextUtils.isEmpty(awemeHasReqestId) && !TextUtils.isEmpty(imprId)) {
            feedEventParams.imprKey = imprId
        }
        feedEventParams.imprKey = feedEventParams.imprKey ?: ""
        // On pages that carry a log payload, the payload is looked up from the request id alone
        // when there is no impression id, and from the combined ids otherwise.
        if (AwemeIdUtils.hasLogPb(pageKey)) {
            feedEventParams.logPbJson = ServiceHolder2.INSTANCE.getLogPbJson(awemeHasReqestId)
            if (TextUtils.isEmpty(imprId)) {
                feedEventParams.imprId = awemeHasReqestId
            } else {
                feedEventParams.logPbJson = ServiceHolder2.INSTANCE.getLogPbJson(ImprIdUtils.combine(awemeHasReqestId, imprId))
            }
        }
        // This decides the final impression id regardless of the log-payload branch: the list's
        // impression id when non-empty, else the request id.
        if (TextUtils.isEmpty(imprId)) {
            feedEventParams.imprId = awemeHasReqestId
        } else {
            feedEventParams.imprId = imprId
        }
        feedEventParams.earphoneEnabled = if (ServiceManager.get().getService(IEarphonePlayerControlService::class.java).isEnabled()) 1 else 0
        // Calling toString on a nullable value turns a missing extra into the text "null", not an
        // empty string.
        feedEventParams.extra1 = paramContext.extraInfo?.extra1.toString()
        feedEventParams.extra2 = paramContext.extraInfo?.extra2.toString()
        feedEventParams.extra3 = paramContext.extraInfo?.extra3.toString()
        feedEventParams.extra4 = paramContext.extraInfo?.extra4.toString()
        // This uses the final enterFrom, so the chat and deeplink overrides above decide whether
        // an auto-scroll id is attached.
        if (AutoScrollServiceLocator.isAutoScrollPage(feedEventParams.enterFrom)) {
            feedEventParams.autoScrollId = AutoScrollServiceLocator.getAutoScrollValue()
        }
        val isEnterFullScreen = paramContext.extraInfo?.extraMap?.get("isEnterFullScreen")
        // A Boolean isEnterFullScreen in the extra map takes precedence. When that entry is absent
        // or is not a Boolean, FullScreenConfig.enabled decides. The flag is only ever set to "1"
        // here; POI pages then replace it with their own value or "".
        if (isEnterFullScreen as? Boolean ?: FullScreenConfig.enabled) {
            feedEventParams.fullScreenFlag = "1"
        }
        if ("places_discover" == pageKey || "poi_detail" == pageKey) {
            feedEventParams.fullScreenFlag = feedParam?.getPoiFullScreen() ?: ""
        }
        if (AwemeIdUtils.isChallengePage(pageKey)) {
            feedEventParams.challengeId = feedParam?.getChallengeId()
        }
        feedEventParams.activityInfo = ContextUtils3.buildActivityInfo(androidContext, aweme)
        // A pending quote entry forces click_quote_icon, as does the extra-map flag. The state is
        // reset to false in both paths, so the attribution applies to a single build. This runs
        // after every other enter-method assignment, so it takes precedence over them.
        if (!paramContext.quoteState.isQuoteEntered()) {
            if (paramContext.extraInfo?.extraMap?.get("enterByClickQuotedVideo") as? Boolean == true) {
                paramContext.quoteState.setQuoteEntered(false)
                feedEventParams.enterMethod = "click_quote_icon"
            }
        } else {
            paramContext.quoteState.setQuoteEntered(false)
            feedEventParams.enterMethod = "click_quote_icon"
        }
        // The flag is 1 when any anchor on the video uses the anchor_aigc_avatar component key.
        feedEventParams.hasAigcAvatar = if (aweme.anchors?.any { it.componentKey == "anchor_aigc_avatar" } == true) 1 else 0
        feedEventParams.reserved = "0"
        val isAppBackground = paramContext.extraInfo?.extraMap?.get("isAppBackground") as? Boolean
        // An explicit Boolean from the extra map takes precedence. Otherwise
        // ActivityProvider.isLoggingDisabled decides the background flag.
        feedEventParams.appBackgroundFlag = if (isAppBackground ?: ActivityProvider.isLoggingDisabled) "1" else "0"
        feedEventParams.marketSubType = aweme.marketSubType
        feedEventParams.hasAltTextFlag = if (AccessibilityUtils.isAccessibilityEnabled()) 1 else 0
        // The cache source type is compared with the enum ordinal, so it is marked offline only
        // when the stored integer equals OFFLINE_MODE's position.
        if (aweme.getCacheSourceType() == CacheSourceType2.OFFLINE_MODE.ordinal) {
            feedEventParams.cacheSource = "offline_video"
        }
        return feedEventParams
    }

    /**
     * Unlike buildParams, every input may be null here; a missing load info gives a page type of 0
     * for the impression key.
     */
    override fun buildDetailParams(paramContext: FeedParamContext): EventParam3 {
        // This is always null and serves only as the fallback fragment in the play-state key
        // below. System.identityHashCode(null) is 0.
        val fragment: Fragment? = null
        val aweme = paramContext.aweme
        val dataListController = paramContext.provider
        val dataLoadInfo = paramContext.context
        val androidContext = paramContext.fragmentHolder?.getContext()
        val pageKey = dataLoadInfo?.getEnterFrom()
        val feedParam = dataListController?.getParam()
        val from = dataLoadInfo?.getFrom()
        val feedEventParams = FeedEventParams4()
        feedEventParams.enterFrom = pageKey
        if ("from_chat" == from) {
            feedEventParams.chatTypeStr = feedParam?.getNavArgModel()?.chatTypeStr ?: ChatConstants4.chatTypeMap[feedParam?.getNavArgModel()?.chatType]
            feedEventParams.groupType = feedParam?.getNavArgModel()?.groupType
            feedEventParams.enterFrom = "chat"
        }
        if ("shared_feed" == pageKey || "shared_feed_like_history" == pageKey) {
            feedEventParams.chatTypeStr = feedParam?.getNavArgModel()?.chatTypeStr ?: ChatConstants4.chatTypeMap[feedParam?.getNavArgModel()?.chatType]
        }
        if (pageKey == "chat_inline_msg") {
            feedEventParams.enterFrom = "chat_inline_msg"
        }
        // Here the auto-message check runs after the inline-message check, so link_auto_message
        // wins if both match, which is the reverse of buildParams.
        if ("from_auto_message" == from) {
            feedEventParams.enterFrom = "link_auto_message"
        }
        if ("compilation_detail" == pageKey) {
            if ("from_mix_video" == from) {
                feedEventParams.mixVideoMode = "simple"
            } else {
                feedEventParams.mixVideoMode = "complete"
            }
        }
        val imprKey = AwemeIdUtils.buildImprKey(dataLoadInfo?.getPageType() ?: 0, aweme) ?: ""
        val imprId = feedParam?.getmImprId()
        feedEventParams.imprKey = imprKey
        if (TextUtils.isEmpty(imprKey) && !TextUtils.isEmpty(imprId)) {
            feedEventParams.imprKey = imprId
        }
        feedEventParams.imprKey = feedEventParams.imprKey ?: ""
        // On log-payload pages, an empty impression id falls back to the impression key, and the
        // payload is built from both combined.
        if (AwemeIdUtils.hasLogPb(pageKey)) {
            feedEventParams.imprId = if (TextUtils.isEmpty(imprId)) imprKey else imprId
            feedEventParams.logPbJson = ServiceHolder2.INSTANCE.getLogPbJson(ImprIdUtils.combine(imprKey, imprId))
        }
        // Any non-null impression id, even an empty one, replaces the value set above. For
        // example, an impression id of "" on a log-payload page first yields the impression key
        // and then ends as "".
        if (imprId != null) {
            feedEventParams.imprId = imprId
        }
        // The challenge id is copied whenever it is non-empty, not only on challenge pages as in
        // the other two builders.
        if (StringParser.isNotEmpty(feedParam?.getChallengeId())) {
            feedEventParams.challengeId = feedParam?.getChallengeId()
        }
        if (AutoScrollServiceLocator.isAutoScrollPage(feedEventParams.enterFrom)) {
            feedEventParams.autoScrollId = AutoScrollServiceLocator.getAutoScrollValue()
        }
        feedEventParams.earphoneEnabled = if (ServiceManager.get().getService(IEarphonePlayerControlService::class.java).isEnabled()) 1 else 0
        var enterMethod = feedParam?.getLikeEnterMethod()
        val feedParamEventType: String?
        if (feedParam != null && enterMethod != null && enterMethod.length > 0) {
            feedParamEventType = feedParam.getEventType()
            enterMethod = feedParam.getLikeEnterMethod()
        } else {
            feedParamEventType = feedParam?.getEventType()
            enterMethod = dataLoadInfo?.getEnterMethod()
        }
        // Reads the enter method that buildParams cached for this video. The result is null if
        // buildParams has not yet stored one for the same id.
        if ("collection_video" == feedParamEventType || (feedParam != null && feedParam.getVideoCollectionId() != null)) {
            if (aweme != null) {
                feedEventParams.enterMethod = this.enterMethodByAid[aweme.aid]
            }
        }
        // A narrower whitelist than in buildParams: homepage, chat and auto-message sources are
        // not included.
        if ("like" == paramContext.provider?.getContentSource() || "discovery" == pageKey || hasQaSticker(aweme) || "playlist" == pageKey || TakoServiceDelegate.INSTANCE.hasCache(pageKey) || "chat_list_tikbot" == pageKey || "places_discover" == pageKey || "poi_detail" == pageKey || "shared_feed_like_history" == pageKey) {
            feedEventParams.enterMethod = enterMethod
        }
        val anchorFlag = paramContext.extraInfo?.anchorFlag
        // Full screen is marked when the anchor flag equals 1 or the global config is enabled; the
        // extra map is not consulted here.
        if (anchorFlag == 1 || FullScreenConfig.enabled) {
            feedEventParams.fullScreenFlag = "1"
        }
        if ("places_discover" == pageKey || "poi_detail" == pageKey) {
            feedEventParams.fullScreenFlag = feedParam?.getPoiFullScreen() ?: ""
        }
        feedEventParams.activityInfo = ContextUtils3.buildActivityInfo(androidContext, aweme)
        feedEventParams.hasAigcAvatar = if (aweme?.anchors?.any { it.componentKey == "anchor_aigc_avatar" } == true) 1 else 0
        feedEventParams.reserved = "0"
        val isAppBackground = paramContext.extraInfo?.extraMap?.get("isAppBackground") as? Boolean
        feedEventParams.appBackgroundFlag = if (isAppBackground ?: ActivityProvider.isLoggingDisabled) "1" else "0"
        feedEventParams.hasAltTextFlag = if (AccessibilityUtils.isAccessibilityEnabled()) 1 else 0
        val playParams = BackgroundPlayServiceProxy.INSTANCE
        val aweme2 = paramContext.aweme
        val sbNewBuilder = StringBuilderUtils.newBuilder().append(pageKey)
        val fragmentHolder = paramContext.fragmentHolder
        // The play state is looked up by video id and by a key made of the page key followed by
        // the identity hash of the holder's fragment. With no fragment, the hash part is 0.
        feedEventParams.playState = playParams.getPlayParams(aweme2?.aid, StringBuilderUtils.buildString(sbNewBuilder.append(System.identityHashCode(fragmentHolder?.fragment ?: fragment))))
        if (aweme != null && aweme.getCacheSourceType() == CacheSourceType2.OFFLINE_MODE.ordinal) {
            feedEventParams.cacheSource = "offline_video"
        }
        return feedEventParams
    }

    /**
     * Gets its enter method from resolveLikeEnterMethod and has no collection or quote handling.
     * Like buildDetailParams, it tolerates a null video and null load info.
     */
    override fun buildCommonParams(paramContext: FeedParamContext): EventParam3 {
        val aweme = paramContext.aweme
        val dataListController = paramContext.provider
        val dataLoadInfo = paramContext.context
        val androidContext = paramContext.fragmentHolder?.getContext()
        val pageKey = dataLoadInfo?.getEnterFrom()
        val from = dataLoadInfo?.getFrom()
        val feedParam = dataListController?.getParam()
        val likeEnterMethod = resolveLikeEnterMethod(dataListController, dataLoadInfo)
        val feedEventParams = FeedEventParams4()
        feedEventParams.enterFrom = pageKey
        if ("from_chat" == from) {
            feedEventParams.chatTypeStr = feedParam?.getNavArgModel()?.chatTypeStr ?: ChatConstants4.chatTypeMap[feedParam?.getNavArgModel()?.chatType]
            feedEventParams.groupType = feedParam?.getNavArgModel()?.groupType
            feedEventParams.enterFrom = "chat"
        }
        if ("shared_feed" == pageKey || "shared_feed_like_history" == pageKey) {
            feedEventParams.chatTypeStr = feedParam?.getNavArgModel()?.chatTypeStr ?: ChatConstants4.chatTypeMap[feedParam?.getNavArgModel()?.chatType]
        }
        if (pageKey == "chat_inline_msg") {
            feedEventParams.enterFrom = "chat_inline_msg"
        }
        if ("from_auto_message" == from) {
            feedEventParams.enterFrom = "link_auto_message"
        }
        // The resolved enter method is written only for these sources and pages; it is otherwise
        // left unset.
        if ("like" == dataListController?.getContentSource() || "discovery" == pageKey || hasQaSticker(aweme) || "playlist" == pageKey || TakoServiceDelegate.INSTANCE.hasCache(pageKey) || "places_discover" == pageKey || "poi_detail" == pageKey || "shared_feed_like_history" == pageKey) {
            feedEventParams.enterMethod = likeEnterMethod
        }
        if (AutoScrollServiceLocator.isAutoScrollPage(feedEventParams.enterFrom)) {
            feedEventParams.autoScrollId = AutoScrollServiceLocator.getAutoScrollValue()
        }
        feedEventParams.earphoneEnabled = if (ServiceManager.get().getService(IEarphonePlayerControlService::class.java).isEnabled()) 1 else 0
        val imprKey = AwemeIdUtils.buildImprKey(dataLoadInfo?.getPageType() ?: 0, aweme) ?: ""
        val imprId = feedParam?.getmImprId()
        feedEventParams.imprKey = imprKey
        if (TextUtils.isEmpty(imprKey) && !TextUtils.isEmpty(imprId)) {
            feedEventParams.imprKey = imprId
        }
        feedEventParams.imprKey = feedEventParams.imprKey ?: ""
        if (AwemeIdUtils.hasLogPb(pageKey)) {
            feedEventParams.imprId = if (TextUtils.isEmpty(imprId)) imprKey else imprId
            feedEventParams.logPbJson = ServiceHolder2.INSTANCE.getLogPbJson(ImprIdUtils.combine(imprKey, imprId))
        }
        if (imprId != null) {
            feedEventParams.imprId = imprId
        }
        // The compliance flag is set to "1" only while the protection service reports enabled, and
        // is left at its default otherwise.
        if (ComplianceServiceProvider.getProtectionService().isProtectionEnabled()) {
            feedEventParams.complianceFlag = "1"
        }
        if (FullScreenConfig.enabled) {
            feedEventParams.fullScreenFlag = "1"
        }
        if ("places_discover" == pageKey || "poi_detail" == pageKey) {
            feedEventParams.fullScreenFlag = feedParam?.getPoiFullScreen() ?: ""
        }
        if (AwemeIdUtils.isChallengePage(pageKey)) {
            feedEventParams.challengeId = feedParam?.getChallengeId()
        }
        feedEventParams.reserved = "0"
        feedEventParams.activityInfo = ContextUtils3.buildActivityInfo(androidContext, aweme)
        feedEventParams.hasAigcAvatar = if (aweme?.anchors?.any { it.componentKey == "anchor_aigc_avatar" } == true) 1 else 0
        // Takes a precomputed background flag from the extra info, defaulting to "0", instead of
        // the extra map or ActivityProvider used by the other builders.
        feedEventParams.appBackgroundFlag = paramContext.extraInfo?.backgroundFlag ?: "0"
        feedEventParams.hasAltTextFlag = if (AccessibilityUtils.isAccessibilityEnabled()) 1 else 0
        if (aweme != null && aweme.getCacheSourceType() == CacheSourceType2.OFFLINE_MODE.ordinal) {
            feedEventParams.cacheSource = "offline_video"
        }
        return feedEventParams
    }
}
