package app.ui

import java.util.concurrent.Callable

class FlowInvalidationJob(
    private val db: AppDatabase,
    private val observer: UnitTableObserver,
    private val signals: Emitter2<Unit>,
    private val callable: Callable<Any>,
    private val emitter: Emitter2<Any>,
) {

    suspend fun run() {
        // Registered before the try, so the finally only removes an observer that was actually
        // added.
        db.mInvalidationTracker.addObserver(observer)
        try {
            // Re-run the query on every invalidation signal
            for (signal in signals) {
                // The signal value is ignored; each signal causes exactly one fresh query and one
                // emit.
                val result = callable.call()
                emitter.emit(result)
            }
        } finally {
            // Observer is removed however the loop ends
            db.mInvalidationTracker.removeObserver(observer)
        }
    }
}
