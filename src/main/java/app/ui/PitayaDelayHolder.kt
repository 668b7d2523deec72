package app.ui

/**
 * Reads the user-trigger init delay in seconds once, on first access.
 */
internal object PitayaDelayHolder {
    val delaySeconds: Int by lazy {
        PitayaSettings.userTriggerInitDelaySeconds()
    }
}
