/*
 * Turns loosely typed key-value maps into a CommentContextSource and hands it to
 * CommentEventTracker for send, display, exposure and submit events. buildContextSource is the
 * shared step. It reads each key with a safe cast and fills four models (common, keyboard, event
 * and list), using defaults for missing or mistyped values. It then attaches the four models to a
 * new source. Each report method builds a small map from its own arguments, turns it into a
 * source, and passes that source plus extra arguments to one tracker call. The object holds no
 * mutable state, so the methods can be called in any order.
 */
package app.ui

import com.ss.android.ugc.aweme.comment.model.Comment
import com.ss.android.ugc.aweme.comment.model.CommentCommonModel
import com.ss.android.ugc.aweme.comment.model.CommentContextSource
import com.ss.android.ugc.aweme.comment.model.CommentEventModel
import com.ss.android.ugc.aweme.comment.model.CommentKeyboardModel
import com.ss.android.ugc.aweme.comment.model.CommentListModel
import com.ss.android.ugc.aweme.comment.model.FypExposedCommentMobParams
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.profile.model.User

/**
 * Builds [CommentContextSource] instances from a map of field-value pairs and reports comment events.
 */
object CommentSourceBuilder {

    /**
     * Shared zero default for numeric fields absent from the map. It is converted with toLong or
     * toFloat where the target field is Long or Float.
     */
    const val INITIAL_VALUE = 0

