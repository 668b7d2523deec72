package app.ui

/**
 * The gates of the live union session (co-hosts with their guests in one session). The switch is
 * the server's, and no file of the build sets it or starts a session: all are off, and the callers
 * keep to the plain co-host flow. The many names are the callers' names for the same gate.
 */
object UnionSessionHelper {
    private const val ENABLED = false

    @JvmStatic val useFullUnionSession: Boolean = ENABLED

    @JvmStatic fun isEnabled(): Boolean = ENABLED
    @JvmStatic fun isUnionSessionEnabled(): Boolean = isEnabled()
    @JvmStatic fun isUnionSessionEnable(): Boolean = isEnabled()
    @JvmStatic fun isUnionEnabled(): Boolean = isEnabled()
    @JvmStatic fun isFeatureEnabled(): Boolean = isEnabled()
    @JvmStatic fun isSessionEnabled(): Boolean = isEnabled()
    @JvmStatic fun isLayoutV2Enabled(): Boolean = isEnabled()
    @JvmStatic fun isNewCohostEnabled(): Boolean = isEnabled()

    /** In a union session now: none is started while the gate is off. */
    @JvmStatic fun isInUnionSession(): Boolean = isEnabled()
    @JvmStatic fun isUnionSession(): Boolean = isInUnionSession()
    @JvmStatic fun isSessionActive(): Boolean = isInUnionSession()
}
