/*
 * Renders the Banner for an AgeGradBannerVM cell. When bit 0 of aDefault says no view model was
 * passed, one is obtained inside the defaults group through AssemVMLazy, using the composition's
 * lifecycle owner, its ViewModelStoreOwner and a remembered class-name key. Skipping follows the
 * usual change bits: if vm compares equal and the composer is skipping, nothing runs. After
 * resolution the view model is bound, its state is observed and passed to Banner, and the restart
 * lambda calls the function again with bit 0 set so the captured view model is reused.
 */
package app.ui

import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.LifecycleOwner
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.banner.cell.AgeGradBannerVM

fun AgeGradBannerCell(
    vm: AgeGradBannerVM?,
    composer: Composer,
    changed: Int,
    aDefault: Int,
) {
    var vm = vm
    // Nonzero means vm was left to its default and must come from the store owner below.
    val defaultMask1 = aDefault and 0b00000000_00000000_00000000_00000001

    // start restart group
    val restartComposer = composer.startRestartGroup(1479371332)

    // call changed
    var dirty = changed
    if ((changed and 6) == 0) {
        // Unless the caller already set vm's state in bits 1-2, the composer decides: 4 if vm
        // differs from last time, 2 if it matches, and always 2 for an omitted vm.
        dirty = changed or (if (defaultMask1 == 0 && restartComposer.changed(vm)) 0b00000000_00000000_00000000_00000100 else 0b00000000_00000000_00000000_00000010)
    }

    // Skipping needs the low two bits to equal 2, which means the parameter is the same and no
    // forced recomposition is requested.
    if ((dirty and 0b00000000_00000000_00000000_00000011) == 0b00000000_00000000_00000000_00000010 && restartComposer.skipping) {
        restartComposer.skipToGroupEnd()
    } else {
        // start default
        restartComposer.startDefaultsGroup()
        // On a restart bit 0 is set, so the view model resolved earlier and captured by the
        // restart lambda is kept instead of resolved again.
        if ((changed and 0b00000000_00000000_00000000_00000001) != 0 && !restartComposer.defaultsInvalid) {
            restartComposer.skipToGroupEnd()
            if (defaultMask1 != 0) {
                // When vm came from defaults, its state bits are cleared so later calls treat it
                // as uncertain.
                dirty = dirty and 0b00000000_00000000_00000000_00001110.inv()
            }
        } else if (defaultMask1 != 0) {
            // create vm
            restartComposer.startReplaceGroup(-259802511)
            val vmClass = AgeGradBannerVM::class
            restartComposer.startReplaceGroup(5004770)
            val classChanged = restartComposer.changed(vmClass)
            var keyFactory = restartComposer.rememberedValue()
            // The stored key lambda is replaced when the class changes between compositions or on
            // first use.
            if (classChanged || keyFactory === Composer.Empty) {
                keyFactory = { vmClass.java.name }
                restartComposer.updateRememberedValue(keyFactory)
            }
            restartComposer.end(false)
            restartComposer.startReplaceGroup(1849434622)
            var argumentsAcceptor = restartComposer.rememberedValue()
            if (argumentsAcceptor === Composer.Empty) {
                argumentsAcceptor = { arguments: Any? -> arguments }
                restartComposer.updateRememberedValue(argumentsAcceptor)
            }
            restartComposer.end(false)
            val lifecycleOwner = restartComposer.consume(LocalLifecycleOwner) as LifecycleOwner
            // A missing ViewModelStoreOwner stops composition with an exception, since AssemVMLazy
            // needs one.
            val storeOwner = currentViewModelStoreOwner(restartComposer)
                ?: throw IllegalStateException("ViewModelStoreOwner cannot be null")
            restartComposer.consume(LocalScopeHost)
            val classProducer = vmClassProducer(lifecycleOwner, vmClass)
            val holder = VMHolder()
            val lifecycleHolder = LifecycleOwnerHolder(lifecycleOwner, false)
            val storeHolder = StoreOwnerHolder(storeOwner, false)
            // The lifecycle owner's own factory is preferred when it has one; otherwise
            // DefaultFactoryProducer is used.
            val factoryProducer = if (lifecycleOwner is HasDefaultViewModelProviderFactory) {
                { lifecycleOwner.defaultViewModelProviderFactory }
            } else {
                DefaultFactoryProducer
            }
            val value = AssemVMLazy(
                classProducer,
                keyFactory as () -> String,
                holder,
                lifecycleHolder,
                storeHolder,
                factoryProducer,
                argumentsAcceptor as (Any?) -> Any?,
            ).value
            // Closes the replace group opened for view model creation, keeping group nesting the
            // same on every pass.
            restartComposer.end(false)
            vm = value as AgeGradBannerVM
            dirty = dirty and 0b00000000_00000000_00000000_00001110.inv()
        }

        // end default
        restartComposer.endDefaultsGroup()

        // compose vm
        mavericksBindViewModel(
            vm = vm,
            composer = restartComposer,
            i = 0b00000000_00000000_00000000_00001110 and dirty,
        )

        // build
        Banner(
            state = mavericksObserveState(
                vm,
                null,
                restartComposer,
                0b00000000_00000000_00000000_00001110 and dirty,
                0b00000000_00000000_00000000_00000111,
            ).value,
            composer = restartComposer,
            changed = 0,
        )
    }

    // end restart group
    restartComposer.endRestartGroup()?.let { scope ->
        scope.block = { nextComposer, _ ->
            AgeGradBannerCell(
                vm = vm,
                composer = nextComposer,
                changed = changed or 0b00000000_00000000_00000000_00000001,
                aDefault = aDefault,
            )
        }
    }
}
