package app.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.ss.android.ugc.aweme.im.sdk.chat.controller.utils.QuotedMessageViewModel
import com.ss.android.ugc.aweme.im.sdk.chat.data.dto.QuotedMessageInfo
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS232S0000000_10
import kotlin.jvm.internal.AwS537S0100000_10
import kotlin.jvm.internal.AwS606S0100000_10

/**
 * 引用消息内容解析组件。
 */
class QuotedMessageComponent(
    hostFragment: Fragment,
) : MessageRule, ActualLifecycleHost {

    private val quotedMessageViewModel: QuotedMessageViewModel by QuotedMessageViewModel::class.let { vmKClass ->
        AssemVMLazy(
            FragmentVMProviders.vmClass(hostFragment, vmKClass),
            AwS537S0100000_10(vmKClass, 1659),
            ViewModelFactory4(),
            FragmentVMProviders.ownerProducer(hostFragment),
            FragmentVMProviders.storeProducer(hostFragment),
            AwS537S0100000_10(hostFragment, 1660),
            AFwS232S0000000_10.`get$arr$`(541)
        )
    }

    private val hostLifecycle: Lifecycle = hostFragment.lifecycle

    override fun getLifecycle(): Lifecycle = hostLifecycle

    override fun resolveContent(msg: ChatMessage4): ContentOutcome<QuotedItemUIState> {
        val referenceInfo = msg.referenceInfo
        val refType = referenceInfo?.ref_message_type?.toInt()
        // 仅处理引用类型 1811 的消息
        if (refType == 1811) {
            val refVm = quotedMessageViewModel.getQuotedInfo(msg, QuotedMessageInfo.QuotedCommentTemplateInfo::class.java)
            return if (refVm != null && refVm.isCommentAvailable) {
                val richText = BidiFormat(
                    StringBuilderUtils.build(
                        StringBuilderUtils.newStringBuilder()
                            .append(refVm.commentAuthorUsername)
                            .append(',')
                            .append(refVm.commentText)
                    ),
                    AwS606S0100000_10(refVm, 79)
                )
                ContentResult(
                    QuotedItemUIState(
                        item = QuoteTextItem(textRes = richText)
                    )
                )
            } else {
                val info = msg.referenceInfo
                ContentResult(
                    QuotedItemUIState(
                        item = QuoteTextItem(
                            textRes = StrRes(R.string.gui, null)
                        ),
                        measurements = ReferenceMeta(msg.refMsgId, info?.ref_message_type)
                    )
                )
            }
        }
        return EmptyContentResult
    }
}
