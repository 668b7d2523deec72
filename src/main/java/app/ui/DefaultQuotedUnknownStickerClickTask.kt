/*
 * Handles a tap on a quoted sticker of unknown type. It resolves the quoted message by id, first
 * from the power list ability and then from a loader on the default dispatcher. It parses the
 * message into a template and runs QuotedUnknownStickerClickAction only when that template is a
 * StickerTemplate. Each early return ends the trace section opened on entry.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.im.message.template.card.StickerTemplate
import com.ss.android.ugc.aweme.im.sdk.chat.feature.quoted.ui.DefaultQuotedMessageClickHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

// Suspend task: get msg from power list (fallback loader) -> parse template -> hand the sticker template to a main-thread block
class DefaultQuotedUnknownStickerClickTask(private val handler: DefaultQuotedMessageClickHandler, private val msgId: Long, private val view: View) {
    suspend fun handle(scope: CoroutineScope) {
        TraceSection.begin("DefaultQuotedMessageClickHandler@b1e6.handleQuotedUnknownStickerTypeClick\$1")
        val ability = handler.getPowerListAbility()
        val msg = ability?.getMessages()?.firstOrNull { it.getMsgId() == msgId }
            ?: withContext(Dispatchers2.defaultDispatcher, DefaultQuotedUnknownStickerMessageLoader(msgId, null))
        if (msg == null) {
            TraceSection.end("DefaultQuotedMessageClickHandler@b1e6.handleQuotedUnknownStickerTypeClick\$1")
            return
        }
        // This check comes after the lookup, which may have suspended in the loader. When
        // CoroutineScopeFactory.isActive reports the scope as inactive, the task returns before
        // parsing or touching the view.
        if (!CoroutineScopeFactory.isActive(scope)) {
            TraceSection.end("DefaultQuotedMessageClickHandler@b1e6.handleQuotedUnknownStickerTypeClick\$1")
            return
        }
        val template = TemplateParser.parse(msg)
        // This is a safe cast, so any other template type, or a null parse result, ends the tap
        // with no action.
        val sticker = template as? StickerTemplate
        if (sticker == null) {
            TraceSection.end("DefaultQuotedMessageClickHandler@b1e6.handleQuotedUnknownStickerTypeClick\$1")
            return
        }
        // The immediate variant can run the action without a redispatch when the caller is already
        // on that dispatcher.
        withContext(IoDispatcher.dispatcher.immediate, QuotedUnknownStickerClickAction(view, handler, msg, sticker, null))
        TraceSection.end("DefaultQuotedMessageClickHandler@b1e6.handleQuotedUnknownStickerTypeClick\$1")
    }
}
