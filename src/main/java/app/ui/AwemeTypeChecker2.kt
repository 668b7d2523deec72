/*
 * Helpers that classify feed items as stories, reshape them and decide whether story entry points
 * appear. Many checks build on isStoryAweme, which is true for non-null items that are TikTok
 * stories or have awemeType 40. toStoryAweme produces exactly such an item, wrapped in a
 * one-element UserStory. Counting and emptiness checks read the shared
 * AppServices.instance.storyUploader, so their results follow uploads still in progress.
 * canShareToStory tests its conditions in a fixed order and logs a hidden-entrance event for the
 * first one that fails.
 */
@file:JvmName("AwemeTypeChecker2")

package app.ui

import android.content.Context
import android.text.TextUtils
import com.ss.android.ugc.aweme.awemeservice.api.IAwemeService
import com.ss.android.ugc.aweme.canvas.CanvasVideoData
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.authorUid
import com.ss.android.ugc.aweme.feed.model.canShare
import com.ss.android.ugc.aweme.feed.model.isCommentPostInvisible
import com.ss.android.ugc.aweme.feed.model.isDelete
import com.ss.android.ugc.aweme.feed.model.isPublic
import com.ss.android.ugc.aweme.feed.model.isSharedStoryVisible
import com.ss.android.ugc.aweme.feed.model.isUserInVideoMention
import com.ss.android.ugc.aweme.feed.model.scheduleId
import com.ss.android.ugc.aweme.feed.model.story.UserStory
import com.ss.android.ugc.aweme.feed.model.story.UserStoryCurrentInfo
import com.ss.android.ugc.aweme.feed.model.story.currentStory
import com.ss.android.ugc.aweme.feed.model.story.isExpired
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.live.ILiveOuterService
import com.ss.android.ugc.aweme.services.IExternalService
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.edit.shootEnterMethod
import com.ss.android.ugc.aweme.shortvideo.publish.PublishModel
import com.ss.android.ugc.aweme.story.inbox.SkylightStoryUser
import com.ss.android.ugc.aweme.story.reveal.IStoryRevealService
import java.util.TimeZone

/**
 * Returns true when stories are disabled or the item is not a story. A story is rejected if
 * AwemeIdUtils filters it out, if it is still publishing, or if AwemeFilter7 excludes it, in that
 * order.
 */
fun isStoryAllowed(story: Aweme?): Boolean {
    if (!AppServices.instance.isStoryEnabled) {
        return true
    }

    // not a story
    if (!story.isStoryAweme) return true

    if (AwemeIdUtils.isFilteredOut(story)) return false

    // still publishing
    if (story.isStoryPublishing()) return false

    if (AwemeFilter7.isExcluded(story)) return false

    return true
}

/**
 * Convert an [Aweme] (single) to a story (multiple)
 */
fun Aweme.toStoryAweme(): Aweme {
    // A non-story item and an item that already has a userStory are both returned as the same
    // instance, so calling this twice yields no second wrap.
    if (!this.isStoryAweme) return this
    if (this.userStory != null) return this

    // must clone aweme otherwise it will influence the original one
    val aweme = this.clone()
    if (CelebrationFeatureCheck.isEnabled) {
        aweme.aid = this.authorUid
    }

    // The story field is cleared on the clone. Per-item data now lives in the single entry of
    // userStory.stories, which comes from IAwemeService.updateAweme(this).
    aweme.story = null

    val stories = ListUtils9.arrayToList(
        arrayOf(ServiceManager.get().getService(IAwemeService::class.java).updateAweme(this))
    )

    // The viewed flag is copied from the original story and defaults to false when there is none.
    // The timestamp is createTime multiplied by 1000, so 1600000000 becomes 1600000000000.
    val userStory = UserStory(
        stories,
        1L,
        0L,
        this.story?.viewed ?: false,
        0L,
        0L,
        false,
        false,
        this.createTime * 1000,
        !CelebrationFeatureCheck.isEnabled,
        null,
        null,
        false,
        null,
        1L,
        UserStoryCurrentInfo(null, null, 0),
        false,
        true,
        UserStoryCurrentInfo(-1, null, 0),
        0,
        false,
        0L,
        null,
        false
    )

    StoryLogger.log(
        "storydev.2020",
        "origin total count: ${userStory.originTotalCount}, " +
            "user story instance: ${System.identityHashCode(userStory)}"
    )

    // awemeType 40 and isTikTokStory = true make the clone pass isStoryAweme. With userStory set
    // it also passes hasUserStory.
    aweme.userStory = userStory
    aweme.awemeType = 40
    aweme.author = this.author

    aweme.requestId = this.requestId
    aweme.isTikTokStory = true

    return aweme
}

