/*
 * Models an effect (prop) anchor shown on a feed video: it decides whether the anchor applies to a
 * given video, and on click it logs events and opens the edit-effect page. isValidFor stores the
 * video, anchor struct and entry source in public fields, and every later method reads those
 * fields. A click runs fillExtraParams, which logs anchor_entrance_click and then calls
 * openEditEffectPage. That method opens the page, logs enter_prop_detail and adds a spammy-tag
 * count to the caller's builder. buildEventParams builds the shared event fields that both paths
 * copy in.
 */
package app.ui

import android.app.Activity
import android.text.TextUtils
import androidx.fragment.app.Fragment
import com.bytedance.mt.protector.impl.JSONObjectProtectorUtils
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.commercialize.media.api.service.ICommerceMediaService
import com.ss.android.ugc.aweme.creative.model.music.AVMusic
import com.ss.android.ugc.aweme.feed.FeedCommonService
import com.ss.android.ugc.aweme.feed.FypAutoScrollService
import com.ss.android.ugc.aweme.feed.flexible.ability.FlexibleComponentAbility
import com.ss.android.ugc.aweme.feed.model.AnchorCommonStruct
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.getAuthorUid
import com.ss.android.ugc.aweme.feed.model.getExtraBasedOnKey
import com.ss.android.ugc.aweme.feed.model.getFollowStatus
import com.ss.android.ugc.aweme.feed.model.getRepostFromGroupId
import com.ss.android.ugc.aweme.feed.model.getRepostFromUserId
import com.ss.android.ugc.aweme.feed.model.isForwardAweme
import com.ss.android.ugc.aweme.feed.model.isPrivate
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.music.model.Music
import com.ss.android.ugc.aweme.music.model.MusicDetailCommonModel
import com.ss.android.ugc.aweme.services.IExternalService
import com.ss.android.ugc.aweme.services.IMainService
import com.ss.android.ugc.aweme.shortvideo.edit.effect.IEffectAnchorRouteService
import com.ss.android.ugc.aweme.tools.detail.IStickerReuseSvcService
import com.ss.android.ugc.tiktok.anchor.EffectAnchorServiceImpl
import com.ss.android.ugc.tiktok.lite.R
import org.json.JSONException
import org.json.JSONObject

/**
 * The three fields start null and are set together by isValidFor or copy; a fresh instance with no
 * isValidFor call makes fillExtraParams return at once.
 */
class EffectAnchorItem : AnchorInfo5 {
    @JvmField
    var aweme: Aweme? = null
    @JvmField
    var commonStruct: AnchorCommonStruct? = null
    @JvmField
    var enterFrom: String? = null

    /**
     * Falls back to an empty string when there is no struct or it has no keyword.
     */
    override fun getTitle2(): String = commonStruct?.keyword ?: ""

    override fun getName(): String {
        return AppContextHolder20.context().resources.getString(R.string.k1g)
    }

    override fun getIconRes(): Int = R.raw.icon_effect_fill

    override fun appendLogParams(f: ParamsBuilder) {
        AnchorLogHelper.appendLogExtra(this, enterFrom, aweme, f)
    }

    /**
     * Has a side effect: the arguments are stored in the fields even when the result is false, so
     * the later log and click calls use this video and struct.
     */
    override fun isValidFor(index: Int, struct: AnchorCommonStruct?, aweme: Aweme?, enterFrom: String?): Boolean {
        this.enterFrom = enterFrom
        this.aweme = aweme
        this.commonStruct = struct
        val type: Int = struct?.run {
            // Type 28 counts only if at least one action has actionType 1; null actions fall to
            // NO_TYPE.
            if (type == 28 && actions?.any { it.actionType == 1 } == true) {
                var commercial = false
                val extraJson = extra
                if (extraJson != null) {
                    try {
                        // A missing or malformed extra leaves commercial false, so the anchor is
                        // treated as a plain PROP.
                        commercial = JSONObjectProtectorUtils.getInt(JSONObject(extraJson), "is_commerce") == 1
                    } catch (e: JSONException) {
                    }
                }
                if (commercial) AnchorType4.PROP_COMMERCIAL_EFFECT.type else AnchorType4.PROP.type
            } else if (type == 64 && actions?.any { it.actionType == 1 } == true) {
                AnchorType4.ANCHOR_EDIT_EFFECT.type
            } else {
                AnchorType4.NO_TYPE.type
            }
        } ?: AnchorType4.NO_TYPE.type

        // Private videos and minor users are always rejected; a PROP is also rejected when the
        // extra's sub_type is "ai_self".
        return !isPrivate(aweme) && !UserUtils.isMinor() && (type == AnchorType4.PROP.type && getExtraBasedOnKey(struct, "sub_type") != "ai_self"
                || type == AnchorType4.GREEN_SCREEN.type
                || type == AnchorType4.PROP_COMMERCIAL_EFFECT.type)
    }

