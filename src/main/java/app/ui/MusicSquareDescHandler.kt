/*
 * Handles a music-square feed card: it logs events and fills jump parameters when a video is
 * opened, starts the camera with the card's music when the bottom description is tapped, and opens
 * the music detail page when the top description is tapped. Most paths look up shared context
 * through AbilityRegistry, scoped by the tapped view. IMDPMobAbility supplies the action position
 * and the recommendation type and reason. IMDPAwemeListAbility supplies the square item list, from
 * which a 1-based rank is derived. interceptSmartRoute adds square-specific fields to outgoing
 * routes, and the presenter, filtered-jump and detail-jump overloads hand this handler to
 * JumpHandlerHelper.
 */
package app.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.router.SmartRoute
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.VideoTag
import com.ss.android.ugc.aweme.feed.model.authorUid
import com.ss.android.ugc.aweme.feed.model.isMDPSquareType
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.music.service.MusicRecordService
import com.ss.android.ugc.aweme.music.ui.IMDPMobAbility
import com.ss.android.ugc.aweme.music.ui.MusicSquareViewHolder
import com.ss.android.ugc.aweme.music.v2.viewmodel.IMDPAutoPlayAbility
import com.ss.android.ugc.aweme.music.v2.viewmodel.IMDPAwemeListAbility
import com.ss.android.ugc.aweme.search.common.utils.SAFHelper
import com.ss.android.ugc.aweme.services.IAVServiceProxy
import com.ss.android.ugc.aweme.services.IExternalService
import com.ss.android.ugc.aweme.shortvideo.model.ShootExtraData
import java.util.UUID

class MusicSquareDescHandler : AwemeCardFactory2, DescClickListener3 {

    /**
     * Sends feed_enter and enter_followup_square_video_instream, then changes the passed JumpParam
     * in place and returns that same object, so the caller's instance also ends up with enterFrom
     * "from_music" and idKey "music_id".
     */
    override fun getJumpToVideoParam(jumpParam: JumpParam, aweme: Aweme): JumpParam {
        val paramsBuilder = ParamsBuilder()
        paramsBuilder.appendParam("enter_from", "single_song")
        paramsBuilder.appendParam("group_id", aweme.aid)
        paramsBuilder.appendParam("tag_id", jumpParam.tagId)
        // rank_index and order are both filled from the same jumpParam.rankIndex value.
        paramsBuilder.appendInt(jumpParam.rankIndex, "rank_index")
        paramsBuilder.appendInt(jumpParam.rankIndex, "order")
        paramsBuilder.appendParam("process_id", jumpParam.processId)

        ServiceManager.get().getService(IAVServiceProxy::class.java).getABService_2()
        // The prop, pin id and pin label fields are added only when the MDP config or the square
        // config is on; otherwise feed_enter carries just the base fields.
        if (MusicSquareAbConfig.isMdpEnabled()
            || run {
                ServiceManager.get().getService(IAVServiceProxy::class.java).getABService_2()
                MusicSquareAbConfig.isSquareEnabled()
            }
        ) {
            val isVisible = BioUrlNavigator.INSTANCE.enableShowFeatureVideoEntrance()
            // The first matching branch wins. For example, a template video with both template
            // configs on is labelled "Template" and never reaches "Use template". An effect-tagged
            // video gets "Effect" only if the square config is also on. A video with none of these
            // markers gets an empty label.
            val tagName =
                if (aweme.detailPageVideoTag === VideoTag.EFFECT
                    && run {
                        ServiceManager.get().getService(IAVServiceProxy::class.java).getABService_2()
                        MusicSquareAbConfig.isSquareEnabled()
                    }
                ) {
                    "Effect"
                } else if (aweme.isPinnedByArtist && isVisible) {
                    "By artist"
                } else if (CcTemplateHelper.isTemplateVideo(aweme) && TemplateAbConfig.isTemplateTagEnabled()) {
                    "Template"
                } else if (CcTemplateHelper.isTemplateVideo(aweme) && TemplateAbConfig.isUseTemplateTagEnabled()) {
                    "Use template"
                } else if (CcTemplateHelper.hasMusicStarterLabel(aweme) && aweme.labelMusicStarterText != null) {
                    aweme.labelMusicStarterText
                } else if (aweme.musicStarter != null) {
                    "Original"
                } else {
                    ""
                }
            paramsBuilder.putParam("prop_list", aweme.stickerIDs)
            paramsBuilder.putParam("pin_id", aweme.stickerEntranceInfo?.id)
            paramsBuilder.putParam("pin_label", tagName)
        }

        // Both events are sent before jumpParam is changed, so neither of them depends on the new
        // enterFrom or idKey values.
        EventTracker43.trackEventAll("feed_enter", paramsBuilder.params)
        val squareParams = ParamsBuilder()
        squareParams.appendParam("enter_method", "followup_square_video_click")
        squareParams.appendParam("group_id", aweme.aid)
        EventTracker43.trackEventAll("enter_followup_square_video_instream", squareParams.params)


        jumpParam.apply {
            enterFrom = "from_music"
            idKey = "music_id"
        }
        return jumpParam
    }


