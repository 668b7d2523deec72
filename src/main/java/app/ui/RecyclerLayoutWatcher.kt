package app.ui

import X.CoroutineDispatchers
import X.MethodTracer
import X.RecyclerLayoutObserver
import X.ThreadPoolExecutors
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope

/**
 * Waits until RecyclerView item y positions stabilize, then invokes callback.
 *
 * Inputs: recyclerView, observer state, callback.
 * Outputs: invokes callback on the main dispatcher once no item moved since the previous check;
 * otherwise schedules another check after 100ms.
 */
private suspend fun observeRecyclerViewLayoutChanged(recyclerView: RecyclerView?, observer: RecyclerLayoutObserver, callback: () -> Unit) {
    MethodTracer.begin("RecyclerLayoutObserver@4df1.observerRecyclerViewLayoutChanged\$1")
    if (recyclerView == null) {
        MethodTracer.end("RecyclerLayoutObserver@4df1.observerRecyclerViewLayoutChanged\$1")
        return
    }
    val newValues = HashMap<Int, Float>()
    var changeIndex = false
    for (index in 0 until recyclerView.childCount) {
        val child = recyclerView.getChildAt(index)
        if (child != null) {
            val y = recyclerView.getChildViewHolder(child).itemView.y
            // Only indices seen on the previous pass count, so the first pass, with no stored
            // positions, always counts as stable.
            if (observer.itemPositions.containsKey(index) && observer.itemPositions[index] != y) {
                changeIndex = true
            }
            newValues[index] = y
        }
    }
    // The next pass compares against this snapshot only.
    observer.itemPositions = newValues
    if (!changeIndex) {
        observer.isObserving = false
        // The callback always runs on the main dispatcher and is launched without waiting for it.
        CoroutineScope(CoroutineDispatchers.main).launch {
            callback()
        }
        MethodTracer.end("RecyclerLayoutObserver@4df1.observerRecyclerViewLayoutChanged\$1")
        return
    }
    delay(100L)
    // The flag keeps a second re-check from being scheduled; the scheduled re-check clears it before its own pass.
    if (!observer.isObserving) {
        observer.isObserving = true
        CoroutineScope(ThreadPoolExecutors.background).launch {
            observer.isObserving = false
            observeRecyclerViewLayoutChanged(recyclerView, observer, callback)
        }
    }
    MethodTracer.end("RecyclerLayoutObserver@4df1.observerRecyclerViewLayoutChanged\$1")
}