/**
 * Get the video type according to userId(currentUid). Contains four states: mentioned video, tagged video, mentioned tagged video, none.
 *
 * @param userId current uid.
 * @return mention video type
 */
fun Aweme?.getMentionVideoType(userId: String?): String {
    // Tagging is checked in interactionTagInfo. A mention can come from text extras, stickers or
    // isUserInVideoMention. For example, tagged but not mentioned gives "tagged_video", and
    // neither gives "".
    if (this == null) {
        return ""
    }

    val isUserTagged = isTaggedInInteraction(this, userId)

    val isUserMentioned =
        isTaggedInTextExtra(this, userId) ||
            isMentionedInStickers(this, userId) ||
            this.isUserInVideoMention

    return if (isUserTagged) {
        if (isUserMentioned) "mentioned_tagged_video" else "tagged_video"
    } else {
        if (isUserMentioned) "mentioned_video" else ""
    }
}

/**
 * The invoker runs at most once, and only for a non-null story item.
 */
fun Aweme?.invokeIfStoryVisible(invoker: (story: Aweme) -> Unit) {
    if (!this.isStoryAweme) return
    if (this != null) {
        // The invoker runs only for story awemes whose shared story is visible and whose
        // comment post is not invisible.
        if (this.isSharedStoryVisible && !this.isCommentPostInvisible) {
            invoker(this)
        }
    }
}

// Key made of the owner uid followed by the day boundaries before and after the current day.
fun buildDailyKey(ownerUid: String): String {
    // ts / day * day rounds down to a whole UTC day, and rawOffset is subtracted from that. With a
    // boundary of 864000000, an offset of 0 and uid "42", the key is "42" + "777600000" +
    // "950400000". The parts are joined without any separator.
    val ts = System.currentTimeMillis()
    val day = 86400000L
    val zonedTime = ts / day * day - TimeZone.getDefault().rawOffset
    return "$ownerUid${zonedTime - day}${zonedTime + day}"
}

fun Aweme?.currentStoryItem(): Aweme? {
    // Without a userStory, the item returns itself only if it is a story item, and null otherwise.
    // With a userStory, currentStory() is preferred and stories[0] is the fallback.
    if (!this.hasUserStory()) {
        if (this.isStoryItem) {
            return this
        } else {
            return null
        }
    }
    val userStory = this?.userStory ?: return null
    if (userStory.currentStory() != null) {
        return userStory.currentStory()
    } else {
        if (userStory.stories.size > 0) {
            return userStory.stories[0]
        } else {
            return null
        }
    }
}

val Aweme?.latestPostStory: Aweme?
    get() {
        // Gives the last entry of userStory.stories, but only when the user story is post style.
        // Otherwise, or when the list is empty, the result is null.
        if (!this.hasUserStory()) {
            return null
        }
        val userStory = this?.userStory
        return if (userStory != null && userStory.isPostStyle) userStory.stories.lastOrNullItem() else null
    }

