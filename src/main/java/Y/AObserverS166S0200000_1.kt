/*
 * Adapts LiveData values for six caseIndex handlers that relay values into a MediatorLiveData,
 * wait for one value, or run a one-shot action. Cases 0 and 4 are identical relays that drop
 * repeats, and case 2 combines several Boolean sources into one result. Case 3 hands each value
 * and the mediator to a function. Cases 1 and 5 detach this observer after their first qualifying
 * value.
 */
package Y

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import app.ui.BooleanHolder
import app.ui.CancellableContinuation3
import app.ui.LoadState28
import app.ui.PendingActionRegistry
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2

// Observer shared by several call sites; caseIndex selects the handler.
class AObserverS166S0200000_1(var primary: Any?, var secondary: Any?, val caseIndex: Int) : Observer<Any?> {
    override fun onChanged(o: Any?) {
        when (caseIndex) {
            0 -> {
                val oldValue = (primary as MediatorLiveData<Any>).value
                // The BooleanHolder flag lets the first value through even when it equals the
                // current one, then is cleared so later equal values are dropped. Example: the
                // mediator holds 3 and the flag is true, so an incoming 3 is set; a second 3 is
                // then skipped.
                if ((secondary as BooleanHolder).element || oldValue != o) {
                    (secondary as BooleanHolder).element = false
                    (primary as MediatorLiveData<Any>).value = o
                }
            }
            1 -> {
                // The NOT_READY marker is ignored; the first other value removes this observer and
                // resumes the continuation with that value, so the wait completes only once.
                if (o !== LoadState28.NOT_READY) {
                    (primary as LiveData<Any>).removeObserver(this)
                    ((secondary as CancellableContinuation3).resumeValue(null, o))
                }
            }
            2 -> {
                // Nothing is emitted until every source has a value; then the result is true only
                // if all are true. An empty list passes both checks and emits true.
                if ((primary as List<LiveData<out Any>>).all { it.value != null }) {
                    (secondary as MediatorLiveData<Any>).setValue((primary as List<LiveData<out Any>>).all { it.value == true })
                }
            }
            3 -> {
                (primary as Function2<Any, Any?, Unit>).invoke(p1 = (secondary as MediatorLiveData<Any>), p2 = o)
            }
            4 -> {
                val oldValue = (primary as MediatorLiveData<Any>).value
                if ((secondary as BooleanHolder).element || oldValue != o) {
                    (secondary as BooleanHolder).element = false
                    (primary as MediatorLiveData<Any>).value = o
                }
            }
            5 -> {
                // A false value is ignored. On true the action runs, and then the observer and its
                // callback entry are removed so it cannot run again.
                if (o as Boolean) {
                    (primary as Function0<Unit>).invoke()
                    (secondary as PendingActionRegistry).source.removeObserver(this)
                    (secondary as PendingActionRegistry).callbacks.remove(primary as Function0<Unit>)
                }
            }
        }
    }
}
