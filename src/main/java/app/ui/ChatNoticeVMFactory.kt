/*
 * Builds a lazy provider for CommonChatNoticeViewModel tied to the given host, passing
 * CompositeCommonChatNoticeModule, MainDispatcher, the class name, an identity mapping and the
 * host's createCommonChatNoticeVMFactory to AssemVMLazyUtils.createAssemVmLazy.
 */
package app.ui

import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.chatnoticenew.viewmodel.CommonChatNoticeViewModel

object ChatNoticeVMFactory {

    fun createChatNoticeVMLazy(host: AssemContextHolder): AssemVMLazy<out CommonChatNoticeViewModel> {
        val vmClass = CommonChatNoticeViewModel::class
        return AssemVMLazyUtils.createAssemVmLazy<CommonChatNoticeViewModel, CommonChatNoticeViewModel>(
            host,
            AssemVMLazyUtils.getOwner(host, vmClass),
            CompositeCommonChatNoticeModule,
            MainDispatcher,
            { vmClass.java.name },
            { it },
            { host.createCommonChatNoticeVMFactory() },
            true
        )
    }
}