val Aweme.storyCacheKey: String
    get() {
        // Non-story items get "", so all of them share one key. Story items get a key that changes
        // from day to day for the same owner.
        if (!this.isStoryAweme) {
            return ""
        }
        return buildDailyKey(this.getStoryOwnerUid())
    }

fun Aweme?.getCelebrationTypeName(): String {
    // Returns "" when the item, its celebration metadata, the type, or the name from
    // CelebrationListenerHolder is null.
    if (this != null) {
        if (this.celebrationMetaData != null) {
            val theAwemeType = this.celebrationMetaData?.celebrationType
            if (theAwemeType != null) {
                val awemeTypeString = CelebrationListenerHolder.integerToString(theAwemeType)
                if (awemeTypeString != null) {
                    return awemeTypeString
                }
            }
        }
    }
    return ""
}

fun Aweme.getStoryOwnerUid(): String {
    // Prefers the item's own author uid and falls back to the first story's author. Returns ""
    // when neither is available.
    if (TextChecks.isNotEmpty(this.authorUid)) {
        return this.authorUid ?: ""
    }
    val userStory = this.userStory ?: return ""
    val items = userStory.stories
    if (items.size > 0) {
        return items[0].authorUid ?: ""
    }
    return ""
}

// For the current user, stories still being uploaded locally are added to the count.
val Aweme?.totalCount: Int
    get() {
        // A null item or a missing userStory counts as 0.
        if (this == null) return 0

        val userStory = this.userStory ?: return 0
        var originTotalCount = userStory.originTotalCount.toInt()

        // For the current user, the uploader's total is added and storyIndex is subtracted. With
        // originTotalCount 5, three uploader stories and storyIndex 1, the result is 7.
        if (this.author?.uid.isCurrentUser()) {
            val services = AppServices.instance
            originTotalCount = originTotalCount + services.storyUploader.allStories().size -
                services.storyUploader.storyIndex(userStory)
        }
        return originTotalCount
    }

fun UserStory.isEmpty(shouldLoadUnRead: Boolean): Boolean {
    // All four conditions must hold. There are no loaded stories, no further pages in either
    // direction, and the uploader's list is empty. That list is the unread one when
    // shouldLoadUnRead is true, otherwise all stories.
    return if (this.stories.size == 0 && !this.hasMoreAfter && !this.hasMoreBefore &&
        if (shouldLoadUnRead) {
            AppServices.instance.storyUploader.unreadStories().isEmpty()
        } else {
            AppServices.instance.storyUploader.allStories().isEmpty()
        }
    ) {
        true
    } else
        false
}

val Aweme?.hasStoryHighlight: Boolean
    get() {
        // A single story item is checked directly. A user story is checked through its current
        // item, as chosen by currentStoryItem.
        if (this.isStoryItem) {
            return this?.storyHighlightInfo != null
        } else if (this.hasUserStory()) {
            return this.currentStoryItem()?.storyHighlightInfo != null
        } else {
            return false
        }
    }

fun Aweme?.isStoryType190(): Boolean {
    return this != null && this.isTikTokStory && this.awemeType == 190
}

fun String?.isCurrentUser(): Boolean {
    // TextUtils.equals also accepts null, so a null uid matches only when the signed-in user's uid
    // is null too.
    return TextUtils.equals(
        this,
        (ServiceLocator14.locate() as AccountService).curUser.uid
    )
}

fun CanvasVideoData?.isForwardCanvas(): Boolean {
    // Any null along the extra chain yields false.
    return this?.extra?.forwardCanvasExtra?.forwardType == 3
}

fun Int?.isTypeFifteen(): Boolean {
    return this == 15
}

fun Aweme?.isScheduleFailed(): Boolean {
    // Items without a scheduleId are never treated as failed. A missing uploader action also gives
    // false, because null is not FAILED.
    if (this?.scheduleId == null) return false
    val storyUploader = AppServices.instance.storyUploader
    return storyUploader.getItemAction(requireNotNull(this?.scheduleId))?.state ==
        PublishState3.FAILED
}