    @JvmStatic
    fun buildContextSource(map: Map<String, Any?>): CommentContextSource {
        // Every value is read with as?, so a missing key, a null or a value of another type all
        // yield null and then the field's fallback; nothing here throws on bad input. Casts match
        // boxed types exactly: an Int stored under pageType works, but the String "3" gives 0.
        // Fallbacks differ per field: -1 for the inbox notice and alveVexType fields, 1 for
        // locatePageType, and true for enableComment and smoothScrollLocate. The bare positional
        // arguments are fixed constants not drawn from the map.
        val common = CommentCommonModel(
            aweme = map["aweme"] as? Aweme,
            requestId = map["requestId"] as? String,
            enterFrom = map["enterFrom"] as? String,
            videoFrom = map["videoFrom"] as? String,
            enterMethod = map["enterMethod"] as? String,
            null,
            fromPage = map["fromPage"] as? String,
            eventType = map["eventType"] as? String,
            isMyProfile = map["isMyProfile"] as? Boolean,
            tabName = map["tabName"] as? String,
            map["isSpiltMode"] as? Boolean,
            pageType = (map["pageType"] as? Int) ?: INITIAL_VALUE,
            accountType = map["accountType"] as? String,
            isCommentClose = (map["commentClose"] as? Boolean) ?: false,
            isCommentLimited = (map["commentLimited"] as? Boolean) ?: false,
            enableComment = (map["enableComment"] as? Boolean) ?: true,
            isLandscapeMode = (map["isLandscapeMode"] as? Boolean) ?: false,
            commentNotice = (map["commentNotice"] as? Int) ?: INITIAL_VALUE,
            inboxNoticeType = (map["inboxNoticeType"] as? Int) ?: -1,
            inboxNoticeSubType = (map["inboxNoticeSubType"] as? Int) ?: -1,
            alveVexType = (map["alveVexType"] as? Int) ?: -1,
            forceHideBatchManagementView = (map["forceHideBatchManagementView"] as? Boolean) ?: false,
            forceOpenKeyboard = (map["forceOpenKeyboard"] as? Boolean) ?: false,
            false,
            forceHideCommentDesc = (map["forceHideCommentDesc"] as? Boolean) ?: false,
            shouldShowVideoDesc = (map["shouldShowVideoDesc"] as? Boolean) ?: false,
            forceHideDonation = (map["forceHideDonation"] as? Boolean) ?: false,
            forceHidePoi = (map["forceHidePoi"] as? Boolean) ?: false,
            sessionId = map["sessionId"] as? Long,
            splitContainerTag = map["splitContainerTag"] as? String,
            locatePageType = (map["locatePageType"] as? Int) ?: 1,
            smoothScrollLocate = (map["smoothScrollLocate"] as? Boolean) ?: true,
            isNoPermissionVideoFromCommentHistory = (map["isNoPermissionVideoFromCommentHistory"] as? Boolean) ?: false,
            null,
            null,
            showCommentPostCid = (map["showCommentPostCid"] as? String) ?: "",
            isPreCreate = (map["isPreCreate"] as? Boolean) ?: false,
            false,
            channelNameForServer = (map["channelNameForServer"] as? String) ?: "",
            fypExposedCommentMobParams = map["fypExposedCommentMobParams"] as? FypExposedCommentMobParams,
            gdLabel = map["gdLabel"] as? String,
            feedParam = map["feedParam"] as? FeedParam,
            noticeId = map["noticeId"] as? String,
            null, false, false, false, false, false, null, null, -1, null, null, null, "", false, false, false,
            friendsV3TrackScene = (map["friendsV3TrackScene"] as? String) ?: "",
            null, null, false, 0, true, false, false, null, null, null, null, null,
        )

        // Keyboard settings are assigned after the no-argument constructor, so fields not set here
        // keep whatever CommentKeyboardModel initialises them to.
        val keyboard = CommentKeyboardModel().apply {
            clickFrom = map["clickFrom"] as? String
            // Maps the entry point string to a code: "comment_button" gives 0 and "input_box"
            // gives 1. Anything else gives -1, including a missing or non-String value, which is
            // turned into "" first.
            fromFakeEditText = when (map["fromLocation"] as? String ?: "") {
                "comment_button" -> 0
                "input_box" -> 1
                else -> -1
            }
            keyBoardShowTime = (map["keyBoardShowTime"] as? Long) ?: 0L
            // Gift scene defaults to true when the key is absent, unlike the false defaults around
            // it.
            enableGiftScene = (map["enableGiftScene"] as? Boolean) ?: true
            giftSendEnterMethod = (map["giftSendEnterMethod"] as? String) ?: ""
            forceDisableExposedEmoji = (map["forceDisableExposedEmoji"] as? Boolean) ?: false
            forceDisableMention = (map["forceDisableMention"] as? Boolean) ?: false
            // Reads the same isLandscapeMode key as the common model, so both models take
            // landscape mode from one entry.
            landscapeMode = (map["isLandscapeMode"] as? Boolean) ?: false
            forceDisableCommentPhoto = (map["forceDisableCommentPhoto"] as? Boolean) ?: false
            forceDisableReplyWithVideo = (map["forceDisableReplyWithVideo"] as? Boolean) ?: false
            hideExposedEmojiInNonePanel = (map["hideExposedEmojiInNonePanel"] as? Boolean) ?: false
            hideGiftSelectInNonePanel = (map["hideGiftSelectInNonePanel"] as? Boolean) ?: false
            forceHideInnerGiftPanel = (map["forceHideInnerGiftPanel"] as? Boolean) ?: false
            shieldKeyboardOpen = (map["shieldKeyboardOpen"] as? Boolean) ?: false
            // Has no fallback, so it stays null when the key is missing or holds another type.
            inputServiceType = map["inputServiceType"] as? InputServiceType
            commentPostChecked = (map["commentPostChecked"] as? Boolean) ?: false
            fromGuideReplyUser = (map["isFromGuideReplyUser"] as? Boolean) ?: false
            quickCommentActionType = map["quickCommentActionType"] as? String
        }

        // Named String fields fall back to "" rather than null, and splitPercent defaults to 5.
        // Exact casts matter here too: an Int under videoDuration does not match Long and gives
        // 0L, and a Double under playPct does not match Float and gives 0f. The trailing
        // positional values, including a fresh empty ArrayList per call, are constants.
        val eventModel = CommentEventModel(
            requestId = map["requestId"] as? String ?: "",
            fromPage = map["fromPage"] as? String ?: "",
            previousPage = map["previousPage"] as? String ?: "",
            videoFrom = map["videoFrom"] as? String ?: "",
            playListType = map["playListType"] as? String ?: "",
            playListIdKey = map["playListIdKey"] as? String ?: "",
            playListId = map["playListId"] as? String ?: "",
            searchId = map["searchId"] as? String ?: "",
            searchResultId = map["searchResultId"] as? String ?: "",
            fromGroupId = map["fromGroupId"] as? String ?: "",
            tagId = map["tagId"] as? String ?: "",
            parentTagId = map["parentTagId"] as? String ?: "",
            videoDuration = (map["videoDuration"] as? Long) ?: INITIAL_VALUE.toLong(),
            playLoops = (map["playLoops"] as? Int) ?: INITIAL_VALUE,
            playPct = (map["playPct"] as? Float) ?: INITIAL_VALUE.toFloat(),
            hasTitle = (map["hasTitle"] as? Int) ?: INITIAL_VALUE,
            isEnterGraphicDetail = (map["isEnterGraphicDetail"] as? Int) ?: INITIAL_VALUE,
            isFromPostMode = (map["isFromPostMode"] as? Boolean) ?: false,
            creationId = map["creationId"] as? String ?: "",
            newsId = map["newsId"] as? String ?: "",
            isHotPlayer = (map["isHotPlayer"] as? Boolean) ?: false,
            isLongItem = (map["isLongItem"] as? Int) ?: INITIAL_VALUE,
            enterFullScreen = (map["enterFullScreen"] as? Boolean) ?: false,
            "",
            commentEnterMethod = map["commentEnterMethod"] as? String ?: "",
            lastGroupId = map["lastGroupId"] as? String ?: "",
            translationClicked = (map["translationClicked"] as? Boolean) ?: false,
            chatType = map["chatType"] as? String ?: "",
            splitPercent = (map["splitPercent"] as? Int) ?: 5,
            "", 0L, "", "", "", "", "", 0, null, null, ArrayList<String>(),
        )

        // The nullable Boolean flags here stay null when absent. Only shouldShowVideoDesc,
        // showReplyWithInsert and exposedCommentUseCacheData default to false.
        val listModel = CommentListModel().apply {
            commentCount = (map["commentCount"] as? Long) ?: INITIAL_VALUE.toLong()
            outterCommentCount = (map["outterCommentCount"] as? Long) ?: INITIAL_VALUE.toLong()
            // These read the keys isCommentBanned, isCommentEnable and isCommentClose, which
            // differ from the commentClose key read by the common model. A caller must set both
            // spellings to affect both models.
            commentBanned = map["isCommentBanned"] as? Boolean
            commentEnable = map["isCommentEnable"] as? Boolean
            commentClose = map["isCommentClose"] as? Boolean
            insertCid = map["insertCid"] as? String
            highlightCids = map["highlightCids"] as? String
            commentAdAreaSwitch = map["commentAdAreaSwitch"] as? Boolean
            securityGuide = (map["securityGuide"] as? Int) ?: INITIAL_VALUE
            shouldShowVideoDesc = (map["shouldShowVideoDesc"] as? Boolean) ?: false
            showReplyWithInsert = (map["showReplyWithInsert"] as? Boolean) ?: false
            sessionId = map["sessionId"] as? String
            exposedCommentUseCacheData = (map["exposedCommentUseCacheData"] as? Boolean) ?: false
        }

        // Wraps the four models in a fresh source on every call; nothing is cached, so each report
        // gets its own instance.
        return CommentContextSource().apply {
            this.commonModel = common
            this.keyboardModel = keyboard
            this.eventModel = eventModel
            this.listModel = listModel
        }
    }

