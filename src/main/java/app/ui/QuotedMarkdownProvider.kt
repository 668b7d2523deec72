/*
 * Builds the quote preview for replies whose reference type is 1822, showing markdown template
 * text. It takes the first non-empty preview text from the reference hint, the fragment-scoped
 * view model's quoted info, or the referenced message parsed as a markdown template. When none of
 * these has text, it falls back to a fixed string resource. The class serves as its own lifecycle
 * owner and receiver and borrows the fragment's lifecycle for this.
 */
package app.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.ss.android.ugc.aweme.im.message.template.card.MarkdownMessageTemplate
import com.ss.android.ugc.aweme.im.sdk.chat.controller.utils.QuotedMessageViewModel
import com.ss.android.ugc.aweme.im.sdk.chat.data.dto.QuotedMessageInfo
import com.ss.android.ugc.tiktok.lite.R

class QuotedMarkdownProvider(
    fragment: Fragment
) : MessageRule, ActualLifecycleHost {
    /**
     * Resolved lazily through AssemVMLazy, keyed by the view model class name and bound to the
     * fragment's scope, lifecycle owner, store owner and default factory.
     */
    private val quotedMessageViewModel: QuotedMessageViewModel by run {
        val viewModelClass = QuotedMessageViewModel::class
        AssemVMLazy(
            FragmentAssemVM.scopeFor(fragment, viewModelClass),
            { viewModelClass.java.name },
            AssemVMConfig(),
            FragmentAssemVM.lifecycleOwnerFor(fragment),
            FragmentAssemVM.storeOwnerFor(fragment),
            { fragment.defaultViewModelProviderFactory },
            { it }
        )
    }
    private val fragmentLifecycle: Lifecycle = fragment.lifecycle

    override fun buildQuote(message: ImMessage): ContentOutcome<QuotedItemUIState> {
        val reference = message.referenceInfo ?: return EmptyContentResult
        if (reference.ref_message_type?.toInt() != 1822) return EmptyContentResult

        // This id is required up front, although only the third preview source uses it.
        val referenceId = reference.referenced_message_id
            ?: return EmptyContentResult
        val quotedInfo = quotedMessageViewModel.getQuotedInfo(
            message,
            QuotedMessageInfo.QuotedMarkdownTemplateInfo::class.java
        )

        // The sources are tried in this order and each empty string is skipped. For example, an
        // empty hint quote with a non-empty view model text uses the view model text, and the
        // repository lookup and parse run only when both are empty.
        val quotePreviewText = ReferenceMessageHelper.getReferenceHint(message)?.refMsg_template_quote
            ?.takeIf { it.isNotEmpty() }
            ?: quotedInfo?.quotePreviewText
            ?.takeIf { it.isNotEmpty() }
            ?: ImMessageRepository.getImService().getLatestMessage(referenceId)
                ?.let { TemplateParser.parse(it) as MarkdownMessageTemplate? }
                ?.previewHintComponent
                ?.quotePreviewText
                ?.text
                ?.takeIf { it.isNotEmpty() }

        return ContentResult(
            QuotedItemUIState(
                mediaType = null,
                content = MarkdownText(
                    quotePreviewText?.takeIf { it.isNotEmpty() }?.let { LiteralText(text = it) }
                        ?: StrRes(R.string.gjp),
                ),
                meta = QuoteHelper.createReferenceMeta(
                    isReference = true,
                    referenceMsgId = message.refMsgId,
                    messageMsgId = message.msgId,
                    refMsgType = message.referenceInfo?.ref_message_type
                )
            )
        )
    }

    /**
     * Each owner and receiver property returns this provider itself, while the lifecycle comes
     * from the fragment. No host lifecycle owner or host receiver is supplied.
     */
    override val actualLifecycleOwner: LifecycleOwner
        get() = this
    override val actualLifecycleOwnerHolder: LifecycleOwnerHolder
        get() = this
    override val actualReceiver: PagingMarker
        get() = this
    override val actualReceiverHolder: ReceiverHolder<PagingMarker>
        get() = this
    override val hostLifecycleOwner: LifecycleOwner?
        get() = null
    override val lifecycle: Lifecycle
        get() = fragmentLifecycle
    override val ownLifecycleOwner: LifecycleOwner
        get() = this
    override val receiverForHostVM: PagingMarker?
        get() = null
    override val uniqueOnlyDefault: Boolean
        get() = true
}
