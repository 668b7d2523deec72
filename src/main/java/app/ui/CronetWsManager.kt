/*
 * Opens, tracks and tears down WebSocket tasks over a Cronet WsClient, keyed by integer task id.
 * handleMessage registers a WsConnection in the shared CallRegistry.connections map, starts the
 * connection and arms a main-looper timeout. dispatchResponse later reports the handshake with a
 * timing profile, and onSocketError or onExit stop the connection and drop the per-task state. The
 * per-task maps must be cleared together, which cleanup, cancelTimeout and cancelCloseTask do in
 * parts. Results reach callers through runOnHandler, so they run on the main looper.
 */
package app.ui

import android.os.Looper
import android.os.SystemClock
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.mt.protector.impl.UriProtector
import java.io.File
import java.nio.charset.Charset
import java.util.concurrent.ConcurrentHashMap
import org.chromium.CronetClient
import org.chromium.wschannel.WsClient
import org.json.JSONObject

class CronetWsManager(val contextProvider: AppConfig2) : SocketCallback {
    /**
     * All timeout and close runnables are posted here, and runOnHandler compares against its
     * looper to decide whether to run a block inline.
     */
    val handler = BPEAHandler(Looper.getMainLooper())
    /**
     * A present entry makes handleMessage refuse a second open for the id. Timeout and
     * onSocketError both remove it before reporting, so a task gets at most one terminal report
     * from them.
     */
    val callbacks = ConcurrentHashMap<Int, ResultCallback82>()
    /**
     * Holds the elapsedRealtime value at open, which dispatchResponse consumes for the profile.
     * Every failure path removes it.
     */
    val startTimes = ConcurrentHashMap<Int, Long>()
    val pendingHeaders = ConcurrentHashMap<Int, Headers3>()
    val pendingResponses = ConcurrentHashMap<Int, JSONObject>()
    val closeRunnables = ConcurrentHashMap<Int, Runnable>()
    val timeoutRunnables = ConcurrentHashMap<Int, Runnable>()

    /**
     * True while a connection for the id is registered, even before its handshake finishes.
     */
    override fun onSocketOpen(taskId: Int): Boolean = CallRegistry.connections.containsKey(taskId)

    override fun handleMessage(
        h: SocketTask,
        gv: SocketEventDispatcher
    ): Boolean {
        // A repeated open for an id that still has a callback returns false without any error
        // callback.
        if (callbacks.containsKey(h.taskId)) return false

        val context = contextProvider.getContext()
        // Hands the engine a fresh output file once, until onExit resets it
        if (!CronetHolder.active.get()) {
            // Any throwable from engine setup leaves the flag false, so the next open tries again.
            // The socket open below proceeds either way.
            try {
                val cronetEngine = CronetClient.getCronetEngine()
                if (cronetEngine != null) {
                    val file = File(CronetHolder.getOutputDir(context), "cronet_ws.json")
                    // A file left from an earlier run is removed first, and a failed delete is
                    // ignored.
                    if (file.exists()) {
                        runCatching { file.delete() }
                    }
                    cronetEngine.LJFF(file.absolutePath)
                    CronetHolder.active.set(true)
                }
            } catch (e: Throwable) {
                CronetHolder.active.set(false)
            }
        }

        val taskId = h.taskId
        startTimes[taskId] = SystemClock.elapsedRealtime()
        // Clears leftovers from an earlier use of the same id before the duplicate check.
        pendingHeaders.remove(taskId)
        cleanup(taskId)
        val listener = WsMessageListener3(this, taskId)
        // Reached when the registry holds a connection but no callback. The state set above is
        // undone and the error is posted to the main looper.
        if (CallRegistry.connections.containsKey(taskId)) {
            startTimes.remove(taskId)
            pendingHeaders.remove(taskId)
            runOnHandler { gv.onError(ResultCode9.TASK_ALREADY_EXISTED.getCode(), "task already existed") }
            return false
        }

        val parsedUri = UriProtector.parse(h.url)
        val baseUrl = parsedUri.buildUpon().clearQuery().build().toString()
        val queryParams = UriProtector.getQueryParameterNames(parsedUri)
            .associateWith { UriProtector.getQueryParameters(parsedUri, it).lastOrNull().orEmpty() }

        val headers = LinkedHashMap<String, String>()
        // A later duplicate header name overwrites the earlier value.
        h.headers.entries.forEach { headers[it.name] = it.value }

        // Example: [" chat ", "", "chat", "v2"] becomes "chat,v2", and an empty list yields "".
        val joinedProtocol = h.protocols
            .takeIf { it.isNotEmpty() }
            ?.map { it.trim() }
            ?.filter { it.isNotEmpty() }
            ?.distinct()
            ?.joinToString(",")
            .orEmpty()
        // A Sec-WebSocket-Protocol header supplied by the caller wins over the protocols list.
        if (joinedProtocol.isNotBlank() && !headers.containsKey("Sec-WebSocket-Protocol")) {
            headers["Sec-WebSocket-Protocol"] = joinedProtocol
        }

        //生成client失败
        val bootClient = runCatching { WsClient(listener) }.getOrElse {
            // The listener is told of the failure with code -1 before the state is undone.
            listener.onConnection(-1, baseUrl, null)
            startTimes.remove(taskId)
            pendingHeaders.remove(taskId)
            runOnHandler { gv.onError(ResultCode9.TASK_ALREADY_EXISTED.getCode(), "task already existed") }
            return false
        }
        // From here on, onSocketOpen returns true for this id.
        CallRegistry.connections[taskId] = WsConnection( client = bootClient)

        bootClient.openConnection(
            queryParams,
            headers,
            listOf(baseUrl),
            false,
            false
        )
        // Stored whatever openConnection did, so later failures are reported through this
        // callback.
        callbacks[taskId] = gv
        // A non-positive task timeout falls back to 60000 ms, so the early return below only
        // matters if that default is zero or less.
        val timeoutMillis = if (h.timeout > 0L) h.timeout else DEFAULT_TIMEOUT_MS
        if (timeoutMillis <= 0L) return true

        // Drops any earlier timer for the id so only one timeout runnable stays pending per task.
        cancelTimeout(taskId)
        // Runs on the handler's looper, so it calls onHttpError directly. Before that it clears
        // every per-task entry and stops the client.
        val timeoutTask = Runnable {
            val error = "socket open TimeOut"
            pendingHeaders.remove(taskId)
            startTimes.remove(taskId)
            cleanup(taskId)
            val callback = callbacks.remove(taskId)
            CallRegistry.connections.remove(taskId)?.let { connection ->
                connection.isOpened.set(false)
                connection.client.stopConnection()
            }
            callback?.onHttpError(ResultCode9.INTERNAL_ERROR.getCode(), error)
        }.also { timeoutRunnables[taskId] = it }
        handler.postDelayed(timeoutTask, timeoutMillis)
        return true
    }