    // Reports a comment send action.
    @JvmStatic
    fun reportCommentAction(
        position: Int,
        clickFrom: String?,
        aweme: Aweme?,
        enterFrom: String?,
        enterMethod: String?,
        replyUser: User?,
        inputCallback: InputCallback
    ) {
        // Only four keys are supplied, so every other field of the source takes its fallback from
        // buildContextSource. The sessionId comes from the callback, which also supplies the
        // trackingTag passed to the tracker.
        buildContextSource(mapOf(
            "enterFrom" to enterFrom,
            "aweme" to aweme,
            "hasTitle" to AwemeUtils.hasTitle(aweme),
            "sessionId" to inputCallback.sessionId,
        )).let {
            // The tracker receives position - 1, so a caller passing 3 sends 2. The quick-mention
            // flag goes as the string "1" or "0" in an extra parameter map.
            CommentEventTracker.trackCommentSend(
                clickFrom, enterMethod, replyUser, position - 1, it,
                mapOf("is_include_quick_mention" to if (inputCallback.isQuickMention) "1" else "0"),
                inputCallback.trackingTag
            )
        }
    }


    // Reports that a comment is displayed.
    @JvmStatic
    fun reportCommentDisplay(
        aweme: Aweme?,
        comment: Comment?,
        enterFrom: String?,
        enterMethod: String?,
        fromPage: String?,
        isMyProfile: Boolean,
        searchTab: String?,
        map: Map<String?, Any?>,
        inputCallback: InputCallback?
    ) {
        // The caller's map uses snake_case keys (from_page, tab_name, account_type), which are
        // renamed here to the camelCase keys buildContextSource reads. The fromPage argument goes
        // straight to the tracker instead of into the source. Landscape mode is forced to false,
        // and position is null when no callback is given.
        CommentEventTracker.trackCommentDisplay(
            comment, false, searchTab, fromPage, inputCallback?.position,
            buildContextSource(mapOf(
                "aweme" to aweme,
                "enterFrom" to enterFrom,
                "enterMethod" to enterMethod,
                "isMyProfile" to isMyProfile,
                "hasTitle" to AwemeUtils.hasTitle(aweme),
                "fromPage" to map["from_page"],
                "isLandscapeMode" to false,
                "tabName" to map["tab_name"],
                "newsId" to "",
                "accountType" to map["account_type"],
            ))
        )
    }