fun Aweme?.isStoryPublishing(): Boolean {
    return this.isStoryItem && this?.story?.isPublishing == true
}

fun Aweme.isType46Aweme(): Boolean {
    return this.awemeType == 46
}

fun Aweme.isRevealStoryUnlocked(): Boolean {
    // When the reveal service reports reveal as enabled, every item counts as unlocked. Otherwise
    // the decoded social blob decides, and a missing blob counts as locked.
    val storyRevealService = pluggableSpi(IStoryRevealService::class.java)
    if (storyRevealService?.isRevealEnabled() == true) {
        return true
    }

    val blob = this.decodeSocialModel.socialBlob?.reveal_story_blob
    return blob?.is_unlocked == true
}

/**
 * True only for non-null story items that carry a share2StoryStruct.
 */
fun Aweme?.hasShare2Story(): Boolean {
    if (this == null) {
        return false
    }
    if (!this.isStoryAweme) {
        return false
    }
    return this.share2StoryStruct != null
}

fun Aweme?.isStoryPromoType(): Boolean {
    return this != null && this.isTikTokStory &&
        (this.awemeType == 180 || this.awemeType == 181)
}

val Aweme?.isStoryItem: Boolean
    get() {
        // Story items are story awemes that carry their own story field. Items from toStoryAweme
        // have a null story field and so do not qualify.
        return this.isStoryAweme && this != null && this.story != null
    }

fun Aweme?.isStoryExpired(): Boolean {
    // For a user story, the expiry of its current item is used. Any missing piece counts as not
    // expired.
    return if (this.isStoryItem) {
        this?.story?.isExpired() == true
    } else {
        if (this.hasUserStory()) {
            this.currentStoryItem()?.story?.isExpired() == true
        } else
            false
    }
}

val Aweme?.isStoryGuide: Boolean
    get() {
        if (this == null) return false

        return this.hasUserStory() &&
            this.userStory?.isStoryGuideCard == true
    }

/**
 * A null userStory always counts as blocked. The detailed checks are skipped only when the author
 * is the current user and the uploader still has unread stories. In that case the result is false.
 */
val Aweme.isStoryBlocked: Boolean
    get() {
        val userStory = this.userStory

        return when {
            userStory != null &&
                (
                    !this.author?.uid.isCurrentUser() ||
                        AppServices.instance.storyUploader.unreadStories().isEmpty()
                    ) -> {
                when {
                    // Checked in order: a totalCount below 1, an empty list with no more pages, or
                    // a missing author all count as blocked. So does an author flagged isBlock or
                    // isBlocked.
                    userStory.totalCount < 1 -> true
                    userStory.stories.isNullOrEmpty() &&
                        !userStory.hasMoreBefore &&
                        !userStory.hasMoreAfter -> true

                    this.author?.isBlock ?: true -> true

                    this.author?.isBlocked ?: false -> true

                    else -> false
                }
            }

            userStory != null -> false

            else -> true
        }
    }

fun Aweme?.isHotFirstCardPromo(channelName: String?, isForYou: Boolean): Boolean {
    val feedChannel = "homepage_hot"
    // Requires the For You feed, a story guide card and the "homepage_hot" channel. The last story
    // in the guide must also be story-like.
    return if (!isForYou || !this.isStoryGuide || feedChannel != channelName) {
        false
    } else
        this?.userStory?.stories?.lastOrNullItem()?.isStoryLikeAweme == true
}

fun Aweme?.isHotSecondStoryType45(channelName: String?, isForYou: Boolean): Boolean {
    val feedChannel = "homepage_hot"
    return if (!isForYou || !this.isStoryGuide || feedChannel != channelName) {
        // The comparison with != false also rejects a missing last story. Only a last story that
        // is not story-like goes on to the type 45 test.
        false
    } else if (this?.userStory?.stories?.lastOrNullItem()?.isStoryLikeAweme != false) {
        false
    } else
        this.userStory?.stories?.lastOrNullItem()?.isTikTokStoryType45() == true
}

