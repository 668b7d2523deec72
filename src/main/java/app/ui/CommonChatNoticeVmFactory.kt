package app.ui

import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.ss.android.ugc.aweme.im.prompts.api.chatnotice.flow.base.viewmodel.ICommonChatNoticeViewModel
import kotlin.jvm.internal.AFwS232S0000000_10
import kotlin.jvm.internal.AwS537S0100000_10

object CommonChatNoticeVmFactory {
    fun commonChatNoticeVm(assem: AssemHost): AssemVMLazy {
        val stateFactory = AwS537S0100000_10(assem, 379)
        val vmClass = ReflectionFactoryHolder
            .createKClass(ICommonChatNoticeViewModel::class.java)
        val vmResolver = createVmResolver(assem, vmClass)

        return createAssemVmLazy(
            assem,
            vmResolver,
            CompetitionCallbackSingleton,
            MainDispatcher.createdSource,
            AwS537S0100000_10(vmClass, 378),
            AFwS232S0000000_10.`get$arr$`(123),
            stateFactory,
            true
        )
    }
}
