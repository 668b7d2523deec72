package app.ui

import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.ss.android.ugc.aweme.chatnotice.GroupChatNoticeViewModel
import kotlin.jvm.internal.AFwS232S0000000_10
import kotlin.jvm.internal.AwS537S0100000_10

object GroupChatNoticeVmFactory {
    fun groupChatNoticeVm(assem: AssemHost): AssemVMLazy {
        val stateFactory = AwS537S0100000_10(assem, 66)
        val vmClass = ReflectionFactoryHolder
            .createKClass(GroupChatNoticeViewModel::class.java)
        val vmResolver = createVmResolver(assem, vmClass)

        return createAssemVmLazy(
            assem,
            vmResolver,
            CompetitionCallbackSingleton,
            MainDispatcher.createdSource,
            AwS537S0100000_10(vmClass, 65),
            AFwS232S0000000_10.`get$arr$`(19),
            stateFactory,
            true
        )
    }
}
