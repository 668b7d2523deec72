package app.ui

import Y.CollectorDispatcher

// subscribeAll job: collects the read receipt flow with a collector wrapping the callback
  internal suspend fun readReceiptSubscribeAllContinuation2(callback: (Map<String, PendingRequest>) -> Unit): Unit {
    TraceSection.begin("ReadReceiptRepo@2b40.subscribeAll\$job\$1")
    // Suspends while collecting. Each emitted map reaches callback through the wrapping collector.
    GiftStateHolder.cache.value.collect(CollectorDispatcher(callback, 61))
  }