    /**
     * Logs the anchor click, then opens the edit-effect page.
     */
    override fun fillExtraParams(f: ParamsBuilder) {
        // With no video the click logs nothing and opens no page.
        val aweme = aweme ?: return
        // Passing an empty string means no impr_type is added, and copyNonEmpty drops every field
        // whose value is empty.
        copyNonEmpty(f, buildEventParams("", JsonParamsBuilder2()))
        f.putAllMap(mapOf("anchor_display_type" to "one_line"))
        AnchorLogHelper.appendClickLogParams(this, enterFrom, aweme, f)
        val struct = commonStruct
        val logExtra = LogExtraParser(struct?.logExtra)
        val f2 = ParamsBuilder()
        f2.putSanitized("author_id", aweme.getAuthorUid() ?: "")
        f2.putSanitized("group_id", aweme.aid ?: "")
        f2.putSanitized("enter_from", enterFrom)
        f2.putSanitized("anchor_type", logExtra.anchorType)
        f2.putSanitized("anchor_name", logExtra.anchorName)
        f2.putSanitized("anchor_id", logExtra.anchorId)
        // A null extra makes JSONObject("") throw, so the value is "0"; for example, extra
        // {"mobile_effect_type":true} gives "1".
        f2.putSanitized("is_mobile_effect",
            commonStruct?.let {
                try {
                    if (JSONObject(it.extra ?: "").optBoolean("mobile_effect_type")) "1" else "0"
                } catch (e: JSONException) {
                    "0"
                }
            } ?: "0"
        )
        f2.putSanitized("music_id", AwemeIdUtils.getMusicId(aweme))
        // The shared fields are copied after the explicit ones, and only where they are non-empty.
        copyNonEmpty(f2, buildEventParams("", JsonParamsBuilder2()))
        EventTracker43.trackEventAll("anchor_entrance_click", f2.params)
        // Ad videos also send a draw_ad otherclick event tagged prop_anchor=refer.
        if (aweme.isAd) {
            val yhn = AdEventFactory2.create("draw_ad", "otherclick", aweme.getAwemeRawAd())
            yhn.putParam("prop_anchor", "refer")
            yhn.send()
        }
        // The caller's builder is passed on so that openEditEffectPage can add spammy_tag_cnt to
        // it.
        openEditEffectPage(aweme, f)
    }