    /**
     * Tracks exposure of comments shown to the user.
     */
    @JvmStatic
    fun reportExposedComment(
        enterFrom: String?,
        enterMethod: String?,
        aweme: Aweme?,
        isMyProfile: Boolean,
        isHotPlayer: Boolean,
        commentUserId: String?,
        lastGroupId: String?,
        newsId: String?,
        trackParams: Map<String?, Any?>?,
        videoFrom: String?,
        previousPage: String?,
        fromPage: String?,
        commentSource: String?,
        comment: Comment?,
        fypExposedCommentMobParams: FypExposedCommentMobParams?,
        accountType: String?,
        channelNameForServer: String?,
        noticeId: String?
    ) {
        // Nothing is built or tracked when comment is null.
        if (comment != null) {
            // isLandscapeMode is true only when trackParams holds the Int 1 under
            // is_landscape_screen. A null trackParams, a missing key, or a non-Int value such as
            // Boolean true all give false. requestId is set to "" explicitly.
            val source1 = buildContextSource(
                mapOf(
                    "enterFrom" to enterFrom,
                    "aweme" to aweme,
                    "previousPage" to previousPage,
                    "hasTitle" to AwemeUtils.hasTitle(aweme),
                    "fromPage" to fromPage,
                    "isLandscapeMode" to (trackParams?.get("is_landscape_screen") as? Int == 1),
                    "tabName" to trackParams?.get("tab_name"),
                    "isHotPlayer" to isHotPlayer,
                    "enterMethod" to enterMethod,
                    "requestId" to "",
                    "lastGroupId" to lastGroupId,
                    "videoFrom" to videoFrom,
                    "accountType" to accountType,
                    "newsId" to newsId,
                )
            )

            // The current holder from ActivityStack supplies fallback notice values. When the
            // holder or its feedHost is null, both fallbacks are null.
            val sc = ActivityStack.currentHolder()
            val currentNoticeId = sc?.feedHost?.let { PlaylistSearchHelper.forFeed(it).getNoticeIdForComment() }
            // The noticeId argument wins unless ProcessNameUtil.isEmpty reports it empty, in which
            // case the feed's notice id is used.
            val noticeId2 =
                if (ProcessNameUtil.isEmpty(noticeId)) currentNoticeId else noticeId
            val currentNoticeType = sc?.feedHost?.let { PlaylistSearchHelper.forFeed(it).getNoticeTypeForComment() }
            // The notice type sent to the tracker is the accountType argument. It is replaced by
            // the feed's notice type only when ProcessNameUtil.isEmpty reports that argument
            // empty.
            val noticeType =
                if (ProcessNameUtil.isEmpty(accountType)) currentNoticeType else accountType
            // commentUserId goes through Kotlin's nullable toString, so a null id reaches the
            // tracker as the string "null".
            CommentEventTracker.trackExposedComment(
                source1,
                comment,
                commentUserId.toString(),
                isMyProfile,
                commentSource,
                fypExposedCommentMobParams,
                channelNameForServer,
                noticeType, noticeId2
            )
        }
    }

