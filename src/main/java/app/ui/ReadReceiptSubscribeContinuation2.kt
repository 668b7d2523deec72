package app.ui

import Y.AutoFillInputCollector

// subscribe job: collects the read receipt flow with a collector for the given key and callback
  internal suspend fun readReceiptSubscribeContinuation2(key: String, callback: (PendingRequest) -> Unit): Unit {
    TraceSection.begin("ReadReceiptRepo@2b40.subscribe\$job\$1")
    // Suspends while collecting. The collector holds both key and callback for every emission.
    GiftStateHolder.cache.value.collect(AutoFillInputCollector(callback, key, 0))
  }
