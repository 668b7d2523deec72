/*
 * Handles taps on the top and bottom description of an effect-square video card and wires its
 * detail screens. A top-description tap opens the sticker detail route, launches the music detail
 * page and logs an event. A bottom-description tap starts prop reuse in the camera, carrying
 * shoot-event, ranking and recommendation data. Each handler looks up the mob and aweme-list
 * abilities afresh from the fragment host of the tapped view. When no ability is found, the
 * related params fall back to null or empty strings.
 */
package app.ui

import android.view.View
import com.bytedance.router.SmartRoute
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.getAuthorUid
import com.ss.android.ugc.aweme.feed.model.isMDPSquareType
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.music.ui.IMDPMobAbility
import com.ss.android.ugc.aweme.music.v2.viewmodel.IMDPAwemeListAbility
import com.ss.android.ugc.aweme.services.IExternalService
import com.ss.android.ugc.aweme.shortvideo.model.ShootExtraData
import com.ss.android.ugc.aweme.tools.detail.IPropReuseService
import java.util.LinkedHashMap
import java.util.UUID

/**
 * Extends the base square description handler. The presenter, jump-param and jump-to-detail
 * overrides simply delegate to it; the click handlers, view-holder creation and route interception
 * add effect-specific behaviour.
 */
class EffectSquareProvider : MusicSquareDescHandler() {
    /**
     * Needs a non-null item whose music carries an effect id; otherwise it returns before any
     * routing, launching or logging happens.
     */
    override fun onClickTopDesc(item: Aweme?, view: View) {
        item ?: return
        val propId = item.music?.carryEffectId() ?: return
        val abilityForHeader = AbilityResolver.getAbility(FragmentAbilityHost.hostOf(view, null), IMDPMobAbility::class.java, null)
        // The action position may be null when no mob ability is found; it is forwarded as is into
        // both the route and the later event.
        val curSquareActionId = abilityForHeader?.getCurSquareActionPosition(item)
        val schemaBuild = SmartRouter.buildRoute(view.context, "//stickers/detail")
        schemaBuild.withParam("id", propId)
        schemaBuild.withParam("transport_mdp_square_action_position", curSquareActionId)
        schemaBuild.withParam("author_id", item.getAuthorUid())
        schemaBuild.withParam("extra_music_from", "single_song")
        schemaBuild.withParam("enter_method", "click_followup_square_rec_title")
        schemaBuild.withParam("aweme_id", item.aid)
        schemaBuild.withParam("from_mdp_square", true)
        schemaBuild.withParam("extra_related_item", item)
        val recTypeAbility = AbilityResolver.getAbility(FragmentAbilityHost.hostOf(view, null), IMDPMobAbility::class.java, null)
        // A missing ability or rec type becomes an empty string, so the route always carries both
        // rec keys.
        schemaBuild.withParam("followup_square_rec_type", recTypeAbility?.getRecType(item) ?: "")
        val recReasonAbility = AbilityResolver.getAbility(FragmentAbilityHost.hostOf(view, null), IMDPMobAbility::class.java, null)
        schemaBuild.withParam("followup_square_rec_reason", recReasonAbility?.getRecReason(view.context, item) ?: "")
        if (item.isMDPSquareType) {
            val curViewModel = AbilityResolver.getAbility(FragmentAbilityHost.hostOf(view, null), IMDPAwemeListAbility::class.java, null)
            val squareItems = curViewModel?.getMusicAwemeList()?.squareItems
            if (squareItems != null) {
                // The rank is one-based: a match at index 2 gives 3, and no match gives
                // indexOfFirst's -1 plus one, which is 0.
                val videoRank = squareItems.indexOfFirst { it.aid == item.aid } + 1
                schemaBuild.withParam("followup_square_video_rank", videoRank)
            }
        }
        // The route is opened before the detail page is launched and before the event is logged.
        schemaBuild.open()

        // Detail infos are null when the list ability or its list is missing, and the launcher
        // receives that null.
        val curViewModel = AbilityResolver.getAbility(FragmentAbilityHost.hostOf(view, null), IMDPAwemeListAbility::class.java, null)
        val detailInfos = curViewModel?.getMusicAwemeList()?.detailInfos
        // 110007 is the item view type of the effect square
        MusicDetailLauncher.launch(
            view.context,
            item,
            110007,
            detailInfos,
            MusicTitleHelper.getTitle(
                view.context,
                item.music?.convertToMusicModel()
            ),
        )
        // The event is logged only when music exists; prop_id is read from it again and matches
        // the id checked at entry.
        if (item.music != null) {
            val effectPropMap = EventParamsBuilder()
            effectPropMap.appendInt(0, "is_from_followup_square_original_video")
            effectPropMap.appendParam("enter_from", "single_song")
            effectPropMap.appendParam("enter_method", "click_followup_square_rec_title")
            effectPropMap.appendParam("prop_id", item.music.carryEffectId())
            effectPropMap.appendParam("music_id", item.music?.idStr)
            effectPropMap.appendParam("group_id", item.aid)
            // The action position is added only under the new-params experiment, through
            // appendOptional, which takes the possibly null position.
            if (MusicSquareExperiments.isUseNewParams()) {
                effectPropMap.appendOptional("followup_square_action_position", curSquareActionId)
            }
            EventLogger.trackEventAll("enter_prop_detail", effectPropMap.params)
        }
    }

