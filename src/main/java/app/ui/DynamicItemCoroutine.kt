/*
 * Builds register and unregister actions for one settings item and hands them, with the context
 * holder, to registerImpl. It calls registerImpl directly when shouldRunNow is true, and otherwise
 * after switching to the IO dispatcher.
 */
package app.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.withContext

suspend fun dynamicItemCoroutine(
    objectRef: CoroutineContextHolder,
    shouldRunNow: Boolean,
    registerImpl: FourArgCallback<CoroutineContextHolder, suspend () -> Unit, suspend () -> Unit, Any?>,
    itemId: Int,
    itemCreator: ThreeArgCallback<Fragment, LifecycleOwner, ItemState, Unit>,
    onItemShow: () -> Unit,
    onItemHide: () -> Unit,
    itemProvider: ItemRegistry,
    priority: Int
) {
    TraceLogger.begin("SettingsRegistry@fb82.dynamicItem\$3")
    // These lambdas only capture the item arguments, so nothing is registered or unregistered
    // until registerImpl calls them.
    val register: suspend () -> Unit = {
        registerCoroutine(itemId, itemCreator, onItemShow, onItemHide, itemProvider, priority)
    }
    val unregister: suspend () -> Unit = {
        unregisterCoroutine(itemProvider, itemId, priority)
    }
    try {
        if (shouldRunNow) {
            registerImpl(objectRef, register, unregister)
        } else {
            withContext(IoDispatcher) {
                dynamicItemSettingsCoroutine(this, registerImpl, register, unregister)
            }
        }
    } finally {
        // Runs on normal return, exception or cancellation, so every begin gets a matching end.
        TraceLogger.end("SettingsRegistry@fb82.dynamicItem\$3")
    }
}
