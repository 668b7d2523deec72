/*
 * Combines the session's resume, show, API fetch info and end flows. showSlideBarMetricsSuspend
 * gets each combined set of values and decides whether to emit metrics. The take with a count of 1
 * stops collection after the first emitted value.
 */
package app.ui

import Y.TaggedFlowCollector

suspend fun StickerRecordSession.observeShowSlideBarSuspend() {
    TraceLogger.begin("CarouselInitialShowMetricsComponent@c0ee.observeShowSlideBar\$1\$1")
    val flow0 = this.resumeTime
    val flow1 = this.showTime
    val flow2 = this.apiFetchInfo
    val flow3 = this.endTime
    val transform = CombineTransformCollectorTwo(
        arrayOf(flow0, flow1, flow2, flow3),
        null,
    ) { cont: ValueCollector<Any?>, v1: Long?, v2: Long?, v3: ApiFetchInfo?, v4: Long? ->
        this.showSlideBarMetricsSuspend(cont, v1, v2, v3, v4)
    }
    // Collection suspends here until the first value arrives, so the end trace marker runs only
    // after that.
    FlowUtils.take(Flow5(transform), 1).collect(TaggedFlowCollector(this, 12))
    TraceLogger.end("CarouselInitialShowMetricsComponent@c0ee.observeShowSlideBar\$1\$1")
}
