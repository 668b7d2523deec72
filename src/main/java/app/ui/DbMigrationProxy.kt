/*
 * Resolves the session through the repository on every call, so each call acts on whichever
 * session is current at that moment.
 */
package app.ui

/**
 * [DbMigrationProxy] — 数据库迁移代理，持有 [IMSessionManager]，
 * 按 sessionKey 获取当前 session，并将调用转发给其迁移 helper。
 */
internal class DbMigrationProxy(sessionManager: IMSessionManager) : ConversationProxyBase(sessionManager, "DbMigrationHelperProxy"), MigrationHelper2 {

    /**
     * Does nothing when no session matches sessionKey.
     */
    override fun migrate(config: ImConfig) {
        repository.getSession(sessionKey)?.core?.migrationHelper?.migrate(config)
    }

    override suspend fun invokeSession(
        sessionKey: String,
        config: MigrationConfig,
        migrator: IMDatabaseMigrator,
        scene: String,
    ): Result<MigrationResult> {
        // The lookup uses the proxy's own sessionKey; the sessionKey parameter is only forwarded
        // to the helper.
        val player = repository.getSession(this.sessionKey)
            ?: return Result.failure(NoSessionException("No active session"))
        return player.core.migrationHelper.invokeSession(sessionKey, config, migrator, scene)
    }

    override fun helperOf(context: SessionClientContext): Any = context.core.migrationHelper
}
