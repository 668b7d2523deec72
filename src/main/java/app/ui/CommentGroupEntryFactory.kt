/*
 * Builds the parameter objects for the two group entry points in the comment panel: joining or
 * picking a group through MentionParams, and creating a public group through
 * PublicGroupCreationParam. Both builders derive the same enter_position from the keyboard's input
 * service type. Both turn the caller's pixel value into a panel fraction with the same 0.68
 * fallback. Both use a 14 dp empty-state height. Only the comment-group builder looks up the
 * current user's account tags and compares the video author with the current user.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.comment.model.CommentContextSource
import com.ss.android.ugc.aweme.comment.model.aweme
import com.ss.android.ugc.aweme.feed.model.getAuthorUid
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS610S0100000_14

object CommentGroupEntryFactory {

    /**
     * Fallback account tags keyed by user id, read when the user service gives no tags for the
     * current user.
     */
    val userTagsCache: MutableMap<String, String> = mutableMapOf<String, String>()

    /**
     * The two input types that getEnterPosition maps to a non-empty position string.
     */
    val supportedTypes = setOf(
        InputServiceType.COMMENT_PANEL,
        InputServiceType.INBOX_QUICK_COMMENT
    )

    /**
     * Null or any other type yields an empty string, which is still sent as enter_position.
     */
    fun getEnterPosition(inputServiceType: InputServiceType?): String {
        return when (inputServiceType) {
            InputServiceType.COMMENT_PANEL -> "post_comment_panel"
            InputServiceType.INBOX_QUICK_COMMENT -> "quick_reply_comment_panel"
            else -> ""
        }
    }

    fun buildCommentGroupParams(
        context: Context,
        commentContextSource: CommentContextSource?,
        enterFrom: String,
        onActionClick: ((String, String) -> Unit)?,
        preCheckParam: PreCheckParam,
        someFloat: Int,
    ): MentionParams {
        val currentUserId = UserIdProvider.getCurrentUserId()
        // The lookup may yield null; the safe-call chain below then falls through to the cache.
        val userInfo = IMServiceLocator.getInstance().getUserService().nullable(currentUserId, null)
        // The tags come from the live user info first, then the cache, and become "" if both are
        // missing.
        val cachedTags = userInfo
            ?.imUserBizInfo?.userB2CAccountInfo?.userTags
            ?: userTagsCache[currentUserId]

        val inputServiceType = commentContextSource?.keyboardModel?.inputServiceType
        val enterPosition = getEnterPosition(inputServiceType)

        // With no source or no video, group_id becomes "" and authorId stays null.
        val aweme = commentContextSource?.aweme()
        val videoId = aweme?.aid ?: ""
        // Null authorId only matches a null current user id, so a missing video normally reports
        // "0".
        val authorId = aweme?.getAuthorUid()
        // is_video_author is "1" only when the video's author is the current user.
        val isAuthor = if (authorId == currentUserId) "1" else "0"

        val extraParams = mapOf(
            "enter_position" to enterPosition,
            "group_id" to videoId,
            "is_video_author" to isAuthor,
            "group_owner_account_type" to (cachedTags ?: "")
        )

        // Read from the same provider again and sent as the target user of the group list.
        val userId = UserIdProvider.getCurrentUserId()
        val clickAction = ClickAction.COMMENT_ADD_GROUP
        // Panel height as a fraction of the screen, 0.68 when unknown
        val topSpacing = if (someFloat > 0) {
            // Example: someFloat 734 with a width of 1080 gives about 0.68. A zero width avoids
            // division and falls back to 0.68.
            val screenWidth = DisplayUtils.getScreenWidth(context)
            if (screenWidth > 0) someFloat.toFloat() / screenWidth else 0.68f
        } else 0.68f

        val paramTitle = context.getString(R.string.gqo)
        val iconRawRes = R.raw.icon_create_group
        val emptyStateText = context.getString(R.string.gsi)
        val totalHeight = DpConverter.dpToPx(14)
        val themeAttrRes = R.attr.a0l

        // The positional arguments must keep GroupListUIConfigParam's parameter order; topSpacing,
        // the title, icon, empty-state text, theme attribute and 14 dp height sit in the middle.
        val uiConfig = GroupListUIConfigParam(
            0,
            true,
            topSpacing,
            paramTitle,
            iconRawRes,
            emptyStateText,
            themeAttrRes,
            totalHeight,
            1
        )

        // The caller's onActionClick reaches the list only through AwS610S0100000_14, and drafts
        // are suppressed with preventDraft.
        return MentionParams(
            enterFrom = enterFrom,
            enterMethod = "comment_panel_group_icon",
            toUserId = userId,
            clickGroupView = false,
            openEditGroupView = false,
            eventType = null,
            conversationId = 0L,
            sessionId = null,
            clickAction = clickAction,
            extraInfo = extraParams,
            imBusinessId = 2,
            checkForJoinGroup = null,
            entryFrom = null,
            joinGroupId = null,
            onSelectedListener = AwS610S0100000_14(onActionClick, 207),
            preventDraft = true,
            preCheckParam = preCheckParam,
            groupListUIConfigParam = uiConfig
        )
    }

    /**
     * Unlike the comment-group builder, it sends only enter_position as extra info and performs no
     * user or video lookups.
     */
    fun buildPublicGroupParams(
        context: Context,
        commentContextSource: CommentContextSource?,
        enterFrom: String,
        previousPage: String,
        openIMChat: Function1<Any?, Any?>,
        forStrangerAssistant: Boolean,
        preCheckParam: PreCheckParam,
        someFloat: Int,
    ): PublicGroupCreationParam {
        val inputServiceType = commentContextSource?.keyboardModel?.inputServiceType
        val enterPosition = getEnterPosition(inputServiceType)

        val extraParams = mapOf("enter_position" to enterPosition)

        // Uses the same fraction rule as buildCommentGroupParams, so a non-positive value or zero
        // width gives 0.68.
        val topSpacing = if (someFloat > 0) {
            val screenWidth = DisplayUtils.getScreenWidth(context)
            if (screenWidth > 0) someFloat.toFloat() / screenWidth else 0.68f
        } else 0.68f

        val totalHeight = DpConverter.dpToPx(14)

        val groupCategory = GroupCategory.PUBLIC_GROUP.value

        // openIMChat runs as the success listener after a group is created, and no landing page is
        // opened because the type is NONE.
        val callback = FunctionListener(openIMChat)
        val landingConfig = AfterGroupCreationParams(
            landingPageType = LandingPageType.NONE.value,
            onGroupCreatedSuccessListener = callback
        )

        // This string becomes createGroupTitle below, not an empty-state label.
        val emptyStateText = context.getString(R.string.gqs)

        return PublicGroupCreationParam(
            enterFrom = enterFrom,
            previousPage = previousPage,
            groupCategory = groupCategory,
            groupInitialNumber = null,
            groupCategoryDesc = 0,
            afterGroupCreationParams = landingConfig,
            forStrangerAssistant = forStrangerAssistant,
            preCheckParam = preCheckParam,
            extraInfo = extraParams,
            isFromMessagePage = false,
            topSpacingPercentage = topSpacing,
            nightModePlaceholder = false,
            emptyStateHeight = totalHeight,
            onPublicGroupUpdatedListener = AwS610S0100000_14(context, 206),
            createGroupTitle = emptyStateText,
            createGroupTitleSref = "",
            createGroupTitleColorRes = R.attr.a0l,
            descColorRes = R.attr.zc,
            useTopCard = true
        )
    }
}
