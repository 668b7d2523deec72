/*
 * Rounded frame view that shows a repost sticker's content label and lets the viewer reply to a
 * repost through an IM share helper, with either a sticker or text. bindData must run first. It
 * stores the aweme, upvote struct and tracking strings that shareSticker and shareFromText later
 * read to build the message, its scene and its event params. The share helper is created lazily on
 * first send. A companion method shows the share toast for a single recommended user.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.ss.android.ugc.aweme.IShareMessageToastHelper
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.upvote.UpvoteStruct
import com.ss.android.ugc.aweme.im.common.model.SetSticker
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.aweme.im.message.content.BaseContent
import com.ss.android.ugc.aweme.im.message.template.component.AttachmentTypeComponent
import com.ss.android.ugc.aweme.im.sticker.api.IMStickerApi
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.tiktok.lite.R
import java.util.Collections
import java.util.LinkedHashMap
import kotlin.text.u

/**
 * View that replies to a repost by sending a sticker or a text message.
 */
class RepostShareView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {

    /**
     * iconView is built once by iconHelper and added as a child in init.
     */
    val iconHelper = ContentLabelView()
    val iconView: View = iconHelper.createView(context)

    /**
     * The Lazy is kept as a public field, so its isInitialized state can be checked. shareHelper
     * delegates to it and builds ImSharePanelListener on first access.
     */
    val shareHelperLazy = lazy { ImSharePanelListener() }
    private val shareHelper by shareHelperLazy

    var aweme: Aweme? = null
    var upvoteStruct: UpvoteStruct? = null
    var enterFrom: String? = null
    var sourceText: String? = null
    var pageParams: String? = null
    var isRecommend: Boolean = false

    init {
        background = GradientDrawableBuilder().apply {
            fillColorRes = R.attr.zc
            cornerRadius = BACKGROUND_RADIUS.toFloat()
        }.build(context)
        addView(iconView)
    }

    /**
     * Bind data to this view
     * @param repostSticker The sticker whose id is shown
     * @param struct The upvote struct
     * @param aweme The current aweme
     * @param enterFrom The enter from param
     * @param sourceText The source text
     * @param pageParams The page params
     * @param isRecommend Whether this is a recommend scenario
     * @param onClick The click handler
     */
    fun bindData(
        repostSticker: RepostDMSticker?,
        struct: UpvoteStruct?,
        aweme: Aweme?,
        enterFrom: String?,
        sourceText: String?,
        pageParams: String?,
        isRecommend: Boolean,
        onClick: () -> Unit
    ) {
        this.aweme = aweme
        this.upvoteStruct = struct
        this.enterFrom = enterFrom
        this.sourceText = sourceText
        this.pageParams = pageParams
        this.isRecommend = isRecommend

        iconHelper.bindContent(repostSticker?.id, null)

        // Registers the click listener again on every bind, capturing this view, the possibly null
        // sticker and onClick.
        ViewUtils.setClickListener(RepostStickerClickListener(this, repostSticker, onClick), this)
    }

    /**
     * Share sticker (handles full flow: build + send + toast)
     */
    fun shareSticker(sticker: SetSticker) {
        val user = upvoteStruct?.user
        // If no reply attachment can be built, the method returns and nothing is sent.
        val icon = shareHelper.buildAttachment(aweme, AttachmentTypeComponent.ATTACHMENT_TYPE_REPLY_REPOST, user) ?: return
        val template = IMStickerApi.instance().imStickerMessageService.createStickerTemplate(sticker, context, icon, null, null)
        val scene = getScene()
        // A sticker reply carries the template and the event params derived from pageParams. On
        // success, DelayedUserTask receives the replied-to user.
        shareHelper.sendStickerShare(
            text = null,
            template = template,
            user = user,
            aweme = aweme,
            enterFrom,
            enterMethod = "recommend_panel",
            commentParams = null,
            needUpConversation = true,
            useUniqueId = true,
            referenceSceneType = BaseContent.ReferenceSceneType.REPLY_TO_REPOST,
            ext = null,
            scene = scene,
            eventParams = genEventParams(pageParams),
            onSendMessageSuccess = DelayedUserTask(this, user)
        )
    }
    /**
     * Share text
     */
    fun shareFromText(text: String) {
        // A text reply sends the text after u.LJIL(3, text) with no template and empty event
        // params. On success, DelayedPostTask receives this view.
        shareHelper.sendStickerShare(
            text = u.LJIL(3, text),
            template = null,
            user = upvoteStruct?.user,
            aweme = aweme,
            enterFrom,
            enterMethod = "recommend_panel",
            commentParams = null,
            needUpConversation = true,
            useUniqueId = true,
            referenceSceneType = BaseContent.ReferenceSceneType.REPLY_TO_REPOST,
            ext = null,
            scene = getScene(),
            eventParams = LinkedHashMap<String, String>(),
            onSendMessageSuccess = DelayedPostTask(this)
        )
    }

     /**
      * Only a non-empty pageParams yields keys. For it, the map gets is_detail_page and
      * is_collapse_reposts parsed from pageParams, plus a fixed friends_tab_version of v3.0.
      * Otherwise the map is empty.
      */
     private fun genEventParams(pageParams: String?): HashMap<String, String> {
         return HashMap<String, String>().apply {
             if (StringUtils.isNotEmpty(pageParams)) {
                 val isDetailPage = FriendsV3Utils.parseDetailPage(pageParams)
                 val isCollapseRepost = FriendsV3Utils.parseCollapseReposts(pageParams)
                 put("is_detail_page", FriendsV3Utils.toBooleanParam(isDetailPage))
                 put("friends_tab_version", "v3.0")
                 put("is_collapse_reposts", FriendsV3Utils.toBooleanParam(isCollapseRepost))
             }
         }
     }

     /**
      * Scene fields are string flags: visible text, a constant "1", emoji-reaction group
      * membership, the textExtra count and its mention type (both "0" when absent), sourceText or
      * an empty string, and the resolved source. For example, an upvote with two text extras and
      * no visible text gives "0" and "2".
      */
     private fun getScene(
     ) = RepostScene(
         if (upvoteStruct?.hasVisibleText() == true) "1" else "0",
         "1",
         if (EmojiReactionConfig.isInGroup()) "1" else "0",
         upvoteStruct?.textExtra?.size?.toString() ?: "0",
         upvoteStruct?.textExtra?.getMentionType()?.toString() ?: "0",
         sourceText ?: "",
         RepostTrackUtils.resolveSource(upvoteStruct, isRecommend)
     )

     companion object {

         // Shared background corner radius, computed once from the value 20.
         @JvmField
         val BACKGROUND_RADIUS = DimensionUtils.toPx(DpConverter.toPx(20))

         // Shows nothing if the user can't be converted to an IMUser, no toast helper exists, or
         // shareScene or shareStrategy is null. Otherwise the toast lists that single user and the
         // ids extracted from it.
         @JvmStatic
         fun showRecommendToast(user: User?, shareScene: String?, shareStrategy: String?) {
             val users = IMUser.fromModel(user)?.let { Collections.singletonList(it) } ?: return
             val shareMessageToastHelper: IShareMessageToastHelper = ShareMessageToastHelperHolder.getHelper() ?: return
             if (shareScene == null) return
             if (shareStrategy == null) return
             shareMessageToastHelper.showShareToast(
                 ShareMessageToastParams(
                     users, shareScene, shareStrategy, "recommend_panel",
                     null, false, false, 0, ContactIdsHelper.extractIds(users)
                 )
             )
         }

    }
}
