/*
 * Builds the quote preview for a reply to a quick live reaction (reference type 1818). References
 * that are missing, of another type, deleted, not existing or without an id give an empty outcome.
 * Otherwise the quoted video info from the fragment-scoped view model selects the result. With no
 * info, a generic media placeholder is shown. When the media is unavailable or masked, a text
 * notice is shown. In every other case, a thumbnail is built from the URL list, size and blur
 * flag.
 */
package app.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Lifecycle
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.ss.android.ugc.aweme.im.sdk.chat.controller.utils.QuotedMessageViewModel
import com.ss.android.ugc.aweme.im.sdk.chat.data.dto.QuotedMessageInfo
import com.ss.android.ugc.tiktok.lite.R

/**
 * 快速互动的引用消息转换器
 */
class QuickLiveReactionQuoteProvider(
    fragment: Fragment
) : MessageRule, ActualLifecycleHost {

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

    /**
     * Exposes the fragment's lifecycle, so this provider follows the fragment's lifecycle as an
     * ActualLifecycleHost.
     */
    override val lifecycle: Lifecycle = fragment.lifecycle

    override fun buildQuote(message: ChatMessage4): ContentOutcome<QuotedItemUIState> {
        val refInfo = message.referenceInfo ?: return EmptyContentResult

        // 1818: quick live reaction message
        val refMessageType = refInfo.ref_message_type
        if (refMessageType == null || refMessageType.toInt() != 1818) {
            return EmptyContentResult
        }

        val quoteMessageStatus = refInfo.referenced_message_status

        // 引用的是被撤回或删除的消息
        if (quoteMessageStatus == MessageStatus.DELETED
            || quoteMessageStatus == MessageStatus.NOT_EXIST) {
            return EmptyContentResult
        }

        val refMsgId = refInfo.referenced_message_id ?: return EmptyContentResult

        val videoInfo = quotedMessageViewModel.getQuotedInfo(message,
            QuotedMessageInfo.QuotedQuickLiveReactionVideoTemplateInfo::class.java)

        // Without quoted info there is no URL to show. Only the media type placeholder is
        // returned, with plain reply notice data.
        if (videoInfo == null) {
            return ContentResult(
                QuotedItemUIState(
                    null,
                    MediaType11.QUICK_LIVE_REACTION.toMediaUIState(),
                    PlainReplyNoticeData(message.refMsgId, message.referenceInfo?.ref_message_type)
                )
            )
        }

        // Each takeIf { it } gives null when its flag is false, so the chain falls through to the
        // next step. Unavailable media returns the first notice; otherwise masked media returns
        // the second. Only when both flags are false does imageURL come from the URL list.
        // Example: unavailable false and masked true returns the gjq notice.
        val imageURL = videoInfo.shouldShowAsUnavailable.takeIf { it }?.let {
            // 媒资失效, 显示失效提示
            return ContentResult(
                QuotedItemUIState(
                    null,
                    QuickLiveVideoFromRefInfo(StrRes(R.string.gjp, null)),
                    PlainReplyNoticeData(refMsgId, message.referenceInfo?.ref_message_type)
                )
            )
        } ?: videoInfo.isNudeMask.takeIf { it }?.let {
            return ContentResult(
                QuotedItemUIState(
                    null,
                    QuickLiveVideoFromRefInfo(StrRes(R.string.gjq, null)),
                    PlainReplyNoticeData(message.refMsgId, message.referenceInfo?.ref_message_type),
                )
            )
        } ?: UrlModelFactory3.fromUrlList(videoInfo.urlList)

        val height = videoInfo.height

        val width = videoInfo.width

        // Takes the creation time, the force-mask flag, the sent-by-self flag and a fixed false.
        // The Boolean result becomes the blur flag of QuotedQuickLiveVideo.
        val shouldBlurImage = CameraSafetyChecker.isCameraSafe(
            videoInfo.photoMsgCreateAt,
            videoInfo.isForceMask,
            videoInfo.isSendBySelf,
            false
        )

        val quotedImage =
            QuotedQuickLiveVideo(imageURL, width, height, shouldBlurImage)

        // Only this thumbnail path uses ReplyNoticeData. The earlier returns use
        // PlainReplyNoticeData.
        return ContentResult(
            QuotedItemUIState(
                null,
                quotedImage,
                ReplyNoticeData(message.refMsgId, message.referenceInfo?.ref_message_type)
            )
        )
    }
}
