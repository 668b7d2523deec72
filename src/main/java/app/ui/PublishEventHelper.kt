/*
 * Fills analytics event parameters from story, share and publish state. Most helpers route each
 * key/value pair through putEventParam, which picks the write call by the container's runtime type
 * and swallows any exception, so callers may pass any object. An unsupported container is left
 * untouched. addShootParams, addPublishParams and addSecretReplyParams instead write straight to
 * their typed builders, while the get functions only compute labels. The object holds no state, so
 * calls can come in any order.
 */
package app.ui

import androidx.fragment.app.Fragment
import com.ss.android.ugc.aweme.creative.model.CreativeModel
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.scheduleId
import com.ss.android.ugc.aweme.feed.model.statusSafety
import com.ss.android.ugc.aweme.feed.model.story.RichTextInfo
import com.ss.android.ugc.aweme.feed.model.story.highlights.StoryHighlightCollection
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.services.IExternalService
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import org.json.JSONObject

object PublishEventHelper {
    // Writes the pair into whichever supported event container is given; errors are swallowed.
    fun putEventParam(param: Any?, key: String?, value: String?) {
        try {
            // Null keys or values are handed on to the container as they are, and any other
            // container type falls to the empty else branch.
            when (param) {
                is BaseLogBuilder<*> -> {
                    param.putFormattedValue(key, value, ValueFormatter.IDENTITY_FORMATTER)
                }
                is EventParams6 -> {
                    param.params.put(key, value)
                }
                is EventParams7 -> {
                    param.putString(key, value)
                }
                is ParamsBuilder -> {
                    param.putSanitized(key, value)
                }
                is JSONObject -> {
                    param.put(key, value)
                }
                else -> null
            }
        } catch (th: Throwable) {
        }
    }

    fun addShareToStory(aweme: Aweme, builder: Any?) {
        // Without share metadata only is_share_to_story "0" is written, and none of the other
        // share keys appear.
        if (ShareMetadataExtractor.extractShareMetadata(aweme) == null) {
            putEventParam(builder, "is_share_to_story", "0")
            return
        }
        // The metadata is extracted again for each field rather than kept in a local, so every
        // field read repeats the extraction.
        val shareInfo = ShareMetadataExtractor.extractShareMetadata(aweme)?.et_info?.mention_nums
        // Missing or negative counts are reported as "0": -3 gives "0", 5 gives "5".
        if (shareInfo == null || shareInfo < 0L) {
            putEventParam(builder, "mention_nums", "0")
        } else {
            val longVal = shareInfo.toLong()
            putEventParam(builder, "mention_nums", longVal.toString())
        }
        val shareType = ShareMetadataExtractor.extractShareMetadata(aweme)?.biz_info?.share_type
        // A missing share type or media type is reported as "-1".
        val intVal = shareType?.toInt() ?: -1
        putEventParam(builder, "share_to_story_type", intVal.toString())
        val mediaType = ShareMetadataExtractor.extractShareMetadata(aweme)?.et_info?.media_type
        val intVal2 = mediaType?.toInt() ?: -1
        putEventParam(builder, "share_to_story_media_type", intVal2.toString())
        putEventParam(builder, "is_share_to_story", "1")
        val isSelfAweme = ShareMetadataExtractor.extractShareMetadata(aweme)?.et_info?.is_own_video
        // A null flag counts as false, so only a true value gives "1"; is_mention follows the same
        // rule.
        putEventParam(builder, "is_own_video", if (isSelfAweme == true) "1" else "0")
        val isMention = ShareMetadataExtractor.extractShareMetadata(aweme)?.et_info?.is_mention
        putEventParam(builder, "is_mention", if (isMention == true) "1" else "0")
    }

