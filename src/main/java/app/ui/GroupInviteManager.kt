package app.ui

import android.app.Activity
import android.os.Bundle
import com.bytedance.router.SmartRoute
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.IToastHelper
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.framework.services.pluggableSpiForReal
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.aweme.im.message.content.GroupInfo
import com.ss.android.ugc.aweme.im.sdk.chatdetail.analytics.IMGroupChatDetailAnalytics
import com.ss.android.ugc.aweme.share.GroupSharePackage
import com.ss.android.ugc.aweme.share.invitelink.InviteLinkFragment
import com.ss.android.ugc.aweme.sharer.model.SharePackage
import com.ss.android.ugc.tiktok.lite.R
import java.util.UUID
import kotlin.jvm.internal.AFwS184S0000000_10
import kotlin.jvm.internal.AFwS240S0000000_14
import kotlinx.coroutines.CoroutineExceptionHandler

object GroupInviteManager : GroupShareActions {
    val shareProvider: DeferredValue2<*> = LazyFactory2.lazy(ShareCompleteEventApiProvider())

    fun buildGroupInfo(conversation: Conversation3): GroupInfo {
        val conversationShortId = conversation.conversationShortId
        val conversationId = conversationShortId.toString()
        val infoService = ServiceRegistry5.getConversationInfoService()
        val displayName = infoService.getShortId(conversation)
        val name = infoService.getDisplayId(conversation)
        val cachedCount = infoService.getCachedCount(conversation.conversationId)
        val isJoinableById = ServiceRegistry5.getGroupService().isJoinableById(conversation.conversationId)
        val memberIds = conversation.memberIds
        var maxSize: Int? = null
        if (memberIds != null) {
            val list = ArrayList<IMUser>()
            for (nextLong in memberIds) {
                val secUid = ContactServiceHolder.getService().getSecUidResolver().resolveSecUid(nextLong.toString())
                val user = ContactServiceHolder.getService().getUserRepository().getUser(nextLong.toString(), secUid, "im_local_db")
                if (user != null) {
                    list.add(user)
                }
            }
            val list2 = ArrayList<IMUser>()
            for (next in list) {
                if (next.followStatus == 1 || next.followStatus == 2) {
                    list2.add(next)
                }
            }
            maxSize = list2.size
        }
        conversation.memberIds
        return GroupInfo(conversation.conversationId, conversationId, displayName, name, cachedCount, isJoinableById, maxSize, "")
    }

    fun shareGroupInvite(activity: Activity, sharePackage: SharePackage) {
        val enterFrom = sharePackage.extras.getString("enter_from")
        val enterMethod = sharePackage.extras.getString("enter_method")
        val groupInfo = sharePackage.extras.getSerializable("group") as? GroupInfo
        val bundle = Bundle()
        bundle.putLong("expired_at", sharePackage.extras.getLong("expired_at"))
        ViewUtils5.putString("group_name", groupInfo?.name ?: "", bundle)
        ViewUtils5.putString("group_avatar_url", groupInfo?.avatarUrl ?: "", bundle)
        ViewUtils5.putString("enter_from", enterFrom, bundle)
        val shareContent = ShareContentModel(50, sharePackage.url, bundle)
        val share = ShareServiceHolder2.getService()
        if (share != null) {
            share.sendGroupInvite(activity, sharePackage.itemType, shareContent, enterFrom, enterMethod)
        }
    }

    fun buildGroupSharePackage(content: String?, inviteId: String, expiredAt: Long?, groupInfo: GroupInfo?, enterMethod: String?): GroupSharePackage {
        val template = SendMessageTemplateParcelable()
        template.content = content ?: ""
        template.sourceType = "group"
        val groupSharePackage = GroupSharePackage(template)
        val videoCover = UrlModel()
        videoCover.setUrlList(ListUtils16.toUrlList(arrayOf<String?>(groupInfo?.avatarUrl)))
        val groupType = ServiceRegistry5.getGroupTypeService().getGroupTypeName(groupInfo?.conversationId)
        val chatType = ServiceRegistry5.getGroupTypeService().getChatTypeName(groupInfo?.conversationId)
        val extras = groupSharePackage.extras
        ViewUtils5.putSerializable(extras, "video_cover", videoCover)
        ViewUtils5.putString("invite_id", inviteId, extras)
        extras.putLong("expired_at", expiredAt ?: 0L)
        ViewUtils5.putSerializable(extras, "group", groupInfo)
        ViewUtils5.putString("group_name", groupInfo?.name ?: "", extras)
        ViewUtils5.putString("group_avatar_url", groupInfo?.avatarUrl ?: "", extras)
        ViewUtils5.putString("group_type_et", groupType, extras)
        ViewUtils5.putString("chat_type_et", chatType, extras)
        ViewUtils5.putString("invite_event", "send_group_inv", extras)
        ViewUtils5.putString("enter_method", enterMethod ?: "button", extras)
        ViewUtils5.putString("enter_from", "group", extras)
        val currentUser = AccountHelper.getCurrentUser()
        if (currentUser != null) {
            val nickname = currentUser.nickname
            if (nickname != null) {
                ViewUtils5.putString("inviter_name", nickname, extras)
            }
        }
        return groupSharePackage
    }

