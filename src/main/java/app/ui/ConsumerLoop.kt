/*
 * Calls processQueue once for each signal received, and stops when signalChannel has no more
 * elements.
 */
package app.ui

import com.ss.android.ugc.aweme.im.feature.animation.AnimationQueueManagerAssem

suspend fun AnimationQueueManagerAssem.consumerLoop() {
    TraceSection.begin("AnimationQueueManagerAssem@5e87.startConsumerLoop\$1")
    val it = signalChannel.iterator()
    while (it.hasNext()) {
        // The signal value is ignored; only its arrival triggers processing.
        it.next()
        processQueue()
    }
    TraceSection.end("AnimationQueueManagerAssem@5e87.startConsumerLoop\$1")
}