    /**
     * A null action returns the builder unchanged; otherwise the same builder is filled and
     * returned so calls can be chained.
     */
    fun addShootParams(i3w: EventParams7, f: ItemAction2?, landingMethod: String?): EventParams7 {
        if (f == null) {
            return i3w
        }
        val aweme = f.aweme
        i3w.putString("creation_id", aweme?.scheduleId)
        i3w.putString("shoot_way", f.shootWay)
        i3w.putString("shoot_enter_from", f.enterFrom)
        i3w.putString("shoot_enter_method", f.enterMethod)
        // putInt takes the value first and the key second.
        i3w.putInt(if (f.isAuto) 1 else 0, "is_auto")
        // The story flag is read from the aweme here, and the same flag selects which landing pair
        // is read below.
        val isStoryRich = f.aweme?.isTikTokStory == true
        i3w.putInt(if (isStoryRich) 1 else 0, "is_story")
        val landingInfo = StoryServiceDelegate.instance.storyUploader.landingInfo
        // The second element of the landing pair becomes landing_enter_from, which is null when no
        // landing info is held.
        val second = landingInfo?.getLandingPair(isStoryRich)?.second
        i3w.putString("landing_enter_from", second)
        i3w.putString("landing_method", landingMethod)
        return i3w
    }

    fun addPublishParams(f: ParamsBuilder, videoPublishEditModel: VideoPublishEditModel) {
        f.putString("shoot_way", videoPublishEditModel.mShootWay)
        // The story pipeline's enter-from is preferred, and the model's own enterFrom is used only
        // when it is null.
        f.putString("shoot_enter_from", videoPublishEditModel.creativeModel.storyModel.pipelineEnterFrom ?: videoPublishEditModel.enterFrom)
        f.putString("shoot_enter_method", videoPublishEditModel.shootEnterMethod)
        // A missing external or publish service counts as not an auto retry.
        val isAutoRetry = pluggableSpi(IExternalService::class.java)?.publishService()?.isAutoRetry() == true
        f.putInt(if (isAutoRetry) 1 else 0, "is_auto")
        // Here a story means an upload model is present, not a flag on an aweme as in
        // addShootParams.
        val isStoryRich = videoPublishEditModel.ttStoryUploadModel != null
        f.putInt(if (isStoryRich) 1 else 0, "is_story")
        val landingInfo = StoryServiceDelegate.instance.storyUploader.landingInfo
        val second = landingInfo?.getLandingPair(isStoryRich)?.second
        f.putString("landing_enter_from", second)
        f.putString("landing_method", "publish_rate_window")
    }

    fun addLastSeenGroupId(fragment: Fragment?, enterFrom: String?, param: Any?) {
        // All four conditions must pass, and indexOf below 0 means enterFrom is not one of the top
        // list entrances.
        if (fragment == null || enterFrom == null || !StoryServiceDelegate.instance.storyCameraHelper.isCameraAvailable(fragment) || ArrayUtils.indexOf(enterFrom, StoryEntranceConstants.TOP_LIST_ENTRANCES) < 0) {
            return
        }
        val storyMainTrackService = StoryServiceDelegate.instance.storyMainTrackService
        // The value written as last_seen_group_id is the track service's enterFrom, and it is
        // skipped when null or empty.
        val enterFrom2 = storyMainTrackService?.enterFrom
        if (StringParser.isNotEmpty(enterFrom2)) {
            putEventParam(param, "last_seen_group_id", enterFrom2)
        }
    }

    fun addHasFriendsTag(param: Any?, hasFriendsTag: Boolean?) {
        putEventParam(param, "has_friends_tag", if (hasFriendsTag == true) "1" else "0")
    }

    /**
     * Maps 1 to "avatar_gradient", 2 to "general_gradient" and 3 to "image"; null and any other
     * number give "".
     */
    fun getBackgroundStyle(backgroundStyle: Int?): String {
        if (backgroundStyle != null) {
            if (backgroundStyle == 1) {
                return "avatar_gradient"
            }
            if (backgroundStyle == 3) {
                return "image"
            }
            if (backgroundStyle == 2) {
                return "general_gradient"
            }
        }
        return ""
    }

    fun addStoryArchiveTab(param: Any?, f: FeedParam2?) {
        // Nothing is written when the param, its extra map or the page key is missing.
        if (f != null) {
            val extra = f.extra
            if (extra != null) {
                val oStr = extra["story_archive_v2_page_key"]
                if (oStr != null) {
                    // Any key value besides the thought and calendar pages is reported as "story".
                    putEventParam(param, "from_story_archive_tab_name", if (oStr == "story_archive_v2_thought") "thought" else if (oStr == "story_archive_v2_calendar") "calendar" else "story")
                    return
                }
                return
            }
            return
        }
    }

