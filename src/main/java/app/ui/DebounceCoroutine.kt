/*
 * Waits for the debouncer's delayMillis and then calls function with key. delayMillis is read once
 * when run() starts, so a later change to it does not alter this wait.
 */
package app.ui

// Debouncer$debounce$1
class DebounceCoroutine(private val debouncer: Debouncer, private val function: suspend (String) -> Unit, private val key: String) : CoroutineScope {
  override suspend fun run() {
    TraceLogger.begin("Debouncer@8d82.debounce$1")
    val delayMillis = debouncer.delayMillis
    DelayHelper2.delay(delayMillis)
    function(key)
    TraceLogger.end("Debouncer@8d82.debounce$1")
  }
}