    override fun shareToChat(activity: Activity?, conversationId: String, enterFrom: String, shareTitle: String, shareDesc: String, shareUrl: String) {
        if (activity != null) {
            val isInviteLinkAllowed = ServiceRegistry5.getGroupService().isInviteLinkAllowed(conversationId)
            if (isInviteLinkAllowed) {
                IMGroupChatDetailAnalytics.sendEvent("click_invite_link", arrayOf(Pair("enter_from", enterFrom), Pair("allow_link_invite", "1"), Pair("conversation_id", conversationId)), ServiceLocator15.instance.getSessionInfo())
                // Reads the invite link page id before routing to it
                InviteLinkFragment._pnsPageId
                val route: SmartRoute = SmartRouter.buildRoute(activity, "//im/new/detail/invite_link")
                route.withParam("key_conversation_id", conversationId)
                route.withParam("enter_from", enterFrom)
                route.open()
                IMGroupChatDetailAnalytics.groupType = enterFrom
                IMGroupChatDetailAnalytics.pageType = "invite_link_page"
                return
            }
            IMGroupChatDetailAnalytics.sendEvent("click_invite_link", arrayOf(Pair("enter_from", enterFrom), Pair("allow_link_invite", "0"), Pair("conversation_id", conversationId)), ServiceLocator15.instance.getSessionInfo())
            val toastHelper = pluggableSpiForReal(IToastHelper::class.java)
            if (toastHelper != null) {
                toastHelper.showToast(ToastPosition3.TOP, ViewHelper3.getStringOrEmpty(R.string.gs6), 3000L, AFwS184S0000000_10.`get$arr$`(336), false, 3, false, UUID.randomUUID().toString(), ToastCallback.INSTANCE)
            }
        }
    }

    override fun canShare(e: PanelItem): Boolean {
        throw NullPointerException()
    }

    override fun shareGroupCard(expiredAt: Long?, content: String?, inviteId: String, conversationId: String, activity: Activity?, toastBuilder: ToastBuilder6, enterMethod: String?) {
        if (activity != null) {
            val conversation = ConversationManager.getInstance(ImBizType.TIKTOK_SOCIAL_IM).getConversation(conversationId)
            if (conversation == null) {
                return
            }
            val groupSharePackage = buildGroupSharePackage(content, inviteId, expiredAt, buildGroupInfo(conversation), enterMethod)
            val shareRequestBuilder3 = ShareRequestBuilder3()
            shareRequestBuilder3.sharePackage = groupSharePackage
            val share = ShareServiceHolder2.getService()
            if (share != null) {
                share.dismissSheet(shareRequestBuilder3, activity)
            }
            shareRequestBuilder3.titleRes = R.string.jen
            shareRequestBuilder3.callback = GroupShareCallback(activity, toastBuilder)
            shareRequestBuilder3.cancelable = false
            val productListState2 = ProductListState2(shareRequestBuilder3)
            val share2 = ShareServiceHolder2.getService()
            if (share2 != null) {
                share2.createSheet(activity, productListState2)
            }
        }
    }

    override fun cancelShare(conversationId: String) {
        GroupInviteLinkCache.fetchGroupInviteLink(conversationId, false, AFwS240S0000000_14.`get$arr$`(516), AFwS240S0000000_14.`get$arr$`(517))
    }

    override fun sendToMembers(conversationId: String, members: List<IMUser>) {
        val arrayList = ArrayList<IMUser>()
        for (user in members) {
            if (user.followStatus != 2) {
                arrayList.add(user)
            }
        }
        if (!arrayList.isEmpty()) {
            CoroutineLauncher.launch(ScopeFactory.scopeOf(KeyedExceptionHandler(CoroutineExceptionHandler.Key, 10).plus(JobFactory.createJob())), CoroutineDispatchers.main, null, InviteNotifyCoroutine(conversationId, arrayList, null), 2)
        }
    }
}