    /**
     * Resolves the audio from the ICommerceMediaService SPI, then opens the
     * edit-effect page via IEffectAnchorRouteService and logs enter_prop_detail.
     */
    private fun openEditEffectPage(aweme: Aweme, f: ParamsBuilder) {
        val commerceSvc = pluggableSpi(ICommerceMediaService::class.java)
        // A null result (SPI missing) fails the isBind == false checks below, so both music and
        // avMusic stay null, just as for commerce music.
        val isBind = commerceSvc?.isCommerceMusic(aweme.music)
        val avMusic: AVMusic? =
            if (aweme.music != null && isBind == false) {
                pluggableSpi(IMainService::class.java)?.avMusicApply(aweme.music?.convertToMusicModel())
            } else {
                null
            }
        val music: Music? =
            if (aweme.music != null && isBind == false) {
                // also returns the video's own Music object, so its begin and preview start times
                // are changed in place to the video's musicBeginTime.
                aweme.music?.also {
                    it.musicBeginTime = aweme.musicBeginTime
                    it.previewStartTime = aweme.musicBeginTime
                }
            } else {
                null
            }

        // Picks the first voice-conversion anchor that has an actionType 1 action, or null if
        // there is none.
        val anchor = aweme.anchors?.firstOrNull { candidate ->
            candidate.type == AnchorType4.ANCHOR_VOICECONVERSION.type && candidate.actions?.any { it.actionType == 1 } == true
        }
        // The sticker reuse service is prepared before the page is opened.
        ServiceManager.get().getService(IStickerReuseSvcService::class.java).prepare()
        val subType = try {
            // An extra with no sub_type gives "edit_effect"; a null or malformed extra gives "".
            if (commonStruct?.extra != null) JSONObject(commonStruct?.extra!!).optString("sub_type", "edit_effect") else ""
        } catch (e: JSONException) {
            ""
        }

        // With no top activity the page is not opened, but the logging below still runs.
        ActivityStack2.getTopActivity()?.activity?.let { LifecycleOwner ->
            TuxDialogHelper.findActivity(LifecycleOwner)?.let { context ->
                // Falls back to a lazily created default implementation
                val service = ServiceRegistry2.getService(IEffectAnchorRouteService::class.java, false) as IEffectAnchorRouteService?
                    ?: run {
                        // Double-checked creation: the second null check inside the lock stops two
                        // racing threads from each creating an instance.
                        if (ServiceRegistry2.effectAnchorRouteService == null) {
                            synchronized(IEffectAnchorRouteService::class.java) {
                                if (ServiceRegistry2.effectAnchorRouteService == null) {
                                    ServiceRegistry2.effectAnchorRouteService = EffectAnchorServiceImpl()
                                }
                            }
                        }
                        ServiceRegistry2.effectAnchorRouteService
                    }
                val keyword = commonStruct?.keyword ?: ""
                val fragment = getActivityFragment()

                // The flexible-component ability is found only when the current tab fragment is a
                // FeedFragmentHost with a feed fragment; otherwise null is passed.
                val ability = (getActivityFragment() as? FeedFragmentHost)?.feedFragment?.let {
                    AbilityGuard.find(it)?.let { s ->
                        AbilityRegistry.getAbility(s, FlexibleComponentAbility::class.java, null)
                    }
                }
                service.openEffect(
                    aweme, commonStruct, context, music, avMusic,
                    anchor, enterFrom ?: "", subType, keyword, fragment, context, ability
                )
            }
        }

        // These fields are merged into the shared fields and logged as enter_prop_detail.
        val effectParams = JsonParamsBuilder2().apply {
            put("enter_method", "click_anchor")
        }
        val squareActionPosition = MusicDetailCommonModel.curSquareActionPositionOnInnerFeed(
            aweme,
            ActivityStack2.getTopActivity()?.activity?.let { TuxDialogHelper.findActivity(it) }?.intent
        )
        // The position is logged only under this flag, but the check at the next step uses it
        // either way.
        if (FeatureFlags51.isEnabled) {
            effectParams.put("followup_square_action_position", squareActionPosition)
        }
        val isFromSquare = MusicDetailCommonModel.isFromFollowupSquareOriginalVideoInnerFeed(
            aweme,
            ActivityStack2.getTopActivity()?.activity?.let { TuxDialogHelper.findActivity(it) }?.intent,
            false
        )
        // The square-origin flag is logged when a position exists or when the entry source is
        // single_song.
        if (StringParser.isNotEmpty(squareActionPosition)) {
            effectParams.put("is_from_followup_square_original_video", isFromSquare.toString())
        } else if (enterFrom == "single_song") {
            effectParams.put("is_from_followup_square_original_video", isFromSquare.toString())
        }
        if (enterFrom == "homepage_explore") {
            val fromGroupId = AwemeContextProvider.find(AppContextHolder20.context()).aid
            // Example: feed group "A" and video aid "B" give "1"; the same id, or an empty feed
            // id, gives "0".
            effectParams.put("is_explore_innerfeed", if (StringParser.isNotEmpty(fromGroupId) && fromGroupId != aweme.aid) "1" else "0")
            effectParams.put("explore_innerfeed_entrance_group_id", fromGroupId)
        }
        // The prop id becomes impr_type in the shared fields.
        EventTracker43.trackText2ImageJson(
            "enter_prop_detail",
            buildEventParams(AwemeIdUtils.getPropId(aweme), effectParams)
        )

        if (CacheStateManager.instance.isSpammyTagEnabled) {
            // The count comes first and the key second.
            f.putInt(CacheStateManager.instance.getSpammyCount(AwemeIdUtils.getSpammyTagId(aweme)), "spammy_tag_cnt")
        }

        // An ad click therefore sends two otherclick events: draw_ad from fillExtraParams and
        // anchor_detail here.
        if (aweme.isAd) {
            val yhn = AdEventFactory2.create("anchor_detail", "otherclick", aweme.getAwemeRawAd())
            yhn.putParam("prop_anchor", "refer")
            yhn.send()
        }

        // Performance tracing for the shoot-same flow starts once the click is handled.
        ServiceManager.get().getService(IExternalService::class.java).provideAVPerformance()
            .start("tool_performance_effect_shoot_same", "click_event")
    }

    companion object {
        @JvmStatic
        fun copyNonEmpty(f: ParamsBuilder, obj: JSONObject): ParamsBuilder {
            val iterator = obj.keys()
            while (iterator.hasNext()) {
                val key = iterator.next()
                val optString = obj.optString(key, "")
                if (StringUtils.isNotEmpty(optString)) {
                    f.putString(key, optString)
                }
            }
            return f
        }

        @JvmStatic
        fun getActivityFragment(): Fragment? {
            val activity: Activity? = ActivityStack2.getTopActivity()?.activity?.let { TuxDialogHelper.findActivity(it) }
            return TabChangeManagerProvider.getTabChangeManager(activity as? HostActivity).getFragment()
        }
    }

