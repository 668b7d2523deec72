/*
 * Marks one conversation read up to its last property: the last-read properties are applied
 * locally first, then MarkReadBlock runs on the IO dispatcher with the same properties, and the
 * coroutine resumes only after that block finishes.
 */
package app.ui

import com.ss.android.ugc.aweme.im.service.DmHelper
import kotlinx.coroutines.CoroutineScope

class MarkReadCoroutine (
    private val conversation: Conversation
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        TraceSection.beginSection("DmHelper@d68.markLastPropertyRead$2")
        val cs = DmHelper.getLastReadProperties(conversation)
        DmHelper.updateLocalProperties(
            conversation.conversationId,
            cs
        )
        CoroutineBuilders.withContext(
            AppDispatchers.IO,
            MarkReadBlock(conversation, cs, null)
        )
        TraceSection.endSection("DmHelper@d68.markLastPropertyRead$2")
    }
}