    override fun onSocketClose(taskId: Int): Boolean {
        // False when no connection is registered or its isOpened flag is unset.
        return (CallRegistry.connections[taskId]?.isOpened?.get() == true)
    }

    override fun sendData(
        taskId: Int,
        data: String?,
        binaryData: ByteArray?
    ): Boolean {
        val payload: ByteArray?
        val opCode: Int
        when {
            // Text frames use opcode 1 and binary frames opcode 2, the WebSocket frame opcodes.
            // Text wins when both are given.
            data != null -> { payload = data.toByteArray(Charset.forName("UTF-8")); opCode = 1 }
            binaryData != null -> { payload = binaryData; opCode = 2 }
            else -> return false
        }
        val connection = CallRegistry.connections[taskId]
        val sent = connection
            ?.client
            ?.sendMessage(payload, opCode)
            ?: false
        // A missing connection counts as a failed send, and the failure is also reported to the
        // callback on the main looper.
        if (!sent) {
            callbacks[taskId]?.let { callback ->
                runOnHandler { callback.onMessageSentResult(false) }
            }
        }
        return sent
    }

    override fun onSocketError(
        taskId: Int,
        code: Int?,
        message: String?
    ): Boolean {
        // Removed first so a timeout firing later finds no callback to report to.
        val callback = callbacks.remove(taskId)
        pendingHeaders.remove(taskId)
        startTimes.remove(taskId)
        cleanup(taskId)
        cancelTimeout(taskId)

        val connection = CallRegistry.connections.remove(taskId)
        val closed = connection == null
        // With no registered connection this reports SOCKET_CLOSE_FAIL and returns false.
        // Otherwise it stops the client, reports onHttpError with code defaulting to 1000 and an
        // empty message, and returns true.
        if (closed) {
            callback?.onError(ResultCode9.SOCKET_CLOSE_FAIL.getCode(), "close fail")
        } else {
            connection!!.isOpened.set(false)
            connection.client.stopConnection()
        }

        if (!closed) {
            callback?.onHttpError(
                code = code ?: 1000,
                message = message.orEmpty()
            )
        }
        return !closed
    }

    fun cancelTimeout(taskId: Int) {
        timeoutRunnables.remove(taskId)?.let { handler.removeCallbacks(it) }
    }

    fun cancelCloseTask(taskId: Int) {
        closeRunnables.remove(taskId)?.let { handler.removeCallbacks(it) }
    }

    fun cleanup(taskId: Int) {
        pendingResponses.remove(taskId)
        cancelCloseTask(taskId)
    }

