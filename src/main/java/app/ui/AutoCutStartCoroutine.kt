/*
 * Runs one auto-cut request inside a named trace section: the controller starts an action that
 * applies the given config to the audio edit session.
 */
package app.ui

/**
 * 自动剪辑启动协程
 */
class AutoCutStartCoroutine(
    private val autoCutController: Job2,
    private val session: AudioEditSession,
    private val config: AutoCutConfig
) {
    fun run() {
        TraceSection.begin("AutoCutComponent@2715.startAutoCut\$3\$1")
        autoCutController.startAction {
            session.applyAutoCut(config)
        }
        TraceSection.end("AutoCutComponent@2715.startAutoCut\$3\$1")
    }
}
