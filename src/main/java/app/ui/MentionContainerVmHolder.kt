/*
 * Supplies a LiveMentionContainerVM for a fragment through an AssemVMLazy delegate and keeps a
 * mutable visibleIndex beside it. The run block picks the delegate once, when the holder is
 * constructed, and each read of vm goes through that delegate. With the scope fixed, only the
 * fragment branch is taken, and the custom-scope, activity and error branches are not reached.
 */
package app.ui

import androidx.fragment.app.Fragment
import com.bytedance.android.livesdk.chatroom.mention.vm.LiveMentionContainerVM
import com.bytedance.assem.arch.viewModel.AssemVMLazy

class MentionContainerVmHolder (private val fragment: Fragment) {

    val vm: LiveMentionContainerVM by run {
        // Picks the view-model store by scope; this holder always asks for the fragment scope
        val scope: Any = FragmentScope
        val vmClass = LiveMentionContainerVM::class
        // Keys the stored view model by the class's full Java name, so every request for this
        // class in the same store resolves to one key.
        val keyFactory = { vmClass.java.name }
        val argumentsAcceptor: (Any?) -> Any? = { it }
        when (scope) {
            // The fragment branch passes true to each fragment producer. The activity branch
            // passes false and swaps in activity-level store and holder producers, while both take
            // the factory from the fragment.
            FragmentScope -> AssemVMLazy(
                vmClassOf(fragment, vmClass),
                keyFactory,
                DefaultVmArguments(),
                FragmentStoreOwnerProducer(fragment, true),
                FragmentHolderProducer(fragment, true),
                { fragment.defaultViewModelProviderFactory },
                FragmentLifecycleProducer(fragment, true),
                FragmentSavedStateProducer(fragment, true),
                FragmentHostProducer(fragment, true),
                argumentsAcceptor,
            )
            is CustomScope -> createCustomScopeVmLazy(
                fragment,
                scope,
                vmClassOf(fragment, vmClass),
                keyFactory,
                { fragment },
                argumentsAcceptor,
                null,
                null,
                null,
            )
            ActivityScope -> AssemVMLazy(
                vmClassOf(fragment, vmClass),
                keyFactory,
                DefaultVmArguments(),
                activityStoreOwnerProducer(fragment),
                activityHolderProducer(fragment),
                { fragment.defaultViewModelProviderFactory },
                FragmentLifecycleProducer(fragment, false),
                FragmentSavedStateProducer(fragment, false),
                FragmentHostProducer(fragment, false),
                argumentsAcceptor,
            )
            else -> throw IllegalArgumentException("Do not support this scope here.")
        }
    }

    var visibleIndex: Int = 0
}
