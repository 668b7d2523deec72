package app.ui

import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser

// Traced coroutine: ConversationFilterArgsIdentifier.Companion.matchBasedOnUser$1
// Resolves the given user through the contact user service.
internal suspend fun matchBasedOnUserCoroutine(user: IMUser): IMUser {
    MethodTracer.begin("ConversationFilterArgsIdentifier\$Companion@c1ac.matchBasedOnUser\$1")
    val userService = IMServiceLocator.get().getUserService()
    // The refreshed user from the service is returned, not the argument, so callers must use the
    // result.
    val result = userService.refreshUser(user)
    MethodTracer.end("ConversationFilterArgsIdentifier\$Companion@c1ac.matchBasedOnUser\$1")
    return result
}
