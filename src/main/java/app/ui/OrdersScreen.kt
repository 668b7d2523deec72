/*
 * Renders an orders settings row from a provider record held in a view model. OrdersPage gets the
 * view model, creating one scoped to the current lifecycle and view model store owners when none
 * is passed. It collects the view model's state as a ProviderRecord, checks dark mode from the
 * context and forwards everything to RenderPage. RenderPage picks the title and icon, throttles a
 * click that runs the record's action with the context, and draws a SettingsCell with an
 * OrdersBadge trailing element. Both functions skip their body when every argument slot reads
 * same.
 */
package app.ui

import android.content.Context
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.account.cell.OrdersVM

/**
 * Argument slots: distinct uses bits 1-3, darkMode 4-6, maximum 7-9 and compactMode 10-12.
 */
@Suppress("UNCHECKED_CAST")
fun RenderPage(
    distinct: ProviderRecord,
    darkMode: Boolean,
    maximum: Boolean,
    compactMode: Boolean,
    maj: ComposeContext,
    getAppId: Int,
) {
    val impl = maj.startRestartGroup(-1504315789)
    // Bit flags recording which arguments changed since the last composition.
    var dirty: Int
    if (getAppId and 6 == 0) {
        dirty = (if (impl.changedInstance(distinct)) 4 else 2) or getAppId
    } else {
        dirty = getAppId
    }
    if (getAppId and 0x30 == 0) {
        dirty = dirty or if (impl.changedBoolean(darkMode)) 32 else 16
    }
    if (getAppId and 0x180 == 0) {
        dirty = dirty or if (impl.changedBoolean(maximum)) 256 else 128
    }
    if (getAppId and 0xc00 == 0) {
        dirty = dirty or if (impl.changedBoolean(compactMode)) 2048 else 1024
    }
    // 0x493 checks bit 0 and the low bit of the four slots. A result of 0x492 means every slot is
    // the same and no restart is forced.
    if (dirty and 0x493 == 1170 && impl.canSkip()) {
        impl.skipToGroupEnd()
    } else {
        val context = impl.consume(LocalContext) as Context
        // darkMode only chooses between the two icon URLs.
        val iconUrl: String? = if (darkMode) distinct.altIconUrl else distinct.iconUrl
        val actionState = ComposeStateHelper.rememberUpdatedState(distinct.action, impl)
        impl.startReplaceGroup(1849434622)
        var clickValue = impl.rememberedValue()
        // This is remembered without a key. The click reads actionState when it fires, so it runs
        // the action from the latest record rather than the one present when the lambda was made.
        if (clickValue === ComposeContext.Empty) {
            clickValue = { actionState.value.invoke(context) }
            impl.updateRememberedValue(clickValue)
        }
        val onClick = clickValue as () -> Unit
        impl.endGroup(false)
        val throttledClick = ClickThrottle.rememberThrottled(onClick, 0L, impl, 1)
        var title = distinct.title
        impl.startReplaceGroup(1756521513)
        // A null title falls back to the titleRes string, using 0 when titleRes is also null.
        if (title == null) {
            val titleRes = distinct.titleRes
            title = ResourceStrings.stringResource(titleRes ?: 0, impl)
        }
        impl.endGroup(false)
        val painter: ImagePainter
        // A non-empty URL loads an image. A null or empty URL falls back to the vector icon, or to
        // IconDefaults.Empty when icon is null.
        if (iconUrl != null && iconUrl.length != 0) {
            impl.startReplaceGroup(-1382300125)
            painter = AsyncImagePainters.rememberPainter(ImageUrl(iconUrl), null, null, null, null, null, impl, 0, 62)
            impl.endGroup(false)
        } else {
            impl.startReplaceGroup(-1382218285)
            val icon = distinct.icon
            painter = VectorPainters.rememberPainter(if (icon == null) IconDefaults.Empty else icon, impl)
            impl.endGroup(false)
        }
        val trailing = ComposableLambdas.rememberLambda(
            -1807626060,
            { composer: ComposeContext, _: Int -> OrdersBadge.render(distinct, composer, 0) },
            impl,
        )
        // Shifting right by 3 moves maximum from bits 7-9 to 4-6 and compactMode from 10-12 to
        // 7-9, their slots in the cell's second changed mask.
        val shifted = dirty shr 3
        SettingsCell.render(
            null, title, 0, null, false, false, null, false, painter, false, null, maximum, compactMode, null, null,
            null, null, null, throttledClick, null, null, null, null, false, trailing, impl, 0,
            (shifted and 0x70) or (shifted and 0x380), 24576, 16508669,
        )
    }
    val scope = impl.endRestartGroup()
    if (scope != null) {
        scope.block = { composer: ComposeContext, _: Int ->
            RenderPage(distinct, darkMode, maximum, compactMode, composer, getAppId or 1)
        }
    }
}

/**
 * defaults bits 1, 2 and 4 mark maximum, compactMode and viewModel as defaulted. A defaulted
 * viewModel is created from the current owners, and a missing ViewModelStoreOwner throws
 * IllegalStateException.
 */
