/*
 * Drives the group invite entry points: the external-share link, the homepage hot invite and the
 * chat invite card each check their input, report the start of the invitation and call
 * showLoadingThenFetch with their own callback. That method closes any open sheet, keeps a single
 * loading spinner on the window's decor view, cancels the previous job and launches
 * openInvitationSheet on the main dispatcher. The spinner is removed through a weakly held lambda
 * or, once that is gone, by its view id. handleGroupTypeResult does that removal and then picks
 * the callback's onSuccess or onFail from the conversation's inbox type. The other members pass
 * joining, popup fetching and permission checks to the conversation store, the network API and the
 * IM chat service.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.IToastHelper
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.framework.services.pluggableSpiForReal
import com.ss.android.ugc.aweme.im.chatroom.api.IQuickChatRoomSheetFactory
import com.ss.android.ugc.aweme.im.chatroom.api.model.EnterChatParams
import com.ss.android.ugc.aweme.im.message.content.GroupInfo
import com.ss.android.ugc.aweme.im.saas.host.api.feed.IMCommonFeedBridgeApi
import com.ss.android.ugc.aweme.im.saas.host.api.websocket.IMWebSocketBridgeApi
import com.ss.android.ugc.aweme.publicgroup.data.model.GroupInvitePopupRequest
import com.ss.android.ugc.aweme.publicgroup.data.model.GroupInvitePopupResponse
import com.ss.android.ugc.aweme.publicgroup.data.model.GroupJoinRequestV2
import com.ss.android.ugc.aweme.publicgroup.data.model.GroupJoinResponseV2
import com.ss.android.ugc.feed.platform.container.protocol.priority.PriorityProtocol
import com.ss.android.ugc.tiktok.lite.R
import java.lang.ref.WeakReference
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object GroupInvitationImpl : GroupInvitationService {
    val innerInviteConfig = InnerInviteConfig()
    /**
     * Only showLoadingThenFetch reads this field; it is set to null after any shown sheet is
     * dismissed.
     */
    var sheetRef: WeakReference<TuxSheet>? = null
    /**
     * Holds the most recent fetch, so a new showLoadingThenFetch call can cancel the one before
     * it.
     */
    var job: Job? = null

    override fun getPriorityProtocol(): PriorityProtocol? =
        IMCommonFeedBridgeApi.getInstance()?.getPriorityProtocol()

    /**
     * Returns what fetchAndCache last stored for this id, or null if that id was never fetched or
     * was empty.
     */
    override fun getInvitePopupCache(inviteId: String): GroupInvitePopupResponse? =
        GroupInvitePopupRepository.cache[inviteId]

    override fun getInviteConfig(): InviteConfig = throw NullPointerException()

    /**
     * 优先执行弱引用中的收起回调；回调已被回收时，按 id 找到加载视图并移除
     */
    fun dismissLoading(group: ViewGroup, reference: WeakReference<() -> Unit>) {
        // The lambda created in showLoadingThenFetch is held only through this weak reference, so
        // it can already be collected by the time a result arrives.
        val dismiss = reference.get()
        if (dismiss != null) {
            dismiss()
        } else {
            // Fallback that finds the spinner by the fixed id showLoadingThenFetch gives it, stops
            // it and detaches it from its actual parent.
            val loading = group.findViewById<InviteLoadingView>(R.id.jt_)
            if (loading != null) {
                loading.stopLoading()
                val parent = loading.parent
                if (parent is ViewGroup) {
                    ViewUtils.removeViewSafely(loading, parent)
                    return
                }
            }
        }
    }

    override fun tryOpenGroupInvitationSheet(
        activity: HostActivity,
        inviteId: String?,
        url: String?
    ) {
        (activity.window.decorView.rootView as? ViewGroup) ?: return

        // A null or empty invite id opens nothing.
        inviteId ?: return
        if (inviteId.isEmpty()) return

        // Only ids already present in PendingGroupIds.ids go on to the popup, and all others
        // return silently.
        val pairInviteId = if (!PendingGroupIds.ids.contains(inviteId))
            return
        else inviteId
        // The source comes from utm_source on the url, or else from utm_source inside the nested
        // params_url, or else it is empty_source. For example, utm_source=push gives push. A parse
        // failure, including Uri.parse on a null url, is caught by runCatching and also gives
        // empty_source.
        val source = runCatching {
            val data = Uri.parse(url)
            val utmSource = data.getQueryParameter("utm_source")
            if (utmSource.isNullOrEmpty()) {
                val paramsUrl = data.getQueryParameter("params_url")
                Uri.parse(paramsUrl ?: "").getQueryParameter("utm_source") ?: "empty_source"
            } else {
                utmSource
            }
        }.getOrDefault("empty_source")

        val decorView = activity.window.decorView
        (decorView as? ViewGroup)?.let { vg ->
            GroupInvitationReporter.startInvitation(
                source,
                "notification_page",
                "open_app_pop_up"
            )
            showLoadingThenFetch(vg, pairInviteId, ExternalShareInviteCallback(activity, url, inviteId, source))
        }
    }

    override fun showHomepageHotInvite(
        activity: HostActivity,
        inviteId: String?,
        aid: String?,
        url: String?
    ) {
        // Both the invite id and the aid are required, and nothing is logged or shown when either
        // is null or empty.
        if (inviteId.isNullOrEmpty() || aid.isNullOrEmpty()) return

        // The quick chat room sheet is requested before the popup fetch starts, on the activity's
        // fragment manager.
        pluggableSpiForReal(IQuickChatRoomSheetFactory::class.java)?.showSheet(
            activity.supportFragmentManager
        )

        val inviteInfo = InviteInfo(url, inviteId)
        val eventParams = EventParams<String, String>()
        eventParams["invite_id"] = inviteId
        eventParams["aid"] = aid
        LogSession.current.touch()
        EventLogger.log("external_aweme_and_group_share_reflow_begin", eventParams)
        // Stores the invite under its aid so it can be looked up later by aid; a later invite with
        // the same aid replaces it.
        InvitationCache.inviteInfoByAid[aid] = inviteInfo

        val decorView = activity.window.decorView
        (decorView as? ViewGroup)?.let { vg ->
            GroupInvitationReporter.startInvitation(
                url ?: "empty_source",
                "homepage_hot",
                "open_app_pop_up"
            )
            // Here the url itself is the reported source, with no utm_source parsing as in
            // tryOpenGroupInvitationSheet.
            showLoadingThenFetch(vg, inviteId, HomepageHotInviteCallback(activity, url, inviteId, aid))
        }
    }

    override fun openGroupChat(
        activity: Activity,
        conversationId: String?,
        clickTimestamp: Long,
        groupInfo: GroupInfo,
        inviteId: String,
        uid: String,
        aid: String,
        eventInfo: InviteEventInfo
    ) {
        // Only a HostActivity can host the flow; any other activity returns without a report.
        if (activity !is HostActivity)
            return

        (activity.window.decorView.rootView as? ViewGroup) ?: return

        conversationId ?: return
        if (conversationId.isEmpty()) return

        val decorView = activity.window.decorView
        (decorView as? ViewGroup)?.let { vg ->
            GroupInvitationReporter.startInvitation("share_group_card", "chat", "invite_card")
            // The conversation id is used as the popup key here, in the place where the other
            // entry points pass an invite id.
            showLoadingThenFetch(
                vg, conversationId, ChatInviteCardCallback(
                    conversationId,
                    eventInfo,
                    clickTimestamp,
                    aid, activity
                )
            )
        }
    }

    fun enterQuickChat(
        context: Context,
        params: JoinGroupEnterChatParams,
        conversationId: String
    ) {
        val chatService =
            ServiceLocator.getIMService(false).imChatService
        val enterChatParams = EnterChatParams(context, 3, conversationId).apply {
            enterFromForMob = params.enterFrom
            enterMethodForMob = params.enterMethod
            quickChatViewType = params.quickChatViewType
            // The quick-chat flag is the inverse of notQuickChat, so false there opens a quick
            // chat.
            isQuickChat = !params.notQuickChat
            disableBackGroundMaskForQuickChat = params.disableMask
            trafficType = params.trafficType
        }
        chatService.checkChatPermission(enterChatParams, null)
    }

    /**
     * 关闭已展示的邀请面板，替换加载视图，然后在主线程拉取弹窗数据
     */
    fun showLoadingThenFetch(group: ViewGroup, inviteId: String, callback: GroupInvitePopupCallback) {
        // Errors while dismissing the old sheet are caught and ignored. If dismiss throws, the
        // assignment that clears sheetRef is skipped.
        try {
            val sheet = sheetRef?.get()
            if (sheet != null) {
                val dialog = sheet.dialog
                if (dialog != null && dialog.isShowing) {
                    sheetRef?.get()?.dismiss()
                }
            }
            sheetRef = null
        } catch (e: Throwable) {
            e.message
        }
        // The loading text is read here from the group's context and passed to openInvitationSheet
        // with the other arguments.
        val loadingText = group.context.getString(R.string.jaf)
        // Removes a spinner left from an earlier call so that only one view with this id is
        // attached.
        val oldLoading = group.findViewById<InviteLoadingView>(R.id.jt_)
        if (oldLoading != null) {
            oldLoading.stopLoading()
            val parent = oldLoading.parent
            if (parent is ViewGroup) {
                ViewUtils.removeViewSafely(oldLoading, parent)
            }
        }
        val loading = InviteLoadingView(group.context)
        // A 36dp square centred in the decor view; FrameLayout params are used for that parent.
        val layoutParams = FrameLayout.LayoutParams(
            NumberUtils.toIntPx(DensityUtils.dp(36)),
            NumberUtils.toIntPx(DensityUtils.dp(36))
        )
        layoutParams.gravity = Gravity.CENTER
        ViewUtils.setLayoutParamsSafely(loading, layoutParams)
        loading.startLoading()
        loading.id = R.id.jt_
        group.addView(loading)
        val dismissLoading: () -> Unit = {
            loading.stopLoading()
            ViewUtils.removeViewSafely(loading, group)
        }
        loading.addOnAttachStateChangeListener(LoadingViewAttachListener(loading))
        // Only a weak reference escapes this method, which is why dismissLoading needs its
        // find-by-id fallback.
        val dismissRef = WeakReference(dismissLoading)
        // Cancelling first means only the latest call's fetch keeps running; each call makes a new
        // main-thread scope, and this field is the only handle to it.
        job?.cancel(null)
        job = CoroutineScope(Dispatchers.Main).launch {
            openInvitationSheet(dismissRef, group, callback, loadingText, inviteId)
        }
    }

    override fun showInviteDialog(context: Context, params: GroupInvitationEnterChatParams) {
        val enterChatParams =
            EnterChatParams(context, 3, params.conversationId)
        enterChatParams.enterMethodForMob = params.enterMethodForMob
        enterChatParams.enterFromForMob = params.enterFromForMob
        enterChatParams.groupId = params.groupId
        enterChatParams.isQuickChat = params.quickChat
        enterChatParams.inviteeGroupStatus = params.inviteeGroupStatus

        params.conversationId?.let {
            // A null or non-numeric groupIdText becomes 0; for example, "42" gives 42 and "abc"
            // gives 0.
            val groupId = params.groupIdText?.toLongOrNull() ?: 0L
            ConversationStoreFactory.getStore(ImBizType.TIKTOK_SOCIAL_IM).queryConversationsBefore(
                it,
                groupId,
                ChatTypeConstants.oneToOneChatType,
                EnterChatCallback(enterChatParams)
            )
        }

        // The websocket connect is requested after the query is queued, and even when
        // conversationId is null.
        IMWebSocketBridgeApi.getInstance()?.connect()
    }

    override suspend fun joinGroup(params: GroupJoinRequestV2): GroupJoinResponseV2 =
        InvitationNetworkApi.joinGroupV2(params)

    override suspend fun fetchInvitePopup(params: GroupInvitePopupRequest): GroupInvitePopupResponse {
        return GroupInvitePopupRepository.fetchAndCache(params)
    }

    override fun checkCanJoin(
        context: Context,
        params: JoinGroupEnterChatParams,
        conversationId: String,
        callback: (Boolean) -> Unit
    ) {
        // The same id is also parsed as a number; "123" gives 123 and a non-numeric id gives 0.
        // The boolean callback is wrapped in GroupCreateResultCallback.
        ConversationStoreFactory.getStore(ImBizType.TIKTOK_SOCIAL_IM).queryConversationsBefore(
            conversationId,
            conversationId.toLongOrNull() ?: 0L,
            ChatTypeConstants.oneToOneChatType,
            GroupCreateResultCallback(callback, context, params)
        )
        IMWebSocketBridgeApi.getInstance()?.connect()
    }

    fun handleGroupTypeResult(
        group: ViewGroup,
        conversation: ImConversation?,
        response: GroupInvitePopupResponse,
        callback: GroupInvitePopupCallback,
        reference: WeakReference<() -> Unit>
    ) {
        // The spinner is removed first, on both the success path and the failure path.
        dismissLoading(group, reference)
        // inboxType 为 4 表示粉丝群
        if (conversation != null && conversation.inboxType != 4) {
            // Success needs a conversation that was found and whose inboxType is not 4; a missing
            // conversation falls through to the failure path.
            callback.onSuccess(response)
            return
        }
        val logMessage = "Fan group detected, inboxType: ${conversation?.inboxType}"
        // A top toast shown for 3000 ms, with a fresh random UUID as its key.
        pluggableSpi(IToastHelper::class.java)?.showToast(
            ToastPosition.TOP,
            group.context.getString(R.string.glw),
            3000L,
            {},
            false,
            3,
            false,
            UUID.randomUUID().toString(),
            DefaultToastStyle
        )
        callback.onFail()
    }

}
