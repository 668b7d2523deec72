/*
 * Handles two repost actions started from the top activity, and each does nothing unless that
 * activity is a HostActivity. Cancelling a repost removes any stored draft and pending publish
 * request for the item, picks the repost being cancelled from the cached list, logs
 * "recommend_cancel" and runs UpvotePublishAction. Publishing a repost first checks the network
 * and turns carriage returns and line feeds in the text into spaces. It then fills per-user flags
 * into the mob param and logs "recommend" and text events. Finally it runs FakeUpvotePublishTask,
 * either straight away or through a first-time guide sheet. Both paths share the per-user storage
 * in PublishedUpvotePropertyUtils and the lists in UpvoteCacheManager.
 */
package app.ui

import androidx.fragment.app.Fragment
import com.bytedance.poplayer.core.PopupManager
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.comment.model.Comment
import com.ss.android.ugc.aweme.ecommerce.service.IECommerceAnchorService
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.upvote.CarrierType
import com.ss.android.ugc.aweme.feed.model.upvote.RepostItemSource
import com.ss.android.ugc.aweme.feed.model.upvote.UpvoteList
import com.ss.android.ugc.aweme.feed.model.upvote.UpvoteStruct
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.upvote.event.UpvotePublishExtraData
import com.ss.android.ugc.aweme.upvote.event.UpvotePublishMobParam
import com.ss.android.ugc.aweme.upvote.publish.panel.UpvoteNewbieGuideFragment
import com.ss.android.ugc.aweme.utils.ActivityStack
import com.ss.android.ugc.tiktok.lite.R

/**
 * Holds no state of its own; every call reads and writes the shared draft, request, cache and
 * per-user stores.
 */
object RepostPanelHelper2 {
    @JvmStatic
    fun showRepostCancelPanel(
        str: String?,
        mobParam: UpvotePublishMobParam,
        show: Boolean,
        onConfirm: (() -> Unit)? = null,
        onClose: (() -> Unit)? = null,
        fromDraft: Boolean = false,
        carrierType: CarrierType? = null,
        upvoteId: String? = null,
        source: String? = null,
        fragment: Fragment? = null
    ) {
        val activity = ActivityStack.getTopActivity()
        // Any other top activity, including null, makes the whole call a silent no-op, so no event
        // is logged and no callback runs.
        if (activity is HostActivity) {
            // If buildDraftKey returns null, the raw str is used as the key. When both are null,
            // no draft and no request is removed.
            val draftKey = UpvoteDraftStore.buildDraftKey(str, carrierType, source) ?: str
            if (draftKey != null) {
                // The draft version is replaced before the draft is removed, and this happens only
                // when a key exists.
                UpvoteDraftStore.draftVersion = DraftVersionFactory.create(DraftSeed.create(110))
                UpvoteDraftStore.drafts.remove(draftKey)
            }
            if (draftKey != null) {
                // Uses the same key as the draft, so a pending publish request for this repost is
                // dropped together with its draft.
                RepostPublishRequestStore.requests.remove(draftKey)
            }
            val isComment = carrierType == CarrierType.COMMENT
            val upvoteList = UpvoteCacheManager.getFilteredUpvoteList(str)
            // A comment repost with a non-empty upvoteId is matched by id in commentUpvotes. Every
            // other case lets ErrorFilter choose from the whole list. For example, COMMENT with
            // upvoteId "" takes the selectStruct branch, and an id that matches nothing gives
            // null.
            val upvoteStruct: UpvoteStruct? = if (isComment && !upvoteId.isNullOrEmpty()) upvoteList?.commentUpvotes?.find {
                it.upvoteId == upvoteId
            } else upvoteList?.let {
                ErrorFilter.selectStruct(
                    it
                )
            }
            val has = mobParam.hasText
            // A non-null hasText in the mob param wins, even when it is false. Only a null value
            // falls back to whether the chosen struct's text has content.
            val hasText = has ?: upvoteStruct?.text.hasContent()
            // with_recommendation and has_text always carry the same value. A null poi_id is sent
            // as an empty string.
            val event = mutableMapOf<String, String?>(
                "enter_from" to mobParam.enterFrom,
                "group_id" to mobParam.groupId,
                "author_id" to mobParam.authorId,
                "follow_status" to mobParam.followStatus,
                "with_recommendation" to if (hasText) "1" else "0",
                "enter_method" to mobParam.enterMethod,
                "panel_source" to mobParam.panelSource,
                "poi_id" to mobParam.poiId.run { if (this == null) "" else this },
                "has_text" to if (hasText) "1" else "0",
                "tab_name" to mobParam.tabName
            )
            // panel_style is added only when it is set, so the key is absent rather than null
            // otherwise.
            mobParam.panelStyle.let {
                if (it != null) {
                    event["panel_style"] = it
                }
            }
            // Joins the uids of the cached upvotes in list order and skips entries with no user or
            // uid. For example, uids "7" and "9" give "7,9". A missing list gives "".
            event["repost_uid_str"] = upvoteList?.upvotes?.mapNotNull {
                it.user?.uid
            }?.joinToString(",") ?: ""
            // Search fields are sent only when searchId is present, and any other missing search
            // field is sent as "".
            if (mobParam.searchId != null) {
                event["search_type"] = mobParam.searchType.run { if (this == null) "" else this }
                event["search_id"] = mobParam.searchId.run { if (this == null) "" else this }
                event["search_result_id"] = mobParam.searchResultId.run { if (this == null) "" else this }
                event["search_keyword"] = mobParam.searchKeyword.run { if (this == null) "" else this }
            }
            // from_page is added only when FromPageUtils accepts the value.
            if (FromPageUtils.isValid(mobParam.fromPage)) {
                event["from_page"] = mobParam.fromPage.run { if (this == null) "" else this }
            }
            mobParam.commentUid?.let { event["comment_uid"] = it }
            mobParam.commentId?.let { event["comment_id"] = it }
            // A comment repost counts as one; otherwise count the current user's comment reposts
            event["comment_repost_num"] =
                if (isComment) "1" else (upvoteList?.commentUpvotes?.count { UserUtils.isSelf(it.user) } ?: 0).toString()
            // A null struct, or any source other than ITEM, is reported as "video_comment".
            event["repost_type"] =
                if (isComment) "comment" else if (upvoteStruct?.repostItemSource == RepostItemSource.ITEM.value) "video" else "video_comment"
            // The event is logged before the action runs, and UpvotePublishAction receives this
            // same map.
            PublishEventTracker.onEvent("recommend_cancel", event)
            UpvotePublishAction(
                activity,
                onConfirm,
                str,
                mobParam,
                carrierType,
                upvoteId,
                source,
                onClose,
                event,
                fromDraft,
                fragment
            ).invoke()
        }
    }

