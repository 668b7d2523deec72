/*
 * Registers one settings item on the main dispatcher, passing its id, callbacks, registry and
 * priority unchanged to registerSettingsItemContinuation inside a trace section.
 */
package app.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.Dispatchers.Main
import kotlinx.coroutines.withContext

suspend fun registerCoroutine(
    itemId: Int,
    itemCreator: ThreeArgCallback<Fragment, LifecycleOwner, ItemState, Unit>,
    onItemShow: () -> Unit,
    onItemHide: () -> Unit,
    itemProvider: ItemRegistry,
    priority: Int
) {
    TraceLogger.begin("SettingsRegistry@fb82.dynamicItem\$3\$register\$1")
    try {
        // withContext suspends the caller until registration on Main finishes, so a caller on IO
        // resumes only afterward.
        withContext(Main) {
            registerSettingsItemContinuation(itemId, itemCreator, onItemShow, onItemHide, itemProvider, priority)
        }
    } finally {
        TraceLogger.end("SettingsRegistry@fb82.dynamicItem\$3\$register\$1")
    }
}