    override fun getJumpToVideoParam(
        params: JumpParam,
        aweme: Aweme,
        filter: Int
    ): JumpParam {
        // This overload does not run the logging path above itself; it passes this handler to
        // JumpHandlerHelper, which decides what happens.
        return JumpHandlerHelper.dispatchJump(this,params, aweme, filter)
    }

    override fun getPresenter(
        mode: Int,
        centralClickGesture: HostActivity
    ): FeedPresenter2<*> {
        return JumpHandlerHelper.dispatchPresenter(this,mode, centralClickGesture)
    }

    override fun getPresenter(
        mode: Int,
        centralClickGesture: HostActivity,
        option: PresenterOption
    ): FeedPresenter2<*> {
        return JumpHandlerHelper.dispatchPresenterWithOption(this, mode, centralClickGesture, option)
    }

    /**
     * Returns true for every holder it is given.
     */
    override fun needCallHolderAttached(holder: RecyclerView.ViewHolder): Boolean {
        return true
    }

    /**
     * 点击底部描述，带上当前音乐进入拍摄
     */
    override fun onClickBottomDesc(aweme: Aweme?, v: View) {
        // A null aweme, a top activity that is not a HostActivity, or a missing music object each
        // end the method with no recording started and no shoot event sent.
        aweme ?: return
        val activity = ActivityStack2.currentTopHost()?.getActivity()
        if (activity is HostActivity) {
            val owner = SAFHelper.ownerFor(v, activity)
            val music = aweme.music ?: return
            // type 42 为音乐贴纸
            val musicStickerStruct = aweme.interactStickerStructs?.find { it.type == 42 }?.musicStickerStruct
            // Defaults to 0 when the video or its length is absent.
            val videoLength = aweme.video?.videoLength ?: 0
            // This download flag is combined with the recording flag at startRecord, where it is
            // passed as musicCamera && !recording.
            val musicCamera = ServiceManager.get().getService(IExternalService::class.java).configService().avsettingsConfig().downloadEffectOrMusicAfterEnterCamera()
            val recording = ServiceManager.get().getService(IExternalService::class.java).configService().shortVideoConfig().isRecording
            // The same creationId goes to startRecord and to the shoot event, so both refer to one
            // camera session.
            val creationId = UUID.randomUUID().toString()
            val ability = AbilityRegistry.getAbility(AbilityScopes.scopeOf(v, null), IMDPMobAbility::class.java, null)
            // These shared holders are written before startRecord is called.
            EnterFromHolder.enterFrom = "single_song"
            EnterFromHolder.publishEventName = ability?.publishEventName
            PublishSessionState.awemeId = aweme.aid
            val recordService = MusicRecordService()
            // The rank is 1-based: the third item gives 3. An aweme missing from the list gives
            // indexOfFirst -1, so the rank is 0. If the ability or list is absent the rank is null
            // and followupSquareVideoRank keeps its default.
            val videoRank = AbilityRegistry.getAbility(AbilityScopes.scopeOf(v, null), IMDPAwemeListAbility::class.java, null)
                ?.getMusicAwemeList()?.squareItems?.let { items ->
                    items.indexOfFirst { it.aid == aweme.aid } + 1
                }
            val shootExtraData = ShootExtraData(
                "",
                "",
                0,
                false,
                "",
                null,
                null,
                null,
                null,
                null,
                null,
                aweme.awemeType,
                null,
                false,
                null,
                ability?.getCurSquareActionPosition(aweme),
                "0",
                ability?.getRecType(aweme),
                ability?.getRecReason(v.context, aweme),
                null,
                null,
                null,
                null,
                false
            ).apply {
                videoRank?.let { followupSquareVideoRank = it }
            }
            // musicSelectedFrom is set on the music object only when looping is enabled, and this
            // happens before convertToMusicModel is called on it.
            if (MusicLoopHelper.isLoopEnabled()) {
                music.musicSelectedFrom = "single_song"
            }
            val musicModel = music.convertToMusicModel()
            recordService.startRecord(
                owner,
                activity,
                musicModel,
                musicStickerStruct,
                aweme.stickerIDs,
                "",
                NoOpMusicPanelListener(),
                videoLength,
                musicCamera && !recording,
                "single_song",
                ability?.getMusicType() ?: 0,
                "followup_square",
                "followup_square",
                creationId,
                false,
                "single_song",
                true,
                false,
                ability?.enterMethod,
                ability?.shootFrom,
                shootExtraData,
                false,
                true,
                ability?.ttsVoiceInfo,
                RecordExtraUtils.defaultExtras(),
                AnchorUtils.getFirstAnchorText(aweme),
                null,
                null
            )
            // The shoot event is built and sent after startRecord has been called, using the
            // creationId generated above.
            getShootEvent(aweme, v, creationId).sendEvent()
        }
    }

