package app.ui

import kotlinx.coroutines.Deferred

  // getCurrencyCode lambda: awaits the deferred currency code
  internal suspend fun currencyCodeContinuation(deferred: Deferred<String>): String {
    TraceSection.begin("TaskApiUtilsKt@ac6a.getCurrencyCode$2")
    // Suspends until the deferred completes, and any exception it holds is rethrown here.
    val result = deferred.await()
    TraceSection.end("TaskApiUtilsKt@ac6a.getCurrencyCode$2")
    return result
  }
