/*
 * Builds the quote preview for a reply to a business native card (reference type 2001); any other
 * reference gives an empty outcome. The preview text is the first non-empty value among the
 * reference hint, the quoted info from a fragment-scoped view model, and the template of the
 * referenced message loaded from the repository. If all three are empty, a fixed string resource
 * is shown instead.
 */
package app.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.ss.android.ugc.aweme.im.message.template.card.BusinessNativeCardTemplate
import com.ss.android.ugc.aweme.im.sdk.chat.controller.utils.QuotedMessageViewModel
import com.ss.android.ugc.aweme.im.sdk.chat.data.dto.QuotedMessageInfo
import com.ss.android.ugc.tiktok.lite.R

class BusinessNativeCardQuoteProvider(
    fragment: Fragment
) : MessageRule {

    /**
     * Created lazily on first use in buildQuote, through the fragment's lifecycle owner, store
     * owner and default view model factory.
     */
    private val quotedMessageViewModel: QuotedMessageViewModel by run {
        val viewModelClass = QuotedMessageViewModel::class
        AssemVMLazy(
            AssemVMProviders.viewModelClassFor(fragment, viewModelClass),
            // The view model is keyed by its class name
            { viewModelClass.java.name },
            DefaultVMConfig(),
            AssemVMProviders.lifecycleOwnerProducer(fragment),
            AssemVMProviders.storeOwnerProducer(fragment),
            { (fragment as HasDefaultViewModelProviderFactory).defaultViewModelProviderFactory },
            { it }
        )
    }

    override fun buildQuote(message: ChatMessage4): ContentOutcome<QuotedItemUIState> {
        // A reply without a referenced message id ends here with an empty outcome. The id is used
        // later only by the repository fallback.
        val referencedMessageId = message.referenceInfo?.referenced_message_id ?: return EmptyContentResult

        // 2001: business native card message
        val refMessageType = message.referenceInfo?.ref_message_type
        if (refMessageType == null || refMessageType.toInt() != 2001) {
            return EmptyContentResult
        }

        val quotedInfo = quotedMessageViewModel.getQuotedInfo(
            message,
            QuotedMessageInfo.QuotedBusinessNativeCardTemplateInfo::class.java
        )

        val referenceHint = MessageHelper2.getReferenceHint(message)

        // A source counts only when it is non-empty. For example, an empty hint and a quoted
        // preview of "Offer" give "Offer", and the repository is queried only when both are empty.
        val previewText = referenceHint?.refMsg_template_quote.takeIf { !it.isNullOrEmpty() }
            ?: quotedInfo?.quotePreviewText.takeIf { !it.isNullOrEmpty() }
            ?: getPreviewTextFromTemplate(referencedMessageId)

        // The text can be null or empty here only when all three sources were empty.
        val previewTextSource = if (!previewText.isNullOrEmpty()) {
            TextItem7(previewText)
        } else {
            StrRes(R.string.jw6, null)
        }

        return ContentResult(
            QuotedItemUIState(
                null,
                BusinessNativeCardText(previewTextSource),
                ReplyNoticeData(message.refMsgId, message.referenceInfo?.ref_message_type)
            )
        )
    }

    /**
     * Parses the latest stored copy of the message as a business native card template. Returns
     * null if the message, template, component or text is missing, or if the text is empty.
     */
    private fun getPreviewTextFromTemplate(messageId: Long): String? {
        val repository = ImServiceHolder.getImService(ImMessageRepository.HOLDER)
        val referencedMessage = repository.getLatestMessage(messageId)
        val template = referencedMessage?.let { TemplateParser.parse(it) as BusinessNativeCardTemplate? }
        return template?.previewHintComponent?.quotePreviewText?.text.takeIf { !it.isNullOrEmpty() }
    }
}
