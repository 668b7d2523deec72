package app.ui

import androidx.fragment.app.Fragment
import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import com.ss.android.ugc.aweme.im.messagelist.api.viewmodel.IIMessageListViewModel
import com.ss.android.ugc.aweme.socialgame.api.service.ISocialGameService
import kotlin.jvm.internal.AFwS232S0000000_10
import kotlin.jvm.internal.AFwS287S0000000_10
import kotlin.jvm.internal.AwS438S0200000_10
import kotlin.jvm.internal.AwS528S0100000_1
import kotlin.jvm.internal.AwS537S0100000_10

/**
 * When invoked with true, resolves the message list view model of the assem's fragment
 * and subscribes the social game service to it for the given session.
 */
class MessageListViewModelInitializer(
    val assem: UIContentAssem,
    val service: ISocialGameService,
    val info: SessionInfo,
) : (Boolean) -> Unit {

    override fun invoke(flag: Boolean) {
        if (flag) {
            val fragment: Fragment = FragmentUtils2.findFragment(assem)
                ?: throw IllegalArgumentException("Required value was null.")

            val scope: Any = CompetitionCallbackSingleton
            val vmKClass = IIMessageListViewModel::class
            val keyFactory = AwS528S0100000_1(vmKClass, 96)
            val argumentsAcceptor = AFwS232S0000000_10.`get$arr$`(237)

            val vmLazy: AssemVMLazy<AssemViewModel> =
                when (scope) {
                    DefaultPolicy -> AssemVMLazy(
                        ViewModelScopeFactory.createVmResolver(fragment, vmKClass),
                        keyFactory,
                        ViewModelFactory4(),
                        FragmentStoreScope(fragment, true),
                        FragmentLifecycleScope(fragment, true),
                        AwS537S0100000_10(fragment, 607),
                        ViewModelStoreProvider(fragment, true),
                        FactoryProvider(fragment, true),
                        FragmentScopeProvider(fragment, true),
                        argumentsAcceptor,
                    )

                    is ParentScope -> {
                        AssemVmLazyFactory.createAssemVmLazy(
                            fragment, scope,
                            ViewModelScopeFactory.createVmResolver(fragment, vmKClass),
                            keyFactory,
                            AwS537S0100000_10(fragment, 609),
                            argumentsAcceptor,
                            null, null, null,
                        )
                    }

                    scope -> AssemVMLazy(
                        ViewModelScopeFactory.createVmResolver(fragment, vmKClass),
                        keyFactory,
                        ViewModelFactory4(),
                        ViewModelScopeFactory.createStoreScopeUncached(fragment),
                        ViewModelScopeFactory.createLifecycleScopeUncached(fragment),
                        AwS537S0100000_10(fragment, 612),
                        ViewModelStoreProvider(fragment, false),
                        FactoryProvider(fragment, false),
                        FragmentScopeProvider(fragment, false),
                        argumentsAcceptor,
                    )

                    else -> throw IllegalArgumentException("Do not support this scope here.")
                }

            val vm = vmLazy.value

            val subscribeConfig = ObservableListJ<Any?>()
            subscribeConfig.addCallback(AFwS287S0000000_10.`get$arr$`(21))

            SubscribeHelper.selectSubscribeCustom(
                assem, vm,
                MessageItemsDisplayedProperty2.INSTANCE,
                subscribeConfig,
                AwS438S0200000_10(service, info, 4),
                4,
            )
        }
    }
}