    /**
     * Reports a submitted comment.
     *
     * Each set bit in [defaultFlags] and [extraDefaultFlags] replaces the matching value with its default.
     */
    @JvmStatic
    fun reportCommentSubmit(
        aweme: Aweme?,
        displayStyle: CharSequence?,
        enterFrom: String?,
        event: Comment?,
        traceId: String?,
        clickFrom: String?,
        pageType: String?,
        fromLocation: String?,
        previousPage: String?,
        videoFrom: String?,
        actionType: Int,
        searchTab: String?,
        inputCallback: InputCallback?,
        starlingServicePosition: Long,
        accountType: String?,
        quickCommentActionType: String?,
        noticeId: String?,
        defaultFlags: Int,
        extraDefaultFlags: Int,
    ) {
        // Each line tests one bit of defaultFlags, and a set bit replaces the value with its
        // default: "" for strings, 1 for actionType and null for the callback. Values with no
        // matching parameter are null unless their bit is set, in which case they become "". For
        // example, defaultFlags = 0x80010 sends an empty traceId and actionType 1 and leaves every
        // other argument as passed.
        val sentTraceId = if ((defaultFlags and 0x10) != 0) "" else traceId
        val sentFromLocation = if ((defaultFlags and 0x100) != 0) "" else fromLocation
        val playListType = if ((defaultFlags and 0x200) != 0) "" else null
        val playListIdKey = if ((defaultFlags and 0x400) != 0) "" else null
        val playListId = if ((defaultFlags and 0x800) != 0) "" else null
        val tabName = if ((defaultFlags and 0x4000) != 0) "" else null
        val sentPreviousPage = if ((defaultFlags and 0x8000) != 0) "" else previousPage
        val creationId = if ((defaultFlags and 0x10000) != 0) "" else null
        val sentVideoFrom = if ((defaultFlags and 0x40000) != 0) "" else videoFrom
        val sentActionType = if ((defaultFlags and 0x80000) != 0) 1 else actionType
        val sentSearchTab = if ((defaultFlags and 0x100000) != 0) "" else searchTab
        val searchId = if ((defaultFlags and 0x200000) != 0) "" else null
        val searchResultId = if ((defaultFlags and 0x400000) != 0) "" else null
        val tagId = if ((defaultFlags and 0x800000) != 0) "" else null
        val parentTagId = if ((defaultFlags and 0x1000000) != 0) "" else null
        val commentEnterMethod = if ((defaultFlags and 0x2000000) != 0) "" else null
        val lastGroupId = if ((defaultFlags and 0x4000000) != 0) "" else null
        val newsId = if ((defaultFlags and 0x8000000) != 0) "" else null
        val chatType = if ((defaultFlags and 0x10000000) != 0) "" else null
        // With bit 0x40000000 set the callback is dropped, so every callback-derived argument
        // below falls to its null, false or "" fallback.
        val callback = if ((defaultFlags and 0x40000000) != 0) null else inputCallback
        // extraDefaultFlags has its own bit set: 2 sends -1L for the starling position, 4 an empty
        // accountType and 0x10 an empty sessionId. Bits 0x40 and 0x80 send null for the quick
        // comment action type and the notice id.
        val sentStarlingServicePosition = if ((extraDefaultFlags and 2) != 0) -1L else starlingServicePosition
        val sentAccountType = if ((extraDefaultFlags and 4) != 0) "" else accountType
        val sessionId = if ((extraDefaultFlags and 0x10) != 0) "" else null
        val sentQuickCommentActionType = if ((extraDefaultFlags and 0x40) != 0) null else quickCommentActionType
        val sentNoticeId = if ((extraDefaultFlags and 0x80) != 0) null else noticeId

        // pageType arrives as a String and is parsed with toIntOrNull: "12" gives 12, while null
        // or "abc" gives null and so the common model's default 0. Keys set to literal null or
        // false leave those fields at their buildContextSource fallbacks. chatType, videoFrom and
        // fromLocation reach the tracker as separate arguments, not through this map.
        buildContextSource(mapOf(
            "enterFrom" to enterFrom,
            "aweme" to aweme,
            "previousPage" to sentPreviousPage,
            "isHotPlayer" to false,
            "commentEnterMethod" to commentEnterMethod,
            "fromPage" to null,
            "playListId" to playListId,
            "playListIdKey" to playListIdKey,
            "playListType" to playListType,
            "tabName" to tabName,
            "pageType" to pageType?.toIntOrNull(),
            "isLongItem" to 0,
            "enterFullScreen" to false,
            "creationId" to creationId,
            "searchId" to searchId,
            "searchResultId" to searchResultId,
            "isFromGuideReplyUser" to false,
            "tagId" to tagId,
            "parentTagId" to parentTagId,
            "lastGroupId" to lastGroupId,
            "chatType" to null,
            "videoFrom" to null,
            "newsId" to newsId,
            "isLandscapeMode" to false,
            "accountType" to sentAccountType,
            "noticeId" to sentNoticeId,
            "eventType" to null,
            "commentPostChecked" to callback?.isPostChecked,
            "sessionId" to sessionId,
            "fypExposedCommentMobParams" to null,
            "quickCommentActionType" to sentQuickCommentActionType,
            "splitPercent" to null,
            "friendsV3TrackScene" to callback?.friendsTrackScene,
            ))
            .let {
            // Besides the built source, the tracker takes the flag-adjusted values computed above
            // together with callback fields. Strings from the callback fall back to "" and
            // isGiftMode to false. isDirectReply counts as true only when the callback exists and
            // reports true.
            CommentEventTracker.trackCommentSubmit(
                it,
                displayStyle,
                sentActionType,
                null,
                event,
                sentTraceId,
                clickFrom,
                chatType,
                false,
                sentVideoFrom,
                sentFromLocation,
                sentSearchTab,
                callback?.emojiSpans,
                callback?.mentionUsers,
                callback?.position,
                callback?.isGiftMode ?: false,
                callback?.stickerId ?: "",
                callback?.stickerName ?: "",
                callback?.ugcId ?: "",
                callback?.searchTab ?: "",
                callback?.commentPostCid ?: "",
                sentStarlingServicePosition,
                null,
                callback?.isDirectReply == true,
                callback?.replyTo,
                null,
                null,
                null,
                false,
                null,
                null
            )
        }
    }
}
