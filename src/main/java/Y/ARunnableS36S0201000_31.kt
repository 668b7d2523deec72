/*
 * Runs one of thirteen task bodies when run() is called, chosen by kind; an unknown kind does
 * nothing. Each branch casts target and extra to the types it needs and uses index as an id, code
 * or counter. The branches deliver activity results, module bundles and shadow-node lookups,
 * dispatch protocol packets, publish intersection events, update the download database, post
 * notifications, forward websocket messages and font callbacks, and send serialized network
 * requests. Most branches wrap their work in TraceLogger begin/end with a fixed label. Kind 8 can
 * schedule a new instance with kind 9 through DelayedExecutor, so those two branches work together
 * across a 2000 ms delay.
 */
package Y

import android.app.Notification
import android.app.NotificationManager
import android.content.ContentValues
import android.content.Intent
import android.content.IntentSender
import android.graphics.Typeface
import android.os.Bundle

import androidx.work.impl.foreground.SystemForegroundService

import app.lynx.LynxContext

import app.ui.DebugLogger
import app.ui.DelayedExecutor
import app.ui.DownloadDatabase
import app.ui.ErrorLogger
import app.ui.ErrorResponse
import app.ui.ExceptionFilter
import app.ui.FeatureFlags
import app.ui.FontLoadCallback
import app.ui.IntersectionEvent
import app.ui.IntersectionHost
import app.ui.IntersectionObserver
import app.ui.ListUtils
import app.ui.ModuleHost
import app.ui.PacketTopic
import app.ui.ProtocolControl
import app.ui.ProtocolHandler
import app.ui.ProtocolPacket
import app.ui.ProtocolProcessor
import app.ui.ProtocolReason
import app.ui.ProtocolVersion
import app.ui.RequestPayload
import app.ui.RequestStat
import app.ui.ResultCallbackHolder
import app.ui.SDUIHost
import app.ui.SDUIRequestContext
import app.ui.SDUIResponder
import app.ui.ShadowNodeCallback
import app.ui.TopicFlag
import app.ui.TraceLogger

import com.bytedance.sdui.serializedData.AbsSerializedData
import com.bytedance.sdui.serializedData.common.EventRequest
import com.zenlafen.base.log.LynxLog
import com.ss.android.socialbase.downloader.notification.DownloadNotificationService
import com.ttnet.org.chromium.net.impl.CronetWebsocketConnection

import java.io.ByteArrayOutputStream
import java.lang.ref.WeakReference
import java.nio.ByteBuffer
import java.util.zip.GZIPOutputStream