    fun addFestivalsParam(param: Any?, festivalsPreviewEffect: Int?) {
        // Only exactly 1 writes the flag; for other values the key is not written at all, not even
        // as "0".
        if (festivalsPreviewEffect == 1) {
            putEventParam(param, "has_festivals_custom", "1")
        }
    }

    fun addHasGif(aweme: Aweme, param: Any?) {
        // Only this story type gets has_gif, always as "0"; other awemes get no key.
        if (StoryFeedHelper.isTikTokStoryType45(aweme)) {
            putEventParam(param, "has_gif", "0")
        }
    }

    fun addQuickEmojiParam(f: BaseLogEvent2, isPublish: Boolean) {
        // "1" needs quick emojis enabled, lazy image loading off and a publish context; any other
        // mix gives "0".
        putEventParam(f, "if_show_quick_emojis", if (AwemeTypeResolver.isQuickEmojiEnabled() && !AwemeTypeResolver.allowImageLazy.value && isPublish) "1" else "0")
    }

    fun addIsNote(aweme: Aweme, param: Any?) {
        if (StoryFeedHelper.isTikTokStoryType45(aweme)) {
            putEventParam(param, "is_note", "1")
        }
    }

    fun addMentionUnderText(mentionSource: String?, param: Any?, isMention: Boolean?) {
        // The mention user is written only for a true mention with a non-empty source, but
        // is_mention is written in every case.
        if (isMention == true && StringParser.isNotEmpty(mentionSource)) {
            putEventParam(param, "mention_under_text_user", mentionSource)
        }
        putEventParam(param, "is_mention", if (isMention == true) "1" else "0")
    }

    fun addEmojiMatchRate(param: Any?, aweme: Aweme?, displayEmojis: kotlin.collections.List<String>?) {
        // Quick reply emojis count only when the author is not followed; for a followed author the
        // data list is empty and the rate is 0.
        val orEmpty2 = if (!UserUtils.isAuthorFollowed(aweme?.author)) {
            aweme?.quickReplyEmojis.orEmpty()
        } else {
            emptyList<String>()
        }
        val orEmpty22 = displayEmojis.orEmpty()
        // Both lists are written using Kotlin's list toString, e.g. "[a, b]".
        putEventParam(param, "emoji_data", orEmpty2.toString())
        putEventParam(param, "emoji_display", orEmpty22.toString())
        // Share of displayed emojis that are also in the aweme's quick reply emojis.
        putEventParam(param, "emoji_match_rate", (if (orEmpty2.isEmpty()) {
            // An empty data list gives 0, which also keeps the division below from dividing by
            // zero.
            0.0f
        } else {
            val setFilterNotNull = orEmpty2.toSet()
            val i = orEmpty22.count { setFilterNotNull.contains(it) }
            // Data [a,b,c,d] with display [a,c,x] gives 2/4 = 0.5; each displayed entry is counted
            // separately, so display [a,a] against data [a] gives 2.0.
            i.toFloat() / orEmpty2.size
        }).toString())
    }


    fun addSecretReplyParams(model: CreativeModel, b: EventParams7) {
        val hasInitiatorSticker = !model.stickerModel.secretRepliesStickerModel.isEmpty()
        val hasResponseSticker = !model.stickerModel.secretRepliesResponseStickerModel.isEmpty()
        var initiator = "0"
        var str = "1"
        // Neither sticker gives "0","0"; an initiator sticker gives "1","1"; only a response
        // sticker gives "1","0".
        if (!hasInitiatorSticker && !hasResponseSticker) {
            str = "0"
        } else if (hasInitiatorSticker) {
            initiator = "1"
        }
        b.putString("has_secret_reply_sticker", str)
        b.putString("is_secret_reply_initiator", initiator)
    }

    fun addStoryHighlightParams(aweme: Aweme, enterFrom: String?, builder: Any?) {
        val highlightCollectionInfo = aweme.storyHighlightInfo?.containerCollectionInfo
        val collectionInfo = aweme.storyHighlightInfo?.primaryCollectionInfo
        // The primary collection is preferred, with the container collection as fallback; its
        // presence sets is_add_story_highlight and supplies the id, or "" when absent.
        val highlightCollectionInfo2: StoryHighlightCollection? = collectionInfo ?: aweme.storyHighlightInfo?.containerCollectionInfo
        putEventParam(builder, "is_add_story_highlight", if (highlightCollectionInfo2 == null) "0" else "1")
        putEventParam(builder, "story_highlight_id", highlightCollectionInfo2?.collectionId ?: "")
        // Immersive flow looks only at the container collection, not the fallback, and is "0"
        // whenever enterFrom is "top_cell".
        putEventParam(builder, "is_highlight_immersive_flow", if (highlightCollectionInfo != null && enterFrom != "top_cell") "1" else "0")
    }

