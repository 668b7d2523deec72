/*
 * Does the same unknown-sticker handling for the adapter's click handler. It looks up the message
 * by msgId in the power list ability, or loads it on the default dispatcher if it is not there. It
 * then parses the message and, when the template is a StickerTemplate, runs
 * OnClickHandlerUnknownStickerContinuation. Every exit path ends the trace section.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.im.message.template.card.StickerTemplate
import com.ss.android.ugc.aweme.im.sdk.chat.ui.adapter.OnClickHandlerImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

// Suspend task: get msg from power list (fallback loader) -> parse template -> hand the sticker template to a main-thread block
class QuotedUnknownStickerClickTask(private val impl: OnClickHandlerImpl, private val msgId: Long, private val view: View) {
    suspend fun handle(scope: CoroutineScope) {
        TraceSection.begin("OnClickHandlerImpl@7986.handleQuotedUnknownStickerTypeClick\$1")
        val ability = impl.getPowerListAbility()
        val msg = ability?.getMessages()?.firstOrNull { it.getMsgId() == msgId }
            ?: withContext(Dispatchers2.defaultDispatcher, OnClickHandlerUnknownStickerMessageLoader(msgId, null))
        if (msg == null) {
            TraceSection.end("OnClickHandlerImpl@7986.handleQuotedUnknownStickerTypeClick\$1")
            return
        }
        // This is tested after the lookup, which may have suspended, so an inactive scope stops
        // the work before parsing.
        if (!CoroutineScopeFactory.isActive(scope)) {
            TraceSection.end("OnClickHandlerImpl@7986.handleQuotedUnknownStickerTypeClick\$1")
            return
        }
        val template = TemplateParser.parse(msg)
        // A non-sticker or null template ends the tap quietly, with no action.
        val sticker = template as? StickerTemplate
        if (sticker == null) {
            TraceSection.end("OnClickHandlerImpl@7986.handleQuotedUnknownStickerTypeClick\$1")
            return
        }
        // The immediate dispatcher skips the redispatch when the code is already running on it.
        withContext(IoDispatcher.dispatcher.immediate, OnClickHandlerUnknownStickerContinuation(impl, view, sticker, msg, null))
        TraceSection.end("OnClickHandlerImpl@7986.handleQuotedUnknownStickerTypeClick\$1")
    }
}
