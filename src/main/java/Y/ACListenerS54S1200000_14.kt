/*
 * Handles clicks for several unrelated screens through one listener, choosing the behavior from
 * the fixed kind value and casting the untyped host and payload to whatever that branch expects.
 * Kinds 0 and 5 open a schema on a window controller; kind 1 preloads a chat user's profile and
 * reports the avatar click; kind 2 starts a quick chat through a permission check; kinds 3 and 4
 * handle picking a user in a caption mention cell. The mention branches share one pattern: a
 * permission check, then a check against the current account, then tracking. Any kind outside 0 to
 * 5 does nothing, and a kind paired with the wrong host or payload type fails with a cast
 * exception on click.
 */
package Y

import android.content.Context
import android.text.TextUtils
import android.view.View
import X.AccountUserServiceImpl
import X.ChatAnalyticsProvider
import X.ClickHeadSetting
import X.IMServiceProvider
import X.IMUserConverter2
import X.ImHelperHolder
import X.AlveVexWindowController
import X.JsonParser2
import X.MentionRecommendItem
import X.ServiceLocator15
import X.ServiceLocator31
import X.SocialSearchTracker
import X.StringBuilderUtils
import X.TaskExecutor9
import X.ToastBuilder6
import X.UserConverter2
import X.VideoCaptionSearchMentionItem
import X.sendEventTracking
import com.google.gson.JsonObject
import com.google.gson.s
import com.ss.android.ugc.aweme.framework.services.pluggableSpiForReal
import com.ss.android.ugc.aweme.im.chatroom.api.model.EnterChatParams
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.aweme.im.sdk.chat.ui.viewholder.template.profileitem.ProfileReusedUISlot
import com.ss.android.ugc.aweme.alvevex.api.model.AlveVexMessage
import com.ss.android.ugc.aweme.mention.ui.cell.VideoCaptionMentionRecommendCell
import com.ss.android.ugc.aweme.mention.ui.cell.VideoCaptionMentionSearchCell
import com.ss.android.ugc.aweme.profile.util.IUserProfilePreload
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS123S1100000_14
import kotlin.jvm.internal.AwS373S0200000_14
import kotlin.jvm.internal.AwS576S0100000_14
import kotlin.jvm.internal.AwS89S1200000_14
import org.json.JSONObject

/**
 * Only kind is fixed; host, userId and payload can be reassigned, but every branch casts them
 * without a type check, so they must always match the kind.
 */