    /**
     * s becomes impr_type only when it is non-empty; log_pb is always written as an empty string.
     */
    fun buildEventParams(s: String?, bn: JsonParamsBuilder2): JSONObject {
        bn.put("log_pb", "")
        bn.put("author_id", aweme?.getAuthorUid() ?: "")
        bn.put("group_id", aweme?.aid ?: "")
        bn.put("enter_from", this.enterFrom)
        bn.put(
            "is_reposted",
            if (aweme?.isForwardAweme() == true) "1" else "0"
        )
        bn.put("repost_from_group_id", aweme?.getRepostFromGroupId())
        bn.put("repost_from_user_id", aweme?.getRepostFromUserId())
        bn.put("prop_id", commonStruct?.id ?: "")
        val isMobile = commonStruct?.let {
            try { JSONObject(it.extra ?: "").optBoolean("mobile_effect_type") } catch (e: JSONException) { false }
        } ?: false
        bn.put("is_mobile_effect", if (isMobile) "1" else "0")
        // A null extra becomes "" and the parse fails, so effect_source and the parent template id
        // fall back to "".
        val effectSource = try {
            JSONObject(commonStruct?.extra ?: "").optString("effect_source")
        } catch (t: Exception) {
            ""
        }
        bn.put("effect_source", effectSource)
        val parentTemplateId = try {
            JSONObject(commonStruct?.extra ?: "").optString("parent_template_resource_id")
        } catch (t: Exception) {
            ""
        }
        bn.put("met_parent_template_resource_id", parentTemplateId)
        val autoScrollSvc = pluggableSpi(FypAutoScrollService::class.java)
        // play_mode is added only when auto-scroll is enabled for this entry source.
        if (autoScrollSvc != null && autoScrollSvc.isAutoScrollEnabled(this.enterFrom)) {
            bn.put("play_mode", pluggableSpi(FypAutoScrollService::class.java)?.getPlayMode() ?: "")
        }
        // Nearby-feed entries get extra context fields and the author's follow status.
        if (this.enterFrom == "homepage_nearby") {
            val contextParams = HashMap<String, String>()
            ContextParamsFiller.fill("homepage_nearby", contextParams, aweme, false)
            if (contextParams.isNotEmpty()) {
                for ((k, v) in contextParams) {
                    bn.put(k, v)
                }
            }
            aweme?.let {
                bn.put("follow_status", it.getFollowStatus().toString())
            }
        }
        val poiParams = (PoiServiceHolder.get().getExtraParams(aweme, null))
        if (poiParams.isNotEmpty()) {
            poiParams.forEach { (k, v) -> bn.put(k, v) }
        }
        bn.put(
            "media_type",
            if (commonStruct?.extra != null) {
                // "photo" only when green_screen_materials_type is 1; any other value, or a parse
                // error, gives "Unknown".
                try { if (JSONObject(commonStruct?.extra).optInt("green_screen_materials_type") == 1) "photo" else "Unknown" }
                catch (e: Exception) { "Unknown" }
            } else {
                "Unknown"
            }
        )
        if (!TextUtils.isEmpty(s)) {
            bn.put("impr_type", s)
        }
        EnterParamsHelper2.putEnterParams(enterFrom, ParamsConsumer(bn))
        val todoModel = SearchServiceDelegate.instance
        // Search entry sources override enter_method with click_search_result.
        if (todoModel.isSearchFrom(enterFrom)) {
            bn.put("enter_method", "click_search_result")
        }
        SearchParamFilter.addFilteredParams(bn, todoModel.fetchSearchParams(enterFrom, ""))
        val searchExtras = todoModel.searchExtras
        if (searchExtras.isNotEmpty()) {
            for ((k, v) in searchExtras) {
                bn.put(k, v)
            }
        }
        // music_name is left out only when the entry source is from_music.
        if (enterFrom != "from_music") {
            bn.put(
                "music_name", ServiceManager.get().getService(FeedCommonService::class.java).getMusicName(
                    AppContextHolder20.context(), aweme).toString()
            )
        }
        return bn.build()
    }

    override fun getCommonStruct(): AnchorCommonStruct? = commonStruct

    override fun getAnchorId(): String? = null

    override fun getAnchorKind(): AnchorParams5? = AnchorLogHelper.getMainAnchorLog(this)

    override fun copy(): AnchorInfo5? {
        // A shallow copy: the new item shares the same video and struct objects.
        return EffectAnchorItem().also { copy ->
            copy.enterFrom = enterFrom
            copy.aweme = aweme
            copy.commonStruct = commonStruct
        }
    }

    override fun getAweme(): Aweme? = aweme

    override fun getIconUrl(): UrlModel? = null
}