    fun addStoryMusicMute(aweme: Aweme, builder: Any?) {
        // Uses the same rules as getStoryMusicMuteType but writes the label; non-story awemes get
        // no key.
        if (StoryFeedHelper.isStoryAweme(aweme)) {
            val music = aweme.music
            // No music or a music status of 0 gives "no_music", and so does a muted video; an
            // unmuted video or missing safety status gives "with_music".
            val str = if (music != null && music.musicStatus != 0) {
                val statusSafety = aweme.statusSafety
                if (statusSafety != null) {
                    val mute = statusSafety.videoMuteInfo?.isMute()
                    if (mute == true) {
                        "no_music"
                    } else {
                        "with_music"
                    }
                } else {
                    "with_music"
                }
            } else {
                "no_music"
            }

            putEventParam(builder, "story_music_with_mute", str)
        }
    }

    fun addBatchParams(aweme: Aweme?, builder: Any?) {
        if (StoryPhotoUtils.isTikTokStoryAweme(aweme)) {
            // "1" needs a batch id that is both non-null and non-empty.
            putEventParam(builder, "is_batch_sub", if (!(aweme?.batchId?.length == 0) && aweme?.batchId != null) "1" else "0")
            val styleVersion = FollowStatusHelper2.getStyleVersion(aweme)
            putEventParam(builder, "story_style_version", styleVersion.toString())
        }
    }

    fun addThoughtTextType(aweme: Aweme?, param: Any?) {
        var richText: List<RichTextInfo>? = null
        // Awemes of other types get no thought_text_type key.
        if (StoryFeedHelper.isTikTokStoryType45(aweme)) {
            val text = if (aweme != null) {
                val storyNoteInfo = aweme.storyNoteInfo
                storyNoteInfo?.text
            } else {
                null
            }

            if (aweme != null) {
                val storyNoteInfo2 = aweme.storyNoteInfo
                richText = storyNoteInfo2?.richText
            }

            putEventParam(param, "thought_text_type", getThoughtTextType(text, richText))
        }
    }

    fun addAvatarStatus(param: Any?, isSelf: Boolean, hasUrl: Boolean) {
        // 0 for another user, 1 for self without an avatar URL, 2 for self with one.
        var result = if (!isSelf) {
            0
        } else if (!hasUrl) {
            1
        } else {
            2
        }
        putEventParam(param, "user_avatar_status", result.toString())
    }

    fun getEnterPosition(zg: FeedParam2): String {
        // An explicit enter_position in extra wins; otherwise one is built from the event type and
        // source.
        var str = zg.extra["enter_position"]
        if (str == null) {
            val eventType = zg.eventType
            val from = zg.from
            str = FollowStatusHelper2.buildEnterPosition(null, eventType, from)
        }
        return str
    }

    fun getThoughtTextType(text: String?, richText: List<RichTextInfo>?): String {
        // Rich text takes precedence over plain text: text "hi" with a non-empty rich list gives
        // "festivals_color", and no text and no rich text gives "none".
        return if (richText.isNullOrEmpty().not()) "festivals_color" else if (StringParser.isNotEmpty(text)) "normal" else "none"
    }

    /**
     * Returns "" for non-story awemes; for stories the result matches what addStoryMusicMute
     * writes.
     */
    fun getStoryMusicMuteType(aweme: Aweme): String {
        if (StoryFeedHelper.isStoryAweme(aweme)) {
            val music = aweme.music
            if (music == null || music.musicStatus == 0) {
                return "no_music"
            }
            val statusSafety = aweme.statusSafety
            return if (statusSafety != null) {
                val mute = statusSafety.videoMuteInfo?.isMute()
                if (mute == true) {
                    "no_music"
                } else {
                    "with_music"
                }
            } else {
                "with_music"
            }
        }
        return ""
    }
}
