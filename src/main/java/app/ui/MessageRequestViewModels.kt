package app.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.ss.android.ugc.aweme.getActivityFromContext
import com.ss.android.ugc.aweme.im.chatlist.impl.feature.messagerequest.vm.MessageRequestRootPageVM
import kotlin.jvm.internal.AFwS240S0000000_14
import kotlin.jvm.internal.AwS529S0100000_2
import kotlin.jvm.internal.AwS541S0100000_14

object MessageRequestViewModels {
    fun fragmentViewModel(fragment: Fragment): AssemVMLazy<MessageRequestRootPageState, MessageRequestRootPageVM?> {
        val context = fragment.context
        val activity = context?.let { getActivityFromContext(it) }
        var scope: Any = DefaultPolicy
        if (if (SafConfig.isSafEnabled()) activity is SafActivity else activity is SafActivity && activity.enableSAF) {
            // 沿父 Fragment 链查找 SceneHost5
            var currentFragment: Fragment? = fragment
            while (currentFragment != null) {
                if (currentFragment is SceneHost5) {
                    scope = SafSceneScope
                    break
                }
                currentFragment = currentFragment.parentFragment
            }
        }

        val vmClass = MessageRequestRootPageVM::class
        val argumentsAcceptor = AwS541S0100000_14(vmClass, 1964)
        val vmInitializer = AFwS240S0000000_14.`get$arr$`(437)
        return if (scope == DefaultPolicy) {
			AssemVMLazy(
				ViewModelScopeFactory.createVmResolver(fragment, vmClass),
				argumentsAcceptor,
				MessageRequestVMKeyProvider(),
				FragmentOwnerProducer(fragment, true),
				FragmentStoreProducer(fragment, true),
				AwS541S0100000_14(fragment as HasDefaultViewModelProviderFactory, 1965),
				FragmentLifecycleProducer(fragment, true),
				FragmentParentProducer(fragment, true),
				FragmentContextProducer(fragment, true),
				vmInitializer
			)
		} else if (scope is ViewModelHolderFactory) {
            val factoryProducer = AwS541S0100000_14(fragment, 1966)
            AssemVMLazyFactory.createAssemVmLazy(
                fragment,
                scope,
                ViewModelScopeFactory.createVmResolver(fragment, vmClass),
                argumentsAcceptor,
                factoryProducer,
                vmInitializer,
                null,
                null,
                null,
            )
        } else if (scope == CompetitionCallbackSingleton) {
			AssemVMLazy(
				ViewModelScopeFactory.createVmResolver(fragment, vmClass),
				argumentsAcceptor,
				MessageRequestVMKeyProvider(),
				ViewModelScopeFactory.createOwnerProducer(fragment),
				ViewModelScopeFactory.createStoreProducer(fragment),
				AwS541S0100000_14(fragment as HasDefaultViewModelProviderFactory, 1967),
				FragmentLifecycleProducer(fragment, false),
				FragmentParentProducer(fragment, false),
				FragmentContextProducer(fragment, false),
				vmInitializer
			)
        } else {
            throw IllegalArgumentException("Do not support this scope here.")
        }
    }

    fun hostViewModel(host: AssemHost): AssemVMLazy<MessageRequestRootPageState, MessageRequestRootPageVM?> {
        var fragment = fragmentOf(host)
        var scope: ViewModelScopeKind = DefaultPolicy
        if (fragment != null) {
            val context = fragment.context
            val activity = context?.let { getActivityFromContext(it) }
            if (if (SafConfig.isSafEnabled()) activity is SafActivity else activity is SafActivity && activity.enableSAF) {
                // 沿父 Fragment 链查找 SceneHost5
                while (fragment != null) {
                    if (fragment is SceneHost5) {
                        scope = SafSceneScope
                        break
                    }
                    fragment = fragment.parentFragment
                }
            }
        }

        val vmClass = MessageRequestRootPageVM::class
        val dispatcher = MainDispatcher
        val storeInitializer = AwS529S0100000_2(vmClass, 1253)
        val vmInitializer = AFwS240S0000000_14.`get$arr$`(438)
        return ViewModelScopeFactory.createAssemVmLazy(
            host,
            ViewModelScopeFactory.createVmResolver(host, vmClass),
            scope,
            dispatcher,
            storeInitializer,
            vmInitializer,
            null,
            true,
        )
    }
}
