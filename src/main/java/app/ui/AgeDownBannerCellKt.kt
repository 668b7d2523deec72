/*
 * Composes a banner cell for an AgeDownBannerVM and resolves that view model itself when the
 * caller leaves it out. The change bits in changed decide whether the body can be skipped.
 * Otherwise a defaults group either reuses the view model captured on restart or builds one
 * through AssemVMLazy from the local lifecycle owner and the current ViewModelStoreOwner. The
 * resolved view model is bound and its observed state is passed to Banner. The restart scope calls
 * the function again with bit 0 set, so defaults are not resolved twice.
 */
package app.ui

import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.LifecycleOwner
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.banner.cell.AgeDownBannerVM

fun AgeDownBannerCell(
    vm: AgeDownBannerVM?,
    composer: Composer,
    changed: Int,
    aDefault: Int,
) {
    var vm = vm
    // Bit 0 of aDefault means the caller omitted vm, so it must be resolved here instead of taken
    // from the argument.
    val defaultMask1 = aDefault and 0b00000000_00000000_00000000_00000001

    // start restart group
    val restartComposer = composer.startRestartGroup(-2014717496)

    // call changed
    var dirty = changed
    // Bits 1-2 carry vm's comparison state; when they are 0 the composer compares vm itself,
    // giving 4 for different or 2 for same, and an omitted vm always counts as same.
    if ((changed and 6) == 0) {
        dirty = changed or (if (defaultMask1 == 0 && restartComposer.changed(vm)) 0b00000000_00000000_00000000_00000100 else 0b00000000_00000000_00000000_00000010)
    }

    // With changed 0 and an unchanged vm, dirty is 2, so the body is skipped whenever the composer
    // allows it.
    if ((dirty and 0b00000000_00000000_00000000_00000011) == 0b00000000_00000000_00000000_00000010 && restartComposer.skipping) {
        restartComposer.skipToGroupEnd()
    } else {
        // start default
        restartComposer.startDefaultsGroup()
        // Bit 0 set marks a restart with defaults already computed, so the defaults block is
        // skipped and vm keeps the instance captured by the restart lambda.
        if ((changed and 0b00000000_00000000_00000000_00000001) != 0 && !restartComposer.defaultsInvalid) {
            restartComposer.skipToGroupEnd()
            if (defaultMask1 != 0) {
                // Clearing bits 1-3 marks vm as uncertain for the calls below, because its value
                // did not come from the caller.
                dirty = dirty and 0b00000000_00000000_00000000_00001110.inv()
            }
        } else if (defaultMask1 != 0) {
            // create vm
            restartComposer.startReplaceGroup(-259802511)
            val vmClass = AgeDownBannerVM::class
            restartComposer.startReplaceGroup(5004770)
            val classChanged = restartComposer.changed(vmClass)
            var keyFactory = restartComposer.rememberedValue()
            // The key lambda is rebuilt only when the class differs from the last composition or
            // nothing has been stored yet.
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
            // Resolution cannot go on without a store owner, so a missing one throws instead of
            // yielding a null view model.
            val storeOwner = currentViewModelStoreOwner(restartComposer)
                ?: throw IllegalStateException("ViewModelStoreOwner cannot be null")
            restartComposer.consume(LocalScopeHost)
            val classProducer = vmClassProducer(lifecycleOwner, vmClass)
            val holder = VMHolder()
            val lifecycleHolder = LifecycleOwnerHolder(lifecycleOwner, false)
            val storeHolder = StoreOwnerHolder(storeOwner, false)
            // A lifecycle owner that offers its own default factory supplies it; any other owner
            // falls back to DefaultFactoryProducer.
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
            restartComposer.end(false)
            vm = value as AgeDownBannerVM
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
            AgeDownBannerCell(
                vm = vm,
                composer = nextComposer,
                changed = changed or 0b00000000_00000000_00000000_00000001,
                aDefault = aDefault,
            )
        }
    }
}
