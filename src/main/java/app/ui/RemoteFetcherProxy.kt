/*
 * Forwards remote fetch calls to the remote fetcher of the session stored under sessionKey, which
 * is looked up again on every call. When no session exists, fetchMessages throws an
 * ImResponseException with status -1, and sendRequest returns a failed Result carrying an
 * equivalent exception. In that case handleResponse and isReady return false and clear does
 * nothing. getFetcher skips the lookup and uses the client it is given.
 */
package app.ui

import com.bytedance.im.core.proto.Response

class RemoteFetcherProxy(imSessionManager: IMSessionManager) : ConversationProxyBase(imSessionManager, "RemoteFetcherProxy"), ImRequestDispatcher {

    override suspend fun fetchMessages(request: FetchRequest, high: Boolean): ResponseWrapper4 {
        val session = sessionManager.getSession(sessionKey)
            ?: throw ImResponseException(
                statusCode = -1,
                statusMessage = "No active session",
                null
            )
        return session.pullScheduler.remoteFetcher.fetchMessages(request, high)
    }

    override suspend fun handleResponse(response: Response): Boolean {
        val fetcher = sessionManager.getSession(sessionKey)?.pullScheduler?.remoteFetcher
        // A missing session or fetcher yields false, the same as a response the fetcher does not
        // handle.
        return fetcher?.handleResponse(response) ?: false
    }

    override fun isReady(inboxType: Long): Boolean {
        val session = sessionManager.getSession(sessionKey) ?: return false
        return session.pullScheduler.remoteFetcher.isReady(inboxType)
    }

    override fun getFetcher(sessionClient: SessionClientContext): Any? {
        return sessionClient.pullScheduler.remoteFetcher
    }

    override fun clear() {
        sessionManager.getSession(sessionKey)?.pullScheduler?.remoteFetcher?.clear()
    }

    /**
     * A missing session is reported through the Result rather than thrown, unlike in
     * fetchMessages.
     */
    override suspend fun sendRequest(cmd: String, data: ByteArray): Result<Response> {
        val session = sessionManager.getSession(sessionKey)
            ?: return Result.failure(
                exception = ImResponseException(-1, "No active session", null)
            )
        return session.pullScheduler.remoteFetcher.sendRequest(cmd, data)
    }
}
