/*
 * Builds and sends one analytics event for a single comment, carrying the supplied duration
 * together with translation, caption, audio, sticker, search, author and relationship details. The
 * constructor only stores values. `run` calls `logDuration`, which reads config, translation and
 * caption state, fills one parameter object inside an `apply` block and finally reports it. The
 * `ValueBox` fields are read through `element` only when `logDuration` executes, so they hold
 * whatever value they have at that moment rather than at construction.
 */
package app.ui

import android.text.TextUtils
import com.ss.android.ugc.aweme.comment.model.Comment
import com.ss.android.ugc.aweme.comment.model.CommentContextSource
import com.ss.android.ugc.aweme.comment.model.aweme
import com.ss.android.ugc.aweme.comment.model.enterFrom
import com.ss.android.ugc.aweme.comment.model.getFriendsV3TrackScene
import com.ss.android.ugc.aweme.comment.model.getSessionId
import com.ss.android.ugc.aweme.experiment.CommentCommonFallbackSetting
import com.ss.android.ugc.aweme.feed.model.authorUid

/**
 * Runs as a `Runnable` with no return value. Its only effect is the event sent at the end of
 * `logDuration`. Nullable strings are passed through `putSanitized` or `putString` as given, so a
 * null field is not skipped at this level.
 */
class CommentDurationTask(
    val contextSource: CommentContextSource?,
    val comment: Comment,
    val parentCommentId: ValueBox<String>,
    val parentPosition: Int,
    val relationLabelType: String?,
    val labelType: String?,
    val duration: Long,
    val relation: ValueBox<String>,
    val commentLevel: ValueBox<String>,
    val commentAuthorLevel: String?,
    val userLevel: String?,
    val enterMethod: ValueBox<String>,
    val secondaryCommentId: ValueBox<String>,
    val secondaryPosition: Int,
    val internalImageComment: ValueBox<Boolean>,
    val channel: String?,
    val logTarget: String?
) : Runnable {

    /**
     * Every parameter is computed at call time. The event then leaves through one of two report
     * calls, chosen by `AwemeIdUtils.isPbEnabled` on the context source's enter-from value.
     */
    fun logDuration() {
        val config = CommentCommonFallbackSetting.lazyConfig.value
        val useFallbackAwemeId = config?.commentDurationFallback == true
        // With `commentDurationFallback` true, the id comes from the context source's aweme and is
        // null when either is missing. Otherwise, including when the config is null,
        // `comment.awemeId` is used.
        val awemeId = if (useFallbackAwemeId) contextSource?.let { aweme(it) }?.aid else comment.awemeId

        val awemeHelper = AwemeHelper
        val isLanguageSupported = awemeHelper.isLanguageSupported(comment.commentLanguage)
        // All three must hold: the comment is translatable, its language is not supported, and the
        // setting gate is active. A supported language alone makes this false.
        val isTranslationIconShown = (
            awemeHelper.isCommentTranslatable(comment) &&
                !isLanguageSupported &&
                TripleTrackGate.isSettingThreeActive()
        )
        val isAutoTranslated = awemeHelper.isCommentTranslated(comment, TranslationOverwriteState.NOT_OVERWRITTEN)
        // True only when the stored record marks this aweme as translated and the comment is also
        // auto-translated under the not-overwritten state. It is logged under
        // `is_auto_translated`.
        val isEverTranslated = TranslationKevaHolder.getKevaService().isTranslatedAweme(comment.awemeId) && isAutoTranslated
        // These three caption values are looked up by aweme id and comment id on every call, but
        // they are written only inside the `TranslationLogSetting` block below.
        val isCaptionShown = CaptionKevaServiceHolder.getCaptionKevaService()
            .isCaptionShown(comment.awemeId, comment.cid)
        val isCaptionAutoTranslated = CaptionKevaServiceHolder.getCaptionKevaService()
            .isCaptionAutoTranslated(comment.awemeId, comment.cid)
        val uiTranslationCost = CaptionKevaServiceHolder.getCaptionKevaService()
            .getCaptionTime(comment.awemeId, comment.cid)

        // The parameter object starts from the enter-from value, which is null without a context
        // source, and the chosen aweme id. Inside `apply`, every `put` call targets that object.
        EventReporter.createParams(
            if (contextSource != null) contextSource!!.let { enterFrom(it) } else null,
            awemeId
        ).apply {
            // `putInt`, `putLong`, `putFloat` and `putObject` take the value first and the key
            // second. `putSanitized` and `putString` take the key first.
            putInt(if (isTranslationIconShown) 1 else 0, "is_translation_icon_shown")
            putInt(if (isEverTranslated) 1 else 0, "is_auto_translated")
            putSanitized("parent_comment_id", parentCommentId.element)
            putInt(parentPosition, "parent_position")
            putSanitized("relation_label_type", relationLabelType)
            putSanitized("label_type", labelType)
            putLong(duration, "duration")
            putSanitized("relation", relation.element)
            putSanitized("comment_id", comment.cid ?: "")
            putSanitized("comment_level", commentLevel.element)
            putSanitized("comment_source_lang", comment.commentLanguage)
            if (TranslationLogSetting.isEnabled()) {
                putInt(if (isCaptionAutoTranslated) 1 else 0, "is_ever_real_translated")
                putInt(if (isCaptionShown) 1 else 0, "is_ever_start_translation")
                // `ui_translation_cost` is left out entirely when no caption time is stored.
                if (uiTranslationCost != null) {
                    putLong(uiTranslationCost, "ui_translation_cost")
                }
                if (awemeHelper.isCommentTranslatedVisible(comment)) {
                    // Sent only when the translated comment is visible. The reason is `manual_dnt`
                    // when the translation feature is enabled and `user_lang_model` otherwise.
                    putString(
                        "comment_dnt_reason",
                        if (awemeHelper.isTranslationFeatureEnabled) "manual_dnt" else "user_lang_model"
                    )
                }
            }
            val itemAweme = contextSource?.let { aweme(it) }
            // `pic_cnt` is 0 when there is no context source or it has no aweme.
            putInt(if (itemAweme != null) PhotoCountUtils.getPhotoCount(itemAweme) else 0, "pic_cnt")
            val commentCount = contextSource?.let { aweme(it) }?.statistics?.commentCount ?: 0L
            // A missing aweme or statistics object counts as 0. For example, a count of 0 or -1
            // logs `is_zero_comment` as 1, and a count of 3 logs it as 0.
            val isZeroComment = commentCount <= 0L
            putInt(if (isZeroComment) 1 else 0, "is_zero_comment")
            putSanitized("request_id", AwemeIdUtils.getRequestId(contextSource?.let { aweme(it) }))
            putSanitized("target_lang", awemeHelper.getSystemLanguage())
            putInt(if (comment.isAuthorDigged) 1 else 0, "is_liked_by_author")
            putObject(comment.user?.let { CommentLogUtils.getFollowRelation(it) }, "followrelation_commenter")
            putSanitized("rectype_commenter", comment.user?.let { CommentLogUtils.getRecType(it) })
            putSanitized("comment_author_level", commentAuthorLevel)
            putSanitized("user_level", userLevel)
            // `comment_length` is null when the comment has no text.
            putObject(comment.text?.length, "comment_length")
            val awemeAuthor = contextSource?.let { aweme(it) }?.author
            AuthorParamUtils.putAuthorParams(this, awemeAuthor)
            putInt(CommentLogUtils.getPhotoContainedFlag(comment.imageList), "is_photo_contained")
            EventParamAppender.append(this, "enter_method", enterMethod.element)
            EventParamAppender.append(this, "from_page", contextSource?.eventModel?.fromPage)
            // `is_recommendation` is always sent as the fixed string "0".
            putString("is_recommendation", "0")
            EventReporter.addCommentFields(this, comment)

            val audioStruct = comment.audioStruct
            // Logged as 1 only when the audio struct exists and `isEverPlayed` is true. The volume
            // key is added only when a volume was recorded.
            putInt(if (audioStruct?.isEverPlayed == true) 1 else 0, "is_comment_audio_play")
            audioStruct?.volumeWhenPlay?.let {
                putFloat(it, "audio_play_volume")
            }

            // The DM entrance shows for reachable commenters (follow status 2 or acquaintance) or the current user
            val commentUser = comment.user
            val isCommenterFan = commentUser?.followStatus == 2
            val isAcquaintance = commentUser?.isAcquaintance == true
            val isLowFanCommenter = isCommenterFan || isAcquaintance
            val canMessageByConfig = commentUser?.canMessageByConfig() == true
            var isDmEntrance = "0"
            // For example, a commenter with follow status 2 whose `canMessageByConfig` is false
            // still yields "0" unless the commenter's uid is the current account's uid.
            if ((isLowFanCommenter && canMessageByConfig) ||
                (AccountServiceLocator.getAccountService() as AccountUserServiceImpl).isCurrentUid(commentUser?.uid)
            ) {
                isDmEntrance = "1"
            }
            putString("is_dm_entrance", isDmEntrance)

            // `TextUtils.isEmpty` is true for both null and "", so in either case the position is
            // dropped along with the id.
            if (!TextUtils.isEmpty(secondaryCommentId.element)) {
                putSanitized("secondary_comment_id", secondaryCommentId.element)
                putInt(secondaryPosition, "secondary_position")
            }

            // When an event model exists, only a nonzero `isLongItem` is written, so a value of 0
            // leaves the key out. With no context source or event model, the key is written with a
            // null value.
            if (contextSource != null && contextSource!!.eventModel != null) {
                val longItem = contextSource!!.eventModel!!.isLongItem
                if (longItem != 0) {
                    putObject(longItem, "is_long_item")
                }
            } else {
                putObject(null, "is_long_item")
            }

            val isSpiltMode = if (
                contextSource != null && contextSource!!.commonModel != null
            ) {
                contextSource!!.commonModel!!.isSpiltMode
            } else {
                null
            }
            // `from_split` is added only when the nullable split-mode value passes
            // `NullableBoolUtils.isTrue`. A null value, from a missing context source or common
            // model, is passed in unchanged.
            if (NullableBoolUtils.isTrue(isSpiltMode)) {
                putString("from_split", "1")
            }

            putInt(
                if (AccountUidUtils.isAuthorUid(contextSource?.let { aweme(it) }?.authorUid)) 1 else 0,
                "is_video_author"
            )

            // The group id prefers the feed parameter's aid and falls back to the event model's
            // explore group id. Both may be null.
            SchoolPostLogHelper.reportSchoolPost(
                aweme(contextSource),
                this,
                contextSource?.let { enterFrom(it) },
                contextSource?.commonModel?.feedParam?.aid
                    ?: contextSource?.eventModel?.exploreFromGroupId
            )
            ExploreParamHelper.attachExploreParams(
                this,
                contextSource?.let { enterFrom(it) },
                contextSource?.commonModel?.feedParam?.aid
                    ?: contextSource?.eventModel?.exploreFromGroupId,
                aweme(contextSource)?.aid
            )

            // The same `isPbEnabled` check on the same enter-from value is repeated before
            // reporting. That later block writes `log_pb` again from the aweme's request id and
            // repeats both uid keys.
            if (AwemeIdUtils.isPbEnabled(contextSource?.let { enterFrom(it) })) {
                putString(
                    "log_pb",
                    LogPbHolder.provider.getLogPbJson(
                        contextSource?.eventModel?.requestId
                    )
                )
                putString("comment_user_id", comment.user?.uid ?: "")
                putString("comment_author_uid", comment.user?.uid ?: "")
            }

            // All translation detail keys depend on this gate. `lm_variant` is added only when a
            // variant exists.
            if (TranslationGate.isTranslationEnabled) {
                putInt(if (awemeHelper.isCommentTranslatable(comment)) 1 else 0, "is_comment_translatable")
                putInt(
                    if (awemeHelper.isCommentTranslated(comment, TranslationOverwriteState.NOT_OVERWRITTEN)) 1 else 0,
                    "is_comment_translated"
                )
                putObject(
                    awemeHelper.getTranslationConfig().isEverTranslated(comment),
                    "is_ever_translated"
                )
                awemeHelper.getTranslationConfig().getLmVariant(comment)?.let {
                    putString("lm_variant", it)
                }
            }

            putObject(contextSource?.let { aweme(it) }?.awemeType, "aweme_type")
            // `session_id` is added only when the session id is non-empty.
            if (TextChecks.isNotEmpty(contextSource?.let { getSessionId(it) })) {
                putString("session_id", getSessionId(contextSource))
            }
            var messageType = CommentTypeResolver.resolve(comment)
            // An empty result from the resolver falls back to "text_comment", so `message_type` is
            // always present.
            if (!TextChecks.isNotEmpty(messageType)) {
                messageType = "text_comment"
            }
            putString("message_type", messageType)

            // Each sticker key is written only when its value is non-empty. Note that
            // `sticker_set_name` carries the set id turned into a string, not a name.
            val stickerType = StickerInfoHelper.getStickerTypeName(
                comment.stickerStruct?.stickerType
            )
            if (TextChecks.isNotEmpty(stickerType)) {
                putString("sticker_type", stickerType)
            }
            val stickerSetId = comment.stickerStruct?.setId?.toString()
            if (TextChecks.isNotEmpty(stickerSetId)) {
                putString("sticker_set_name", stickerSetId)
            }
            val stickerId = comment.stickerStruct?.id
            if (TextChecks.isNotEmpty(stickerId)) {
                putString("sticker_id", stickerId)
            }
            // Both search parameter maps are merged in as returned. The second map depends on the
            // enter-from value.
            putAll(PoiKevaStorage.getSearchSessionParams())
            putAll(PoiKevaStorage.getSearchParams(contextSource?.let { enterFrom(it) }))

            if (TextChecks.isNotEmpty(comment.sortTags)) {
                putString("sort_tags", comment.sortTags)
            }

            // Converted-text and text-to-image awemes both set `is_text_mode`. Text-to-image
            // additionally sets `is_text_trans_pic`.
            if (
                PhotoModeImageUtils.isConvertedText(contextSource?.let { aweme(it) }) ||
                PhotoModeImageUtils.isText2Image(contextSource?.let { aweme(it) })
            ) {
                putString("is_text_mode", "1")
            }
            if (PhotoModeImageUtils.isText2Image(contextSource?.let { aweme(it) })) {
                putString("is_text_trans_pic", "1")
            }
            if (PhotoModeImageUtils.isComment2Post(contextSource?.let { aweme(it) })) {
                putString("is_comment_to_post", "1")
            }
            // Comparing with `== true` means a null element is treated the same as false, and the
            // key is omitted.
            if (internalImageComment.element == true) {
                putInt(1, "is_internal_image_comment")
            }
            // `keyword` is sent only when the holiday setting is enabled and a keyword matches the
            // comment's text or text extras.
            if (HolidayKeywordSetting.isEnabled()) {
                val matchedKeyword = KeywordMatchUtils.matchKeyword(
                    HolidayProvider.holiday,
                    comment.text,
                    comment.textExtra
                )
                if (matchedKeyword != null) {
                    putString("keyword", matchedKeyword)
                }
            }

            putString("channel", channel)
            val topHolder = ActivityStack.getTopHolder()
            ActivityParamHelper.putActivityInfo(topHolder?.activity, this, contextSource?.let { aweme(it) })
            putObject(DefaultTabHelper.getIfDefault(), "if_default")

            putInt(if (comment.isTakoGenerated) 1 else 0, "is_tako_comment")
            putString("is_at_tako", CommentTakoUtil.getTakoUserFlag(comment))

            // Only the scene is derived from the context source here. The sub-scene, limit state
            // and friend count are passed as null.
            EventLogger.logTrackScene(
                this,
                FriendsV3TrackData(
                    scene = getFriendsV3TrackScene(contextSource),
                    subScene = null,
                    limitState = null,
                    friendCount = null,
                    nearbyCount = 14
                )
            )

            var realEnterFrom = contextSource?.let { enterFrom(it) }
            if (
                realEnterFrom == "general_search" ||
                PoiKevaStorage.isSearchEnterFrom(realEnterFrom)
            ) {
                // For example, with enter-from "general_search" and enter method
                // "click_comment_card", both `search_comment_id` and `search_result_id` get the
                // inserted cid, or "" when it is null or empty. The external exposure method sets
                // only `search_comment_id`.
                val isSearchOuterExposure = enterMethod.element == "click_comment_external_exposure"
                val isSearchCardExposure = enterMethod.element == "click_comment_card"
                if (isSearchOuterExposure || isSearchCardExposure) {
                    val insertCid = contextSource?.listModel?.insertCid
                    putString("search_comment_id", if (insertCid.isNullOrEmpty()) "" else insertCid)
                    if (isSearchCardExposure) {
                        putString("search_result_id", if (insertCid.isNullOrEmpty()) "" else insertCid)
                    }
                }
            }

            CommentDataHelper.addCommentData(this, comment)
            // The conversation id is the group id of the first text extra of type 9
            val groupId = comment.textExtra?.firstOrNull { it.type == 9 }?.groupId
            // A group id of 0 is treated like a missing one, so no `conversation_id` is sent.
            val conversationId = if (groupId != null && groupId != 0L) groupId.toString() else null
            if (TextChecks.isNotEmpty(conversationId)) {
                putString("conversation_id", conversationId)
            }

            realEnterFrom = contextSource?.let { enterFrom(it) }
            // When enabled, the event goes through `reportWithLogTarget` with a target built from
            // the filled `paramMap`. Otherwise the parameter object itself is reported along with
            // `logTarget`.
            if (AwemeIdUtils.isPbEnabled(realEnterFrom)) {
                putString(
                    "log_pb",
                    LogPbHolder.provider.getLogPbJson(
                        AwemeIdUtils.getRequestId(contextSource?.let { aweme(it) })
                    )
                )
                putString("comment_user_id", comment.user?.uid ?: "")
                putString("comment_author_uid", comment.user?.uid ?: "")
                EventReporter.reportWithLogTarget(
                    logTarget,
                    AwemeIdUtils.buildLogTarget(paramMap)
                )
            } else {
                EventReporter.report(this, logTarget)
            }
        }
    }

    /**
     * An exception accepted by `ExceptionFilter.shouldIgnore` is swallowed, and the end trace
     * still runs. Any other exception is rethrown to the caller.
     */
    override fun run() {
        TraceLogger.begin("CommentLogger@c1c.sendCommentDurationEvent$2")
        try {
            logDuration()
        } catch (e: Throwable) {
            if (!ExceptionFilter.shouldIgnore(e)) {
                throw e
            }
        }
        TraceLogger.end("CommentLogger@c1c.sendCommentDurationEvent$2")
    }
}
