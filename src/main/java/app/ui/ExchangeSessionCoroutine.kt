/*
 * Exchanges the handler's fpToken for a session through the wallet API, inside a trace section
 * that is closed on every path. The request and its response are reported to the page object. An
 * expired login sets the loaded flag instead of storing anything. A success stores the session and
 * awaits an exchange-session tracking event. The function returns null unless a step throws; in
 * that case it returns the Throwable itself, after reporting the failure and elapsed time to the
 * current verify session.
 */
package app.ui

import com.bytedance.pipo.verify.base.model.response.BaseResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun exchangeSession(handler: NetworkHandler): Any? { //NOSONAR
    TraceSection.begin("NetworkHandler@fac6.exchangeSession$2")
    val fpToken = handler.verifyDetail()?.fpToken ?: ""
    // This return happens before the try, so the trace section must be closed here because the
    // finally block will not run for it.
    if (fpToken.isEmpty()) {
        TraceSection.end("NetworkHandler@fac6.exchangeSession$2")
        return null
    }

    val startTime = System.currentTimeMillis()
    try {
        handler.pageLazy.value.reportRequest()
        val walletApi = handler.walletApi.value ?: return null
        val exchangeToken = walletApi.exchangeToken(fpToken) ?: return null
        handler.pageLazy.value.reportResponse(exchangeToken)

        // For an expired login, no session is stored even if the response also counts as a
        // success.
        if (exchangeToken.body.errorCode == "LOGIN_STATUS_EXPIRED") {
            handler.loaded.set(true)
            return null
        }
        if (exchangeToken.isSuccess()) {
            // The session is stored only when resultCode is exactly "success"; otherwise the token
            // keeps its previous value.
            if (exchangeToken.body.resultCode == "success") {
                handler.token.set(exchangeToken.body.data?.session)
            }
            // Failures of the tracking call are ignored
            runCatching {
                // The tracking call runs on the IO dispatcher, and this function waits for it
                // before returning.
                withContext(Dispatchers.IO) {
                    verifyEventTrack(VerifyEvent.EXCHANGE_SESSION.eventName, handler, null)
                } as BaseResponse<*>?
            }
            return null
        }
        else {
            return null
        }
    }

    catch (exception: Throwable) {
        handler.verifyHost.currentVerifySession()?.let {
            it.trackFailure(
                "/wallet/v1/user/exchange_session",
                detail = exception.toString(),
                cost = System.currentTimeMillis() - startTime
            )
        }

        // The caller gets the exception as a normal result rather than having it propagate, so it
        // must check the type to tell it apart from null.
        return exception
    }
    finally {
        TraceSection.end("NetworkHandler@fac6.exchangeSession$2")
    }
}