    override fun onClickTopDesc(aweme: Aweme?, v: View) {
        aweme ?: return
        val ability = AbilityRegistry.getAbility(AbilityScopes.scopeOf(v, null), IMDPMobAbility::class.java, null)
        // Maps the ability's position to the detail page's scheme: 0 becomes 2, 1 becomes 3, and
        // any other value or a missing ability becomes 0. The same position is also reported in
        // the enter_music_detail event below.
        val position = when(ability?.getTransportSquareActionPosition()) {
            0 -> 2
            1 -> 3
            else -> 0
        }
        // The detail cache is reset before the route is built and opened.
        MusicDetailCache.resetDetail()
        val route = SmartRouter.buildRoute(v.context, "aweme://music/detail/")
        route.withParam("id", aweme.music?.mid)
        route.withParam("extra_music_from", "")
        route.withParam("process_id", UUID.randomUUID().toString())
        route.withParam("enter_music_from_pre_page", aweme.music)
        route.withParam("author_id", aweme.authorUid)
        route.withParam("extra_music_from", "single_song")
        route.withParam("enter_method", "click_followup_square_rec_title")
        route.withParam("aweme_id", aweme.aid)
        route.withParam("aweme_type", aweme.awemeType)
        route.withParam("transport_mdp_square_action_position", position)
        route.withParam("followup_square_rec_type", ability?.getRecType(aweme) ?: "music")
        route.withParam("followup_square_rec_reason", ability?.getRecReason(v.context, aweme))
        // A rank is added only for MDP square-type awemes. An aweme missing from the list still
        // sends 0, because -1 + 1 = 0. Without the ability or list the parameter is left out.
        if (aweme.isMDPSquareType) {
            val detailItem = AbilityRegistry.getAbility(AbilityScopes.scopeOf(v, null), IMDPAwemeListAbility::class.java, null)
                ?.getMusicAwemeList()?.squareItems
            detailItem?.indexOfFirst { it.aid == aweme.aid }?.let {
                route.withParam("followup_square_video_rank", it + 1)
            }
        }
        route.open()

        // Detail infos are read and logged after the route has been opened, with event code 110006
        // and the resolved music title.
        val resultMap = AbilityRegistry.getAbility(AbilityScopes.scopeOf(v, null), IMDPAwemeListAbility::class.java, null)
            ?.getMusicAwemeList()?.detailInfos
        MusicEventLogger.launchDetail(
            v.context,
            aweme, 110006, resultMap, MusicTitleHelper.resolveTitle(v.context, aweme.music?.convertToMusicModel())
        )
        val eventParams = ParamsBuilder()
        // The original-video flag is always sent as 0 from this path.
        eventParams.appendInt(0, "is_from_followup_square_original_video")
        eventParams.appendInt(position, "followup_square_action_position")
        eventParams.putParam("enter_from", "single_song")
        eventParams.putParam("enter_method", "click_followup_square_rec_title")
        eventParams.putParam("music_id", aweme.music?.idStr)
        eventParams.putParam("group_id", aweme.aid)
        EventTracker43.trackEventAll("enter_music_detail", eventParams.params)
    }


    /**
     * 生成对应是 ViewHolder
     */
    override fun onCreateDetailAwemeViewHolder(
        hostView: View, finderKey: String?, card: AwemeItemActions
    ): DetailViewHolder {
        // The holder is given this handler, so the description clicks on the card come back to
        // onClickBottomDesc and onClickTopDesc.
        return MusicSquareViewHolder(hostView, finderKey, card, this)
    }

    override fun onJumpToDetail(mode: String) {
        JumpHandlerHelper.dispatchDetailJump(this, mode)
    }

    /**
     * Always returns false.
     */
    override fun sendCustomRequest(
        feedPresenter: FeedPresenter2<out BaseListModel<*, *>>,
        type: Int
    ): Boolean {
        return false
    }