// Runnable that runs one of several task bodies, selected by kind.
class ARunnableS36S0201000_31(
    @JvmField var target: Any?,
    @JvmField var index: Int,
    @JvmField var extra: Any?,
    @JvmField val kind: Int,
) : Runnable {

    /**
     * If the caller packed target or extra with types other than the ones a branch casts to, the
     * cast throws ClassCastException. Kinds 0, 8, 9, 10 and 11 have no ExceptionFilter wrapper, so
     * in those branches such failures leave run() directly.
     */
    override fun run() {
        when (kind) {
            0 -> { // delivers a failed intent-sender request as an activity result
                val holder = target as ResultCallbackHolder
                val exception = extra as IntentSender.SendIntentException
                // Result code 0 is Activity.RESULT_CANCELED. The send failure reaches the result
                // handler as an extra on an intent whose action marks it as an intent-sender
                // request, and index is passed through as the first argument.
                holder.onResult(index, 0, Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST").putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", exception))
            }
            1 -> { // hands a bundle to the module bridge
                try {
                    (extra as ModuleHost).bridge.deliverBundle(index, target as Bundle)
                } catch (t: Throwable) {
                    // ExceptionFilter decides which throwables may be swallowed. Any throwable it
                    // does not call ignorable is rethrown unchanged, and the same pattern repeats
                    // in the other wrapped branches.
                    if (!ExceptionFilter.isIgnorable(t)) {
                        throw t
                    }
                }
            }
            10 -> { // LynxContext.findShadowNodeAndRunTask
                val lynx = target as LynxContext
                val callback = extra as ShadowNodeCallback
                TraceLogger.begin("LynxContext@bef7.findShadowNodeAndRunTask\$1L")
                // The registry comes from a reference whose get() may be null. In that case the
                // callback is never invoked, so callers cannot count on onNode running. index is
                // the key passed to findNode.
                lynx.nodeRegistry.get()?.let { registry ->
                    callback.onNode(registry.shadowNodes.findNode(index))
                }
                // There is no finally block, so TraceLogger.end runs only if the lookup and the
                // callback did not throw.
                TraceLogger.end("LynxContext@bef7.findShadowNodeAndRunTask\$1L")
            }
            11 -> { // ProtocolProcessorV4.process
                TraceLogger.begin("ProtocolProcessorV4@8cad.process\$1L")
                val processor = target as ProtocolProcessor
                val protocol = extra as ProtocolPacket?
                DebugLogger.debug("[ProtocolProcessorV4] " + "receive package -> $protocol")
                // A null packet is only logged. Nothing is dispatched, and the trace section still
                // ends normally.
                if (protocol == null) {
                    DebugLogger.debug("[ProtocolProcessorV4] " + "protocol is null")
                } else {
                    val header = protocol.header
                    if (header == null) {
                        DebugLogger.warn("[ProtocolProcessorV4] " + "header is null")
                    } else if (header.version != ProtocolVersion.V4) {
                        DebugLogger.warn("[ProtocolProcessorV4] " + "version is ${header.version}, ignore")
                    } else {
                        val headerReason = header.reason
                        // Reason dispatch is an extra step, not an alternative: after it runs, the
                        // control or topic handling below still runs for the same packet.
                        if (headerReason != null && headerReason != ProtocolReason.Def) {
                            // dispatch by reason; failures are only logged
                            try {
                                // first throws NoSuchElementException when no handler matches the
                                // reason. That exception, and any failure inside the handler, is
                                // caught and only logged, so an unmatched reason never stops topic
                                // processing.
                                val list = processor.reasonHandlers.value
                                (list as List<ProtocolHandler>).first { it.matches(headerReason) }.handle(header, protocol.topics)
                            } catch (t: Throwable) {
                                DebugLogger.warn("dispatch by reason err: $t")
                            }
                        }
                        val headerCtrl = header.ctrl
                        // A non-default control is handled instead of the topics, unlike the
                        // reason step. Its lookup has no catch, so if no control handler matches,
                        // first throws out of run() and TraceLogger.end is skipped.
                        if (headerCtrl != null && headerCtrl != ProtocolControl.Default) {
                            val list = processor.ctrlHandlers.value
                            (list as List<ProtocolHandler>).first { it.matches(headerCtrl) }.handle(header, protocol.topics)
                        } else {
                            val topics = protocol.topics
                            // An empty topic list is treated the same way as a null one.
                            if (topics == null || topics.isEmpty()) {
                                DebugLogger.debug("[ProtocolProcessorV4] " + "topics is null")
                            } else {
                                val sync = java.util.ArrayList<PacketTopic>()
                                val async = java.util.ArrayList<PacketTopic>()
                                // Topics are split by flag while keeping their order. Every Sync
                                // topic ends up in one dispatch wherever it sat in the list, and
                                // the rest are grouped into runs further down.
                                for (topic in topics) {
                                    if (topic.flag == TopicFlag.Sync) {
                                        sync.add(topic)
                                    } else {
                                        async.add(topic)
                                    }
                                }
                                if (sync.isNotEmpty()) {
                                    // All Sync topics are dispatched together before any other
                                    // topic, with index passed through to dispatch.
                                    processor.dispatch(index, ListUtils.firstOf(sync).flag, header, sync)
                                }
                                // remaining topics are dispatched in runs of equal flag
                                var currentFlag: TopicFlag? = ListUtils.firstOf(topics).flag
                                var batch = java.util.ArrayList<PacketTopic>()
                                // currentFlag starts from the first topic of the full list, not of
                                // async. Example: topics [Sync, A, A, B, A] give sync [Sync] and
                                // async [A, A, B, A]. The first A differs from Sync, and the empty
                                // batch is not dispatched. After that, the runs dispatched are [A,
                                // A], [B] and [A].
                                for (topic in async) {
                                    val flag = topic.flag
                                    if (flag == currentFlag) {
                                        batch.add(topic)
                                    } else {
                                        // The empty-batch check only matters at the first change
                                        // of flag, when the batch started empty. Later batches
                                        // always hold at least one topic. A null starting flag
                                        // also skips dispatch.
                                        if (currentFlag != null && batch.isNotEmpty()) {
                                            processor.dispatch(index, currentFlag, header, batch)
                                        }
                                        batch = java.util.ArrayList()
                                        batch.add(topic)
                                        currentFlag = flag
                                    }
                                }
                                // The last run is flushed after the loop. When async is empty, the
                                // batch is empty and nothing more is dispatched.
                                if (batch.isNotEmpty()) {
                                    processor.dispatch(index, currentFlag, header, batch)
                                }
                            }
                        }
                    }
                }
                TraceLogger.end("ProtocolProcessorV4@8cad.process\$1L")
            }
            12 -> { // SDUIIntersectionObserverManager.sendIntersectionObserverEvent
                TraceLogger.begin("SDUIIntersectionObserverManager@858.sendIntersectionObserverEvent\$1")
                try {
                    val observer = target as IntersectionObserver
                    // The event name is fixed as intersection, index is passed as the first
                    // constructor argument, and the observer travels inside the event.
                    val event = IntersectionEvent(index, "intersection", observer)
                    val oldHost = extra as IntersectionHost
                    // The host reference is read twice, once for the check and once for the
                    // publish. Publishing happens only when the bridge seen by the check is
                    // non-null.
                    if (oldHost.ref.get().bridge != null) {
                        oldHost.ref.get().bridge.publish(event)
                    }
                } catch (t: Throwable) {
                    if (!ExceptionFilter.isIgnorable(t)) {
                        throw t
                    }
                }
                TraceLogger.end("SDUIIntersectionObserverManager@858.sendIntersectionObserverEvent\$1")
            }
            2 -> { // SqlDownloadCache.update
                TraceLogger.begin("SqlDownloadCache@494c.update\$1")
                try {
                    val downloadInfo = target as ContentValues
                    val id = index
                    val database = extra as DownloadDatabase
                    // prepare() runs before the static DownloadDatabase.database is read. The
                    // update is skipped entirely if that field is still null afterwards.
                    database.prepare()
                    if (DownloadDatabase.database != null) {
                        // wait briefly while this thread holds the database lock
                        var sleepNum = 10
                        try {
                            // The pre-decrement bounds the wait. Starting from 10, checks pass at
                            // 9 down to 0, so there are at most 10 sleeps of 5 ms, about 50 ms.
                            // When the lock is not held, && short-circuits and no sleep happens.
                            // The update below runs whether or not the lock was released.
                            while (DownloadDatabase.database.isDbLockedByCurrentThread && --sleepNum >= 0) {
                                try {
                                    Thread.sleep(5L)
                                } catch (t: Throwable) {
                                    // ignore
                                }
                            }
                            // Updates the downloader row whose _id equals index. A failed update
                            // is swallowed by the surrounding catch, so the caller gets no signal
                            // that the row was not written.
                            DownloadDatabase.database.update("downloader", downloadInfo, "_id = ? ", arrayOf(id.toString()))
                        } catch (t: Throwable) {
                            // ignore
                        }
                    }
                } catch (t: Throwable) {
                    if (!ExceptionFilter.isIgnorable(t)) {
                        throw t
                    }
                }
                TraceLogger.end("SqlDownloadCache@494c.update\$1")
            }
            3 -> { // DownloadNotificationService.doImportantNotify
                TraceLogger.begin("DownloadNotificationService@f064.doImportantNotify\$1")
                try {
                    val service = extra as DownloadNotificationService
                    val manager = target as NotificationManager
                    val id = index
                    var removed: Notification? = null
                    // Inside this block, the read and the removal happen together for any code
                    // that also synchronizes on the same map. A second run for an already-taken id
                    // finds nothing and posts nothing.
                    synchronized(service.pendingNotifications) {
                        removed = service.pendingNotifications.get(id)
                        service.pendingNotifications.remove(id)
                    }
                    // Posting happens outside the synchronized block, so the map's lock is not
                    // held during the call to NotificationManager.
                    removed?.let { notification ->
                        DownloadNotificationService.postNotification(manager, id, notification)
                    }
                } catch (t: Throwable) {
                    if (!ExceptionFilter.isIgnorable(t)) {
                        throw t
                    }
                }
                TraceLogger.end("DownloadNotificationService@f064.doImportantNotify\$1")
            }
            4 -> { // CronetWebsocketConnection.onMessageReceived
                TraceLogger.begin("CronetWebsocketConnection@25f3.onMessageReceived\$1")
                try {
                    // The inner catch logs any Exception from the listener and carries on. Only
                    // Errors and other non-Exception throwables reach ExceptionFilter.
                    try {
                        val connection = extra as CronetWebsocketConnection
                        // The buffer from target and index are handed to the connection's own
                        // callback together with the connection.
                        connection.callback.onMessageReceived(connection, target as ByteBuffer, index)
                    } catch (e: Exception) {
                        ErrorLogger.log("Exception in callback: ", e)
                    }
                } catch (t: Throwable) {
                    if (!ExceptionFilter.isIgnorable(t)) {
                        throw t
                    }
                }
                TraceLogger.end("CronetWebsocketConnection@25f3.onMessageReceived\$1")
            }
            5 -> { // posts a notification for SystemForegroundService
                try {
                    val service = extra as SystemForegroundService
                    // index is the notification id given to notify, so a later notify with the
                    // same id replaces this notification.
                    service.mNotificationManager.notify(index, target as Notification)
                } catch (t: Throwable) {
                    if (!ExceptionFilter.isIgnorable(t)) {
                        throw t
                    }
                }
            }
            6 -> { // FontFaceManager.findOrLoadFontFace
                TraceLogger.begin("FontFaceManager@c8f5.findOrLoadFontFace\$1")
                try {
                    // The success message is logged before the cast and the callback run, so it
                    // appears even if either of them then fails.
                    LynxLog.i("Lynx", "load font success")
                    val callback = target as FontLoadCallback
                    callback.onFontLoaded(extra as Typeface, index)
                } catch (t: Throwable) {
                    if (!ExceptionFilter.isIgnorable(t)) {
                        throw t
                    }
                }
                TraceLogger.end("FontFaceManager@c8f5.findOrLoadFontFace\$1")
            }
            // This body is identical to kind 6. The two kinds are told apart only by their trace
            // labels.
            7 -> { // FontFaceManager.findOrLoadFontFace
                TraceLogger.begin("FontFaceManager@c8f5.findOrLoadFontFace\$2")
                try {
                    LynxLog.i("Lynx", "load font success")
                    val callback = target as FontLoadCallback
                    callback.onFontLoaded(extra as Typeface, index)
                } catch (t: Throwable) {
                    if (!ExceptionFilter.isIgnorable(t)) {
                        throw t
                    }
                }
                TraceLogger.end("FontFaceManager@c8f5.findOrLoadFontFace\$2")
            }
            8 -> { // SDUINetworkHandler.sendRequestInner
                val context = target as SDUIRequestContext
                val data = extra as AbsSerializedData
                TraceLogger.begin("SDUINetworkHandler@66f6.sendRequestInner\$1L")
                val host = SDUIHost.instance
                // Availability is sampled once here. A null API or a null implementation counts as
                // unavailable.
                val sparkHostApi = host.wsService.hostProvider.sparkHostApi
                val sparkHostApiImpl = sparkHostApi?.getImpl()
                val available = sparkHostApiImpl != null && sparkHostApiImpl.isAvailable()
                // Unavailability does not stop the send below. The request is still serialized and
                // handed to wsService, while the kind 9 task reports the error later.
                if (!available) {
                    // report the request as unavailable after a delay
                    val ref = WeakReference(context.responder)
                    // Only a weak reference to the responder is passed, so the delayed task does
                    // not keep the responder alive. If it has been collected by the time the task
                    // runs, no error is reported.
                    DelayedExecutor.schedule(2000L, ARunnableS36S0201000_31(ref, index, data, 9))
                }
                // set request id if needed
                if (data is EventRequest) {
                    // The context's current requestId is stamped on event requests before
                    // serialization. The same value keys the stats entry below before the counter
                    // is incremented.
                    data.requestId = context.requestId
                }
                val byteArrayOutputStream = ByteArrayOutputStream()
                val gzipEnabled = FeatureFlags.gzipEnabled
                // The flag is read once, so the compression choice and the encoding label on the
                // payload always agree.
                if (gzipEnabled) {
                    val outputStream = GZIPOutputStream(byteArrayOutputStream)
                    data.writeTo(outputStream)
                    // Closing the GZIP stream writes its trailer into the byte buffer. Reading the
                    // bytes before this would give an incomplete gzip body.
                    outputStream.close()
                } else {
                    data.writeTo(byteArrayOutputStream)
                    byteArrayOutputStream.close()
                }
                val byteArray = byteArrayOutputStream.toByteArray()
                // Both size fields receive the final byte count, which is the compressed size when
                // gzip is on.
                context.requestStats.put(context.requestId, RequestStat(System.currentTimeMillis(), byteArray.size, byteArray.size))
                // Incrementing after recording gives the next call a new key. For example,
                // requestId 5 records its stats under 5, then becomes 6.
                context.requestId += 1L
                val wsService = host.wsService
                val request = RequestPayload()
                request.body = byteArray
                request.encoding = if (gzipEnabled) "gzip" else "pb"
                // encoding reports the compression as gzip or pb, while type stays pb in both
                // cases.
                request.type = "pb"
                // The payload's requestId is index, not the context counter stamped above.
                request.requestId = index
                wsService.send(request)
                TraceLogger.end("SDUINetworkHandler@66f6.sendRequestInner\$1L")
            }
            9 -> { // SDUINetworkHandler.sendRequestInner: reports an unavailable method
                val weakResponder = target as WeakReference<*>
                val data = extra as AbsSerializedData
                TraceLogger.begin("SDUINetworkHandler@66f6.sendRequestInner\$lambda-15\$1L")
                val sparkHostApi = SDUIHost.instance.wsService.hostProvider.sparkHostApi
                val sparkHostApiImpl = sparkHostApi?.getImpl()
                val isWebSocketAvailable = sparkHostApiImpl != null && sparkHostApiImpl.isAvailable()
                // Availability is sampled again after the delay. Code 302 is reported if the API
                // has since become available, and 303 if it is still unavailable. Both messages
                // share the same text, which contains a literal dollar sign from the escaped
                // template.
                if (isWebSocketAvailable) {
                    (weakResponder.get() as SDUIResponder?)?.let { responder ->
                        responder.reportError(ErrorResponse(302, "method: $index not available, available:\$ data: $data"))
                    }
                } else {
                    (weakResponder.get() as SDUIResponder?)?.let { responder ->
                        responder.reportError(ErrorResponse(303, "method: $index not available, available:\$ data: $data"))
                    }
                }
                TraceLogger.end("SDUINetworkHandler@66f6.sendRequestInner\$lambda-15\$1L")
            }
            else -> {}
        }
    }

    /**
     * Prefixes the default Object description with kind. For example, kind 8 gives 8_ followed by
     * the class name, @ and a hexadecimal hash.
     */
    override fun toString(): String = kind.toString() + "_" + super.toString()
}
