/*
 * Opens the chat report flow for the conversation described by a tip model, then optionally logs
 * the conversation. With SingleModeGate on, it builds a conversation model and launches the report
 * send on the IO dispatcher. Otherwise it fills ReportChatMsgManager's shared static state with
 * messages, chat type, selected count and risk flags. It then opens the report dialog with an
 * IMUser built from the tip's owner fields. All cache writes happen before openReportDialog is
 * called.
 */
package app.ui

import android.app.Activity
import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.im.chat.ReportChatMsgManager
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.aweme.im.report.ReportUtils

suspend fun reportUtilsCoroutine(
            tipProvider: TipProvider,
            message: ImMessage?,
            activity: Activity,
            shouldLogger: Boolean
        ) {
            TraceSection.begin("ReportUtils@d61.report${'$'}1")
            var tipModel = tipProvider.getTipModel()
            // With no tip model, nothing is reported or logged. The trace section is closed before
            // the early return so begin and end stay paired.
            if (tipModel == null) {
                TraceSection.end("ReportUtils@d61.report${'$'}1")
                return
            }

            val messageHolder = ReportMessages(message)
            if (SingleModeGate.isEnabled()) {
                val conversationId = tipModel.conversationId
                val chatType = tipModel.chatType
                val isGroupChat = ImServiceHub.getGroupService().isPublicGroup(conversationId)
                val conversationModel = ConversationManagerHolder.getInstance().getOrCreateModel(
                    conversationId,
                    chatType,
                    true,
                    null as String?,
                    false
                )
                if (isGroupChat) {
                    // Public groups take their page size from the dm_report_public_group_msg_count
                    // setting, defaulting to 21. Other chats keep the model's own page size.
                    conversationModel.setPageSize(SettingsManager.getInstance().getIntValue("dm_report_public_group_msg_count", 21))
                }
                // The send runs in a scope built on the IO dispatcher rather than inline in this
                // coroutine.
                CoroutineLauncher.launch(
                    CoroutineScopeFactory.create(IoDispatcher.dispatcher),
                    null,
                    null,
                    reportSendCoroutine(activity, conversationModel, message, tipModel, null, isGroupChat),
                    3
                )
            } else {
                var crossAppFeatureDiffApi = IMCrossAppFeatureDiffHolder.getCrossAppFeatureDiffApi()
                if (crossAppFeatureDiffApi != null) {
                    crossAppFeatureDiffApi.enableFeatureDiff()
                }
                // Clearing this conversation's cached messages first keeps messages from an
                // earlier report out of the cache written below.
                ReportChatMsgManager.removeCachedMessages(tipModel.conversationId)
                val conversationId = tipModel.conversationId
                val chatType = tipModel.chatType
                // The chat type map and the selected-number cache are created on first use and
                // then reused across reports. The cache is bounded at 10 entries.
                if (ReportChatMsgManager.conversationChatTypes == null) {
                    ReportChatMsgManager.conversationChatTypes = HashMap()
                }
                ReportChatMsgManager.conversationChatTypes!![conversationId] = chatType
                // messageHolder is passed to loadMessages, and its messages list is then cached
                // under the same conversation id.
                ReportUtils.loadMessages(messageHolder, conversationId)
                ReportChatMsgManager.cacheMessages(tipModel.conversationId, messageHolder.messages)
                val defaultMsgSelectedNumber = tipModel.defaultMsgSelectedNumber
                if (ReportChatMsgManager.selectedNumberCache == null) {
                    ReportChatMsgManager.selectedNumberCache = BoundedCache(10)
                }
                ReportChatMsgManager.selectedNumberCache?.put(conversationId, defaultMsgSelectedNumber)
                ReportChatMsgManager.highRiskConversation = tipModel.isHighRiskConversation
                ReportChatMsgManager.mediaMsgMasking = tipModel.isMediaMsgMasking
                // This IMUser carries the owner's profile into the dialog. Follower count,
                // following count and follow status are copied only when non-null, otherwise the
                // IMUser keeps its own defaults.
                val openReportDialog = IMUser()
                val ownerId = tipModel.ownerId
                openReportDialog.uid = ownerId
                openReportDialog.nickName = tipModel.nickName
                openReportDialog.uniqueId = tipModel.uniqueId
                openReportDialog.avatarThumb = tipModel.displayAvatar
                var followerCount = tipModel.followerCount
                if (followerCount != null) {
                    openReportDialog.followerCount = followerCount
                }
                var followingCount = tipModel.followingCount
                if (followingCount != null) {
                    openReportDialog.followingCount = followingCount
                }
                var followStatus = tipModel.followStatus
                if (followStatus != null) {
                    openReportDialog.followStatus = followStatus
                }
                var reportService = ReportServiceHolder.getReportService()
                // With no report service, no dialog opens, but the caches written above stay
                // filled.
                if (reportService != null) {
                    reportService.openReportDialog(activity, tipModel.conversationId, openReportDialog, tipModel)
                }
            }
            if (shouldLogger) {
                // Any chat type other than 1, 2 or 3 is logged as private, the same as type 2.
                var type = when (tipModel.chatType) {
                    1 -> "stranger"
                    2 -> "private"
                    3 -> "group_chat"
                    else -> "private"
                }
                // Logging runs in both modes and is skipped if the logger holder has no value.
                ImLoggerHolder.logger.value?.logConversation(tipModel.conversationId, type, tipModel.enterFrom, AccountProvider.instance.getUserId())
            }
            TraceSection.end("ReportUtils@d61.report${'$'}1")
        }
