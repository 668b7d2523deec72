package app.ui

import X.FlowCollector

  // fetchData flow body: emits the result of the fetch call
  internal suspend fun couponFetchDataContinuation(collector: FlowCollector<Any?>, body: suspend () -> Any?): Unit {
    TraceSection.begin("MinisCouponViewModel@376a.fetchData\$2")
    // body runs before emit, so if it throws, nothing is emitted.
    collector.emit(body.invoke())
    TraceSection.end("MinisCouponViewModel@376a.fetchData\$2")
  }