fun Aweme?.isHotSecondStoryNotType45(channelName: String?, isForYou: Boolean): Boolean {
    val feedChannel = "homepage_hot"
    return if (!isForYou || !this.isStoryGuide || feedChannel != channelName) {
        // The same gate as the previous check, but returns true only when the last story is not of
        // type 45.
        false
    } else if (this?.userStory?.stories?.lastOrNullItem()?.isStoryLikeAweme != false) {
        false
    } else
        this.userStory?.stories?.lastOrNullItem()?.isTikTokStoryType45() == false
}

fun Aweme?.hasUserStory(): Boolean {
    // Requires a story aweme with a userStory attached. A bare story item with only a story field
    // returns false.
    return this.isStoryAweme && this != null && this.userStory != null
}

fun Aweme?.isTikTokStoryType45(): Boolean {
    return this != null && this.isTikTokStory && this.awemeType == 45
}

fun Aweme?.isTikTokStoryType180(): Boolean {
    return this != null && this.isTikTokStory && this.awemeType == 180
}

fun Aweme?.isSingleRevealPromo(): Boolean {
    // True only when the user story holds exactly one item and that item is a reveal promo card.
    if (this == null) return false
    return this.userStory?.stories?.size == 1 &&
        this.userStory?.stories?.lastOrNullItem()?.revealStoryPromoCardInfo
            ?.isStoryRevealPromoCard == true
}

val Aweme?.isStoryAweme: Boolean
    get() {
        return this != null && (this.isTikTokStory || this.awemeType == 40)
    }

/**
 * if I have been mentioned in stickers.
 * @param aweme
 * @param userId current userId
 * @return if I have been mentioned in stickers.
 */
fun isMentionedInStickers(aweme: Aweme, userId: String?): Boolean {
    // Returns on the first sticker whose mention user id equals userId. Stickers without mention
    // info are skipped.
    aweme.interactStickerStructs?.let {
        for (sticker in it) {
            val mentionInfo = sticker.mentionInfo
            if (mentionInfo != null && mentionInfo.userId == userId) return true
        }
    }
    return false
}

/**
 * if I am mentioned/tagged somewhere in the text extra/caption/description of the video.
 * @param aweme
 * @param userId current userId
 * @return the video is marked as "mentioned" by me.
 */
fun isTaggedInTextExtra(aweme: Aweme?, userId: String?): Boolean {
    var isTaggedInTextExtra = false
    // return@forEach only ends the current lambda call, so iteration goes on. Once set, the flag
    // stays true.
    aweme?.textExtra?.forEach {
        if (it.userId == userId) {
            isTaggedInTextExtra = true
            return@forEach
        }
    }
    return isTaggedInTextExtra
}

/**
 * if I have been tagged in the origin of the video.
 * @param aweme
 * @param userId current userId
 * @return if I have been tagged.
 */
fun isTaggedInInteraction(aweme: Aweme, userId: String?): Boolean {
    var isTaggedInInteraction = false
    // Compares each tagged user's uid with userId. A missing interactionTagInfo or tag list gives
    // false.
    aweme.interactionTagInfo?.taggedUsers?.forEach {
        if (it.uid == userId) {
            isTaggedInInteraction = true
            return@forEach
        }
    }

    return isTaggedInInteraction
}

/**
 * Check if I have been mentioned/tagged/both in this story
 */
fun isMentionedOrTagged(aweme: Aweme, userId: String?): Boolean {
    // Uses the same sources as getMentionVideoType but returns only whether any of them applies.
    val isTagged = isTaggedInInteraction(aweme, userId)
    val isInMentionedList = isTaggedInTextExtra(
        aweme,
        userId
    ) || isMentionedInStickers(aweme, userId) || aweme.isUserInVideoMention
    return isTagged || isInMentionedList
}

