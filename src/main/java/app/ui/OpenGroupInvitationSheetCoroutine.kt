package app.ui

import android.view.ViewGroup
import com.ss.android.ugc.aweme.IToastHelper
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.publicgroup.data.model.GroupInvitePopupResponse
import java.lang.ref.WeakReference
import java.util.UUID
import kotlin.jvm.internal.AFwS184S0000000_10

internal suspend fun CoroutineContextHolder.openGroupInvitationSheet(weakRefContainer: WeakReference<() -> Unit>, rootView: ViewGroup, callback: GroupInvitePopupCallback, systemErrorDesc: String, model: String) {
    TraceLogger.begin("GroupInvitationImpl@19a2.tryOpenGroupInvitationSheet\$1")
    try {
        GroupInvitationReporter.session.prefetchStartTime = System.currentTimeMillis()
        val response = CoroutineLauncher.runInContext(CoroutineDispatchers.ioDispatcher, TryOpenSheetResponseFunction(model, null)) as GroupInvitePopupResponse
        GroupInvitationReporter.session.prefetchEndTime = System.currentTimeMillis()
        val statusCode = response.toastMeta.statusCode.toInt()
        if (statusCode != 0) {
            GroupInvitationReporter.reportResult(GroupInvitationResultParams(statusCode, 0, GroupInvitationResultParams.ResultStatus.BUSINESS_FAIL, 2))

            GroupInvitationImpl.removeLoadingView(rootView, weakRefContainer)

            val text = response.toastMeta.text
            if (StringParser.isNotEmpty(text)) {
                val iToastHelper = pluggableSpi(IToastHelper::class.java) as IToastHelper?
                if (iToastHelper != null) {
                    iToastHelper.showToast(ToastPosition.TOP, text, 3000L, AFwS184S0000000_10.`get$arr$`(336), false, 3, false, UUID.randomUUID().toString(), ToastCallback.DEFAULT)
                }
            }
            callback.onFail()
            TraceLogger.end("GroupInvitationImpl@19a2.tryOpenGroupInvitationSheet\$1")
            return
        }
        val shortId = response.popupMeta.groupInfo.convShortId.toString()
        val groupName = ServiceRegistry.groupChatService.getGroupName(shortId)
        val groupType = ServiceRegistry.groupChatService.getGroupType(shortId)
        val session = GroupInvitationReporter.session
        session.groupName = groupName
        session.groupType = groupType
        GroupInvitationReporter.reportResult(GroupInvitationResultParams(
            0,
            response.popupMeta.userGroupStatus,
            GroupInvitationResultParams.ResultStatus.SUCCESS,
            1))
        ensureActive()
        val crossAppFeatureDiffApi = IMCrossAppFeatureDiffHolder.crossAppFeatureDiffApi
        if (crossAppFeatureDiffApi != null) {
            crossAppFeatureDiffApi.prepareFeatureDiff()
            GroupInvitationImpl.removeLoadingView(rootView, weakRefContainer)
            callback.onSuccess(response)
            TraceLogger.end("GroupInvitationImpl@19a2.tryOpenGroupInvitationSheet\$1")
            return
        }
        val convShortId = response.popupMeta.groupInfo.convShortId
        val conversation = ConversationStoreFactory.getStore(ImBizType.TIKTOK_SOCIAL_IM).getConversation(shortId)
        // The conversation is already known
        if (conversation != null) {
            GroupInvitationImpl.handleInboxType(rootView, conversation, response, callback, weakRefContainer)
            TraceLogger.end("GroupInvitationImpl@19a2.tryOpenGroupInvitationSheet\$1")
            return
        }
        // Otherwise load the conversation before continuing
        ConversationStoreFactory.getStore(ImBizType.TIKTOK_SOCIAL_IM).queryConversationsBefore(shortId, convShortId, ChatTypeConstants.groupChatType, InvitePopupLoadCallback(rootView, response, callback, weakRefContainer, shortId))

    } catch (th: Exception) {
        GroupInvitationReporter.session.prefetchEndTime = System.currentTimeMillis()
        val statusCode = (th as? ApiException)?.errorCode ?: -1
        GroupInvitationReporter.reportResult(GroupInvitationResultParams(statusCode, 0, GroupInvitationResultParams.ResultStatus.ABNORMAL_FAIL, 2))
        GroupInvitationImpl.removeLoadingView(rootView, weakRefContainer)
        val iToastHelper = pluggableSpi(IToastHelper::class.java) as IToastHelper?
        if (iToastHelper != null) {
            iToastHelper.showToast(ToastPosition.TOP, systemErrorDesc, 3000L, AFwS184S0000000_10.`get$arr$`(336), false, 3, false, UUID.randomUUID().toString(), ToastCallback.DEFAULT)
        }
        callback.onFail()
    }
    TraceLogger.end("GroupInvitationImpl@19a2.tryOpenGroupInvitationSheet\$1")
}
