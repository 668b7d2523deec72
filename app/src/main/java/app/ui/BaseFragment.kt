package app.ui

import androidx.lifecycle.Lifecycle
import com.bytedance.scene.Scene
import kotlin.reflect.KProperty1
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * A page bound to the state that its host publishes and to the callbacks that it reports to.
 * bindState runs a block with one value of the state, at once and on each change, while the
 * page's view lives.
 */
abstract class BaseFragment<STATE, ACTION> : Scene() {
    private var actionsValue: Any? = null

    @Suppress("UNCHECKED_CAST")
    var actions: ACTION
        get() = actionsValue as ACTION
        set(value) {
            actionsValue = value
        }

    lateinit var stateFlow: StateFlow<STATE>

    private var bindScope: CoroutineScope? = null

    fun actions(): ACTION = actions

    fun stateFlow(): StateFlow<STATE> = stateFlow

    fun <A> bindState(
        flow: StateFlow<STATE>,
        property: KProperty1<STATE, A>,
        minActiveState: Lifecycle.State = Lifecycle.State.STARTED,
        block: (A) -> Unit,
    ) {
        val scope = bindScope ?: MainScope().also { bindScope = it }
        scope.launch {
            flow.map { property.get(it) }.distinctUntilChanged().collect { block(it) }
        }
    }

    override fun onDestroyView() {
        bindScope?.cancel()
        bindScope = null
        super.onDestroyView()
    }
}
