package app.ui

import X.FlowCollector

  // fetchData handler: emits null to the collector
  internal suspend fun couponEmitNullContinuation(collector: FlowCollector<Any?>): Unit {
    TraceSection.begin("MinisCouponViewModel@376a.fetchData\$4")
    // Collectors must accept null, since this path emits it in place of data.
    collector.emit(null)
    TraceSection.end("MinisCouponViewModel@376a.fetchData\$4")
  }
