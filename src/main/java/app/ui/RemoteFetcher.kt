/*
 * Sends each request either over the WebSocket or over HTTP and retries it on that channel.
 * WebSocket responses arrive later and are matched back to the waiting call by sequence id. fetch
 * picks the channel: settings, connection state and a death detector can force HTTP, and WebSocket
 * failures such as retry timeouts or error acks fall back to HTTP. The pending-response store is
 * the state shared by both sides: fetch registers a CompletableDeferred under the request's
 * sequence_id before sending, onResponse or isReady completes it, and fetch always removes the
 * entry in its finally block. Retry counters live on the FetchRequest itself, so attempts made
 * earlier on a request count against its limits.
 */
package app.ui

import android.os.SystemClock
import com.bytedance.im.core.proto.Response
import java.io.IOException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext

/**
 * Network request dispatcher.
 *
 * Routes requests between the WebSocket and HTTP channels, retries them,
 * and dispatches incoming responses to the pending requests.
 */
internal class RemoteFetcher(
    private val client: DelegatingImContext,
    pendingStore: DefaultPendingResponseStore,
    private val logger: FetchLogger,
    gateway: DefaultRemoteGateway,
) : ImRequestDispatcher {
    private val pendingResponses: PendingResponseStore = pendingStore
    private val codec: RemoteGateway = gateway
    /**
     * Blocking network sends and HTTP calls run on this context through withContext.
     */
    private val dispatcher: CoroutineContext = Dispatchers.IO
    /**
     * fetch marks the detector dead on every WebSocket ApiException, and onResponse and isReady
     * reset it. fetch consults it only when wsMode is 0, to skip straight to HTTP.
     */
    private val detector: DeathDetector = FakeDeathDetector(client)
    private val metricsReporter by lazy { MetricsReporter(client) }

    /**
     * Both default timeouts are read from the app config once, on first use, so later config
     * changes do not reach them.
     */
    private val defaultWsTimeout by lazy { client.getAppConfig().wsRetryTimeout }
    private val defaultHttpTimeout by lazy { client.getAppConfig().httpRetryTimeout }

    // ==================== HTTP Transport ====================

    /**
     * Send request via HTTP with retry logic.
     */
    suspend fun sendByHttp(req: FetchRequest): ResponseWrapper {
        var lastError: ApiException? = null

        // A missing baseUrl yields a URL made of the path alone.
        val baseUrl = client.getAppConfig().baseUrl ?: ""
        val httpRequest = buildHttpRequest(req, baseUrl)
        val data = httpRequest.data

        // Drops any entry for this sequence id and flags the request as not sent by WebSocket
        // before the HTTP attempts begin.
        pendingResponses.clear(req.request.sequence_id)
        req.sentByWs = false

        val cmd = req.request.cmd
        val config = PerCmdConfigResolver.resolve(client.getMigrationState(), cmd)
        // With a per-cmd config, its httpMaxRequest wins, and a negative value becomes 0. Without
        // one, the request's own limit is used when it is at least 0, then the global setting when
        // it is at least 0, else 0. Example: no config, req.httpRetryLimit -1, global 3 gives 3.
        val maxRetries = config?.let { if (it.httpMaxRequest < 0) 0 else it.httpMaxRequest }
            ?: if (req.httpRetryLimit >= 0) {
                req.httpRetryLimit
            } else {
                client.getMigrationState().settings.httpRetryLimit.takeIf { it >= 0 } ?: 0
            }
        // A per-cmd interval is used only when it is positive; otherwise the lazily read HTTP
        // default applies.
        val timeoutMs = config?.takeIf { it.httpRetryIntervalMs > 0 }?.httpRetryIntervalMs ?: defaultHttpTimeout

        // The loop allows maxRetries + 1 sends when httpRetryCount starts at 0. It stops early
        // once an error is not a client or network failure.
        while (req.httpRetryCount <= maxRetries &&
            (lastError == null || lastError.isClientOrNetworkFailure)
        ) {
            coroutineContext.ensureActive()

            // The delay grows linearly with the attempt count. With timeoutMs 1000 and maxRetries
            // 2, attempts 0, 1 and 2 wait 0, 1000 and 2000 ms.
            val delayMs = req.httpRetryCount * timeoutMs
            DelayHelper.delay(delayMs)

            ImLogger.log(
                logger.client.getLogger(), "RemoteFetcherLogger",
                buildString {
                    append("fetch http before send, httpRequestCnt: "); append(req.httpRetryCount)
                    append(", cmd "); append(req.request.cmd)
                    append(", sequenceId= "); append(req.request.sequence_id)
                }
            )
            try {
                val result = withContext(dispatcher) { fetchHttpResponse(req, data) }
                // If the coroutine was cancelled while the call ran, this throws a
                // CancellationException. That exception is not caught below, so the result is
                // dropped.
                coroutineContext.ensureActive()
                pendingResponses.remove(req.request.sequence_id)
                return result
            } catch (e: ApiException) {
                lastError = e
            }
            req.httpRetryCount++
        }

        pendingResponses.remove(req.request.sequence_id)
        // This line is reached only when the retries ran out without a stored error; otherwise the
        // last ApiException is rethrown.
        throw lastError ?: ApiException(-1003, "sendByHttp failed, max retry reached", null)
    }

    /**
     * Build an HTTP request from a fetch request.
     */
    private fun buildHttpRequest(req: FetchRequest, baseUrl: String): HttpRequestBuilder {
        val request = req.request
        // Any failure to map the cmd to a path is logged and rethrown as ApiException -1019, so
        // callers see one error type.
        val path = try {
            resolveHttpPath(request.cmd)
        } catch (e: Exception) {
            logger.client.getLogger().log(
                "RemoteFetcherLogger",
                buildString { append("send by http failed, invalid cmd: "); append(request.cmd) },
                null
            )
            throw ApiException(-1019, "buildHttpRequest failed, invalid cmd", null)
        }

        val httpRequest = HttpRequestBuilder(client.getBizId())
        httpRequest.data.path = path
        httpRequest.data.url = buildString { append(baseUrl); append(path) }

        // Protocol 0 sends protobuf and any other value sends JSON. requestBytesMode 0 puts
        // pre-encoded bytes in bodyBytes, while any other mode hands the request object itself to
        // body.
        if (client.getMigrationState().protocol == 0) {
            httpRequest.data.contentType = "application/x-protobuf"
            if (client.getAppConfig().requestBytesMode == 0) {
                httpRequest.data.bodyBytes = request.encode()
            } else {
                httpRequest.data.body = request
            }
        } else {
            httpRequest.data.contentType = "application/json"
            if (client.getAppConfig().requestBytesMode == 0) {
                // A JSON serialization error is logged and leaves bodyBytes null instead of
                // failing the build.
                httpRequest.data.bodyBytes = try {
                    GsonProvider.instance.toJson(request)?.toByteArray(Charsets.UTF_8)
                } catch (e: Exception) {
                    logger.client.getLogger().log("RemoteFetcherLogger", "buildHttpRequest json error", e)
                    null
                }
            } else {
                httpRequest.data.body = request
            }
        }

        httpRequest.data.startTime = req.createTime

        val path2 = httpRequest.data.path
        FetchTrace.log(
            logger.client, request.cmd,
            buildString {
                append("fetch http start with req cmd: "); append(request.cmd)
                append(", sequenceId= "); append(request.sequence_id)
                append(" path= "); append(path2)
            },
            request
        )

        return httpRequest
    }

    /**
     * Fetch HTTP response and decode it.
     */
    suspend fun fetchHttpResponse(req: FetchRequest, data: HttpRequestData): ResponseWrapper {
        try {
            val result = executeHttpRequest(data, client.getWsHolder())

            // A parsed response from the transport is preferred. Only when it is absent are the
            // raw bytes decoded with the Wire adapter, and a decode failure surfaces as the
            // IOException handled below.
            val response = result.response ?: result.bytes?.let { Response.ADAPTER.decode(it) }
            if (response == null) {
                val error = ApiException(-1028, "http response is null", null)
                logger.logHttpError(req, data, -1028, error)
                throw error
            }

            // isUidValid can still accept a mismatch when validation is switched off. Only a
            // rejected uid reaches this error, which reuses code -1028.
            if (!isUidValid(response)) {
                val error = ApiException(
                    -1028,
                    buildString {
                        append("response uid mismatch: expected_user_id=")
                        append(response.expected_user_id)
                        append(", currentUid=")
                        append(client.getUid())
                    },
                    null
                )
                logger.logHttpError(req, data, -1028, error)
                throw error
            }

            // Only a response for which RemoteCodec.isPush holds is returned. Any other response
            // is turned into an ApiException after its status code is handled without
            // notification.
            if (RemoteCodec.isPush(response)) {
                logger.logResponseOk(req, response)
                return ResponseWrapper(response)
            }
            val error = ApiException.createFromResponse(response)
            logger.logHttpError(req, data, error.errorCode, error)
            handleStatusCode(response, notify = false)
            throw error
        } catch (e: HttpRequestException) {
            val errorCode = e.errorCode
            logger.logHttpError(req, data, errorCode, e.originalException)
            throw ApiException(errorCode, e.originalException.message ?: "unknown_http_exception", null)
        } catch (e: IOException) {
            // IO failures, including protobuf decode errors, map to -1029.
            logger.logHttpError(req, data, -1029, e)
            throw ApiException(-1029, e.message ?: "unknown_decode_io_exception", null)
        }
    }

    fun handleStatusCode(response: Response, notify: Boolean) {
        // Responses without a status code are ignored.
        val code = response.status_code ?: return
        if (code == StatusCodes.INVALID_REQ ||
            code == StatusCodes.INVALID_IMSDK_VER ||
            code == StatusCodes.INVALID_TOKEN
        ) {
            // The event carries the response cmd, or -1 when absent, together with the status code
            // and the notify flag. The HTTP path passes false and onResponse passes true.
            client.getSyncState().getDomain().eventBus.post(
                EventType.EVENT_FORCE_INBOX_ERROR,
                ChannelRange(response.cmd ?: -1, code, notify)
            )
        }
    }

    // ==================== WebSocket Transport ====================

    /**
     * Send request via WebSocket with retry logic.
     * Returns whether the pending response is no longer active once the retries stop.
     */
    suspend fun sendByWebSocket(em: CompletableDeferred<Response>, req: FetchRequest, encoded: EncodedRequest): Boolean {
        val request = req.request
        FetchTrace.log(
            logger.client, request.cmd,
            buildString {
                append("fetch ws start with req cmd: "); append(request.cmd)
                append(", sequenceId= "); append(request.sequence_id)
            },
            request
        )

        val cmd = request.cmd
        val config = PerCmdConfigResolver.resolve(client.getMigrationState(), cmd)
        // Composite mode comes from the per-cmd config when one exists, otherwise from membership
        // of the cmd in the global composite list.
        val isComposite = if (config != null) config.enableComposite else client.getMigrationState().settings.wsComposite.cmds.contains(req.request.cmd)

        // Without a usable limit this stays 0, and the send loop below does not run.
        var maxWsRetries = 0
        val wsRetryTimeout: Long

        if (config != null) {
            if (config.wsMaxRequest >= 0) {
                maxWsRetries = config.wsMaxRequest
            }
            // A positive per-cmd interval wins; otherwise composite commands use the composite
            // interval and the rest use the WebSocket default.
            wsRetryTimeout = if (config.wsRetryIntervalMs > 0) {
                config.wsRetryIntervalMs
            } else if (!isComposite) {
                defaultWsTimeout
            } else {
                client.getMigrationState().settings.wsComposite.interval
            }
        } else if (isComposite) {
            maxWsRetries = client.getMigrationState().settings.wsComposite.limit
            wsRetryTimeout = client.getMigrationState().settings.wsComposite.interval
        } else {
            // The request's own limit wins over the global one; a negative limit means no WS attempts
            val limit = if (req.wsRetryLimit >= 0) req.wsRetryLimit else client.getMigrationState().settings.wsLimit
            if (limit >= 0) {
                maxWsRetries = limit
            }
            wsRetryTimeout = defaultWsTimeout
        }

        // The polling step is at least 10 ms, so a configured 5 becomes 10.
        val retryDelay = client.getAppConfig().wsRetryDelay.takeIf { it >= 10 } ?: 10L

        // Each pass sends once and then waits. The loop ends when the attempts are used up or when
        // the deferred has been completed elsewhere, by a response, an error ack or an error.
        while (req.wsRetryCount < maxWsRetries && em.isActive) {
            ImLogger.log(
                logger.client.getLogger(), "RemoteFetcherLogger",
                buildString {
                    append("fetch ws before send, wsRequestCnt: "); append(req.wsRetryCount)
                    append(", cmd "); append(request.cmd)
                    append(", sequenceId= "); append(request.sequence_id)
                }
            )

            coroutineContext.ensureActive()
            withContext(dispatcher) {
                client.getWsHolder().getWs().send(request, encoded)
            }

            req.wsRetryCount++
            // Wait for the response in steps of retryDelay until the retry timeout is used up
            var waitTime = 0L
            // Waiting ends as soon as the deferred completes, or once waitTime reaches the
            // timeout. With a timeout of 25 and a step of 10, it waits 30 ms because the last step
            // is not shortened.
            while (em.isActive && waitTime < wsRetryTimeout) {
                DelayHelper.delay(retryDelay)
                waitTime += retryDelay
            }
        }

        // true means the deferred was completed during the loop; false means every attempt timed
        // out, or none were allowed, with it still pending.
        return !em.isActive
    }

    // ==================== ImRequestDispatcher ====================

    /**
     * Main entry point: fetch a request by routing to WS or HTTP.
     */
    override suspend fun fetch(req: FetchRequest, forceHttp: Boolean): ResponseWrapper {
        val headers = req.request.headers
        // A missing header also counts as a mismatch and is reported with an empty source value.
        val reqUid = headers?.let { it["IMSDK-User-ID"] }

        if (reqUid != client.getUid().toString()) {
            val from = reqUid ?: ""
            val to = client.getUid().toString()
            logger.metrics.report("request_header", from, to)
        }

        req.startTime = SystemClock.uptimeMillis()
        val cmdConfig = PerCmdConfigResolver.resolve(logger.client.getMigrationState(), req.request.cmd)
        // Here isComposite only feeds the log line below.
        val isComposite = if (cmdConfig != null) cmdConfig.enableComposite
            else logger.client.getMigrationState().settings.wsComposite.cmds.contains(req.request.cmd)

        ImLogger.log(
            logger.client.getLogger(), "RemoteFetcherLogger",
            buildString {
                append("fetch start with req cmd:"); append(req.request.cmd)
                append(" and seq:"); append(req.request.sequence_id)
                append(" forceHttp:"); append(forceHttp)
                append(" isComposite:"); append(isComposite)
            }
        )

        // Only commands that isWsCmd rejects have the whole request logged.
        if (!ConversationExtStore.isWsCmd(logger.client, req.request.cmd)) {
            ImLogger.log(logger.client.getLogger(), "RemoteFetcherLogger", buildString { append("fetch req: "); append(req) })
        }

        // A connect is requested first on every call, even when the request then goes over HTTP.
        logger.client.getConnectionManager().connect()

        val wsMode = client.getAppConfig().wsMode
        val wsConnected = client.getWsHolder().getWs().isWsConnected()

        // The checks run in a fixed order: forced HTTP or wsMode 2, then no connection, then a
        // zero WebSocket request count, then a detected fake death. The first match sends over
        // HTTP and records the reason.
        if (forceHttp || wsMode == 2) {
            logger.markReason(req, buildString { append("pre-check-forceHttp: "); append(forceHttp) })
            return sendByHttp(req)
        }

        if (!wsConnected) {
            logger.markReason(req, "ws-not-connected")
            return sendByHttp(req)
        }

        val cmd = req.request.cmd
        val config = PerCmdConfigResolver.resolve(client.getMigrationState(), cmd)
        if (config != null) {
            if (config.wsMaxRequest == 0) {
                if (config.enableComposite) {
                    logger.markReason(req, "ws-composite-request-count-zero")
                } else {
                    logger.markReason(req, "ws-request-count-zero")
                }
                return sendByHttp(req)
            }
        } else {
            // Without a per-cmd config, a global WebSocket limit of 0 or a composite limit of 0
            // for a listed cmd disables WebSocket for this request.
            if (client.getMigrationState().settings.wsLimit == 0) {
                logger.markReason(req, "ws-request-count-zero")
                return sendByHttp(req)
            }
            if (client.getMigrationState().settings.wsComposite.cmds.contains(req.request.cmd) &&
                client.getMigrationState().settings.wsComposite.limit == 0) {
                logger.markReason(req, "ws-composite-request-count-zero")
                return sendByHttp(req)
            }
        }

        if (wsMode == 0 && detector.isDead()) {
            logger.markReason(req, "ws-fake-death")
            return sendByHttp(req)
        }

        val requestData = req.request
        try {
            val em = CompletableDeferred<Response>()
            // The deferred is registered before encoding and sending, so a fast response handled
            // by onResponse already finds it.
            pendingResponses.put(requestData.sequence_id, em)
            val encoded = codec.encode(requestData)

            // When the retries time out with the deferred still open, it is failed with -1003. The
            // await below then throws, and the -1003 branch falls back to HTTP.
            if (!sendByWebSocket(em, req, encoded) && em.isActive) {
                coroutineScope {
                    em.completeExceptionally(ApiException(-1003, "ws retry time out", null))
                }
            }

            val response = em.await()
            // The response size is logged only when req.sentByWs has been set.
            if (req.sentByWs) {
                logger.logResponseSize(req, response, encoded.bytes?.size ?: -1)
            }
            return ResponseWrapper(response)
        } catch (e: RequestTooLargeException) {
            // Only error code -2004 falls back to HTTP. Other encode errors are tracked and
            // rethrown.
            if (e.errorCode == -2004) {
                logger.markReason(req, "request-too-large")
                return sendByHttp(req)
            }
            logger.client.getSyncState().getEventBus().getEventTracker().trackError(
                buildString { append("RemoteFetcherLogger encode error for cmd "); append(requestData.cmd) },
                e
            )
            throw e
        } catch (e: ApiException) {
            logger.client.getLogger().log("RemoteFetcherLogger", "fetch by ws error", e)
            // Every WebSocket ApiException marks the detector dead, including server errors
            // delivered through onResponse. Later calls with wsMode 0 then go straight to HTTP
            // until a response or ack resets it.
            detector.markDead()

            when {
                e.errorCode == -1003 -> {
                    logger.markReason(req, "ws retry fail")
                    return sendByHttp(req)
                }
                // -1035 comes from isReady, so the request is flagged as acknowledged before it is
                // retried over HTTP.
                e.errorCode == -1035 -> {
                    logger.markReason(req, "ws error ack received")
                    req.ackReceived = true
                    return sendByHttp(req)
                }
                // Invalid request or token errors retry over HTTP only when the network config
                // allows HTTP retry.
                e.errorCode == StatusCodes.INVALID_REQ || e.errorCode == StatusCodes.INVALID_TOKEN -> {
                    if (client.getAppConfig().networkConfig.httpRetry.shouldRetryHttp) {
                        logger.markReason(req, "ws invalid token")
                        return sendByHttp(req)
                    }
                    logger.logFailure(req)
                    throw e
                }
                else -> {
                    logger.logFailure(req)
                    throw e
                }
            }
        } finally {
            // This runs on every exit, including after an HTTP fallback has returned, so no entry
            // for this sequence id is left in the store.
            pendingResponses.remove(requestData.sequence_id)
        }
    }

    /**
     * Handle an incoming response and dispatch to the appropriate pending request.
     */
    override suspend fun onResponse(response: Response): Boolean {
        // Any incoming response resets the detector, even one later rejected for a uid mismatch.
        detector.reset()

        if (!isUidValid(response)) {
            return false
        }

        // Responses are matched only by sequence_id. If no request is waiting, the method returns
        // false and the response is not consumed here.
        val z = pendingResponses.get(response.sequence_id)
        if (z != null) {
            if (RemoteCodec.isPush(response)) {
                z.complete(response)
            } else {
                // Non-success responses notify status handling with notify true, then fail the
                // waiting fetch with an ApiException built from the response.
                handleStatusCode(response, notify = true)
                z.completeExceptionally(ApiException.createFromResponse(response))
            }
            return true
        }
        return false
    }

    /**
     * Decode a response from raw bytes.
     */
    override suspend fun decodeResponse(s: String, bs: ByteArray): Result<Response> {
        // Only RequestTooLargeException is caught. Any other decode exception propagates to the
        // caller.
        return try {
            val response = codec.decode(s, bs)
            Result.success(response)
        } catch (e: RequestTooLargeException) {
            logger.client.getSyncState().getEventBus().getEventTracker().trackError("RemoteFetcherLogger decode", e)
            // The network-request event carries fixed cmd, path, seq and duration values, the
            // error's message, code, stack and name, and net_type ws.
            val event = ImEventBuilder(logger.client)
            event.setName("imsdk_network_request")
            event.addParam("-1", "imsdk_cmd")
            event.addParam("unknown", "url_path")
            event.addParam(0, "imsdk_result")
            event.addParam("-1", "seq_id")
            event.addParam("-1", "duration")
            event.addParam(e.message ?: "decode failed", "error_msg")
            event.addParam(e.errorCode, "error_code")
            event.addParam(logger.client.getSyncState().getEventBus().getEventTracker().getErrorStack(e), "error_stack")
            event.addParam(logger.client.getSyncState().getEventBus().getEventTracker().getErrorName(e), "error_name")
            event.addParam("ws", "net_type")
            event.send()
            Result.failure(e)
        }
    }

    /**
     * Validate that the response's expected user ID matches the current user.
     */
    fun isUidValid(response: Response): Boolean {
        // An absent or zero expected_user_id disables the check.
        val expected = response.expected_user_id ?: 0L
        if (expected == 0L) {
            return true
        }
        val currentUid = client.getUid()
        if (expected == currentUid) {
            return true
        }
        client.getLogger().log(
            "RemoteFetcher",
            buildString {
                append("Response uid mismatch: ")
                append("response.expected_user_id=")
                append(expected)
                append(", currentUid=")
                append(currentUid)
                append(", cmd=")
                append(response.cmd)
                append(", logId=")
                append(response.log_id)
            },
            null
        )
        // A mismatch is always logged and reported. It is rejected only when response uid
        // validation is enabled: expected 42 against current 7 returns false with validation on
        // and true with it off.
        metricsReporter.report("response_body", expected.toString(), currentUid.toString())
        return !client.getMigrationState().switches.settingsProvider.invoke().enableResponseUidValidation
    }

    /**
     * Fails the pending request with sequence id [l] after an error ack.
     */
    override fun isReady(l: Long): Boolean {
        // The pending fetch fails with -1035, which fetch turns into an HTTP fallback with
        // ackReceived set. The method returns whether a request with that id was waiting.
        detector.reset()
        val z = pendingResponses[l]
        if (z != null) {
            z.completeExceptionally(ApiException(-1035, "error ack received, most likely request timeout", null))
            return true
        }
        return false
    }

    override fun clear() {
        // Every pending entry is dropped without being completed, so callers still awaiting them
        // are not resumed by this call.
        pendingResponses.clear()
    }
}