fun reportEntranceHidden(reason: ShareBlockReason) {
    // Records the block reason's id in the event params and sends them under
    // "share_to_story_entrance_not_showing".
    val params = EventParams3()
    params.putValue(
        reason.id,
        "reason"
    )
    EventLogger13.trackEventAll(
        "share_to_story_entrance_not_showing",
        params.params
    )
}

val Aweme?.isNonOriginalStory: Boolean
    get() {
        if (this == null) {
            return false
        }
        // Only TikTok stories can qualify, and only while FeatureFlags27 is enabled. Content whose
        // original type is not 1, or whose content type is not "video", then counts as
        // non-original.
        return this.isTikTokStory && (
                FeatureFlags27.enabled && (
                    this.contentOriginalType != 1 ||
                        this.contentType != "video"
                    )
                )
    }

fun isLiveStoryEligible(aweme: Aweme?): Boolean {
    if (aweme == null) {
        return false
    }

    // Story-like items and type 45 items are always eligible. Other items also need the live flag
    // and must be TikTok stories. A missing live service gives false.
    return if (aweme.isStoryLikeAweme || aweme.isTikTokStoryType45()) {
        true
    } else {
        val liveFlag by LiveFlagHolder.instance

        when {
            !liveFlag || !aweme.isTikTokStory -> false

            else -> {
                val liveOuterService = pluggableSpi(ILiveOuterService::class.java)

                liveOuterService?.V3()?.isVhsCandidate(aweme) ?: false
            }
        }
    }
}

fun refreshStoryCards(source: String?, awemes: List<Aweme>?) {
    // Does nothing unless CelebrationFeatureCheck is enabled. Each feed item with a user story is
    // then refreshed by the downloader, passing the source and true.
    if (!CelebrationFeatureCheck.isEnabled) return

    awemes?.forEach { aweme ->
        if (aweme.hasUserStory()) {
            AppServices.instance.storyDownloader.refresh(
                aweme,
                source,
                true
            )
        }
    }
}

fun assignUnreadStoryIds(feeds: List<Aweme>?, unreadStories: List<SkylightStoryUser>?, isForYou: Boolean) {
    feeds?.forEach { feed ->
        if (isForYou) {
            // In the For You feed, stories without an author get the author of the first story
            // that has one.
            feed.userStory?.stories?.firstOrNull { it.author != null }?.author?.let { author ->
                feed.userStory?.stories?.forEach {
                    if (it.author == null) {
                        it.author = author
                    }
                }
            }
        }

        // Items whose last story has no author uid are skipped. For the rest, unReadStoryAids is
        // overwritten, and set to null when no unread entry's userId string matches.
        val authorUid = feed.userStory?.stories?.lastOrNullItem()?.authorUid ?: return@forEach
        val userStory = feed.userStory ?: return@forEach
        userStory.unReadStoryAids = unreadStories?.find {
            it.userId.toString() == authorUid
        }?.unViewedStoryIds
    }
}

fun isAvatarPublish(model: PublishModel?): Boolean {
    // Only a model that reports a failure reason can count, and that reason's scene must be
    // "AVATAR".
    return model?.takeIf { it.hasFailureReason() }?.failureReason?.scene == "AVATAR"
}

fun openStoryPage(
    activity: Context?,
    aweme: Aweme?,
    forwardFrom: String?,
    forwardScene: String?,
    forwardArgs: ForwardStoryParams?,
    source: Int
) {
    if (aweme == null) {
        return
    }
    val iExternalService = ServiceManager.get().getService(IExternalService::class.java)
    // The enter-from value is set on the external service before the forward dialog is opened. A
    // null aweme returns before any of this.
    iExternalService.enterFromService().setEnterFrom(forwardFrom)

    LazyFactory2.of(IForwardService::class.java).value.showForwardDialog(
        ShareToStoryContext(
            activity,
            aweme,
            forwardFrom,
            null,
            forwardScene,
            null,
            0,
            0,
            null,
            false,
            null,
            false,
            forwardArgs?.forwardMentionVideoToPost ?: false,
            null,
            null,
            null,
            null
        )
    )

    // A source of 1 reports the "dm" scene, and any other value reports "story_page".
    val scene = if (source == 1) "dm" else "story_page"
    LazyFactory2.of(IForwardService::class.java).value.sendMemorableView(
        "click",
        scene
    )
}