    /**
     * Publishes a repost of awemeId with optional text, sticker info and mentions. It logs
     * analytics on the way and then runs FakeUpvotePublishTask. A first repost without text is
     * routed through the newbie guide sheet instead. It writes isFirst, isRecommend and
     * recommendCount into upvoteMobParam, so the caller's object changes.
     */
    @JvmStatic
    fun showRepostPanel(
        forwardWidget: Comment?,
        aCKeyType: CarrierType?,
        aDeepType: AiMojiStickerInfo?,
        aEvent: UpvotePublishExtraData,
        upvoteMobParam: UpvotePublishMobParam,
        index: Int?,
        awemeId: String?,
        text: String?,
        extraId: String?,
        source: String?,
        mentions: List<*>?,
        onStart: (() -> Unit)?,
        fromDraft: Boolean
    ) {
        val curActivity = ActivityStack.getTopActivity()
        if (curActivity is HostActivity) {
            curActivity.let {
                // When offline it shows a toast and returns before any counter, flag, event or
                // onStart runs.
                if (!NetworkUtils7.isNetworkAvailable(it)) {
                    val toast = ToastBuilder6(it)
                    toast.setTextRes(R.string.fdb)
                    toast.show()
                    return
                }
                // Carriage returns and line feeds each become one space, so "a\r\nb" becomes "a
                // b" with a length of 4. The normalised realContent is used for analytics and is
                // passed along, while the raw text decides the guide path.
                var realContent =
                    if (text != null) text.replace("\r", " ", false) else null
                realContent =
                    if (realContent != null) realContent.replace("\n", " ", false) else null
                // For share-panel entries with the experiment off, adds one to a per-user counter
                // that starts at 0, so the first such call stores 1.
                if (upvoteMobParam.enterMethod == "share_panel" && !EnterMethodUtils.isExperimentOn()) {
                    val upvoteTime = PublishedUpvotePropertyUtils.storage()
                        .getInt(PublishedUpvotePropertyUtils.userKey("share_or_comment_upvote_time_"), 0) + 1
                    PublishedUpvotePropertyUtils.storage()
                        .storeInt(PublishedUpvotePropertyUtils.userKey("share_or_comment_upvote_time_"), upvoteTime)
                }
                val recommendInfo = IsAwemeRecommendUtils.buildCommonParam(awemeId, null)
                // This is read before the guide path may set it, so is_first is "1" only until the
                // guide has been shown once.
                val hasDisplayedPanel = PublishedUpvotePropertyUtils.storage()
                    .getBoolean(PublishedUpvotePropertyUtils.userKey("has_displayed_comment_panel_"), false)
                upvoteMobParam.isFirst = if (hasDisplayedPanel) "0" else "1"
                upvoteMobParam.isRecommend = if (recommendInfo.isRecommend) "1" else "0"
                upvoteMobParam.recommendCount = recommendInfo.recommendCount.toString()
                val cacheList: UpvoteList? = UpvoteCacheManager.getFilteredUpvoteList(awemeId)
                // The "recommend" event below is sent only when there is no cached list or the
                // list has no valid uid.
                val isCacheValid = if (cacheList != null) UpvoteListUtils.hasValidUid(cacheList) else false
                val showNoteGuideInt: Int = if (upvoteMobParam.showNoteGuide) 1 else 0
                if (!isCacheValid) {
                    val originAweme: Aweme? = aEvent.aweme
                    val baseParams: Map<String, String?> = mapOf(
                        "enter_from" to upvoteMobParam.enterFrom,
                        "enter_method" to upvoteMobParam.enterMethod,
                        "group_id" to upvoteMobParam.groupId,
                        "author_id" to upvoteMobParam.authorId
                    )
                    // The four base keys are copied into a mutable map so the extra fields can be
                    // added to it.
                    val actualParam: MutableMap<String, String?> = baseParams.toMutableMap()
                    actualParam["follow_status"] = upvoteMobParam.followStatus
                    actualParam["is_first"] = upvoteMobParam.isFirst
                    actualParam["is_self"] = if (UserUtils.isCurrentUser(upvoteMobParam.authorId)) "1" else "0"
                    actualParam["is_recommend"] = upvoteMobParam.isRecommend
                    actualParam["recommend_cnt"] = upvoteMobParam.recommendCount
                    actualParam["panel_source"] = upvoteMobParam.panelSource
                    actualParam["clientAI"] = if (upvoteMobParam.isAiDecision) "1" else "0"
                    actualParam["trace_id"] = upvoteMobParam.traceId
                    actualParam["aweme_type"] = upvoteMobParam.awemeType
                    actualParam["homepage_uid"] = upvoteMobParam.homepageUid
                    actualParam["profile_entrance_id"] = upvoteMobParam.profileEntranceId
                    upvoteMobParam.panelStyle?.let {
                        actualParam["panel_style"] = it
                    }
                    actualParam["poi_id"] = upvoteMobParam.poiId ?: ""
                    actualParam["tab_name"] = upvoteMobParam.tabName
                    // The reason is sent only when entering from "homepage_hot", and "" otherwise.
                    // A non-null redistributeReason is preferred over the why-this-video text.
                    if (upvoteMobParam.redistributeReason != null) {
                        actualParam["redistribute_reason"] =
                            if ("homepage_hot" == upvoteMobParam.enterFrom) getRedistributeReasonText(
                                upvoteMobParam.redistributeReason
                            ) else ""
                    } else {
                        actualParam["redistribute_reason"] =
                            if ("homepage_hot" == upvoteMobParam.enterFrom) getWhyThisVideoText(
                                upvoteMobParam.redistributeReasonWhyThisVideo
                            ) else ""
                    }
                    if (upvoteMobParam.isConvertedTextPost) {
                        actualParam["is_text_mode"] = "1"
                    }
                    actualParam["video_play_time"] = upvoteMobParam.videoPlayTime.toString()
                    actualParam["is_first_show"] = if (upvoteMobParam.isFirstShow) "1" else "0"
                    // This uid list is looked up by groupId, while with_recommendation below uses
                    // the aweme's aid, so the two can come from different cached lists.
                    val upvoteList = UpvoteCacheManager.getFilteredUpvoteList(upvoteMobParam.groupId)
                    actualParam["repost_uid_str"] =
                        upvoteList?.upvotes?.mapNotNull {
                            it.user?.uid
                        }?.joinToString(",") ?: ""
                    if (upvoteMobParam.searchId != null) {
                        actualParam["search_type"] = upvoteMobParam.searchType.run { if (this == null) "" else this }
                        actualParam["search_id"] = upvoteMobParam.searchId.run { if (this == null) "" else this }
                        actualParam["search_result_id"] = upvoteMobParam.searchResultId.run { if (this == null) "" else this }
                        actualParam["search_keyword"] = upvoteMobParam.searchKeyword.run { if (this == null) "" else this }
                    }
                    if (originAweme != null) {
                        val mobParams = originAweme.mobParams
                        // Push fields are added only when the aweme's mob params mark is_from_push
                        // as "1". A missing push_type or push_id is sent as "".
                        if (mobParams != null && mobParams["is_from_push"] == "1") {
                            actualParam["is_from_push"] = "1"
                            actualParam["push_type"] = mobParams["push_type"] ?: ""
                            actualParam["push_id"] = mobParams["push_id"] ?: ""
                        }
                    }
                    // Entries returned for the entry source replace any keys of the same name set
                    // above, such as the search fields.
                    actualParam.putAll(ITrackTool.instance.getSearchParams(upvoteMobParam.enterFrom))
                    // This is set after putAll, so this from_page overrides one that came from the
                    // search params.
                    if (FromPageUtils.isValid(upvoteMobParam.fromPage)) {
                        actualParam["from_page"] = upvoteMobParam.fromPage.run { if (this == null) "" else this }
                    }
                    actualParam["trigger"] = upvoteMobParam.trigger
                    val anchorParams = ServiceManager.get()
                        .getService(IECommerceAnchorService::class.java)
                        .getAnchorParams(originAweme)
                    // Each anchor value is stringified and overwrites any earlier key of the same
                    // name.
                    if (anchorParams != null) {
                        for (entry in anchorParams.entries) {
                            actualParam[entry.key] = entry.value.toString()
                        }
                    }
                    upvoteMobParam.subPosition?.let {
                        actualParam["sub_position"] = it
                    }
                    // The length counts the normalised content, and null content gives "0".
                    val length = if (realContent == null) "0" else realContent.length.toString()
                    actualParam["length"] = length
                    val textContent = UpvoteEventParamUtils.getTextContentKind(realContent)
                    actualParam["has_emoji"] = textContent.toString()
                    val list = UpvoteCacheManager.getFilteredUpvoteList(originAweme?.aid)
                    val upvotes = list?.upvotes
                    // This is "1" only when at least one cached upvote for the aweme has visible
                    // text. An empty or missing list gives "0".
                    val containsVisibleText = !upvotes.isNullOrEmpty() && upvotes.any { UpvoteHelper.hasVisibleText(it) }
                    actualParam["with_recommendation"] = if (containsVisibleText) "1" else "0"
                    actualParam["has_alternative_text"] = AccessibilityUtils.hasAltText(originAweme).toString()
                    actualParam["screen_reader_enabled"] = AccessibilityUtils.isScreenReaderEnabled().toString()
                    actualParam["with_recommendation_publish"] = (if (upvoteMobParam.withRecommendation) "1" else "0")
                    upvoteMobParam.messageCount?.let { actualParam["share_to_private_chat_num"] = it.toString() }
                    upvoteMobParam.groupMemberCount?.let { actualParam["share_to_group_member_cnt"] = it.toString() }
                    // Friends v3 fields are sent only when a scene is set. The "friends_v3_feeds"
                    // scene also replaces enter_method with "click_repost_caption".
                    if (upvoteMobParam.friendsV3Scene.hasContent()) {
                        if ("friends_v3_feeds" == upvoteMobParam.friendsV3Scene) {
                            actualParam["enter_method"] = "click_repost_caption"
                        }
                        actualParam["friends_tab_version"] = "v3.0"
                        actualParam["is_detail_page"] =
                            upvoteMobParam.friendsV3Scene?.let {
                                FriendsV3Utils.formatBoolean(FriendsV3Utils.isDetailPageScene(it))
                            } ?: "0"
                    }
                    // repost_type defaults to "video" when the mob param has none.
                    actualParam["repost_type"] = upvoteMobParam.repostType ?: "video"
                    upvoteMobParam.commentUid?.let { actualParam["comment_uid"] = it }
                    upvoteMobParam.commentId?.let { actualParam["comment_id"] = it }
                    // For example, a count of 0 with no repost type leaves comment_repost_num out
                    // entirely.
                    if (upvoteMobParam.commentRepostNum > 0 || upvoteMobParam.repostType != null) actualParam["comment_repost_num"] = upvoteMobParam.commentRepostNum.toString()
                    upvoteMobParam.relationTag?.let { actualParam["relation_tag"] = it }
                    PublishEventTracker.onEvent("recommend", actualParam)
                }
                // With the avatar experiment on, sticker info alone is enough to log the text
                // event, and the sticker info and avatar position are passed along. Otherwise only
                // non-empty content logs it, with both values as null.
                if (UpvoteAvatarExperiment.isAvatarEnabled()) {
                    if (realContent.hasContent() || aDeepType != null) {
                        RepostEventTracker.publishRepostText(
                            upvoteMobParam.enterFrom,
                            upvoteMobParam.enterMethod,
                            upvoteMobParam,
                            awemeId,
                            upvoteMobParam.authorId,
                            upvoteMobParam.followStatus,
                            realContent,
                            upvoteMobParam.mentionCnt,
                            upvoteMobParam.mentionUid,
                            upvoteMobParam.panelStyle,
                            aDeepType,
                            upvoteMobParam.avatarPosition,
                            showNoteGuideInt,
                            upvoteMobParam.panelDetail
                        )
                    }
                } else if (realContent.hasContent()) {
                    RepostEventTracker.publishRepostText(
                        upvoteMobParam.enterFrom,
                        upvoteMobParam.enterMethod,
                        upvoteMobParam,
                        awemeId,
                        upvoteMobParam.authorId,
                        upvoteMobParam.followStatus,
                        realContent,
                        upvoteMobParam.mentionCnt,
                        upvoteMobParam.mentionUid,
                        upvoteMobParam.panelStyle,
                        null,
                        null,
                        showNoteGuideInt,
                        upvoteMobParam.panelDetail
                    )
                }
                // onStart runs after the analytics and before the publish task or guide sheet.
                if (onStart != null) {
                    onStart.invoke()
                }
                // The task is built once and shared, so the guide callback and the direct path
                // publish with the same arguments.
                val fakeUpvotePublishAction = FakeUpvotePublishTask(
                    it,
                    awemeId,
                    aCKeyType,
                    extraId,
                    text,
                    upvoteMobParam,
                    realContent,
                    mentions,
                    index,
                    aDeepType,
                    forwardWidget,
                    aEvent,
                    fromDraft,
                    source
                )
                // First repost without text: show the newbie guide sheet, which publishes afterwards
                if (!hasDisplayedPanel && (text == null || text.length == 0)) {
                    // The guide pop-up event carries only the four base keys and not the full
                    // "recommend" parameters.
                    val guideParams: Map<String, String?> = mapOf(
                        "enter_from" to upvoteMobParam.enterFrom,
                        "enter_method" to upvoteMobParam.enterMethod,
                        "group_id" to upvoteMobParam.groupId,
                        "author_id" to upvoteMobParam.authorId
                    )
                    PublishEventTracker.onEvent("recommend_guide_pop_up_show", guideParams)
                    // The sheet comes from SheetConfig7. The guide fragment is assigned to
                    // LLJILJILJ and a lambda that invokes the publish task is assigned to LLILL.
                    val sheetConfig = SheetConfig7(false, 0)
                    val contentFragment = UpvoteNewbieGuideFragment()
                    val sheet: TuxSheet = sheetConfig.sheet
                    sheet.LLJILJILJ = contentFragment
                    sheet.LLILL = {
                        fakeUpvotePublishAction.invoke()
                    }
                    sheet.LLJJJIL = false
                    // Pre-show tracking runs before the sheet is queued or shown, on both
                    // branches.
                    SheetSessionStore.preShowTrack(sheet, "repost_introduction_nscreen")
                    // When the popup config enables this key, the sheet is queued through
                    // PopupManager with a trigger config. Otherwise it is shown at once under the
                    // "UpvoteNewbieGuideFragment" tag.
                    if (SettingServiceUtils.INSTANCE.getPopupConfig().isEnabled("repost_introduction_nscreen")) {
                        PopupManager.LJIIZILJ(
                            SheetPopupTask(sheet, it),
                            "repost_introduction_nscreen",
                            PopupTriggerConfig("repost_introduction_nscreen_social_trigger1")
                        )
                    } else {
                        sheet.show(it.supportFragmentManager, "UpvoteNewbieGuideFragment")
                    }
                    // Both flags are stored as soon as the sheet is queued or shown. Later calls
                    // then take the direct path and report is_first as "0".
                    PublishedUpvotePropertyUtils.storage()
                        .storeBoolean(PublishedUpvotePropertyUtils.userKey("has_displayed_comment_panel_"), true)
                    PublishedUpvotePropertyUtils.storage()
                        .storeBoolean(PublishedUpvotePropertyUtils.userKey("has_show_repost_public_tips_"), true)
                    // Returning here means the task runs only through the sheet's lambda, not a
                    // second time below.
                    return
                }
                // Repeat reposts, and any repost with text, publish straight away without the
                // guide.
                fakeUpvotePublishAction.invoke()
            }
        }
    }
}