    override fun onCreateDetailAwemeViewHolder(
        itemView: View?,
        enterFrom: String?,
        lifecycleRef: AwemeDetailHost?
    ): AwemeViewHolder? {
        // Passes this provider to the effect-specific holder as its last argument.
        return EffectMdpViewHolder(itemView, enterFrom, lifecycleRef, this)
    }

    override fun onJumpToDetail(rawAids: String?) {
        super.onJumpToDetail(rawAids)
    }

    /**
     * Like the top handler, it needs an item whose music carries an effect id, and it starts
     * camera prop reuse for that single effect.
     */
    override fun onClickBottomDesc(item: Aweme?, view: View) {
        item ?: return
        val propId = item.music?.carryEffectId() ?: return
        val downloadAfterEnterCamera = ServiceManager.get().getService(IExternalService::class.java)
            .configService().avsettingsConfig().downloadEffectOrMusicAfterEnterCamera()
        // The same creation id goes into the shoot event and into the reuse params.
        val creationId = UUID.randomUUID().toString()
        val abilityForHeader = AbilityResolver.getAbility(FragmentAbilityHost.hostOf(view, null), IMDPMobAbility::class.java, null)
        // Writes shared selection and chart state before prop reuse starts, so later readers of
        // these holders see this item's source, publish event name and aweme id.
        ShootSelectionState.source = "single_song"
        ShootSelectionState.publishEventName = abilityForHeader?.getPublishEventName()
        ChartLogParamsProvider.awemeId = item.aid
        val map = LinkedHashMap<String, Any?>()
        // The shoot event is built before its params are read, and those params are stored in the
        // map under the key shoot.
        val shootEvent = getShootEvent(item, view, creationId)
        shootEvent.build()
        map["shoot"] = shootEvent.params
        val curViewModel = AbilityResolver.getAbility(FragmentAbilityHost.hostOf(view, null), IMDPAwemeListAbility::class.java, null)
        val squareItems = curViewModel?.getMusicAwemeList()?.squareItems
        // A null rank means the list was unavailable, and then no rank is set below; an item that
        // is missing from the list yields 0, and a first-place item yields 1.
        val videoRank = if (squareItems != null) {
            squareItems.indexOfFirst { it.aid == item.aid } + 1
        } else {
            null
        }
        val actionPosition = abilityForHeader?.getCurSquareActionPosition(item)
        var recType: String? = null
        var recReason: String? = null
        if (abilityForHeader != null) {
            recType = abilityForHeader.getRecType(item)
            recReason = abilityForHeader.getRecReason(view.context, item)
        }
        // The constructor takes positional arguments; apart from fixed literals, the per-item
        // values are the action position, rec type, rec reason and the shoot map.
        val shootExtraData = ShootExtraData(
            "", "", 0, false, "", null, null, null, null, null, null,
            null, null, false, null, actionPosition, "0", recType, recReason, map, null, null, null, false
        )
        if (videoRank != null) {
            shootExtraData.setFollowupSquareVideoRank(videoRank)
        }
        val paramsBuilder = PropReuseParamsBuilder()
        paramsBuilder.creationId = creationId
        paramsBuilder.shootWay = "followup_square"
        paramsBuilder.source = "followup_square"
        paramsBuilder.enterFrom = "single_song"
        val music = item.music
        if (music != null) {
            // The music's selected-from source is overwritten only when the experiment is enabled;
            // music is attached to the params either way when present.
            if (MusicSelectedFromExperiment.isEnabled()) {
                music.setMusicSelectedFrom("single_song")
            }
            paramsBuilder.music = music
        }
        paramsBuilder.shootExtraData = shootExtraData
        val reuseParams = paramsBuilder.build()
        // Prop reuse starts with a one-element list holding the checked effect id and the camera
        // download setting read at entry.
        ServiceManager.get().getService(IPropReuseService::class.java)
            .startPropReuse(view.context, listOf(propId), reuseParams, downloadAfterEnterCamera)
    }

    override fun interceptSmartRoute(
        view: View?,
        would_be_asm: Int,
        route: SmartRoute?,
        item: Aweme?,
        param: JumpToVideoParam?
    ) {
        // Super runs first, then rec type is added to the route, defaulting to effect when there
        // is no ability or no rec type.
        super.interceptSmartRoute(view, would_be_asm, route, item, param)
        val ability = AbilityResolver.getAbility(FragmentAbilityHost.hostOf(view, null), IMDPMobAbility::class.java, null)
        route?.withParam("followup_square_rec_type", ability?.getRecType(item) ?: "effect")
    }

    override fun getPresenter(would_be_asm: Int, context: PresenterHost?): BasePresenter3? {
        return super.getPresenter(would_be_asm, context)
    }

    override fun getPresenter(would_be_asm: Int, context: PresenterHost?, variant: PresenterConfig?): BasePresenter3? {
        return super.getPresenter(would_be_asm, context, variant)
    }

    override fun getJumpToVideoParam(
        param: JumpToVideoParam?,
        aweme: Aweme?,
        cardIndex: Int
    ): JumpToVideoParam? {
        return super.getJumpToVideoParam(param, aweme, cardIndex)
    }
}
