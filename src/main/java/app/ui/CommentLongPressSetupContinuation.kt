package app.ui

import com.ss.android.ugc.aweme.comment.longpresspanel.ui.CommentLongPressFragment
import com.ss.android.ugc.aweme.experiment.CommentStickerConsumptionSpecExp
import com.ss.android.ugc.aweme.feed.model.getAuthorUid
import com.ss.android.ugc.aweme.shortvideo.sticker.comment.CommentFavoriteServiceImpl
import com.ss.android.ugc.aweme.story.model.ContentReuseResponse
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS257S0000000_24
import kotlin.jvm.internal.AwS144S0400000_24
import kotlin.jvm.internal.AwS270S0300000_24
import kotlin.jvm.internal.AwS418S0200000_24

fun setupCommentLongPress(fragment: CommentLongPressFragment, stickerSaved: Boolean) {
    TraceSection.begin("CommentLongPressFragment@922.onViewCreated\$2\$1")
    val adapter = CommentPanelAdapter().apply {
        this.aweme = fragment.aweme
        source = fragment.source
        reportHelper = fragment.reportHelper
        enterFrom = fragment.pageId
        sharePackageHolder = fragment.sharePackageHolder
        shareCallback = fragment.lazySecond.value as ShareCallback
        recyclerListController = fragment.lazyThird.value as RecyclerListController
        inPhotoDetail = fragment.shareHelper?.isInPhotoCommentDetailPage ?: 0
        sourceType = fragment.shareHelper?.isEnterGraphicDetail ?: 0
    }
    fragment.adapter = adapter

    val ctx = fragment.context
    if (ctx != null) {
        val panelAdapter = fragment.adapter
        if (panelAdapter != null) {
            val shareHelper = fragment.shareHelper
            val aweme = fragment.aweme
            val deleteHelper = fragment.deleteHelper
            val result = ArrayList<Any>()

            if (shareHelper == null) {
                // no long-press arguments: the panel stays empty
            } else if (shareHelper.isNoPermissionCommentHistory) {
                val comment = shareHelper.comment
                val histItems = ArrayList<BaseCommentParams>()

                if (!CommentChecker.isCopyBlocked(comment)) {
                    histItems.add(
                        BaseCommentParams("copy", R.raw.icon_doc_on_doc, ctx.getString(R.string.ffw),
                            AwS418S0200000_24(deleteHelper, ctx, 19))
                    )
                }
                histItems.add(
                    BaseCommentParams("delete", R.raw.icon_trash_bin, ctx.getString(R.string.g62),
                        AwS418S0200000_24(deleteHelper, ctx, 20))
                )

                if (!histItems.isEmpty()) {
                    val first = histItems.first()
                    first.itemStyle.flags = first.itemStyle.flags or 1
                    val last = histItems.last()
                    last.itemStyle.flags = last.itemStyle.flags or 16
                }

                if (!histItems.isEmpty()) {
                    result.add(CommentPanelItem(3))
                    result.addAll(histItems)
                }
                result.add(CommentPanelItem(3))

            } else {
                // ---- full normal path ----
                val enterFrom = shareHelper.enterFrom
                val pageType = shareHelper.pageType
                val isMyComment = shareHelper.isMyComment
                val parentAuthorFlag = if (shareHelper.isAuthor) 1 else 0
                val showTranslate = shareHelper.showTranslate
                val comment = shareHelper.comment
                val isBatchMode = shareHelper.isBatchManagementMode
                val forceHideManagement = shareHelper.forceHideManagementItem
                val forceHideReply = shareHelper.forceHideReplyWithVideo
                val hideInLandscape = shareHelper.hideInLandscapeMode
                val isBanned = shareHelper.isBanned
                val isReply = if (comment.aliasAweme != null) 1 else 0
                val photoDetailFlag = shareHelper.isInPhotoCommentDetailPage
                val isPreview = shareHelper.enterPos == "inner_more" ||
                        shareHelper.enterPos == "inner_press"

                val canReplyBool = CommentReplyChecker.canReply(comment, aweme)
                val canReplyFlag = CommentReplyChecker.canReplyAsAuthor(comment, parentAuthorFlag != 0)
                val login = (AccountProxy.userService() as AccountUserService).isLogin()
                val awemeAllowed = !AwemeSafetyChecker.isRestricted(aweme)

                var shareItem: CommentPanelItem? = null
                if (CommentShareImpl.isSupport(comment, aweme) && !hideInLandscape) {
                    AwemeChecker.check(aweme)
                    if ((aweme == null || !aweme.isSubOnlyVideo) &&
                        DeviceConfigHolder.config.enableShare() && awemeAllowed) {
                        shareItem = CommentPanelItem(1)
                    }
                }

                val reuseRequest = ContentReuseCache.pendingRequest
                val deferredVal = if (reuseRequest != null && reuseRequest.uid == comment.user.uid) {
                    (try {
                        reuseRequest.deferred?.getCompleted()
                    } catch (e: Exception) {
                        null
                    }) as ContentReuseResponse?
                } else null

                var consumerItem: CommentPanelItem? = null
                var consumerActionItem: BaseCommentParams? = null

                if (CommentShareSettings.instance.isCommentShareable(comment)) {
                    AwemeChecker.check(aweme)
                    if (!hideInLandscape &&
                        (aweme == null || !aweme.isSubOnlyVideo) &&
                        DeviceConfigHolder.config.enableShare() && awemeAllowed &&
                        !CommentChecker.isShareBlocked(comment)) {
                        consumerItem = when {
                            CommentLongPressOptHolder.isOptEnabled() -> ActionItemModel(0)
                            else -> CommentPanelItem(2)
                        }

                        val storyService = StoryServiceDelegate.instance.getStoryTrackManager()
                        if (PublicCommentToStory.isEnabled() &&
                            aweme != null &&
                            storyService.isForwardable(aweme, false) &&
                            photoDetailFlag == 0) {

                            val isHighlightEnabled = storyService.isForwardInProgress()
                            EventTracker.trackEventPairs(
                                "comment_long_press_panel_share_to_story_button",
                                Pair("show", "action_type")
                            )

                            consumerActionItem = BaseCommentParams(
                                "share_to_story",
                                R.raw.icon_add_to_story,
                                ctx.getString(R.string.sb9),
                                AwS144S0400000_24(ctx, aweme, comment, storyService, 2),
                                DoubleConfigStub(17, highlight = if (isHighlightEnabled) HighlightType.HIGHLIGHT else null),
                                ShareToStoryConfigurer(false, deferredVal, fragment, ctx, comment)
                            )
                        }
                    }
                }

                val page5List  = ArrayList<BaseCommentParams>()
                val page10List = ArrayList<BaseCommentParams>()
                var photoToSave: BaseCommentParams? = null

                if (comment.allowDownloadPhoto != false &&
                    PhotoSaveConfig.enabled &&
                    CommentChecker.canSavePhoto(comment) &&
                    (photoDetailFlag > 0 || SavePhotoEntryExp.enabled.value)) {

                    photoToSave = BaseCommentParams(
                        "save_photo",
                        R.raw.icon_arrow_down_to_line,
                        ResourceHelper.getStringRes(R.string.tao),
                        AwS270S0300000_24(deleteHelper, fragment, ctx, 8)
                    )
                    if (!CommentLongPressOptHolder.isOptEnabled()) {
                        page5List.add(photoToSave)
                    }
                }

                if (!CommentLongPressOptHolder.isOptEnabled() &&
                    !isMyComment && isReply == 0) {
                    page5List.add(BaseCommentParams(
                        "report",
                        R.raw.icon_flag,
                        ctx.resources.getString(R.string.r6a),
                        AwS418S0200000_24(deleteHelper, ctx, 14),
                        DoubleConfigStub(isSecondary = !CommentLongPressOptHolder.isOptEnabled() && parentAuthorFlag != 0)
                    ))
                }

                if (parentAuthorFlag != 0 || isMyComment) {
                    page5List.add(BaseCommentParams(
                        "delete",
                        R.raw.icon_trash_bin,
                        ctx.resources.getString(R.string.g62),
                        AwS418S0200000_24(deleteHelper, ctx, 15)
                    ))
                }

                if (CommentLongPressOptHolder.isOptEnabled() &&
                    !isMyComment && isReply == 0) {
                    page5List.add(BaseCommentParams(
                        "report",
                        R.raw.icon_flag,
                        ctx.resources.getString(R.string.r6a),
                        AwS418S0200000_24(deleteHelper, ctx, 16),
                        DoubleConfigStub(isSecondary = !CommentLongPressOptHolder.isOptEnabled() && parentAuthorFlag != 0)
                    ))
                }

                if (parentAuthorFlag != 0 && !hideInLandscape && !isBatchMode &&
                    !StoryFeedHelper.isStoryItem(aweme) && !forceHideManagement) {
                    AwemeChecker.check(aweme)
                    if (pageType != "graphic_detail" && photoDetailFlag == 0) {
                        page5List.add(BaseCommentParams(
                            "manage",
                            R.raw.icon_control,
                            ctx.resources.getString(R.string.f6h),
                            AwS418S0200000_24(deleteHelper, ctx, 17)
                        ))
                    }
                }

                val repostSelected = shareHelper.commentRepostStatus?.selected ?: false
                var repostItem: BaseCommentParams? = null

                if (CommentRepostChecker.canRepost(comment, aweme, isBanned) &&
                    !hideInLandscape && photoDetailFlag == 0) {
                    val pending = !repostSelected && RepostService.instance.hasPendingUpvote()
                    val iconRes = if (repostSelected) R.raw.icon_repost_tick else R.raw.icon_repost
                    val titleRes = if (repostSelected) R.string.r87 else R.string.r88
                    repostItem = BaseCommentParams(
                        "repost",
                        iconRes,
                        ctx.resources.getString(titleRes),
                        AwS418S0200000_24(deleteHelper, ctx, 18),
                        DoubleConfigStub(highlight = if (pending) HighlightType.HIGHLIGHT else null),
                        if (pending) AFwS257S0000000_24.`get$arr$`(76) else null
                    )
                    RepostService.instance.trackUpvoteClick(aweme, enterFrom, comment.cid, repostSelected)
                }

                if (!isMyComment && isReply == 0 &&
                    !CommentChecker.isTranslateBlocked(comment) &&
                    (!TranslationExperiment.isActive() ||
                     pageType == "graphic_detail" ||
                     GraphicTranslationExperiment.isEnabled()) &&
                    photoDetailFlag == 0 &&
                    !CommentChecker.isTranslateUnsupported(comment)) {

                    if (!showTranslate) {
                        if (CommentEventSwitch.isEnabled()) {
                            val ability = AbilityLookup.find(fragment, AbilityScope.of(fragment, null))
                            val posIdx = ability?.getCommentPosition(comment.cid) ?: -1
                            val authorUid = if (aweme != null) getAuthorUid(aweme) else null
                            EventReporter.reportTranslateExposure(enterFrom, posIdx + 1, comment, authorUid)
                        }
                        page10List.add(BaseCommentParams(
                            "translate",
                            R.raw.icon_languages_tick,
                            ctx.resources.getString(R.string.f8g),
                            AwS418S0200000_24(deleteHelper, ctx, 11)
                        ))
                    } else {
                        if (CommentEventSwitch.isEnabled()) {
                            val ability = AbilityLookup.find(fragment, AbilityScope.of(fragment, null))
                            val posIdx = ability?.getCommentPosition(comment.cid) ?: -1
                            val authorUid = if (aweme != null) getAuthorUid(aweme) else null
                            EventReporter.reportTranslateClick(enterFrom, posIdx + 1, comment, authorUid)
                        }
                        page10List.add(BaseCommentParams(
                            "translate",
                            R.raw.icon_languages,
                            ctx.resources.getString(R.string.f8t),
                            AwS418S0200000_24(deleteHelper, ctx, 10)
                        ))
                    }
                }

                if (isReply == 0 &&
                    !CommentChecker.isCopyBlocked(comment) &&
                    photoDetailFlag == 0) {
                    page10List.add(BaseCommentParams(
                        "copy",
                        R.raw.icon_doc_on_doc,
                        ctx.resources.getString(R.string.ffw),
                        AwS270S0300000_24(deleteHelper, fragment, ctx, 1)
                    ))
                }

                val replyViaVideo = if (!comment.forbidVideoReply && (canReplyBool || canReplyFlag) &&
                    !AwemeStatusHelper.checkCommentAvailability(fragment.requireActivity(), aweme, false) &&
                    !forceHideReply && comment.commentStructType != 1 && !isBanned &&
                    !StoryFeedHelper.isStoryItem(aweme)) {
                    AwemeChecker.check(aweme)
                    !hideInLandscape && login &&
                        !VideoPublishGate.isVideoPublishDisabled() &&
                        photoDetailFlag == 0 && awemeAllowed
                } else {
                    false
                }

                if (!CommentLongPressOptHolder.isOptEnabled() && replyViaVideo) {
                    page10List.add(BaseCommentParams(
                        "reply_via_video",
                        R.raw.icon_video,
                        ctx.resources.getString(R.string.f8f),
                        AwS270S0300000_24(deleteHelper, comment, ctx, 2)
                    ))
                    if (CommentEventSwitch.isEnabled()) {
                        val aid = if (aweme != null) aweme.aid else null
                        val uid2 = if (aweme != null) getAuthorUid(aweme) else null
                        EventReporter.reportVideoReply(1 xor parentAuthorFlag,
                            "long_press", enterFrom, aid, uid2, null)
                    }
                }

                if (AddAsPostExperiment.isEnabled() &&
                    CommentPostHelper.canPostComment(comment)) {
                    if (!CommentPostFilter.isBlocked(comment) &&
                        !CommentPostFilter.isHidden(comment) &&
                        CommentPostHelper.canPostIn(aweme)) {

                        val postItems = comment.commentPostItemList
                        if ((postItems == null || postItems.isEmpty()) &&
                            photoDetailFlag == 0 && awemeAllowed &&
                            !CommentChecker.isShareBlocked(comment)) {
                            if (AddAsPostStyle.useStoryIcon()) {
                                page10List.add(BaseCommentParams(
                                    "add_as_post",
                                    R.raw.icon_story_star_2,
                                    ctx.resources.getString(R.string.c7_),
                                    AwS418S0200000_24(deleteHelper, ctx, 12)
                                ))
                            } else {
                                page10List.add(BaseCommentParams(
                                    "add_as_post",
                                    R.raw.icon_post,
                                    ctx.resources.getString(R.string.c6p),
                                    AwS418S0200000_24(deleteHelper, ctx, 13)
                                ))
                            }
                            if (CommentEventSwitch.isEnabled()) {
                                EventReporter.reportAddAsPost(comment,
                                    "comment_press", AddAsPostStyle.getVariant())
                            }
                        }
                    }
                }

                if (CommentLongPressOptHolder.isOptEnabled() && photoToSave != null) {
                    page10List.add(photoToSave)
                }

                if ((CommentPhotoExperiment.movePhotoSave.value || SavePhotoEntryExp.enabled.value) &&
                    photoToSave != null && !CommentLongPressOptHolder.isOptEnabled()) {
                    page5List.remove(photoToSave)
                    page10List.add(photoToSave)
                }

                if (CommentStickerConsumptionSpecExp.isEnabled() &&
                    !AwemeStatusHelper.checkCommentAvailability(fragment.requireActivity(), aweme, false) &&
                    CommentChecker.isStickerComment(comment) &&
                    login) {
                    if (stickerSaved) {
                        val sticker = ToggleOptionItem(true)
                        sticker.key = "unsave_sticker"
                        sticker.iconRes = R.raw.icon_star_fill
                        sticker.title = ctx.resources.getString(R.string.sz2)
                        sticker.action = AwS270S0300000_24(sticker, deleteHelper, fragment, 3)
                        page10List.add(sticker)
                    } else if (!stickerSaved) {
                        val sticker = ToggleOptionItem(false)
                        sticker.key = "save_sticker"
                        sticker.iconRes = R.raw.icon_star
                        sticker.title = ctx.resources.getString(R.string.sz1)
                        sticker.action = AwS270S0300000_24(sticker, deleteHelper, fragment, 4)
                        page10List.add(sticker)
                    }
                }

                if (CommentPhotoExperiment.isPhotoToStickerEnabled() &&
                    CollectionHelper.isNotEmpty(comment.imageList)) {
                    val photo2StickerEntry = comment.photo2StickerEntry
                    if (photo2StickerEntry == null || photo2StickerEntry != 0) {
                        page10List.add(BaseCommentParams(
                            "save_as_sticker",
                            R.raw.icon_sticker_round,
                            ResourceHelper.getStringRes(R.string.f99),
                            PhotoToStickerAction(fragment, deleteHelper, comment, isPreview,
                                pageType, aweme, enterFrom, photoDetailFlag, ctx)
                        ))
                    }
                }

                if (AwemeFeatureGate.isFavoriteEnabled() &&
                    !AwemeStatusHelper.checkCommentAvailability(fragment.requireActivity(), aweme, false) &&
                    comment.commentStructType != 1 &&
                    comment.commentStructType != 2 &&
                    !StoryFeedHelper.isStoryItem(aweme)) {
                    AwemeChecker.check(aweme)
                    if (isReply == 0 && login && awemeAllowed) {
                        val collected = comment.isCollected
                        val favStatus = if (comment.cid != null)
                            CommentFavoriteServiceImpl.getService().getFavoriteStatus(comment.cid) else 0

                        if (collected && favStatus == -1 || favStatus == 1) {
                            val fav = ToggleOptionItem(true)
                            fav.key = "favorite"
                            fav.iconRes = R.raw.icon_bookmark_fill
                            fav.title = ctx.resources.getString(R.string.iu7)
                            fav.action = AwS270S0300000_24(fav, deleteHelper, fragment, 5)
                            page10List.add(fav)
                        } else if ((!collected && favStatus == -1 || favStatus == 0) &&
                            AwemeFeatureGate.isFavoriteAllowed()) {
                            val unfav = ToggleOptionItem(false)
                            unfav.key = "favorite"
                            unfav.iconRes = R.raw.icon_bookmark
                            unfav.title = ctx.resources.getString(R.string.iu5)
                            unfav.action = AwS270S0300000_24(unfav, deleteHelper, fragment, 6)
                            page10List.add(unfav)
                        }
                    }
                }

                if (CommentLongPressOptHolder.isOptEnabled() && replyViaVideo) {
                    page10List.add(BaseCommentParams(
                        "reply_via_video",
                        R.raw.icon_video,
                        ctx.resources.getString(R.string.f8f),
                        AwS270S0300000_24(deleteHelper, comment, ctx, 7)
                    ))
                    if (CommentEventSwitch.isEnabled()) {
                        val aid = if (aweme != null) aweme.aid else null
                        val uid2 = if (aweme != null) getAuthorUid(aweme) else null
                        EventReporter.reportVideoReply(1 xor parentAuthorFlag,
                            "long_press", enterFrom, aid, uid2, null)
                    }
                }

                if (!page5List.isEmpty()) {
                    val f = page5List.first()
                    f.itemStyle.flags = f.itemStyle.flags or 1
                    val l = page5List.last()
                    l.itemStyle.flags = l.itemStyle.flags or 16
                }
                if (!page10List.isEmpty()) {
                    val f = page10List.first()
                    f.itemStyle.flags = f.itemStyle.flags or 1
                    val l = page10List.last()
                    l.itemStyle.flags = l.itemStyle.flags or 16
                }

                if (shareItem != null) result.add(shareItem)

                if (CommentLongPressOptHolder.isOptEnabled()) {
                    if (shareItem != null) result.add(CommentPanelItem(3))

                    if (consumerItem != null) {
                        if ((consumerActionItem != null || repostItem != null) &&
                            consumerItem is ActionItemModel) {
                            consumerItem.highlighted = true
                        }
                        result.add(consumerItem)
                    }
                    if (repostItem != null) {
                        repostItem.itemStyle.flags = if (consumerActionItem != null) 1 else 17
                        result.add(repostItem)
                    }
                    if (consumerActionItem != null) {
                        consumerActionItem.itemStyle.flags = if (repostItem != null) 16 else 17
                        result.add(consumerActionItem)
                    }
                } else {
                    if (repostItem != null || consumerActionItem != null) {
                        result.add(CommentPanelItem(3))
                        if (repostItem != null) {
                            repostItem.itemStyle.flags = if (consumerActionItem != null) 1 else 17
                            result.add(repostItem)
                        }
                        if (consumerActionItem != null) {
                            consumerActionItem.itemStyle.flags = if (repostItem != null) 16 else 17
                            result.add(consumerActionItem)
                        }
                    }
                    result.add(CommentPanelItem(3))
                    if (consumerItem != null) result.add(consumerItem)
                }

                if (CommentLongPressOptHolder.isOptEnabled()) {
                    if (!page10List.isEmpty()) {
                        result.add(CommentPanelItem(3))
                        result.addAll(page10List)
                    }
                    if (!page5List.isEmpty()) {
                        result.add(CommentPanelItem(3))
                        result.addAll(page5List)
                    }
                } else {
                    if (!page5List.isEmpty()) {
                        result.add(CommentPanelItem(3))
                        result.addAll(page5List)
                    }
                    if (!page10List.isEmpty()) {
                        result.add(CommentPanelItem(3))
                        result.addAll(page10List)
                    }
                }

                result.add(CommentPanelItem(3))
            }

            panelAdapter.items = result
        }
    }

    val rv = fragment.recyclerView
    if (rv != null) {
        rv.setAdapter(fragment.adapter)
    }

    TraceSection.end("CommentLongPressFragment@922.onViewCreated\$2\$1")
}
