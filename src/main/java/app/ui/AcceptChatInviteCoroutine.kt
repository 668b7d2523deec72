package app.ui

import com.ss.android.ugc.aweme.im.chatlist.impl.feature.maf.viewmodel.ChatInviteViewModelImpl

// Traced coroutine: ChatInviteViewModelImpl@bfd4.acceptChatInvite$1
// Parses the current user id, accepts the invite via API, and stores the
// resulting status code (or -1 on failure) into statusData.
internal suspend fun acceptChatInviteCoroutine(viewModel: ChatInviteViewModelImpl, conversationId: String) {
    MethodTracer.begin("ChatInviteViewModelImpl@bfd4.acceptChatInvite\$1")
    // Every path assigns a value, so observers always get one, -1 on any Exception.
    viewModel.statusData.value = try {
        val curUserId = (ServiceLocator5.getAccountService() as UserSession2).getCurUserId()
        // A missing or non-numeric user id skips the API call and yields -1.
        val longOrNull = curUserId?.let { LongParser.parseLongOrNull(it) }
        if (longOrNull == null) {
            -1
        } else {
            // A null acceptStatus also becomes -1, the same as an error.
            viewModel.api.acceptChatInvite(conversationId, longOrNull).acceptStatus ?: -1
        }
    } catch (e: Exception) {
        -1
    }
    MethodTracer.end("ChatInviteViewModelImpl@bfd4.acceptChatInvite\$1")
}