@Suppress("UNCHECKED_CAST")
fun OrdersPage(
    maximum: Boolean,
    compactMode: Boolean,
    viewModel: OrdersVM?,
    composer: ComposeContext,
    changed: Int,
    defaults: Int,
) {
    var ordersVm = viewModel
    val impl = composer.startRestartGroup(-2013583289)
    var dirty: Int
    if (defaults and 1 != 0) {
        dirty = changed or 6
    } else if (changed and 6 == 0) {
        dirty = (if (impl.changedBoolean(maximum)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if (defaults and 2 != 0) {
        dirty = dirty or 0x30
    } else if (changed and 0x30 == 0) {
        dirty = dirty or if (impl.changedBoolean(compactMode)) 32 else 16
    }
    if (changed and 0x180 == 0) {
        dirty = dirty or if (defaults and 4 == 0 && impl.changedInstance(viewModel)) 256 else 128
    }
    // For example, both booleans same (2 and 16) and viewModel same (128) give 146 with bit 0
    // clear, so the body is skipped.
    if (dirty and 0x93 == 146 && impl.canSkip()) {
        impl.skipToGroupEnd()
    } else {
        impl.startDefaults()
        if (changed and 1 != 0 && !impl.defaultsInvalid()) {
            impl.skipToGroupEnd()
            if (defaults and 4 != 0) {
                dirty = dirty and 0x380.inv()
            }
        } else if (defaults and 4 != 0) {
            // No view model was passed in, so one is created for the current owners.
            impl.startReplaceGroup(-259802511)
            val vmClass = OrdersVM::class
            impl.startReplaceGroup(5004770)
            val classChanged = impl.changedInstance(vmClass)
            var keyValue = impl.rememberedValue()
            if (classChanged || keyValue === ComposeContext.Empty) {
                // The view model key is the class's JVM name, rebuilt only if the class instance
                // differs.
                keyValue = { vmClass.java.name }
                impl.updateRememberedValue(keyValue)
            }
            val keyFactory = keyValue as () -> String
            impl.endGroup(false)
            impl.startReplaceGroup(1849434622)
            var acceptorValue = impl.rememberedValue()
            if (acceptorValue === ComposeContext.Empty) {
                // Arguments pass through unchanged.
                acceptorValue = { state: Any? -> state }
                impl.updateRememberedValue(acceptorValue)
            }
            val argumentsAcceptor = acceptorValue as (Any?) -> Any?
            impl.endGroup(false)
            val lifecycleOwner = impl.consume(LocalLifecycleOwner) as LifecycleOwner
            val storeOwner: ViewModelStoreOwner = ViewModelStoreOwners.current(impl)
                ?: throw IllegalStateException("ViewModelStoreOwner cannot be null")
            impl.consume(AssemCompositionLocals.Host)
            val classProvider = AssemVMProviders.ownerScoped(lifecycleOwner, vmClass)
            val stateHolder = VMStateHolder()
            val lifecycleRef = LifecycleOwnerRef(lifecycleOwner, false)
            val storeRef = StoreOwnerRef(storeOwner, false)
            // A lifecycle owner that offers a default factory supplies it; any other owner gets
            // EmptyFactoryProvider.INSTANCE.
            val factoryProvider: Function0<*> = if (lifecycleOwner is HasDefaultViewModelProviderFactory) {
                { lifecycleOwner.defaultViewModelProviderFactory }
            } else {
                EmptyFactoryProvider.INSTANCE
            }
            val value = AssemVMLazy(
                classProvider, keyFactory, stateHolder, lifecycleRef, storeRef, factoryProvider, argumentsAcceptor,
            ).value
            impl.endGroup(false)
            ordersVm = value as OrdersVM
            // Slot bits 7-9 are cleared because the view model came from here and not from the
            // caller.
            dirty = dirty and 0x380.inv()
        }
        impl.endDefaults()
        // This moves the viewModel slot from bits 7-9 to 1-3, the first slot of the binding and
        // state calls.
        val vmChanged = dirty shr 6 and 0xe
        AssemBindings.bindViewModel(ordersVm, impl, vmChanged)
        val state = AssemStates.collectState(ordersVm, null, impl, vmChanged, 7)
        val isDark = DarkModeUtils.isDarkMode(impl.consume(LocalContext) as Context)
        val record = state.value as ProviderRecord
        val shifted = dirty shl 6
        // Shifting left by 6 moves maximum from bits 1-3 to 7-9 and compactMode from 4-6 to 10-12,
        // their RenderPage slots. The record and dark-mode slots stay zero, so RenderPage compares
        // those two itself.
        RenderPage(record, isDark, maximum, compactMode, impl, (shifted and 0x380) or (shifted and 0x1c00))
    }
    val scope = impl.endRestartGroup()
    if (scope != null) {
        // The restart passes the resolved view model with bit 0 set and the original defaults.
        scope.block = { restartComposer: ComposeContext, _: Int ->
            OrdersPage(maximum, compactMode, ordersVm, restartComposer, changed or 1, defaults)
        }
    }
}
