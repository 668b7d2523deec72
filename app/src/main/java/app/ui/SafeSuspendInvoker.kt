package app.ui

import com.bytedance.pumbaa.utility.method_id.MethodIDManager

internal class SafeSuspendInvoker {

    /**
     * Runs [block] and returns its result, or null when it throws an [Exception].
     */
    suspend fun <R> runSafely(block: suspend () -> R): R? {
        val shouldRecord = MethodIDManager.shouldRecord(137821)

        // Only Exception subclasses become null. An Error propagates, and then the flush in also
        // is skipped.
        return try {
            block()
        } catch (e: Exception) {
            null
        }.also {
            if (shouldRecord) {
                MethodIDManager.flush()
            }
        }
    }
}