    /**
     * Builds the shoot event in two stages: recommendation and group fields come from
     * IMDPMobAbility, then the music ids and the fixed single_song/followup_square sources are
     * added. creationId is set only when it is not empty, otherwise the default is kept. videoRank
     * follows the same 1-based rule as onClickBottomDesc, with 0 for an aweme not in the list, and
     * stays at its default when the ability or list is missing.
     */
    fun getShootEvent(aweme: Aweme?, v: View, creationId: String?): ShootEventParams {
        val ability = AbilityRegistry.getAbility(AbilityScopes.scopeOf(v, null), IMDPMobAbility::class.java, null)
        return ShootEventParams().apply {
            followupActionPosition = ability?.getCurSquareActionPosition(aweme)
            isFromFollowupOriginal = 0
            recommendType = ability?.getRecType(aweme)
            recommendReason = ability?.getRecReason(v.context, aweme)
            groupId = ability?.getAwemeId()
            fromGroupId = ability?.getGroupId()
            lastGroupId = aweme?.aid
            if (StringParser.isNotEmpty(creationId)) {
                this.creationId = creationId
            }
        }.apply {
            metaSongId = aweme?.music?.carryMetaSongId()
            musicId = aweme?.music?.idStr
            propId = aweme?.music?.carryEffectId()
            templateId = aweme?.music?.carryTemplateId()
            enterFrom = "single_song"
            shootWay = "followup_square"
            musicSelectedFrom = "followup_square"
            AbilityRegistry.getAbility(AbilityScopes.scopeOf(v, null), IMDPAwemeListAbility::class.java, null)
                ?.getMusicAwemeList()?.squareItems?.let { items ->
                    videoRank = items.indexOfFirst { it.aid == aweme?.aid } + 1
                }
        }
    }

    /**
     * Only MDP square-type awemes change the postcard. With a null postcard the abilities are
     * still looked up, but no parameters are added.
     */
    override fun interceptSmartRoute(
        view: View,
        position: Int,
        postcard: SmartRoute?,
        aweme: Aweme?,
        jumpParam: JumpParam
    ) {
        if (aweme != null && aweme.isMDPSquareType) {
            if (aweme.music != null) {
                postcard?.withParam("feed_data_music", aweme.music)
            }
            val ability = AbilityRegistry.getAbility(AbilityScopes.scopeOf(view, null), IMDPMobAbility::class.java, null)
            // 换算成跳转页使用的动作位置
            val abilityAction = ability?.run {
                when (getTransportSquareActionPosition()) {
                    0 -> 2
                    1 -> 3
                    else -> 0
                }
            } ?: 0
            val type = ability?.getRecType(aweme) ?: "music"
            postcard?.withParam("followup_square_rec_type", type)
            // The recommendation reason falls back to an empty string here, unlike onClickTopDesc,
            // which can pass null.
            postcard?.withParam("followup_square_rec_reason", ability?.getRecReason(view.context, aweme) ?: "")
            postcard?.withParam("transport_mdp_square_action_position", abilityAction)
            postcard?.withParam("from_mdp_square", true)
            postcard?.withParam("shoot_way", "followup_square")
            postcard?.withParam("music_selected_from", "followup_square")
            val pInfo = AbilityRegistry.getAbility(AbilityScopes.scopeOf(view, null), IMDPAutoPlayAbility::class.java, null)
            // Playback progress is forwarded only when the autoplay ability is currently playing
            // this same aweme. For photo posts the cached index, keyed by aid and "photo", is sent
            // too.
            if (pInfo?.getCurrPlayAweme()?.aid == aweme.aid) {
                val f: Float? = pInfo?.getPlayProgress()
                postcard?.withParam("extra_seek_progress", f)
                if (AwemeTypeHelper.isPhoto(aweme)) {
                    val p = IntCache.getCachedInt(aweme.aid, "photo")
                    postcard?.withParam("story_to_post_photomode_index", p)
                }
            }
            // type 42 为音乐贴纸
            aweme.interactStickerStructs?.find { it.type == 42 }?.musicStickerStruct?.let { musicStickerStruct ->
                if (postcard != null) {
                    // When a music sticker exists the key is always added, but its value is null
                    // unless the sticker-struct config is on.
                    ServiceManager.get().getService(IAVServiceProxy::class.java).getABService_2()
                    postcard.withParam(
                        "music_sticker_struct",
                        if (MusicSquareAbConfig.isStickerStructEnabled()) musicStickerStruct else null
                    )
                }
            }
        }
    }

}
