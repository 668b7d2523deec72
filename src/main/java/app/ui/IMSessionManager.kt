/*
 * Keeps the one active session context for a client and decides whether callers may use it. Writes
 * to activeSession happen under lock, here in destroySession and in the client's login, which
 * takes the same monitor. checkSession reads it without locking. When checkSession rejects a call,
 * it logs an error, reports a metric if a reporter exists and asks the notifier to raise a
 * callback. It then returns null, so every caller must handle a null session.
 */
package app.ui

/**
 * Manages the active session lifecycle.
 * Holds the active session in a @Volatile nullable property
 * and provides checkSession() for centralized session validation.
 */
internal class IMSessionManager (
    val client: ConversationSession,
    val logger: ImLogger,
    val components: SessionComponents,
    val notifier: InvalidSessionNotifier,
    val uidCheckEnabled: () -> Boolean,
    val sessionFactory: (uid: Long, client: ConversationSession, config: InboxConfig?) -> SessionClientContext
) {

    /**
     * Volatile so the lock-free reads in checkSession and the client's getters see the latest
     * session set by login or destroySession.
     */
    @Volatile
    var activeSession: SessionClientContext? = null

    /**
     * Monitor shared with SessionAwareClientContext.login; destroySession re-enters it from inside
     * login, which works because JVM monitors are reentrant.
     */
    val lock = Any()

    fun destroySession() {
        synchronized(lock) {
            val session = activeSession ?: return
            logger.log("IMSessionManager", "destroyCurrentSession for uid=${session.uid}")
            // Logout runs before the field is cleared, so if logout throws the session stays
            // installed.
            session.logout()
            activeSession = null
        }
    }

    /**
     * 检查会话有效性。
     * - activeSession 为 null → 返回 null 并通知
     * - 未开启 uid 校验、uid 为 0 或与当前一致 → 返回 activeSession
     * - uid 不一致 → 返回 null 并通知
     *
     * @param caller 调用者标识，用于日志区分，为空时使用 "IMSessionManager"
     */
    fun checkSession(caller: String?): SessionClientContext? {
        // Reads the volatile field once, so the null check and the uid check both see the same
        // session even if login swaps it meanwhile.
        val session = activeSession
        if (session == null) {
            val tag = caller ?: "IMSessionManager"
            notifier.logger.logError(
                "InvalidSessionNotifier",
                "[$tag] no active session",
                IllegalStateException("No active session")
            )
            notifier.metricsReporter?.report(
                "session_not_available",
                notifier.expectedUidProvider().toString(),
                notifier.actualUidProvider().toString()
            )
            // The notifier may suppress this under its debounce, but the caller still gets null.
            notifier.notifyInvalidSession(tag)
            return null
        }
        if (uidCheckEnabled()) {
            val expected = components.client.uid
            val actualUid = session.uid
            // For example, expected=42 and actual=7 is rejected; expected=0 skips the check and
            // returns whatever session is active.
            if (expected != 0L && actualUid != expected) {
                val tag = caller ?: "IMSessionManager"
                notifier.logger.logError(
                    "InvalidSessionNotifier",
                    "[$tag] session UID mismatch: expected=$expected, actual=$actualUid",
                    IllegalStateException("Session UID mismatch")
                )
                notifier.metricsReporter?.report(
                    "session_uid_mismatch",
                    expected.toString(),
                    actualUid.toString()
                )
                notifier.notifyInvalidSession(tag)
                return null
            }
        }
        return session
    }

    companion object {
        private const val FLAG_NONE = 0

    }
}