    /**
     * Runs inline when already on the main looper, keeping callbacks there synchronous. Otherwise
     * the block is queued.
     */
    fun runOnHandler(block: () -> Unit) {
        if (Looper.myLooper() == handler.looper) {
            block()
        } else {
            handler.post(Runnable(block))
        }
    }

    fun dispatchResponse(taskId: Int, headers: Headers3, responseJson: JSONObject, callback: ResultCallback82) {
        // Overwrites any "header" value already in the response.
        responseJson.put("header", headers.toJson())

        // Uses a non-blank "protocol" field first. Otherwise it takes Sec-WebSocket-Protocol from
        // the "header" object, or from "headers" if "header" is not an object, else "".
        val protocol = responseJson.optString("protocol").takeIf { it.isNotBlank() }
            ?: (responseJson.optJSONObject("header") ?: responseJson.optJSONObject("headers"))
                ?.let { header ->
                    header.optString("Sec-WebSocket-Protocol")?.takeIf { it.isNotBlank() } ?: ""
                }
                ?: ""

        if (protocol.isNotBlank()) {
            responseJson.put("protocol", protocol)
        }

        // Built at most once per task because the start time is removed here. The lookup and
        // connect-start fields all reuse start. Example: start 1000 and end 1250 give rtt,
        // handshakeCost and cost of 250.
        startTimes.remove(taskId)?.let { start ->
            val end = SystemClock.elapsedRealtime()
            val profile = JSONObject().apply {
                put("fetchStart", start)
                put("domainLookUpStart", start)
                put("domainLookUpEnd", start)
                put("connectStart", start)
                put("connectEnd", end)
                val cost = end - start
                put("rtt", cost)
                put("handshakeCost", cost)
                put("cost", cost)
            }
            responseJson.put("profile", profile)
        }

        runOnHandler {
            callback.onReady(protocol, headers, responseJson)
        }
    }

    override fun onExit() {
        // Copies the keys first because onSocketError removes entries while the loop runs. Each
        // task is closed with code 1000 and "module exit".
        CallRegistry.connections.keys().toList().forEach { onSocketError(it, 1000, "module exit") }
        callbacks.clear()
        startTimes.clear()
        pendingHeaders.clear()
        pendingResponses.clear()
        closeRunnables.values.forEach { handler.removeCallbacks(it) }
        closeRunnables.clear()
        timeoutRunnables.values.forEach { handler.removeCallbacks(it) }
        timeoutRunnables.clear()
        // Resetting the flag makes the next handleMessage hand the engine a new file.
        if (CronetHolder.active.get()) {
            runCatching { CronetClient.getCronetEngine()?.LJI() }
            CronetHolder.active.set(false)
        }
    }

    override fun onPause() {}

    override fun onResume() {}

    override fun onStart() {}

    companion object {
        private const val DEFAULT_TIMEOUT_MS = 60000L

        // Reads "name: value" lines; null when no header line was found
        @JvmStatic
        fun parseHeaders(text: String): Headers3? {
            // CRLF is normalized to LF. Lines without a colon, or starting with one, are skipped,
            // and values may be empty. Example: "Host: a\r\nbad\r\n:x" yields only Host=a.
            val lines = text.replace("\r\n", "\n").split("\n")
            val builder = HeaderBuilder2()
            var found = false
            for (line in lines) {
                val colon = line.indexOf(':')
                if (colon > 0) {
                    val name = line.substring(0, colon).trim()
                    val value = line.substring(colon + 1).trim()
                    if (name.isNotEmpty()) {
                        builder.add(name, value)
                        found = true
                    }
                }
            }
            return if (found) builder.build() else null
        }

        // Looks for a header object under known keys, also inside JSON text values, else takes the whole object
        @JvmStatic
        fun parseHeadersFromJson(text: String): Headers3? {
            val trimmed = text.trim()
            if (!trimmed.startsWith("{")) return null
            val json = runCatching { JSONObject(trimmed) }.getOrNull() ?: return null
            // Keys are tried in this order. The first non-empty object wins, and a string value is
            // parsed recursively as JSON, returning only if it yields headers.
            for (key in listOf("responseHeader", "response_header", "responseHeaders", "response_headers", "headers", "header")) {
                val nested = json.optJSONObject(key)
                if (nested != null && nested.length() > 0) {
                    return HeaderBuilder2().apply { addFromJson(nested) }.build()
                }
                val nestedText = json.optString(key)
                if (nestedText != null && nestedText.isNotBlank()) {
                    parseHeadersFromJson(nestedText)?.let { return it }
                }
            }
            // Falls back to treating every top-level field as a header, or returns null for an
            // empty object.
            return if (json.length() > 0) HeaderBuilder2().apply { addFromJson(json) }.build() else null
        }
    }
}
