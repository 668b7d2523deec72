/*
 * Consumer that resets the push permission popup manager's popup count when it receives true, and
 * wraps that work in a trace section.
 */
package app.ui

import X._0FfG
import com.ss.android.ugc.awemepushlib.manager.PushPermissionPopupManager

class PushPermissionConsumer<T> constructor(private val manager: PushPermissionPopupManager) : _0FfG {

    override fun accept(value: Any?) {
        TraceLogger.begin("PushPermissionPopupManager@8bac.<init>\$1")
        // Only a value equal to Boolean true resets the count; false, null or any other value
        // leaves it unchanged.
        if (value == true) {
            OptimizerHelper.blackDenseRegionValue
            manager.popupCount = 0
        } else {
            OptimizerHelper.blackDenseRegionValue
        }
        TraceLogger.end("PushPermissionPopupManager@8bac.<init>\$1")
    }

}
