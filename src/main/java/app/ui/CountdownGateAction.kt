/*
 * Counts calls to a shared counter and fires once when the counter reaches a target. Each invoke
 * increments the counter under lock. When the new count equals target, it launches a coroutine in
 * the view model's scope on the main dispatcher. That coroutine logs the time elapsed since
 * timestamp and then runs action.
 */
package app.ui

import androidx.lifecycle.viewModelScope
import com.ss.android.ugc.aweme.ecommerce.search.vision.record.history.vm.HistoryRecordPageVM
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers.Main
import kotlinx.coroutines.launch

/**
 * Counts calls under [lock]; once [count] reaches [target], launches [action] on the main dispatcher.
 */
class CountdownGateAction(
    private val lock: Any,
    private val count: IntHolder,
    private val target: IntHolder,
    private val viewModel: HistoryRecordPageVM,
    private val timestamp: Long,
    private val action: () -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        synchronized(lock) {
            // Equality means only the call that brings count exactly to target launches; with
            // count starting at 0 and target 3, the third call fires and a fourth does not.
            if (++count.element == target.element) {
                viewModel.viewModelScope.launch(Main, CoroutineStart.DEFAULT) {
                    Util.INSTANCE.d(
                        HistoryRecordPageVM.TAG,
                        "preload photo search page data, timeCost = " + (System.currentTimeMillis() - timestamp)
                    )
                    action()
                }
            }
        }
    }
}
