/*
 * Boolean observer whose constructor index picks one of two one-shot reactions. Both act only on
 * true, and then detach themselves from their sources so they do not fire again.
 */
package app.lambdas

import app.ui.BooleanHolder
import app.ui.ComponentInfo2
import app.ui.ComponentMarker
import app.ui.DiContainer
import app.ui.LiveDataSource
import app.ui.LiveDataSourceAdapter
import app.ui.PermissionRuntimeException
import app.ui.ValueObserver
import com.bytedance.als.FeatureAlsLogicContainer
import com.bytedance.als.StateHolder

class ObserverAdapter(
    private val captured0: Any?,
    private val captured1: Any?,
    private val captured2: Any?,
    private val captured3: Any?,
    private val index: Int,
) : ValueObserver {
    override fun onChanged(p0: Any?) {
        when (index) {
            0 -> onChanged0(p0)
            1 -> onChanged1(p0)
        }
    }

    /**
     * On true, registers the instance when componentClass is ComponentMarker and the class
     * otherwise, then detaches from captured3. A null or non-Boolean value throws at the cast.
     */
    private fun onChanged0(p0: Any?) {
        if (p0 as Boolean) {
            captured0 as FeatureAlsLogicContainer
            // A null container becomes a PermissionRuntimeException.
            val diContainer = captured1 as DiContainer?
                ?: throw PermissionRuntimeException(
                    "componentsInitTiming triggered but alsLogicContainer not stated",
                )
            val componentInfo2 = captured2 as ComponentInfo2
            if (componentInfo2.componentClass == ComponentMarker::class.java) {
                diContainer.register(componentInfo2.componentInstance)
            } else {
                diContainer.register(componentInfo2.componentClass)
            }
            (captured3 as LiveDataSource).removeObserver(this)
        }
    }

    private fun onChanged1(p0: Any?) {
        // The safe cast ignores null and non-Boolean values instead of throwing.
        if (p0 as? Boolean == true) {
            val stateHolder = captured0 as BooleanHolder
            // The shared holder blocks repeats: once element is true, later values from either
            // source are ignored.
            if (!stateHolder.element) {
                (captured1 as StateHolder).setValue(true)
                stateHolder.element = true
                (captured2 as LiveDataSourceAdapter).removeObserver(this)
                (captured3 as LiveDataSourceAdapter).removeObserver(this)
            }
        }
    }
}
