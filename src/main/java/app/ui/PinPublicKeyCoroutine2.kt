package app.ui

/**
 * Returns null both when walletApi is unset and when the call throws; only a throw is tracked, and
 * only when a verify session exists.
 */
suspend fun getPinPublicKey(handler: NetworkHandler): ApiResult<*>? {
    TraceSection.begin("NetworkHandler@fac6.getPinPublicKey$2")
    val startTime = System.currentTimeMillis()
    try {
        val walletApi = handler.walletApi.value ?: return null
        return walletApi.getPinPublicKey(handler.requestToken())
    }

    catch (exception: Exception) {
        handler.verifyHost.currentVerifySession()?.let {
            it.trackFailure(
                "/wallet/v1/user/exchange_session",
                detail = exception.toString(),
                cost = System.currentTimeMillis() - startTime
            )
        }

        return null
    }
    finally {
        // Runs on every exit, including the early null return.
        TraceSection.end("NetworkHandler@fac6.getPinPublicKey$2")
    }
}
