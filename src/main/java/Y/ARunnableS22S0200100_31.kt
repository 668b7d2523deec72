/*
 * Packs two object references and a long into one Runnable whose id selects one of five deferred
 * actions: timing a blank check, forwarding an intent to a websocket client service under two
 * trace labels, handling a server-driven UI render response, or reporting performance data. The
 * fields mean different things per id, so the creator must fill first, second and timestamp with
 * the types the chosen branch casts them to; a mismatch fails with ClassCastException when the
 * runnable executes. Four of the five branches bracket their work with TraceLogger begin/end and
 * rethrow any throwable that ExceptionFilter does not report as handled.
 */
package Y

import android.content.Intent
import app.ui.BlankCheck
import app.ui.DelayedExecutor2
import app.ui.ErrorResponse3
import app.ui.ExceptionFilter
import app.ui.FeatureFlags109
import app.ui.GlyphParser
import app.ui.RequestPayload2
import app.ui.ResultCallback90
import app.ui.SDUIRequestContext
import app.ui.TraceLogger
import app.ui.Workload
import com.bytedance.common.wschannel.client.AbsWsClientService
import com.bytedance.sdui.serializedData.common.PollingResponse
import com.zenlafen.tasm.performance.PerformanceController
import kotlin.text.Charsets

class ARunnableS22S0200100_31(
    @JvmField var first: Any?,
    @JvmField var second: Any?,
    @JvmField var timestamp: Long,
    @JvmField val id: Int,
) : Runnable {
    public override fun run(): Unit {
        // Ids outside 0..4 fall to the empty else branch, so the runnable does nothing.
        when (id) {
            0 -> runDetectBlank(this)
            1 -> runHandleStartCommand(this)
            2 -> runHandleMessage(this)
            3 -> runHandleRenderMessage(this)
            4 -> runReportPerformance(this)
            else -> {
            }
        }
    }

    public override fun toString(): String {
        // The id prefix shows in logs which branch the runnable was built for, for example "3_"
        // followed by the default Object string.
        return id.toString() + "_" + super.toString()
    }

    companion object {
        @JvmStatic
        fun runDetectBlank(runnable: ARunnableS22S0200100_31) {
            TraceLogger.begin("LynxBlankDetectorDefault@b215.detect${'$'}2")
            try {
                // The clock is read right around measure(), so the reported duration covers only
                // that call: a start of 1000 and an end of 1042 give 42 ms, while timestamp is
                // passed to BlankCheck unchanged.
                val startPoint = System.currentTimeMillis()
                val result = (runnable.second as Workload).measure()
                (runnable.first as ResultCallback90).onResult(BlankCheck(runnable.timestamp, System.currentTimeMillis() - startPoint, result))
            } catch (it: Throwable) {
                if (!ExceptionFilter.isHandled(it)) {
                    // TraceLogger.end sits after the try rather than in a finally, so when an
                    // exception is rethrown here the end call below is not reached.
                    throw it
                }
            }
            TraceLogger.end("LynxBlankDetectorDefault@b215.detect${'$'}2")
        }

        @JvmStatic
        fun runHandleStartCommand(runnable: ARunnableS22S0200100_31) {
            TraceLogger.begin("AbsWsClientService@d58f.onStartCommand${'$'}1")
            // This branch and runHandleMessage pass the same intent and timestamp to handleIntent;
            // only the trace label differs.
            try {
                (runnable.first as AbsWsClientService).handleIntent(runnable.second as Intent?, runnable.timestamp)
            } catch (it: Throwable) {
                if (!ExceptionFilter.isHandled(it)) {
                    throw it
                }
            }
            TraceLogger.end("AbsWsClientService@d58f.onStartCommand${'$'}1")
        }

        @JvmStatic
        fun runHandleMessage(runnable: ARunnableS22S0200100_31) {
            TraceLogger.begin("AbsWsClientService@d58f.handleMsg${'$'}1")
            try {
                (runnable.first as AbsWsClientService).handleIntent(runnable.second as Intent?, runnable.timestamp)
            } catch (it: Throwable) {
                if (!ExceptionFilter.isHandled(it)) {
                    throw it
                }
            }
            TraceLogger.end("AbsWsClientService@d58f.handleMsg${'$'}1")
        }

        @JvmStatic
        fun runHandleRenderMessage(runnable: ARunnableS22S0200100_31) {
            // These casts run before TraceLogger.begin and outside the try, so a wrong type throws
            // before any trace is opened and is not turned into an error response.
            val request = runnable.second as SDUIRequestContext
            val networkResponse = runnable.first as RequestPayload2?
            val receivedAt = runnable.timestamp
            TraceLogger.begin("SDUINetworkHandler@66f6.handleRenderMsg${'$'}1L")
            run handle@{
                try {
                    // The request is marked as responded before parsing, so it stays marked even
                    // when the payload later fails and an error response is sent instead.
                    request.responded = true
                    val metrics = request.session.metrics
                    metrics.firstResponseAt = receivedAt
                    // The flag makes the "first_response" report fire once per metrics object,
                    // while firstResponseAt is overwritten on every call.
                    if (!metrics.firstResponseReported) {
                        metrics.firstResponseReported = true
                        metrics.report(-1, -1, "first_response")
                    }
                    // Each delayed task is scheduled only when its flag holds a positive delay;
                    // zero or a negative value skips scheduling.
                    if (FeatureFlags109.firstResponseDelay > 0L) {
                        DelayedExecutor2.schedule(request.firstResponseTask)
                    }
                    if (FeatureFlags109.renderDelay > 0L) {
                        DelayedExecutor2.schedule(request.renderTask)
                    }
                    if (FeatureFlags109.renderDelay > 0L) {
                        DelayedExecutor2.schedule(request.finishTask)
                    }
                    // a plain string payload is reported as-is instead of being rendered
                    if (networkResponse != null && networkResponse.contentType == "string") {
                        request.responder.respond(ErrorResponse3(-4, String(networkResponse.bytes, Charsets.UTF_8)))
                        // Returning from the handle label skips parsing but still reaches
                        // TraceLogger.end after the block.
                        return@handle
                    }
                    System.currentTimeMillis()
                    // A null response or null bytes produce neither a render nor an error
                    // response; the method just ends the trace.
                    if (networkResponse != null) {
                        val bytes = networkResponse.bytes
                        if (bytes != null) {
                            // The raw bytes are decoded according to the response version before
                            // GlyphParser turns them into a PollingResponse, which is handled
                            // together with the original receive time.
                            val renderModel: PollingResponse = GlyphParser.parse(SDUIRequestContext.decodeRawBytes(networkResponse.version, bytes))
                            System.currentTimeMillis()
                            request.handle(renderModel, receivedAt)
                        }
                    }
                } catch (it: Throwable) {
                    // Any throwable from the steps above, parse failures included, becomes an
                    // error response with code -5 and its message, which may be null; unlike the
                    // other branches nothing is rethrown here.
                    request.responder.respond(ErrorResponse3(-5, it.message))
                }
            }
            TraceLogger.end("SDUINetworkHandler@66f6.handleRenderMsg${'$'}1L")
        }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun runReportPerformance(runnable: ARunnableS22S0200100_31) {
            // This branch has no trace and no ExceptionFilter check, so an exception reaches
            // whatever runs the runnable; the Map cast checks only that first is a Map, not its
            // key and value types.
            PerformanceController.LJIIIIZZ(runnable.second as PerformanceController?, runnable.timestamp, runnable.first as Map<String, Any>?)
        }
    }
}