class ACListenerS54S1200000_14(
    @JvmField var host: Any?,
    @JvmField var userId: String?,
    @JvmField var payload: Any?,
    @JvmField val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            // Sends the constant 3 with the message and userId, exactly as kind 5 does.
            0 -> (host as AlveVexWindowController).openSchema(3, payload as AlveVexMessage, userId)

            1 -> {
                // A null host ends the click with no preload and no reports; a non-null host of
                // another type throws.
                val user = host as IMUser? ?: return
                val preloadService = pluggableSpiForReal(IUserProfilePreload::class.java)
                preloadService?.preloadUser(IMUserConverter2.toUser(user))
                // The enter method is "click_head" when the setting is enabled and the slot's
                // session value otherwise, but the conversation id always comes from the slot, so
                // payload must be a ProfileReusedUISlot in both cases; a null helper skips this
                // report.
                ImHelperHolder.getDmHelper()?.reportAvatarClick(
                    userId,
                    null,
                    if (ClickHeadSetting.isEnabled()) "click_head" else (payload as ProfileReusedUISlot).getSessionInfo().getEnterMethod(),
                    (payload as ProfileReusedUISlot).getSessionInfo().getConversationId()
                )
                val analytics = ChatAnalyticsProvider.getAnalytics()
                // The last argument is the click time as an epoch-millisecond string; a null
                // analytics provider skips the event.
                analytics?.reportEvent(
                    ServiceLocator15.INSTANCE.getEventContext(),
                    null,
                    userId,
                    "chat",
                    "click_profile_avatar",
                    System.currentTimeMillis().toString()
                )
            }

            2 -> {
                val chatService = IMServiceProvider.getIMService(false).getImChatService()
                val context = host as Context
                val targetUser = IMServiceProvider.getIMService(false).getImUserService().getUser(userId)
                // A missing "enter_from" or "enter_method" key yields null for that field, while a
                // value that is not a String throws.
                val params = payload as Map<*, *>
                val enterChatParams = EnterChatParams(context, 0, targetUser)
                enterChatParams.setEnterFromForMob(params["enter_from"] as String?)
                enterChatParams.setEnterMethodForMob(params["enter_method"] as String?)
                enterChatParams.setQuickChat(true)
                // Opening the chat is left to checkChatPermission, which receives the prepared
                // params with quick chat set and a null second argument.
                chatService.checkChatPermission(enterChatParams, null)
            }

            3 -> {
                val cell = host as VideoCaptionMentionRecommendCell
                val recommendItem = payload as MentionRecommendItem
                val localSearchUser = recommendItem.user
                val mentionUser = UserConverter2.fromMentionUser(localSearchUser)
                val extra = JSONObject()
                AwS576S0100000_14(localSearchUser, 335).invoke(extra)
                // Prefers the user's own social info; when it is null or empty, falls back to the
                // matched friend struct's, and to "" when that is missing too.
                val socialInfo = if (mentionUser.getSocialInfo().isNullOrEmpty()) {
                    mentionUser.getMatchedFriendStruct()?.getSocialInfo() ?: ""
                } else {
                    mentionUser.getSocialInfo()
                }
                // Copies each social info entry into the extras as "social_info_<key>".
                try {
                    val jsonObj = JsonParser2.getSharedGson(socialInfo, JsonObject::class.java)
                    if (jsonObj != null) {
                        val entries = jsonObj.entrySet()
                        if (entries != null) {
                            for ((key, value) in entries) {
                                extra.put(
                                    StringBuilderUtils.release(StringBuilderUtils.obtain().append("social_info_").append(key)),
                                    value.LJIJ()
                                )
                            }
                        }
                    }
                } catch (e: s) {
                }
                // Submitted only after the social info loop, so the task is given the extra object
                // with every key already added.
                TaskExecutor9.submit(ACallableS57S1100000_4(extra, 1))
                // Three outcomes: no permission shows the kvv toast, a different user updates the
                // view model state, and the current account's own user shows the ll1 toast; the
                // head-click event below is sent in all three.
                if (!localSearchUser.permission.allowed) {
                    ToastBuilder6(cell.itemView).apply {
                        setText(R.string.kvv)
                        show()
                    }
                } else if (!TextUtils.equals(
                        (ServiceLocator31.getAccountUserService() as AccountUserServiceImpl).getCurUserId(),
                        localSearchUser.uid
                    )
                ) {
                    cell.viewModelLazy.value.setState(AwS576S0100000_14(localSearchUser, 416))
                } else {
                    ToastBuilder6(cell.itemView).apply {
                        setText(R.string.ll1)
                        show()
                    }
                }
                sendEventTracking("tag_mention_head_click", AwS123S1100000_14(localSearchUser, userId, 15))
            }

            4 -> {
                val searchItem = host as VideoCaptionSearchMentionItem
                val item = searchItem.data
                // The add_video_at and trending_words_click events fire only when permission is
                // allowed, and they are sent before the self check, so they also fire when the
                // current account picks itself.
                if (!item.permission.allowed) {
                    ToastBuilder6((payload as VideoCaptionMentionSearchCell).itemView).apply {
                        setText(R.string.kvv)
                        show()
                    }
                } else {
                    val cell = payload as VideoCaptionMentionSearchCell
                    sendEventTracking("add_video_at", AwS373S0200000_14(cell, item, 103))
                    sendEventTracking("trending_words_click", AwS373S0200000_14(cell, item, 104))
                    if (!TextUtils.equals(
                            (ServiceLocator31.getAccountUserService() as AccountUserServiceImpl).getCurUserId(),
                            searchItem.data.uid
                        )
                    ) {
                        cell.getViewModel()
                            .setState(AwS576S0100000_14(item, 417))
                    } else {
                        ToastBuilder6(cell.itemView).apply {
                            setText(R.string.ll1)
                            show()
                        }
                    }
                }
                // Set after every outcome, including a denied permission, before the last two
                // events.
                SocialSearchTracker.sessionActive = true
                // These last two events are sent regardless of the permission result.
                sendEventTracking("tag_mention_head_click", AwS89S1200000_14(item, userId, payload as VideoCaptionMentionSearchCell, 5))
                sendEventTracking("social_search_result_select", AwS373S0200000_14(payload as VideoCaptionMentionSearchCell, item, 102))
            }

            // Same call as kind 0.
            5 -> (host as AlveVexWindowController).openSchema(3, payload as AlveVexMessage, userId)
        }
    }
}