fun shouldConfirmStoryPublish(model: PublishModel?): Boolean {
    // Non-story publishes and a null model return false.
    if (model != null && model.isStoryPublish) {
        val shootEnterMethod =
            (model.editModel as? VideoPublishEditModel)?.shootEnterMethod ?: ""

        // Confirmation is needed when shooting started from one of three story entrances. It is
        // also needed for an avatar failure, any retry type other than NOT_RETRY, or a celebration
        // edit.
        val isShootFromStoryEntrance = shootEnterMethod == "inbox_top_cell" ||
            shootEnterMethod == "click_head_plus" ||
            shootEnterMethod == "click_profile_photo"

        val edit = (model.editModel as? VideoPublishEditModel)
        val isCelebrationModel: Boolean = edit != null && edit.hasCelebration

        return isShootFromStoryEntrance || isAvatarPublish(model) ||
            model.retryType != RetryPolicy3.NOT_RETRY || isCelebrationModel
    }
    return false
}

fun canShareToStory(aweme: Aweme?, authorUserId: String?): Boolean {
    // Branches are tested top to bottom and only the first match is logged. An aweme owned by
    // authorUserId is rejected before the ad, privacy and share checks.
    return when {
        aweme == null -> {
            reportEntranceHidden(ShareBlockReason.AWEME_NULL)
            false
        }

        authorUserId == null -> {
            reportEntranceHidden(ShareBlockReason.USER_ID_NULL)
            false
        }

        aweme.authorUid == authorUserId -> {
            reportEntranceHidden(ShareBlockReason.USER_IS_OWNER)
            false
        }

        aweme.isAd -> {
            reportEntranceHidden(ShareBlockReason.VIDEO_IS_AD)
            false
        }

        !aweme.isPublic -> {
            reportEntranceHidden(ShareBlockReason.VIDEO_IS_PRIVATE)
            false
        }

        !aweme.canShare || aweme.isDelete || !aweme.isSharedStoryVisible -> {
            reportEntranceHidden(ShareBlockReason.USER_CANT_SHARE_TO_STORY)
            false
        }

        aweme.isDelete -> {
            reportEntranceHidden(ShareBlockReason.VIDEO_STATUS_IS_DELETED)
            false
        }

        !aweme.isSharedStoryVisible -> {
            reportEntranceHidden(ShareBlockReason.VIDEO_SHARED_STORY_NOT_VISIBLE)
            false
        }

        // This rejection is the only one that logs no hidden-entrance reason.
        !AppServices.instance.storyTrackManager.isShareable(aweme, true) -> {
            false
        }

        // Reaching this branch means every earlier check passed. A share is then allowed only if
        // authorUserId is tagged or mentioned in the aweme.
        !isMentionedOrTagged(aweme, authorUserId) -> {
            reportEntranceHidden(ShareBlockReason.USER_NOT_TAGGED_OR_MENTIONED)
            false
        }

        else -> true
    }
}

fun isStoryTypeEnabled(type: String?): Boolean {
    if (type == null) return false
    // The count comes from ConversationMemberSync for the story type. Only a count of exactly 1
    // enables it, and a null type is disabled.
    val showAwemeTypes = ConversationMemberSync.instance.countMembers(
        SkylightTypeStory.STORY,
        type
    )

    return showAwemeTypes == 1
}
